/*
 * Feeds ARouter's route table from a hand-made list of path and class pairs.
 */
package com.alvaza.cmmagnify

import android.app.Activity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * 路由表：一组 @Route 类。ARouter 扫描 dex 找路由表，JVM 上找不到，所以由 Application 逐组登记。
 * 一组内的路径须有相同的第一段（组名）。
 */
class RouteGroup(private vararg val routes: Pair<String, Class<*>>) : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        routes.forEach { (path, destination) ->
            val type = if (Activity::class.java.isAssignableFrom(destination)) RouteType.ACTIVITY else RouteType.FRAGMENT
            // The group is the first path segment: "/app/SettingActivity" splits to ["", "app",
            // ...], giving "app".
            atlas[path] = RouteMeta.build(type, destination, path, path.split("/")[1], -1, Int.MIN_VALUE)
        }
    }
}
