/*
 * Reusable settings row built from view_setting_item. The constructor reads its XML attributes to
 * set the title, description and icon, and to choose which of the enter arrow, divider line and
 * switch are shown; it then hooks click handlers onto the inner rl_item view. A click first
 * toggles the switch's selected state, but only when the switch was enabled by attribute. It then
 * runs clickAction and finally passes the new switch state to onSwitchClick. Callers supply these
 * actions through the Function setters, and the selected state of ivSwitch is the only switch
 * state kept.
 */
package com.cm.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cm.lib.utils.ViewExtKt;

import com.alvaza.cmmagnify.R;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 公共设置项布局
 */
public final class SettingItemView extends FrameLayout {


    @Nullable
    public TextView tvDescribe;
    @Nullable
    public ImageView ivSwitch;
    @Nullable
    public Function0<Unit> clickAction;
    @Nullable
    public Function0<Unit> longClickAction;
    @Nullable
    public Function1<? super Boolean,
            Unit> onSwitchClick;

    /**
     * Applies defaults chosen by mask bits: bit 2 forces attrs to null and bit 4 forces
     * defStyleAttr to 0. The one-argument constructor passes 6, so both are replaced; the
     * two-argument one passes 4, so it keeps attrs but uses style 0.
     */
    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public SettingItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = inflate(context, R.layout.view_setting_item, this);

        TypedArray ty = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);

        // Defaults: the enter arrow shows unless item_show_enter is false, while the divider line
        // and the switch stay hidden unless their attribute is true.
        boolean isShowEnter = ty.getBoolean(R.styleable.SettingItemView_item_show_enter, true);
        boolean isShowLine = ty.getBoolean(R.styleable.SettingItemView_item_show_line, false);
        boolean isShowSwitch = ty.getBoolean(R.styleable.SettingItemView_item_show_switch, false);

        String title = ty.getString(R.styleable.SettingItemView_item_title);
        String describe = ty.getString(R.styleable.SettingItemView_item_describe);
        Drawable icon = ty.getDrawable(R.styleable.SettingItemView_item_icon);

        // Unlike tv_describe and rb_switch, these two lookups are not null-checked, so the layout
        // must contain both ids.
        rootView.findViewById(R.id.iv_enter).setVisibility(isShowEnter ? VISIBLE : GONE);
        rootView.findViewById(R.id.iv_line).setVisibility(isShowLine ? VISIBLE : GONE);

        ((TextView) rootView.findViewById(cm.lib.R.id.tv_title)).setText(title);

        tvDescribe = rootView.findViewById(R.id.tv_describe);
        if (tvDescribe != null) {
            tvDescribe.setText(describe);
        }

        ImageView ivIcon = rootView.findViewById(cm.lib.R.id.iv_icon);
        // The icon is applied as the view's background rather than its image, and a row without
        // item_icon hides the icon view entirely.
        if (icon != null) {
            ivIcon.setVisibility(VISIBLE);
            ivIcon.setBackground(icon);
        } else {
            ivIcon.setVisibility(GONE);
        }

        ivSwitch = rootView.findViewById(R.id.rb_switch);
        if (ivSwitch != null) {
            ViewExtKt.setVisible(ivSwitch, isShowSwitch);
        }

        // Recycled only after every attribute has been read; ty must not be read after this point.
        ty.recycle();

        setClickable(true);

        View rlItem = findViewById(R.id.rl_item);

        // isShowSwitch is captured once here, so later visibility changes to ivSwitch do not
        // change whether a click toggles it.
        rlItem.setOnClickListener(v -> onItemClick(isShowSwitch, this, v));


        rlItem.setOnLongClickListener(v -> onItemLongClick(this, v));
    }

    /**
     * A selected switch image means on; with no switch view the state reads as off.
     */
    private final boolean isSwitchOpen() {
        ImageView imageView = ivSwitch;
        return imageView == null ? false : imageView.isSelected();
    }

    @Nullable
    public final ImageView getIvSwitch() {
        return ivSwitch;
    }

    @Nullable
    public final Function0<Unit> getOnClickListener() {
        return clickAction;
    }

    @Nullable
    public final Function0<Unit> getLongClickAction() {
        return longClickAction;
    }

    @Nullable
    public final Function1<Boolean, Unit> getOnSwitchClick() {
        return (Function1<Boolean, Unit>) onSwitchClick;
    }

    @Nullable
    public final TextView getTvDescribe() {
        return tvDescribe;
    }

    public final void setIvSwitch(@Nullable ImageView imageView) {
        ivSwitch = imageView;
    }

    /**
     * Takes a Kotlin function rather than a View.OnClickListener, so it is an overload beside the
     * View method, not a replacement; the stored action is run by onItemClick.
     */
    public final void setOnClickListener(@Nullable Function0<Unit> clickAction) {
        this.clickAction = clickAction;
    }

    public final void setOnLongClickListener(@Nullable Function0<Unit> longClickAction) {
        this.longClickAction = longClickAction;
    }

    public final void setOnSwitchClick(@Nullable Function1<? super Boolean, Unit> onSwitchClick) {
        this.onSwitchClick = onSwitchClick;
    }

    public final void setTvDescribe(@Nullable TextView textView) {
        tvDescribe = textView;
    }

    @JvmOverloads
    public SettingItemView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public SettingItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }


    /**
     * Example: with the switch shown and unselected, a click selects it, runs clickAction, then
     * calls onSwitchClick(true). With the switch hidden nothing toggles, but onSwitchClick still
     * receives the current state.
     */
    public static final void onItemClick(boolean switchVisible, SettingItemView settingItemView, View view) {
        if (switchVisible) {
            ImageView ivSwitch = settingItemView.getIvSwitch();
            if (ivSwitch != null) {
                ImageView ivSwitch2 = settingItemView.getIvSwitch();
                ivSwitch.setSelected(ivSwitch2 != null && !ivSwitch2.isSelected());
            }
        }


        Function0<Unit> onClickListener = settingItemView.getOnClickListener();
        if (onClickListener != null) {
            onClickListener.invoke();
        }
        Function1<Boolean, Unit> onSwitchClick = settingItemView.getOnSwitchClick();
        if (onSwitchClick != null) {
            onSwitchClick.invoke(settingItemView.isSwitchOpen());
        }
    }

    /**
     * Returning false leaves the long press unconsumed, so the platform still delivers a click on
     * release, and onItemClick runs as well.
     */
    public static final boolean onItemLongClick(SettingItemView settingItemView, View view) {
        Function0<Unit> onLongClickListener = settingItemView.getLongClickAction();
        if (onLongClickListener != null) {
            onLongClickListener.invoke();
        }
        return false;
    }
}
