package binding

import android.util.SparseArray

/**
 * What a data-binding screen gives its base class: the layout to inflate and the values to set on
 * the binding, keyed by BR variable id.
 */
class BindingConfig {
    var layoutId: Int = 0

    val variables = SparseArray<Any?>()

    /**
     * A second value for the same id replaces the first.
     */
    fun addBindingParam(variableId: Int, value: Any?): BindingConfig {
        variables.put(variableId, value)
        return this
    }
}
