/*
 * Base activity that inflates the subclass's ViewBinding, makes its root the content view and then
 * calls the init hook. It subscribes to the "event_change_font_size" bus event and calls
 * fontSizeChange once right away.
 */
package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cm.lib.tool.CMBaseActivity
import cm.lib.utils.Bus
import com.model.base.view.StateView

/**
 * 基类 Activity 文件
 */
abstract class BaseActivity<B : ViewBinding> : CMBaseActivity() {

    lateinit var viewBinding: B

    /**
     * The StateView is built only on the first read of stateView.
     */
    private val stateViewLazy = lazy {
        StateView(this)
    }
    val stateView get() = stateViewLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is assigned before init() runs, so subclasses can use it in init.
        viewBinding = initViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        init()
        Bus.registerEventType(this, "event_change_font_size") { fontSizeChange() }
        // This first call applies the current font size without waiting for an event.
        fontSizeChange()
    }

    /**
     * 初始化 ViewBinding
     */
    abstract fun initViewBinding(inflater: LayoutInflater): B

    open fun init() {}

    /**
     * 字体大小变化时回调
     */
    open fun fontSizeChange() {

    }
}
