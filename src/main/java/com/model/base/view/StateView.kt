package com.model.base.view

import android.content.Context
import android.widget.FrameLayout

/**
 * 页面状态视图
 */
class StateView(context: Context) : FrameLayout(context)
