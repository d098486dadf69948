package app.common.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list adapters: a RecyclerView adapter of rows of type T.
 */
public abstract class BaseAdapter<VH extends BaseViewHolder, T> extends RecyclerView.Adapter<VH> {
}
