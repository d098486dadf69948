/*
 * One eagerly built factory maps each shop config interface to its implementation class in the
 * inherited interface map; callers reach it through getInstance and ask it for instances by
 * interface.
 */
package com.evvetec.enlarger.core.factory

import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import com.evvetec.enlarger.core.magnifyshop.IMagnifyShopConfig
import com.evvetec.enlarger.core.magnifyshop.MagnifyShopConfigImpl
import com.evvetec.enlarger.core.mirrorshop.IMirrorShopConfig
import com.evvetec.enlarger.core.mirrorshop.MirrorShopConfigImpl

/**
 * 工厂类 of the magnifier module: creates its shop configs.
 */
class MyFactory private constructor() : CMFactory() {

    init {
        registerInterface(IMagnifyShopConfig::class.java, MagnifyShopConfigImpl::class.java)
        registerInterface(IMirrorShopConfig::class.java, MirrorShopConfigImpl::class.java)
    }

    private fun <T : ICMObj> registerInterface(service: Class<T>, vararg implementations: Class<out T>) {
        // Each interface gets its implementation classes and a null array of the same length;
        // registering an interface again replaces its entry.
        mCMFactoryInterfaceMap[service] = CMFactoryImplementMap(arrayOf(*implementations), arrayOfNulls<ICMObj>(implementations.size))
    }

    companion object {
        private val instance = MyFactory()

        @JvmStatic
        fun getInstance(): MyFactory = instance
    }
}
