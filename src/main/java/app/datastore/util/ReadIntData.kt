package app.datastore.util

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.first

/**
 * 描述: DataStore取值读取Integer
 *
 * @param context 上下文
 * @param resultValue 为block中变量的结构类型
 * @param key 键名
 */
suspend fun readIntData(
    context: Context,
    resultValue: IntRef,
    key: String
) = DataStoreUtils
    .getDataStore(context)
    .data
    .first {
        // 使用 ?: 操作符，它会在左侧表达式为null时，执行右侧表达式
        resultValue.element = it[intPreferencesKey(key)] ?: resultValue.element
        // Returning true ends first at the current snapshot; a missing key keeps the caller's
        // preset element as the default.
        true
    }
