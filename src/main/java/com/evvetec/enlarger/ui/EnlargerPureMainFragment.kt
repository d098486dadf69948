/*
 * Registers the second main enlarger page at its route and gives its base fragment the UI2 style.
 */
package com.evvetec.enlarger.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.evvetec.enlarger.view.MagnifyingStyle

@Route(path = "/enlarger/EnlargerPureMainFragment")
class EnlargerPureMainFragment : BaseEnlargerMainFragment() {
    override fun getUiStyle(): MagnifyingStyle = MagnifyingStyle.UI2
}
