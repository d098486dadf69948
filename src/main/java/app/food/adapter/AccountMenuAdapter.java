package app.food.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratenix.boot.util.DateUtils;
import app.bratenix.boot.util.ImageLoader;
import app.ui.binding2.AccountDataCurrentMonthBinding;

import cm.lib.utils.ViewExtKt;

import com.evvetec.bratenix.R;
import com.evvetec.bratenix.bean.AccountMenuBean;

import lib.base.list.adapter.BaseRecyclerAdapter;
import lib.base.list.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import l.l2.u.l_2;
import l.u1;

import q.b.a.d_2;

/**
 * Lists account entries and draws consecutive entries with the same formatted date as one card.
 * The first entry shows the date and a rounded top, middle entries are square, and the last has a
 * rounded bottom.
 */
public final class AccountMenuAdapter extends BaseRecyclerAdapter<AccountMenuAdapter.ViewHolder, AccountMenuBean> {

    @d_2
    public final l_2<AccountMenuBean, u1> itemClickAction;

    @d_2
    public final l_2<AccountMenuBean, u1> getItemClickAction() {
        return this.itemClickAction;
    }

    @d_2
    public List<AccountMenuBean> dataList = new ArrayList<>();


    public AccountMenuAdapter(@d_2 l_2<? super AccountMenuBean, u1> itemClickAction) {
        this.itemClickAction = (l_2<AccountMenuBean, u1>) itemClickAction;
    }
    /**
     * 添加数据集合
     */
    public final void addItems(@d_2 List<AccountMenuBean> mListData) {
        // Appends to what is already shown; call clearItems first to replace the list.
        dataList.addAll(mListData);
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
    
    public void onBindViewHolder( @d_2 AccountMenuAdapter.ViewHolder holder, int position) {
        // Guard so an empty list never reaches get(position).
        if (dataList.size() > 0) {
            final AccountMenuBean mData = dataList.get(position);
            holder.bind(mData, position);
        }
    }

    @Override
    @d_2
    public AccountMenuAdapter.ViewHolder onCreateViewHolder( @d_2 ViewGroup parent, int viewType) {
        AccountDataCurrentMonthBinding viewBinding = AccountDataCurrentMonthBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ViewHolder(viewBinding);
    }

    public final class ViewHolder extends BaseViewHolder {

        @d_2 
        public final AccountDataCurrentMonthBinding binding;

        @d_2
        public final AccountDataCurrentMonthBinding getBinding() {
            return this.binding;
        }

        public ViewHolder(@d_2 AccountDataCurrentMonthBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        public final void bind(@d_2 AccountMenuBean mData, int position) {
            AccountDataCurrentMonthBinding binding = getBinding();
            ImageLoader.load(binding.itemImage, binding.getRoot(), mData.getRes());
            binding.itemName.setText(mData.getTitle());
            binding.itemNameText.setText(mData.getTypeDetail());
            binding.itemMoneyText.setText(mData.getMoney());
            // Example with dates A, A, A, B: the backgrounds are top, center, bottom, all, and
            // only the first A and the B show a date. Grouping works only when the list is already
            // sorted so that equal dates sit next to each other.
            if (hasSameDateAsPrevious(mData, position)) {
                TextView textView = binding.itemDateText;
                ViewExtKt.gone(textView);
                if (hasSameDateAsNext(mData, position)) {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_center_7);
                } else {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_bottom_7);
                }
            } else {
                TextView textView2 = binding.itemDateText;
                ViewExtKt.visible(textView2);
                binding.itemDateText.setText(DateUtils.formatDate(mData.getTime()));
                if (hasSameDateAsNext(mData, position)) {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_top_7);
                } else {
                    binding.container.setBackgroundResource(R.drawable.bg_linear_corner_white_all_7);
                }
            }
            // Set on every bind so a recycled holder reports the item it now shows, not an earlier
            // one.
            final l_2<AccountMenuBean, u1> itemClickAction = AccountMenuAdapter.this.getItemClickAction();
            binding.container.setOnClickListener(view -> itemClickAction.invoke(mData));
        }
    }

    // 检查位置是否具有与前一个项目相同的日期
    public final boolean hasSameDateAsPrevious(@d_2 AccountMenuBean mData, int position) {
        if (position < 1) {
            // 如果它是列表中的第一个项目，则它与前一个项目没有相同的日期
            return false;
        }
        // Compares formatted text, so two entries group exactly when DateUtils.formatDate gives
        // them the same string, whatever else differs in their times.
        return Objects.equals(DateUtils.formatDate(mData.getTime()), DateUtils.formatDate(dataList.get(position - 1).getTime()));
    }

    // 检查位置是否具有与next项目相同的日期
    public final boolean hasSameDateAsNext(@d_2 AccountMenuBean mData, int position) {
        if (position == dataList.size() - 1) {
            // If it's the last item in the list, it doesn't have the same date as the next item
            return false;
        }
        return Objects.equals(DateUtils.formatDate(mData.getTime()), DateUtils.formatDate(dataList.get(position + 1).getTime()));
    }

}
