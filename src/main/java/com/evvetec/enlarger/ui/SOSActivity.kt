/*
 * Inflates the SOS layout through BaseActivity and, after super.init, finishes the activity from
 * either of its two exit views.
 */
package com.evvetec.enlarger.ui

import android.view.LayoutInflater
import app.ui.viewbinding.SosBinding
import com.model.base.base.BaseActivity

/**
 * The SOS page; both the close text and the back area leave it.
 */
class SOSActivity : BaseActivity<SosBinding>() {
    override fun initViewBinding(inflater: LayoutInflater): SosBinding = SosBinding.inflate(inflater)

    override fun init() {
        super.init()
        viewBinding.sosBackArea.setOnClickListener { finish() }
        viewBinding.sosClose.setOnClickListener { finish() }
    }
}
