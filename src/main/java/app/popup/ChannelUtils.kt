package app.popup

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtils {
    /**
     * The distribution channel the manifest names in its UMENG_CHANNEL meta-data.
     */
    fun getUmengChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_CHANNEL") ?: ""
    }
}
