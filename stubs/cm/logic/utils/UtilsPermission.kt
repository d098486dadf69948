// Stand-in for the maker's SDK (cm.logic): asks Android for permissions after a dialog saying why,
// and reports the answer: (all granted, granted list, denied list).
package cm.logic.utils

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cm.lib.R

object UtilsPermission {
    private var requestCount = 0

    @JvmStatic
    fun requestPermission(
        activity: FragmentActivity,
        title: CharSequence?,
        content: CharSequence?,
        permissions: List<String>,
        deniedTip: String?,
        callback: (Boolean, List<String>, List<String>) -> Unit
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback(true, permissions, emptyList())
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(false)
            .setNegativeButton(R.string.cm_cancel) { _, _ -> callback(false, permissions - missing, missing) }
            .setPositiveButton(R.string.cm_permission_go) { _, _ ->
                var launcher: ActivityResultLauncher<Array<String>>? = null
                launcher = activity.activityResultRegistry.register(
                    "cm_permission_" + requestCount++,
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    launcher?.unregister()
                    val denied = permissions.filter {
                        result[it] != true && ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
                    }
                    if (denied.isNotEmpty() && !deniedTip.isNullOrEmpty()) {
                        Toast.makeText(activity, deniedTip, Toast.LENGTH_SHORT).show()
                    }
                    callback(denied.isEmpty(), permissions - denied, denied)
                }
                launcher.launch(missing.toTypedArray())
            }
            .show()
    }
}
