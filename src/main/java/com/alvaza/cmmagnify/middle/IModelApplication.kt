/*
 * Base for module start hooks; the default hook does nothing.
 */
package com.alvaza.cmmagnify.middle

import android.app.Application

/**
 * A module's start hook, called with the app's Application once it is created.
 */
open class IModelApplication {
    open fun onApplicationCreate(application: Application) {}
}
