/*
 * Draws one tab as an icon stacked over a text label, and swaps both the icon resource and the
 * label colour whenever the selected state changes. The two icons and two colours are fixed by the
 * constructor and applied only in the setSelected override, which init calls with false once both
 * child views exist.
 */
package com.alvaza.cmmagnify.view

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * One tab of the main tab bar: icon over label, each in its normal or selected form.
 */
class MainTabView(
    context: Context,
    @DrawableRes private val normalIcon: Int,
    @DrawableRes private val selectedIcon: Int,
    label: String,
    @ColorInt private val normalColor: Int,
    @ColorInt private val selectColor: Int
) : LinearLayout(context) {

    private val iconView = ImageView(context)
    private val labelView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // 24 dp converted to pixels; at density 3 this gives 72 px.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(iconView, LayoutParams(size, size))
        labelView.text = label
        labelView.textSize = 12f
        addView(labelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Must follow the property initialisers and addView calls, since the override writes into
        // iconView and labelView.
        setSelected(false)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        iconView.setImageResource(if (selected) selectedIcon else normalIcon)
        labelView.setTextColor(if (selected) selectColor else normalColor)
    }
}
