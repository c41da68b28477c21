package app.datastore.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

fun saveBitmap(bmp: Bitmap, path: String, format: Bitmap.CompressFormat) {
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(path)
        // Redrawing onto a new bitmap gives ARGB_8888 output whatever the source config is.
        val bitmap = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(
            bmp, null, Rect(
                0, 0, bmp.width,
                bmp.height
            ), null
        )
        val baos = ByteArrayOutputStream()
        bitmap.compress(format, 100, baos)
        var options = 100
        // Quality drops by 10 while the output exceeds 2048 KB, down to 0; for example, 2,200,000
        // bytes is 2148 KB, so it retries at 90. A lossless format ignores it and stops at 0.
        while (baos.toByteArray().size / 1024 > 2 * 1024 && options > 0) { // 如果图片超过2M这里可以调节
            baos.reset()
            options -= 10
            bitmap.compress(format, options, baos)
        }
        bitmap.compress(format, options, fos)
        fos.flush()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        fos?.close()
    }
}
