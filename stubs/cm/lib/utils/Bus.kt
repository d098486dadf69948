// Stand-in for the maker's SDK (cm.lib): a bus of string events. Each handler belongs to a
// LifecycleOwner, runs on the main thread and is dropped when its owner is destroyed.
package cm.lib.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object Bus {
    private class Entry(val owner: LifecycleOwner, val block: () -> Unit)

    private val entries = mutableMapOf<String, MutableList<Entry>>()

    @JvmStatic
    fun registerEventType(owner: LifecycleOwner, eventType: String, block: () -> Unit) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val entry = Entry(owner, block)
        entries.getOrPut(eventType) { mutableListOf() }.add(entry)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) entries[eventType]?.remove(entry)
        })
    }

    /** Runs every live handler of the event on the main thread. */
    @JvmStatic
    fun post(eventType: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { post(eventType) }
            return
        }
        entries[eventType]?.toList()?.forEach {
            if (it.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) it.block()
        }
    }
}
