/*
 * Lists the mirror frames on offer and reads and saves which one is chosen.
 */
package com.evvetec.enlarger.core.mirrorshop

import cm.lib.core.`in`.ICMObj
import com.evvetec.enlarger.bean.ShopItem

/**
 * The mirror frames and which one is in use.
 */
interface IMirrorShopConfig : ICMObj {
    fun getItems(): List<ShopItem>

    fun getSelectedItem(): ShopItem

    fun saveSelectedItem(item: ShopItem)
}
