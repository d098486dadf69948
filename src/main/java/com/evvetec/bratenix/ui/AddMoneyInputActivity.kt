/*
 * Shows a form for one purchase of the item passed in the Intent and stores it as an
 * AccountMenuBean through AccountMgr. start packs the item as a Serializable extra; init reads it
 * back, fills the header and wires the price and weight fields to a live total. save takes the
 * typed amount, or the computed total when that is empty, inserts the row and closes the screen.
 */
package com.evvetec.bratenix.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import app.bratenix.mvp.AccountMgr
import app.bratenix.mvp.BrateNixFactory
import app.ledger.main.utils.ImageLoader
import app.ui.binding2.ActivityAddMoneyInputBinding
import cm.logic.utils.ToastUtils
import com.evvetec.bratenix.bean.AccountMenuBean
import com.evvetec.bratenix.bean.FoodDetails
import com.evvetec.bratenix.utils.AmountFormatter
import com.model.base.base.BaseActivity
import lib.common.ui.statusbar.StatusBarUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records a purchase of an item: the amount, or unit price times weight, and a note. It is stored
 * with the current time.
 */
class AddMoneyInputActivity : BaseActivity<ActivityAddMoneyInputBinding>() {

    companion object {
        /**
         * Key shared by start and init for the item extra.
         */
        const val EXTRA_BEAN = "bean"

        fun start(context: Context, bean: FoodDetails) {
            val intent = Intent(context, AddMoneyInputActivity::class.java)
            intent.putExtra(EXTRA_BEAN, bean)
            context.startActivity(intent)
        }
    }

    private val accountMgr = BrateNixFactory.instance.createInstance(AccountMgr::class.java)
    /**
     * Captured once when the activity object is created, so the shown time and the saved time
     * agree however long the form stays open.
     */
    private val time = System.currentTimeMillis()

    override fun initViewBinding(inflater: LayoutInflater): ActivityAddMoneyInputBinding {
        return ActivityAddMoneyInputBinding.inflate(inflater)
    }

    override fun init() {
        StatusBarUtil.setup(this)
        // A missing extra, or one of another type, ends init early, leaving the header empty and
        // the save button unwired.
        val bean = intent.getSerializableExtra(EXTRA_BEAN) as? FoodDetails ?: return
        viewBinding.apply {
            addMoneyTypeMainText.text = bean.pname
            addMoneyTypeDetailText.text = bean.title
            // A local file path wins over the drawable name in res.
            if (bean.local_img.isNullOrEmpty()) {
                ImageLoader.loadImage(ivAddTab, root, bean.res)
            } else {
                ivAddTab.setImageBitmap(BitmapFactory.decodeFile(bean.local_img))
            }
            addMoneyTimeText.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
            // Either field changing recomputes the total, so the order of typing does not matter.
            addMoneyPriceUnitEdit.doAfterTextChanged { showTotal() }
            addMoneyWeightUnitEdit.doAfterTextChanged { showTotal() }
            addMoneySaveBtn.setOnClickListener { save(bean) }
        }
    }

    /**
     * Unit price times weight, or null while either is missing.
     */
    private fun total(): Double? {
        val price = viewBinding.addMoneyPriceUnitEdit.text.toString().toDoubleOrNull() ?: return null
        val weight = viewBinding.addMoneyWeightUnitEdit.text.toString().toDoubleOrNull() ?: return null
        // A price of 12.5 and a weight of 2 give 25.0.
        return price * weight
    }

    private fun showTotal() {
        // No total leaves empty text, which save reads as no amount.
        viewBinding.addMoneyTotal1Text.text = total()?.let { AmountFormatter.format(it) } ?: ""
    }

    private fun save(bean: FoodDetails) {
        // The amount entered wins; otherwise the unit price times the weight.
        val money = viewBinding.addMoneyMoneyText.text.toString().trim().ifEmpty { viewBinding.addMoneyTotal1Text.text.toString() }
        // With both sources empty nothing is saved and the screen stays open.
        if (money.isEmpty()) {
            ToastUtils.show("请输入金额！")
            return
        }
        val menuBean = AccountMenuBean()
        // The category id comes from the item; title below takes the category name and typeDetail
        // the item title.
        menuBean.pid = bean.pid
        menuBean.res = bean.res
        menuBean.title = bean.pname
        menuBean.typeDetail = bean.title
        menuBean.money = money
        // Epoch milliseconds as a decimal string.
        menuBean.time = time.toString()
        // The raw field texts are stored as typed, possibly empty.
        menuBean.unitPrice = viewBinding.addMoneyPriceUnitEdit.text.toString()
        menuBean.buyNumber = viewBinding.addMoneyWeightUnitEdit.text.toString()
        menuBean.descContent = viewBinding.addInputContentText.text.toString()
        accountMgr.insertMenu(menuBean)
        finish()
    }
}
