// Stand-in for the cleaner-animation module's com.alvaza.cmanimlib.main.anim.CourseAnimActivity:
// only the start methods, which open the screen with their values as extras.
package com.alvaza.cmanimlib.main.anim

import android.app.Activity
import android.content.Context
import android.content.Intent

class CourseAnimActivity : Activity() {
    companion object {
        @JvmStatic
        fun start(context: Context, type: Int, from: String) {
            context.startActivity(Intent(context, CourseAnimActivity::class.java)
                .putExtra("type", type).putExtra("from", from))
        }

        @JvmStatic
        fun startClean(context: Context, type: Int, size: String, from: String) {
            context.startActivity(Intent(context, CourseAnimActivity::class.java)
                .putExtra("type", type).putExtra("size", size).putExtra("from", from))
        }

        @JvmStatic
        fun startCharge(context: Context, type: Int, charging: Boolean, from: String) {
            context.startActivity(Intent(context, CourseAnimActivity::class.java)
                .putExtra("type", type).putExtra("charging", charging).putExtra("from", from))
        }
    }
}
