package db.compat

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * isEnabled always returns false, so callers gated on it never reach execSql, which always throws.
 */
object SqliteCompat {

    @JvmStatic
    fun execSql(sqLiteDatabase: SupportSQLiteDatabase?, sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<out Any?>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isEnabled(sqLiteDatabase: SupportSQLiteDatabase?): Boolean {
        return false
    }
}
