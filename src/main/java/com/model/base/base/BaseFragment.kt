/*
 * Inflates the subclass's view binding as the fragment's view and calls init once the view is
 * created, so a subclass only supplies the binding and its setup.
 */
package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 基类 Fragment 文件
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    /**
     * Set in every onCreateView; reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = initViewBinding(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so init can use viewBinding and viewLifecycleOwner.
        init()
    }

    /**
     * 初始化 ViewBinding
     */
    abstract fun initViewBinding(inflater: LayoutInflater): B

    open fun init() {}
}
