/*
 * Hosts the mine page inside the settings screen: onCreate resolves that fragment by its route
 * path and places it into the fl_container view.
 */
package com.alvaza.cmmagnify.main.setting

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import cm.lib.utils.navigationFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.cmmagnify.R
import com.model.base.base.BaseActivity
import app.ui.binding.AppSettingBinding as ActivityAppSettingBinding

/**
 * The route path lets this activity be opened by path rather than by referring to its class.
 */
@Route(path = "/app/SettingActivity")
class SettingActivity : BaseActivity<ActivityAppSettingBinding>() {
    override fun initViewBinding(inflater: LayoutInflater): ActivityAppSettingBinding = ActivityAppSettingBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the lookup yields null, no transaction runs and fl_container stays empty.
        val fragment: Fragment? = navigationFragment("/mine/MineFragment")
        fragment?.let {
            // replace, not add, means a fragment already in fl_container, such as one restored
            // after recreation, is swapped out instead of stacked under the new one.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, it)
                .commit()
        }
    }
}
