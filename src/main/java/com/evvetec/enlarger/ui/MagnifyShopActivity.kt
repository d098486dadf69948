/*
 * Shop screen for magnifier items: a ShopActivity whose items and selection come from an
 * IMagnifyShopConfig created by MyFactory. The selection is read from and saved back to that
 * config, and each item click is logged with its position.
 */
package com.evvetec.enlarger.ui

import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsLog
import com.evvetec.enlarger.bean.ShopItem
import com.evvetec.enlarger.core.factory.MyFactory
import com.evvetec.enlarger.core.magnifyshop.IMagnifyShopConfig
import org.json.JSONObject

class MagnifyShopActivity : ShopActivity() {

    /**
     * Created with the activity object; all item and selection reads and writes go through this
     * one instance.
     */
    val magnifyConfig: IMagnifyShopConfig =
        MyFactory.getInstance().createInstance(IMagnifyShopConfig::class.java)


    override fun getShopTitle(): String = "放大镜小卖部"

    override fun getCurrentSelectedItem(): ShopItem = magnifyConfig.getSelectedItem()

    override fun onSaveSelectedItem(item: ShopItem) {
        magnifyConfig.setSelectedItem(item)
    }

    override fun getShopItems(): Array<ShopItem> = magnifyConfig.getItemList().toTypedArray()

    override fun onShopItemClicked(item: ShopItem, position: Int) {
        // Base handling runs first, then the click is logged with its position as seat_id.
        super.onShopItemClicked(item, position)
        UtilsLog.log("magnifyshop", "goods_click", JSONObject().apply {
            UtilsJson.JsonSerialization(this, "seat_id", position)
        })
    }
}
