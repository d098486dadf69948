/*
 * Lists the loupe frames on offer and reads and stores which one is chosen.
 */
package com.evvetec.enlarger.core.magnifyshop

import cm.lib.core.`in`.ICMObj
import com.evvetec.enlarger.bean.ShopItem

/**
 * The loupe frames and which one is in use.
 */
interface IMagnifyShopConfig : ICMObj {
    fun getItemList(): List<ShopItem>

    fun getSelectedItem(): ShopItem

    fun setSelectedItem(item: ShopItem)
}
