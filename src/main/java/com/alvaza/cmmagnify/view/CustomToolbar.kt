/*
 * A FrameLayout that inflates the toolbar layout into itself and fills the title from the
 * toolbar_title attribute or from setTitle.
 */
package com.alvaza.cmmagnify.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ToolbarBinding
import com.alvaza.cmmagnify.R

/**
 * Title bar (include_toolbar): back arrow and centred title. Back acts like the system back key.
 */
class CustomToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Declared before init, so the binding exists when init sets the title.
     */
    val binding: ToolbarBinding = ToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ty = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar)
        binding.centerTitleView.text = ty.getString(R.styleable.CustomToolbar_toolbar_title)
        ty.recycle()
        // With a context that is not an Activity, such as a wrapper, back does nothing.
        binding.backIcon.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    fun setTitle(title: CharSequence?) {
        binding.centerTitleView.text = title
    }
}
