/*
 * Gives paths for new photos in the shared Pictures folder and asks the media scanner to index a
 * saved one.
 */
package app.common.base.utils

import android.media.MediaScannerConnection
import android.os.Environment
import cm.lib.CMLibFactory
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageFileUtils {
    /**
     * A new, not yet written JPEG file in the public Pictures folder, named after the time.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun createImageFile(): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        // Names differ down to the millisecond, so two shots in the same second get different
        // files; Locale.US keeps the digits ASCII.
        val name = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        return File(dir, "IMG_$name.jpg")
    }

    /**
     * Has the media scanner add the file, so albums list it.
     */
    @JvmStatic
    fun refreshGallery(path: String) {
        // No MIME types and no callback are passed, so the scan runs without reporting back.
        MediaScannerConnection.scanFile(CMLibFactory.getApplication(), arrayOf(path), null, null)
    }
}
