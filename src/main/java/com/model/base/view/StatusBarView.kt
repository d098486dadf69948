/*
 * Measures to the width offered by its parent and the status bar height from ScreenUtils.
 */
package com.model.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cm.logic.utils.ScreenUtils

/**
 * A blank view as tall as the system status bar, so content below it is not covered.
 */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // heightMeasureSpec is ignored, so layout_height in XML has no effect.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ScreenUtils.getStatusBarHeight(context))
    }
}
