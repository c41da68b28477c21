/*
 * Builds a fixed image folder path under the shared DCIM directory and creates folders on demand.
 * It also asks the media scanner to index a saved file, so that gallery apps can see it.
 */
package app.datastore.util

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object MediaStorage {

    val imageDirectory: String =
        Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DCIM + File.separator + "HealthRecords" + File.separator + "Image" + File.separator

    init {
        MediaStore.Files.getContentUri("external")
    }

    fun ensureDirectory(path: String) {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * 扫描指定文件路径，使其对系统媒体库可见。
     */
    fun scanMediaFile(context: Context, filePath: String, listener: MediaScannerConnection.OnScanCompletedListener?) {
        // Null MIME types let the scanner infer the type from the file extension. listener may be
        // null.
        MediaScannerConnection.scanFile(context, arrayOf(filePath), null, listener)
    }
}
