/*
 * Offers four fixed loupe frames with ids 0 to 3 and persists only the chosen frame's id.
 */
package com.evvetec.enlarger.core.magnifyshop

import cm.lib.utils.UtilsMMkv
import com.evvetec.cmenlarger.R
import com.evvetec.enlarger.bean.ShopItem

/**
 * The selected frame's id is kept in MMKV under "magnify_shop_selected"; magnify_01, the frame
 * MagnifierView starts with, is the default.
 */
class MagnifyShopConfigImpl : IMagnifyShopConfig {
    private val items = listOf(
        ShopItem(0, R.drawable.magnify_01),
        ShopItem(1, R.drawable.magnify_02),
        ShopItem(2, R.drawable.magnify_03),
        ShopItem(3, R.drawable.magnify_04)
    )

    override fun getItemList(): List<ShopItem> = items

    override fun getSelectedItem(): ShopItem {
        val id = UtilsMMkv.getInt(KEY_SELECTED, items[0].id)
        // A stored id missing from the list falls back to the first frame, e.g. a saved 7 returns
        // magnify_01.
        return items.firstOrNull { it.id == id } ?: items[0]
    }

    override fun setSelectedItem(item: ShopItem) {
        // Only the id is stored, so any ShopItem with a listed id selects that frame.
        UtilsMMkv.putInt(KEY_SELECTED, item.id)
    }

    companion object {
        private const val KEY_SELECTED = "magnify_shop_selected"
    }
}
