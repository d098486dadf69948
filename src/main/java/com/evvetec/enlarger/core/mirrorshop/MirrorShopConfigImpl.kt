/*
 * Offers four fixed mirror frames with ids 0 to 3 and persists only the chosen frame's id.
 */
package com.evvetec.enlarger.core.mirrorshop

import cm.lib.utils.UtilsMMkv
import com.evvetec.cmenlarger.R
import com.evvetec.enlarger.bean.ShopItem

/**
 * The selected frame's id is kept in MMKV under "mirror_shop_selected"; the first frame is the
 * default.
 */
class MirrorShopConfigImpl : IMirrorShopConfig {
    private val items = listOf(
        ShopItem(0, R.drawable.mirror_frame_01),
        ShopItem(1, R.drawable.mirror_frame_02),
        ShopItem(2, R.drawable.mirror_frame_03),
        ShopItem(3, R.drawable.mirror_frame_04)
    )

    override fun getItems(): List<ShopItem> = items

    override fun getSelectedItem(): ShopItem {
        val id = UtilsMMkv.getInt(KEY_SELECTED, items[0].id)
        // An unknown stored id, e.g. 9, falls back to mirror_frame_01, so a frame is always
        // returned.
        return items.firstOrNull { it.id == id } ?: items[0]
    }

    override fun saveSelectedItem(item: ShopItem) {
        // Only the id is saved; getSelectedItem reads it back from MMKV on every call.
        UtilsMMkv.putInt(KEY_SELECTED, item.id)
    }

    companion object {
        private const val KEY_SELECTED = "mirror_shop_selected"
    }
}
