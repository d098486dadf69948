/*
 * Lists food categories with one icon and one name per row and no selected styling. Beans are
 * appended one at a time with addCategory or in bulk with addCategories, and each call is followed
 * by a full refresh; the adapter's own methods only ever add entries. Rows come from
 * MainDataTabPopBinding, and each icon is resolved from the bean's list icon name against the
 * app's drawables. Tapping a row hands its bean to the callback given at construction.
 */
package app.food.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvetec.bratenix.bean.FoodCategoryBean;

import app.ui.binding2.MainDataTabPopBinding;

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
public final class FoodCategoryListAdapter
        extends BaseAdapter<FoodCategoryListAdapter.CategoryViewHolder,
        FoodCategoryBean> {

    /**
     * Starts empty and grows through addCategory and addCategories; getItemCount reports its size,
     * and positions index it directly.
     */
    @NotNull
    public List<FoodCategoryBean> categories;
    @NotNull
    public final Function1<FoodCategoryBean, Unit> onItemClick;

    public FoodCategoryListAdapter(@NotNull Function1<? super FoodCategoryBean, Unit> itemClickAction) {
        this.categories = new ArrayList<FoodCategoryBean>();
        // Narrows the wildcard type so the field can be typed on FoodCategoryBean; invoke only
        // ever receives the bound bean.
        this.onItemClick = (Function1<FoodCategoryBean, Unit>) itemClickAction;
    }

    /**
     * 添加分类
     *
     * @param mListData FoodCategoryBean
     */
    public final void addCategory(@NotNull FoodCategoryBean mListData) {
        // Appends to the end, so the new category becomes the last row; adding the same bean twice
        // shows it twice.
        categories.add(mListData);
        notifyDataSetChanged();
    }

    /**
     * 添加更多分类
     *
     * @param mListData Collection<FoodCategoryBean>
     */
    public final void addCategories(@NotNull List<FoodCategoryBean> mListData) {
        // Copies mListData in order after the current entries, e.g. two existing plus three new
        // gives five rows, with the new ones at positions 2 to 4.
        categories.addAll(mListData);
        notifyDataSetChanged();
    }

    @NotNull
    public final Function1<FoodCategoryBean, Unit> getOnItemClick() {
        return onItemClick;
    }

    /**
     * onBindViewHolder
     *
     * @param holder   CategoryViewHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position) {
        // Skips binding when the list is empty; for a non-empty list, position indexes it directly
        // and must be below its size.
        if (categories.size() > 0) {
            holder.bindItem(categories.get(position), position);
        }
    }

    /**
     * onCreateViewHolder
     *
     * @param parent   ViewGroup
     * @param viewType int
     * @return CategoryViewHolder
     */
    @NotNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        MainDataTabPopBinding inflate = MainDataTabPopBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );

        return new CategoryViewHolder(inflate);
    }

    /**
     * getItemCount
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * FoodCategoryBean的item的ViewHolder
     */
    public final class CategoryViewHolder extends BaseViewHolder {

        @NotNull
        public final MainDataTabPopBinding binding;

        /**
         * CategoryViewHolder
         *
         * @param viewBinding MainDataTabPopBinding
         */
        public CategoryViewHolder(@NotNull MainDataTabPopBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        @NotNull
        public final MainDataTabPopBinding getBinding() {
            return binding;
        }

        /**
         * bindItem
         *
         * @param mData    FoodCategoryBean
         * @param position int
         */
        public final void bindItem(@NotNull FoodCategoryBean mData, int position) {
            Resources resources = binding.getRoot().getResources();
            Context context = binding.getRoot().getContext();
            // Reads getListIcon rather than getIcon, unlike the tab adapter, so the same bean can
            // show a different drawable here; a name with no matching drawable yields 0.
            int resId = resources.getIdentifier(
                    mData.getListIcon(),
                    "drawable",
                    ResourceUtils.getPackageName(context)
            );
            this.binding.itemImage.setImageResource(resId);
            this.binding.itemName.setText(mData.getName());

            // Set anew on each bind so that a reused row passes along its current bean.
            this.binding.container.setOnClickListener(v -> onItemClick.invoke(mData));
        }
    }
}
