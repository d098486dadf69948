/*
 * Shows food items as rows of picture and title and routes taps and long presses to two callbacks
 * given at construction. Items are appended with addDetails or addAllDetails and removed only all
 * at once with clearDetails, and each of these calls is followed by a full refresh. During
 * binding, a non-empty local image path is decoded from disk; otherwise the picture is handed to
 * ImageLoader along with the item's res value. The long-press handler filters items by id before
 * calling its callback and consumes the gesture.
 */
package app.food.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvetec.bratenix.bean.FoodDetails;

import app.ui.binding2.MainDataTabDetailBinding;

import app.ledger.main.utils.ImageLoader;
import app.common.ui.adapter.BaseAdapter;
import app.common.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/**
 * 食物详情的适配器
 */
public final class FoodDetailsAdapter
        extends BaseAdapter<FoodDetailsAdapter.DetailsViewHolder, FoodDetails> {
    /**
     * Receives the item of the tapped row, whatever its id.
     */
    public final Function1<FoodDetails, Unit> onItemClick;
    /**
     * Reached only for items whose id is zero or greater, as checked in the long-press listener.
     */
    public final Function1<FoodDetails, Unit> onItemLongClick;

    /**
     * Backing list indexed by adapter position; its size is the row count.
     */
    public List<FoodDetails> details = new ArrayList<FoodDetails>();

    public FoodDetailsAdapter(
            Function1<? super FoodDetails, Unit> onItemClick,
            Function1<? super FoodDetails, Unit> onItemLongClick) {
        this.onItemClick = (Function1<FoodDetails, Unit>) onItemClick;
        this.onItemLongClick = (Function1<FoodDetails, Unit>) onItemLongClick;
    }

    /**
     * 添加食物详情
     *
     * @param foodDetails FoodDetails
     */
    public final void addDetails(FoodDetails foodDetails) {
        // Appends a single item as the last row, followed by a full refresh.
        details.add(foodDetails);
        notifyDataSetChanged();
    }

    /**
     * 添加食物详情
     *
     * @param listData List<FoodDetails>
     */
    public final void addAllDetails(List<FoodDetails> listData) {
        // Copies every element of listData after the current items, keeping duplicates.
        details.addAll(listData);
        notifyDataSetChanged();
    }

    public final Function1<FoodDetails, Unit> getOnItemClick() {
        return onItemClick;
    }

    public final Function1<FoodDetails, Unit> getOnItemLongClick() {
        return onItemLongClick;
    }

    @Override
    public void onBindViewHolder(@NotNull DetailsViewHolder holder, int position) {
        // An empty list skips binding; otherwise position must be below the list size.
        if (details.size() > 0) {
            holder.bindItem(details.get(position), position);
        }
    }

    @NotNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        MainDataTabDetailBinding inflate = MainDataTabDetailBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );

        return new DetailsViewHolder(inflate);
    }

    /**
     * 清空详情数据
     */
    public final void clearDetails() {
        details.clear();
        // After clearing, getItemCount is 0, so the refresh leaves no rows until items are added
        // again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * FoodDetails的item的ViewHolder
     */
    public final class DetailsViewHolder extends BaseViewHolder {
        @NotNull
        public final MainDataTabDetailBinding binding;

        public DetailsViewHolder(@NotNull MainDataTabDetailBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public final void bindItem(@NotNull FoodDetails foodDetails, int position) {
            // A null path and an empty path both count as having no local image, so both fall back
            // to the loader; e.g. local_img "" with res set loads res.
            if (foodDetails.getLocal_img() == null
                    || foodDetails.getLocal_img().length() == 0) {
                AppCompatImageView itemImage = binding.itemImage;
                ImageLoader.loadImage(itemImage, getBinding().getRoot(), foodDetails.getRes());
            } else {
                // decodeFile returns null when the file is missing or cannot be decoded, and the
                // row then gets a null bitmap instead of the loader fallback.
                Bitmap bitmap = BitmapFactory.decodeFile(foodDetails.getLocal_img());
                binding.itemImage.setImageBitmap(bitmap);
            }

            binding.itemName.setText(foodDetails.getTitle());

            // A click reaches onItemClick for every id, including negative ones, unlike the long
            // press.
            binding.container.setOnClickListener(v ->
                    onItemClick.invoke(foodDetails));
            binding.container.setOnLongClickListener(v -> {
                // Items with a negative id (the add tiles) never reach onItemLongClick.
                if (foodDetails.getId() >= 0) {
                    onItemLongClick.invoke(foodDetails);
                }
                // The long press is consumed, so the click does not fire as well when the finger
                // lifts (the long press opens the item for editing, the click records a purchase).
                return true;
            });

        }

        @NotNull
        public final MainDataTabDetailBinding getBinding() {
            return binding;
        }
    }
}
