/*
 * Lists monthly totals grouped by year. Each row shows its money total and a month label taken
 * from the second part of the formatted date. The year header appears only on the first row of
 * each year, and the row background is picked from top, center, bottom or all-corners shapes by
 * comparing the year with the rows before and after. Tapping a row passes its bean to the callback
 * supplied at construction.
 */
package app.food.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.bratenix.boot.util.DateUtils;
import app.ui.binding2.AccountDataOfYearBinding;

import cm.lib.utils.ViewExtKt;

import com.evvetec.bratenix.R;
import com.evvetec.bratenix.bean.AccountYearMenuBean;

import app.common.ui.adapter.BaseAdapter;
import app.common.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class AccountYearMenuAdapter extends BaseAdapter<AccountYearMenuAdapter.ViewHolder, AccountYearMenuBean> {
    @NotNull
    public final Function1<AccountYearMenuBean, Unit> itemClickAction;

    @NotNull
    public final Function1<AccountYearMenuBean, Unit> getItemClickAction() {
        return this.itemClickAction;
    }

    @NotNull
    public List<AccountYearMenuBean> dataList = new ArrayList();

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    @NotNull
    public static final Companion Companion = new Companion();

    // Returns the part before the first "-"
    private final String getYearPart(String date) {
        // Splits on every "-" with no limit and without ignoring case. A value with no "-" comes
        // back whole as the only part.
        List<String> parts = StringsKt.split(date, new String[]{"-"}, false, 0);
        return String.valueOf(parts.get(0));
    }

    public AccountYearMenuAdapter(@NotNull Function1<? super AccountYearMenuBean, Unit> itemClickAction) {
        this.itemClickAction = (Function1<AccountYearMenuBean, Unit>) itemClickAction;
    }

    public final void addItems(@NotNull List<AccountYearMenuBean> mListData) {
        dataList.addAll(mListData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        if (dataList.size() > 0) {
            AccountYearMenuBean mData = dataList.get(position);
            holder.bind(mData, position);
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        AccountDataOfYearBinding viewBinding = AccountDataOfYearBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ViewHolder(viewBinding);
    }

    public final class ViewHolder extends BaseViewHolder {
        @NotNull
        public final AccountDataOfYearBinding binding;

        @NotNull
        public final AccountDataOfYearBinding getBinding() {
            return this.binding;
        }

        public ViewHolder(@NotNull AccountDataOfYearBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        public final void bind(@NotNull AccountYearMenuBean mData, int position) {
            AccountDataOfYearBinding binding = getBinding();
            binding.itemMoneyText.setText(mData.getMoneys());
            // The formatted year-month is split on "-", and the part at index 1 becomes the month
            // label. For a value "A-B", the label is B followed by a fixed suffix, so the format
            // needs at least two parts.
            List<String> parts = StringsKt.split(DateUtils.formatYearMonth(mData.getDate()), new String[]{"-"}, false, 0);
            binding.itemName.setText(String.valueOf(parts.get(1) + "月账单"));
            // Same grouping as the daily list, but by year. With years X, X, X, the rows get the
            // top, center and bottom shapes, and only the first shows the year.
            if (hasSameYearAsPrevious(mData, position)) {
                ViewExtKt.gone(binding.itemDateText);
                if (hasSameYearAsNext(mData, position)) {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_center_7);
                } else {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_bottom_7);
                }
            } else {
                ViewExtKt.visible(binding.itemDateText);
                // The header is the part before the first "-", computed inline the same way
                // getYearPart does, followed by a fixed suffix.
                binding.itemDateText.setText(String.valueOf(StringsKt.split(DateUtils.formatYearMonth(mData.getDate()), new String[]{"-"}, false, 0).get(0) + "年"));
                if (hasSameYearAsNext(mData, position)) {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_top_7);
                } else {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_all_7);
                }
            }
            final Function1<AccountYearMenuBean, Unit> itemClickAction = AccountYearMenuAdapter.this.getItemClickAction();
            // The listener captures this row's bean and is replaced whenever the holder is
            // rebound.
            binding.container.setOnClickListener(view -> itemClickAction.invoke(mData));
        }
    }

    public final boolean hasSameYearAsPrevious(@NotNull AccountYearMenuBean mData, int position) {
        if (position < 1) {
            return false;
        }
        // Both dates go through formatYearMonth and getYearPart, then compare as strings.
        return getYearPart(DateUtils.formatYearMonth(mData.getDate())).equals(getYearPart(DateUtils.formatYearMonth(dataList.get(position - 1).getDate())));
    }

    public final boolean hasSameYearAsNext(@NotNull AccountYearMenuBean mData, int position) {
        // The last index returns false before reading position + 1.
        if (position == dataList.size() - 1) {
            return false;
        }
        return getYearPart(DateUtils.formatYearMonth(mData.getDate())).equals(getYearPart(DateUtils.formatYearMonth(dataList.get(position + 1).getDate())));
    }

    public static final class Companion {
    }
}
