/*
 * Builds the Chinese texts shown when the app asks for camera and storage permissions. Titles and
 * explanations name each requested permission in the same way.
 */
package app.common.base.utils

import android.Manifest

/**
 * Title and body texts for the permission dialogs.
 */
object PermissionTextUtils {

    /**
     * Known permissions get a Chinese name and others keep their last dotted segment, so [CAMERA,
     * android.permission.RECORD_AUDIO] gives "相机、RECORD_AUDIO".
     */
    private fun names(permissions: List<String>): String = permissions.joinToString("、") {
        when (it) {
            Manifest.permission.CAMERA -> "相机"
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> "存储"
            else -> it.substringAfterLast('.')
        }
    }

    /**
     * The title of the request; necessary tells whether the feature cannot work without it.
     */
    @JvmStatic
    fun getRequestContent(permissions: List<String>, necessary: Boolean): String =
        if (necessary) "需要开启${names(permissions)}权限" else "建议开启${names(permissions)}权限"

    @JvmStatic
    fun getCameraExplain(permissions: List<String>): String =
        "${names(permissions)}权限用于拍摄画面，以便放大查看和照镜子"

    @JvmStatic
    fun getStorageExplain(permissions: List<String>): String =
        "${names(permissions)}权限用于读取相册图片和保存拍摄的照片"
}
