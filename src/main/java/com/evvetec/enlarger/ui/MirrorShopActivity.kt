/*
 * Shop screen for mirror frames: it fills the base ShopActivity with items and the current
 * selection from IMirrorShopConfig, and saves picks back through that config for MirrorActivity to
 * read. Item clicks keep the base behavior and are also logged.
 */
package com.evvetec.enlarger.ui

import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsLog
import com.evvetec.enlarger.bean.ShopItem
import com.evvetec.enlarger.core.factory.MyFactory
import com.evvetec.enlarger.core.mirrorshop.IMirrorShopConfig
import org.json.JSONObject

class MirrorShopActivity : ShopActivity() {
    private val mirrorConfig = MyFactory.getInstance().createInstance(IMirrorShopConfig::class.java)
    override fun getCurrentSelectedItem(): ShopItem {
        return mirrorConfig.getSelectedItem()
    }

    override fun getShopItems(): Array<ShopItem> {
        return mirrorConfig.getItems().toTypedArray()
    }

    override fun onSaveSelectedItem(item: ShopItem) {
        mirrorConfig.saveSelectedItem(item)
    }
    override fun getShopTitle(): String {
        return "镜子小卖部"
    }

    override fun onShopItemClicked(item: ShopItem, position: Int) {
        super.onShopItemClicked(item, position)
        UtilsLog.log("mirrorshop", "goods_click", JSONObject().apply {
            // The clicked position goes into the event's JSON under seat_id.
            UtilsJson.JsonSerialization(this, "seat_id", position)
        })
    }

}
