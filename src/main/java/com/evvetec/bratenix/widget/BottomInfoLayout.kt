/*
 * Bottom bar that shows the month's budget, the amount spent and what is left between them. The
 * layout is inflated in init and its views are looked up once. Tapping the edit icon opens a
 * popup, and its entered value is saved through AccountMgr.saveDailyAmount. In that call's
 * callback the value becomes the new budget text, and the remainder is recomputed against
 * currentPayMoney.
 */
package com.evvetec.bratenix.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.evvetec.bratenix.R
import app.bratenix.mvp.AccountMgr
import app.bratenix.mvp.BrateNixFactory
import com.evvetec.bratenix.utils.AmountFormatter
import com.lxj.xpopup.XPopup

class BottomInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    LinearLayout(context, attrs) {
    var view: View? = null
    var currentMonthPlanText: DigitTextView? = null
    var currentMonthLeaveText: DigitTextView? = null
    var currentMonthText: DigitTextView? = null
    var editPlanText: ImageView? = null
    private val accountMgr: AccountMgr =
            BrateNixFactory.instance.createInstance(AccountMgr::class.java)
    var currentPayMoney: String = ""

    init {
        // The layout is inflated without a parent and then added with match-parent width and
        // wrap-content height.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_account_info, null);
        initView()
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    private fun initView() {
        currentMonthPlanText = view?.findViewById<DigitTextView>(R.id.current_month_plan_text)
        currentMonthLeaveText = view?.findViewById<DigitTextView>(R.id.current_month_leave_text)
        currentMonthText = view?.findViewById<DigitTextView>(R.id.account_money_text)
        editPlanText = view?.findViewById<ImageView>(R.id.edit_plan_text)

        editPlanText?.setOnClickListener {
            showEditPopup(it)
        }
    }

    /**
     *  planString 预算金额 payMoneyString 当月已消费金额
     */
    fun setViewData(planString: String, payMoneyString: String) {
        currentMonthPlanText?.text = planString
        currentMonthText?.text = payMoneyString
        currentPayMoney = payMoneyString
        // Both strings must parse as numbers. For example, a plan of "3000" and a spent amount of
        // "1250.5" give 1749.5, which AmountFormatter then formats.
        val dif = planString.toDouble() - payMoneyString.toDouble()
        currentMonthLeaveText?.text = "${AmountFormatter.format(dif)}"
    }

    private fun showEditPopup(editIcon: View) {
        XPopup.Builder(context)

            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(PlanMoneyEditPop(context) { value ->

                Log.i("ccc", "---$value")
                // The budget text and remainder change only when saveDailyAmount invokes this
                // callback, not when the popup closes.
                accountMgr.saveDailyAmount(value.toDouble()) {
                    currentMonthPlanText?.text = value
                    val dif = value.toDouble() - currentPayMoney.toDouble()
                    currentMonthLeaveText?.text = "${AmountFormatter.format(dif)}"
                }


            })
            .show()

    }
}
