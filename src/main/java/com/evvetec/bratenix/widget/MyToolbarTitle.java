/*
 * Title bar with the same attribute handling as MyToolbar2, but inflated from layout_toolbar3. The
 * constructor finds the back icon, title and right text, wires the back icon to goBack, then
 * applies the MyToolbar attributes. The setters later change those same child views, and
 * setOnClickCloseListener replaces the default back behaviour.
 */
package com.evvetec.bratenix.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.logic.utils.ScreenUtils;

import com.evvetec.bratenix.R;

/**
 * 自定义标题栏
 *
 */
public class MyToolbarTitle extends FrameLayout {

    public ImageView ivClose;
    public TextView tvTitle;
    public TextView tvRight;

    public MyToolbarTitle(@NonNull Context context) {
        this(context, null);
    }

    public MyToolbarTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_toolbar3, this);
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        ivClose.setOnClickListener(view -> goBack());
        // Reads the shared MyToolbar styleable; recycle runs only after every value below has been
        // taken.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyToolbar);
        Drawable leftIcon = typedArray.getDrawable(R.styleable.MyToolbar_mytoolbar_left_icon);
        if (leftIcon != null) {
            ivClose.setImageDrawable(leftIcon);
        } else {
            // Falls back to icon_back when no left icon attribute is given.
            ivClose.setImageResource(R.drawable.icon_back);
        }
        String title = typedArray.getString(R.styleable.MyToolbar_mytoolbar_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Parsed with Color.parseColor, so a value like #00FF00 works and an unparseable one
        // throws from the constructor; a missing value makes the title white.
        String titleColor = typedArray.getString(R.styleable.MyToolbar_mytoolbar_title_color);
        if (!TextUtils.isEmpty(titleColor)) {
            tvTitle.setTextColor(Color.parseColor(titleColor));
        } else {
            tvTitle.setTextColor(Color.WHITE);
        }
        String rightText = typedArray.getString(R.styleable.MyToolbar_mytoolbar_right_text);
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }
        boolean addPadding = typedArray.getBoolean(R.styleable.MyToolbar_mytoolbar_add_status_bar_height, false);
        if (addPadding) {
            // Top padding grows by the status bar height, for example 0 plus 63 gives 63, keeping
            // other padding unchanged.
            setPadding(getPaddingLeft(), getPaddingTop() + ScreenUtils.getStatusBarHeight(context), getPaddingRight(), getPaddingBottom());
        }
        typedArray.recycle();
    }

    // 点击返回
    public void goBack() {
        // Non-Activity contexts are skipped, and exceptions from onBackPressed are caught and
        // dropped.
        try {
            Context context = getContext();
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        } catch (Exception ignore) {
        }
    }

    public void clickRight() {
        // Triggers whatever click listener tvRight has, as if the user tapped it.
        tvRight.performClick();
    }

    public String getTitle() {
        return tvTitle == null ? "" : tvTitle.getText().toString();
    }

    public void setLeftIcon(Drawable drawable) {
        ivClose.setImageDrawable(drawable);
    }

    public void setOnClickCloseListener(View.OnClickListener listener) {
        // Null leaves the current listener, goBack by default, attached.
        if (listener != null) {
            ivClose.setOnClickListener(listener);
        }
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        if (listener != null) {
            tvRight.setOnClickListener(listener);
        }
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setTitleColor(int colorId) {
        // colorId is a color resource id looked up through getResources.
        tvTitle.setTextColor(getResources().getColor(colorId));
    }

    public void setTitleSize(float size) {
        // TextView.setTextSize(float) treats the size as scaled pixels (sp).
        tvTitle.setTextSize(size);
    }
}
