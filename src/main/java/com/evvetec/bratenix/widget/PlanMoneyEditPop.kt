/*
 * A centred popup showing pop_plan_money_edit that closes on the dismiss icon and, on confirm,
 * passes the entered text to block when it parses as a number.
 */
package com.evvetec.bratenix.widget

import android.content.Context
import app.ui.binding2.PlanMoneyEditPopBinding
import com.evvetec.bratenix.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks for this month's budget; confirming hands the amount entered to block.
 */
class PlanMoneyEditPop(context: Context, private val block: (String) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_plan_money_edit

    override fun onCreate() {
        super.onCreate()
        val binding = PlanMoneyEditPopBinding.bind(getChildAt(0))
        binding.dismissIcon.setOnClickListener { dismiss() }
        binding.confirmText.setOnClickListener {
            // block receives the raw text, e.g. "12.5", not a parsed Double; the popup closes
            // either way.
            val value = binding.moneyEdit.text.toString()
            // An entry that is empty or no number leaves the budget as it is.
            if (value.toDoubleOrNull() != null) block(value)
            dismiss()
        }
    }
}
