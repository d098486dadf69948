/*
 * An EditText that takes a number with an optional decimal point.
 */
package com.evvetec.bratenix.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText for an amount of money: digits with a decimal point.
 */
class InputMoneyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {
    init {
        // Set after the superclass has applied the XML attributes, so it overrides any inputType
        // given in a layout.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
}
