/*
 * Abstract screen that lists shop items in a two-column grid and lets the user switch which one is
 * in use. Subclasses supply the items, the item currently in use and how a choice is saved, and
 * init wires these into ShopListAdapter. A tap marks the item in the adapter, asks the subclass to
 * save it and calls the onShopItemClicked hook. It then sets RESULT_OK so the launching screen can
 * tell a change was made, and shows a toast. The activity stays open after a choice.
 */
package com.evvetec.enlarger.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cm.lib.utils.getResColor
import com.evvetec.cmenlarger.R
import app.ui.viewbinding.LayoutShopBinding
import app.ui.viewbinding.ShopItemBinding
import com.evvetec.enlarger.adapter.ShopViewHolder
import com.evvetec.enlarger.bean.ShopItem
import com.model.base.base.BaseActivity
import toast.hook.core.util.ToastHelper

abstract class ShopActivity : BaseActivity<LayoutShopBinding>() {
    open fun getShopTitle(): String {
        return "商店"
    }

    override fun initViewBinding(inflater: LayoutInflater): LayoutShopBinding {
        return LayoutShopBinding.inflate(inflater)
    }

    abstract fun getShopItems(): Array<ShopItem>

    abstract fun getCurrentSelectedItem(): ShopItem

    abstract fun onSaveSelectedItem(item: ShopItem)

    /**
     * Subclasses that override this must call super, otherwise the title, back button and grid are
     * never set up.
     */
    @CallSuper
    override fun init() {
        super.init()
        viewBinding.tvTitle.text = getShopTitle()
        viewBinding.ivBack.setOnClickListener { v: View? -> onBackPressed() }
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The click lambda reads the adapter back from the RecyclerView; it can only run after
        // this assignment has finished, so the cast finds this ShopListAdapter.
        viewBinding.recyclerView.adapter = ShopListAdapter(
            getShopItems().toList(), getCurrentSelectedItem()
        ) { item: ShopItem, position: Int ->
            (viewBinding.recyclerView.adapter as ShopListAdapter).selectItem(item)
            onSaveSelectedItem(item)
            onShopItemClicked(item, position)
            setResult(RESULT_OK)
            ToastHelper.show(Toast.makeText(this, "更换成功", Toast.LENGTH_SHORT))
        }
    }

    open fun onShopItemClicked(item: ShopItem, position: Int) {}
    inner class ShopListAdapter(
        val list: List<ShopItem>,
        var currentInUse: ShopItem,
        val itemClickListener: ((ShopItem, Int) -> Unit)?
    ) : RecyclerView.Adapter<ShopViewHolder>() {

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ShopViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val item = list[position]
            holder.binding.itemShopImg.setImageResource(item.imgRes)
            // Matching is by id, not by object identity, so the item from getCurrentSelectedItem
            // is recognised even when it is a separate object sharing an id with a list entry.
            val inUse = currentInUse.id == item.id
            // INVISIBLE rather than GONE keeps the badge's space in the layout for cells that are
            // not in use.
            holder.binding.itemShopInUse.visibility = if (inUse) View.VISIBLE else View.INVISIBLE
            holder.binding.itemShopRoot
                .setBackgroundColor(
                    getResColor(
                        if (inUse) R.color.enlarger_selected_rahmen_bg_color else R.color.enlarger_unselected_rahmen_bg_color
                    )
                )
            // The position is read at tap time from bindingAdapterPosition rather than the bound
            // position, which can go stale after the list changes; RecyclerView reports
            // NO_POSITION (-1) if the holder is no longer bound.
            holder.itemView.setOnClickListener { v: View? -> itemClickListener?.invoke(item, holder.bindingAdapterPosition) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
            val binding = ShopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShopViewHolder(binding)
        }

        /**
         * notifyDataSetChanged rebinds every cell, so the old item loses its badge and colour as
         * well; for example, with ids 1, 2, 3 and 2 in use, selecting 3 hides the badge on 2 and
         * shows it on 3.
         */
        fun selectItem(item: ShopItem) {
            currentInUse = item
            notifyDataSetChanged()
        }
    }
}
