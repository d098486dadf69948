/*
 * Holds a shop item's binding so an adapter can reach its views.
 */
package com.evvetec.enlarger.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.viewbinding.ShopItemBinding

class ShopViewHolder(val binding: ShopItemBinding) : RecyclerView.ViewHolder(binding.root)
