/*
 * Shows account entries in a list grouped by day. Each row's binding looks at its neighbours in
 * dataList. A row shows the formatted date only when it starts a new day, and its background is
 * picked from top, center, bottom or all-corners shapes depending on whether the rows before and
 * after share that date. Tapping a row passes its bean to the callback given to the constructor.
 */
package app.food.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.bratenix.boot.util.DateUtils;
import app.ledger.main.utils.ImageLoader;
import app.ui.binding2.AccountDataCurrentMonthBinding;

import cm.lib.utils.ViewExtKt;

import com.evvetec.bratenix.R;
import com.evvetec.bratenix.bean.AccountMenuBean;

import app.common.ui.adapter.BaseAdapter;
import app.common.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class AccountMenuAdapter extends BaseAdapter<AccountMenuAdapter.ViewHolder, AccountMenuBean> {

    @NotNull
    public final Function1<AccountMenuBean, Unit> itemClickAction;

    @NotNull
    public final Function1<AccountMenuBean, Unit> getItemClickAction() {
        return this.itemClickAction;
    }

    /**
     * Backing list for getItemCount, binding and both neighbour checks. Changing it through
     * addItems or clearItems makes the view rebind.
     */
    @NotNull
    public List<AccountMenuBean> dataList = new ArrayList<>();


    public AccountMenuAdapter(@NotNull Function1<? super AccountMenuBean, Unit> itemClickAction) {
        this.itemClickAction = (Function1<AccountMenuBean, Unit>) itemClickAction;
    }
    /**
     * 添加数据集合
     */
    public final void addItems(@NotNull List<AccountMenuBean> mListData) {
        dataList.addAll(mListData);
        // A full rebind matters because appending gives the former last row a next neighbour,
        // which can change its background shape.
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public final void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    
    public void onBindViewHolder( @NotNull AccountMenuAdapter.ViewHolder holder, int position) {
        if (dataList.size() > 0) {
            final AccountMenuBean mData = dataList.get(position);
            holder.bind(mData, position);
        }
    }

    @Override
    @NotNull
    public AccountMenuAdapter.ViewHolder onCreateViewHolder( @NotNull ViewGroup parent, int viewType) {
        AccountDataCurrentMonthBinding viewBinding = AccountDataCurrentMonthBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ViewHolder(viewBinding);
    }

    public final class ViewHolder extends BaseViewHolder {

        @NotNull 
        public final AccountDataCurrentMonthBinding binding;

        @NotNull
        public final AccountDataCurrentMonthBinding getBinding() {
            return this.binding;
        }

        public ViewHolder(@NotNull AccountDataCurrentMonthBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        public final void bind(@NotNull AccountMenuBean mData, int position) {
            AccountDataCurrentMonthBinding binding = getBinding();
            ImageLoader.loadImage(binding.itemImage, binding.getRoot(), mData.getRes());
            binding.itemName.setText(mData.getTitle());
            binding.itemNameText.setText(mData.getTypeDetail());
            binding.itemMoneyText.setText(mData.getMoney());
            // With formatted dates A, A, B: row 0 has no previous row and a matching next, so it
            // shows the date with the top shape. Row 1 matches the previous but not the next, so
            // it hides the date and takes the bottom shape. Row 2 starts a new day and is last, so
            // it shows its date with the all-corners shape.
            if (hasSameDateAsPrevious(mData, position)) {
                ViewExtKt.gone(binding.itemDateText);
                if (hasSameDateAsNext(mData, position)) {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_center_7);
                } else {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_bottom_7);
                }
            } else {
                ViewExtKt.visible(binding.itemDateText);
                binding.itemDateText.setText(DateUtils.formatDate(mData.getTime()));
                if (hasSameDateAsNext(mData, position)) {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_top_7);
                } else {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_all_7);
                }
            }
            final Function1<AccountMenuBean, Unit> itemClickAction = AccountMenuAdapter.this.getItemClickAction();
            // The listener captures this row's bean. Rebinding a recycled holder replaces the
            // listener, so a tap reports the bean last bound.
            binding.container.setOnClickListener(view -> itemClickAction.invoke(mData));
        }
    }

    // 检查位置是否具有与前一个项目相同的日期
    public final boolean hasSameDateAsPrevious(@NotNull AccountMenuBean mData, int position) {
        if (position < 1) {
            // 如果它是列表中的第一个项目，则它与前一个项目没有相同的日期
            return false;
        }
        // Dates compare as formatted strings, so two times that format to the same text count as
        // one day. Objects.equals also treats two null results as equal.
        return Objects.equals(DateUtils.formatDate(mData.getTime()), DateUtils.formatDate(dataList.get(position - 1).getTime()));
    }

    // 检查位置是否具有与next项目相同的日期
    public final boolean hasSameDateAsNext(@NotNull AccountMenuBean mData, int position) {
        // The last index has no next row, so the method returns false before dataList.get(position
        // + 1) could go out of range.
        if (position == dataList.size() - 1) {
            // If it's the last item in the list, it doesn't have the same date as the next item
            return false;
        }
        return Objects.equals(DateUtils.formatDate(mData.getTime()), DateUtils.formatDate(dataList.get(position + 1).getTime()));
    }

}
