/*
 * Runs startup in dependency order. The Application goes to the shared factories, storage and SDKs
 * are set up, and routes are registered by hand. Then the remote config is requested and login
 * starts.
 */
package com.alvaza.cmmagnify

import android.app.Application
import app.bratenix.boot.SdkInitializer
import app.login.manager.LoginManager
import app.login.config.RemoteConfig
import app.login.manager.MyFactory
import app.magnify.AppConfig
import app.magnify.UrlConfig
import app.weather.config.ConfigLoader
import cm.lib.CMLibFactory
import cm.logic.CMLogicFactory
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.utils.UtilsLogic
import com.alibaba.android.arouter.launcher.ARouter
import com.alvaza.cmmagnify.main.setting.MineFragment
import com.alvaza.cmmagnify.main.setting.SettingActivity
import com.evvetec.bratenix.ui.BrateNixMainFragment
import com.evvetec.enlarger.ui.EnlargerMainFragment
import com.evvetec.enlarger.ui.EnlargerPureMainFragment
import com.talletra.app.ModelApplication
import com.tencent.mmkv.MMKV

/**
 * 应用入口：先把各模块读取的 Application 与路由准备好，再启动配置和登录。
 */
class MagnifyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, because later steps and helpers such as ImageFileUtils read the Application
        // from CMLibFactory.
        CMLibFactory.setApplication(this)
        UtilsLogic.sChannel = AppConfig.CHANNEL
        // MMKV must be initialised before any of its stores is opened.
        MMKV.initialize(this)
        MyFactory.companion.getInstance().setApplication(this)
        SdkInitializer.instance.init(this, UrlConfig.INSTANCE.getHost())
        ModelApplication().onApplicationCreate(this)
        ARouter.init(this)
        // Registered after ARouter.init. Each RouteGroup holds the paths of one group, because
        // ARouter keys groups by the first path segment.
        listOf(
            RouteGroup("/app/SettingActivity" to SettingActivity::class.java),
            RouteGroup("/mine/MineFragment" to MineFragment::class.java),
            RouteGroup(
                "/enlarger/EnlargerMainFragment" to EnlargerMainFragment::class.java,
                "/enlarger/EnlargerPureMainFragment" to EnlargerPureMainFragment::class.java
            ),
            RouteGroup("/account/BrateNixMainFragment" to BrateNixMainFragment::class.java)
        ).forEach { ARouter.getInstance().addRouteGroup(it) }
        ConfigLoader.getInstance().requestConfig {
            // In the config callback, the parsed IConfigMgr config fills RemoteConfig, which
            // PageCreatorFactory reads for the tab list; a null config leaves RemoteConfig as it
            // was.
            CMLogicFactory.getInstance().createInstance(IConfigMgr::class.java).config?.let {
                MyFactory.companion.getInstance().createInstance(RemoteConfig::class.java).parseConfig(it)
            }
        }
        LoginManager.instance.startLogin()
    }
}
