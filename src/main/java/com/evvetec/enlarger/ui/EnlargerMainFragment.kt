/*
 * Registers the main enlarger page at its route and gives its base fragment the DEFAULT magnifying
 * style.
 */
package com.evvetec.enlarger.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.evvetec.enlarger.view.MagnifyingStyle

@Route(path = "/enlarger/EnlargerMainFragment")
class EnlargerMainFragment : BaseEnlargerMainFragment() {
    override fun getUiStyle(): MagnifyingStyle = MagnifyingStyle.DEFAULT
}
