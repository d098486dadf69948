/*
 * Shows food categories as selectable tabs. Each row's icon is looked up by name among the app's
 * drawables, its name is set as text, and a selected bean gets a visible flag plus the selected
 * background and text colours. Callers fill the adapter through addCategories or clearCategories,
 * both of which refresh the view, or swap the list with setCategories. The view then asks
 * getItemCount for the size, onCreateViewHolder for a row built from MainDataTabBinding, and
 * onBindViewHolder to fill it. A tap on a row passes that row's bean to the callback given at
 * construction; selection is read from the bean and not kept here.
 */
package app.food.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import cm.logic.utils.UtilsStringKt;
import cm.logic.utils.ViewExtKt;

import com.evvetec.bratenix.R;
import com.evvetec.bratenix.bean.FoodCategoryBean;

import app.ui.binding2.MainDataTabBinding;

import app.ledger.main.utils.ResourceUtils;
import app.common.ui.adapter.BaseAdapter;
import app.common.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/**
 * 食物分类的适配器
 */
public final class FoodCategoryAdapter
        extends BaseAdapter<FoodCategoryAdapter.CategoryTabViewHolder, FoodCategoryBean> {
    /**
     * Receives the bean of the tapped row. Nothing in this adapter changes isSelected, so a
     * different tab only looks selected after the beans change and the rows are bound again.
     */
    public final Function1<FoodCategoryBean, Unit> onItemClick;

    /**
     * Backing list read by getItemCount and onBindViewHolder; positions index straight into it, so
     * its order is the order of the tabs. It is public and is returned as the same object by
     * getCategories.
     */
    public List<FoodCategoryBean> categories = new ArrayList<FoodCategoryBean>();

    public FoodCategoryAdapter(Function1<? super FoodCategoryBean, Unit> onItemClick) {
        // The cast narrows the wildcard so the field can be typed on FoodCategoryBean; only
        // FoodCategoryBean values are passed to invoke.
        this.onItemClick = (Function1<FoodCategoryBean, Unit>) onItemClick;
    }

    /**
     * 添加分类
     *
     * @param listData Collection<FoodCategoryBean>
     */
    public final void addCategories(List<FoodCategoryBean> listData) {
        // Copies the elements of listData after the existing entries and keeps duplicates, e.g.
        // adding [A] to [A, B] gives [A, B, A].
        categories.addAll(listData);
        // Full refresh, so every visible row is rebound, including its selected styling.
        notifyDataSetChanged();
    }

    /**
     * 清空分类数据
     */
    public final void clearCategories() {
        categories.clear();
        notifyDataSetChanged();
    }

    public final List<FoodCategoryBean> getCategories() {
        return categories;
    }

    public final void setCategories(List<FoodCategoryBean> categories) {
        // Replaces the list object itself without a refresh, so later addCategories or
        // clearCategories calls edit the caller's list.
        this.categories = categories;
    }

    public final Function1<FoodCategoryBean, Unit> getOnItemClick() {
        return onItemClick;
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryTabViewHolder holder, int position) {
        // With an empty list getItemCount is 0, so this guard skips binding; otherwise position
        // must stay below the size because it indexes the list directly.
        if (categories.size() > 0) {
            holder.bindItem(categories.get(position), position);
        }
    }

    @NotNull
    @Override
    public CategoryTabViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        MainDataTabBinding inflate = MainDataTabBinding
                .inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
        return new CategoryTabViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * FoodCategoryBean的item的ViewHolder
     */
    public final class CategoryTabViewHolder extends BaseViewHolder {

        @NotNull
        public final MainDataTabBinding binding;

        public CategoryTabViewHolder(@NotNull MainDataTabBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public final void bindItem(@NotNull FoodCategoryBean data, int position) {
            Resources resources = binding.getRoot().getResources();
            Context context = binding.getRoot().getContext();
            // Resolves the bean's icon string as a drawable name in the app's package;
            // getIdentifier returns 0 when no drawable has that name.
            int resId = resources.getIdentifier(
                    data.getIcon(),
                    "drawable",
                    ResourceUtils.getPackageName(context));

            binding.itemImage.setImageResource(resId);
            binding.itemName.setText(data.getName());

            // The listener is reassigned on every bind, so a reused row reports the bean it now
            // shows rather than the one it showed before.
            binding.container.setOnClickListener(v ->
                    onItemClick.invoke(data));
            // Both branches set the same three properties because a reused row keeps whatever
            // flag, background and text colour its previous item left behind.
            if (data.isSelected()) {
                // 可见
                ImageView itemTabFlagImage = binding.itemTabFlagImage;
                ViewExtKt.visible(itemTabFlagImage);

                binding.container.setBackgroundResource(
                        R.color.keep_account_classify_tab_selected_bg_color);

                binding.itemName.setTextColor(UtilsStringKt.getResColor(
                        R.color.keep_account_classify_tab_selected_text_color));
            } else {
                // 不可见
                ImageView itemTabFlagImage = binding.itemTabFlagImage;
                ViewExtKt.invisible(itemTabFlagImage);

                binding.container.setBackgroundResource(
                        R.color.keep_account_classify_tab_unselected_bg_color);

                binding.itemName.setTextColor(UtilsStringKt.getResColor(
                        R.color.keep_account_classify_tab_unselected_text_color));
            }
        }

        @NotNull
        public final MainDataTabBinding getBinding() {
            return binding;
        }
    }
}
