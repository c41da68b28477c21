package app.kotlin.support

/**
 * Shared by every empty result, so callers must not expect a fresh array.
 */
@JvmField
internal val EMPTY_ARRAY = emptyArray<Any?>()

// Largest array size that is still safe to allocate
private const val MAX_SIZE = Int.MAX_VALUE - 2

@PublishedApi
internal fun toObjectArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0)
        return EMPTY_ARRAY
    val iterator : Iterator<*> = collection.iterator()
    if (!iterator.hasNext())
        return EMPTY_ARRAY
    // size is only a hint; the loop grows or trims when the iterator yields more or fewer
    // elements.
    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // This grows the array by about half: index 10 gives (31) ushr 1 = 15. ushr keeps an
            // overflowed product non-negative, and a result at or below index is capped at
            // MAX_SIZE.
            var newSize = index * 3 + 1 ushr 1
            if (newSize <= index) {
                if (index >= MAX_SIZE) throw OutOfMemoryError()
                newSize = MAX_SIZE
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // The iterator ended early, so the copy is trimmed to the real count.
                return result.copyOf(index)
            }
        }
    }
}
@Suppress("UNCHECKED_CAST")
internal fun <T> copyToArray(collection: Collection<*>, array: Array<T>?): Array<T> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // The first slot is nulled to mark the end for an empty collection.
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    val iterator : Iterator<*> = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    // The caller's array is reused when it is big enough; otherwise a new array with the same
    // component type is created.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
    var index = 0
    while (true) {
        result[index++] = iterator.next() as T
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            var newSize = index * 3 + 1 ushr 1
            if (newSize <= index) {
                if (index >= MAX_SIZE) throw OutOfMemoryError()
                newSize = MAX_SIZE
            }
            result = result.copyOf(newSize) as Array<T>
        } else {
            if (!iterator.hasNext()) {
                if (result === array) {
                    // A null right after the last element marks the end inside a larger caller
                    // array.
                    array[index] = null as T // terminate
                    return array
                }
                return result.copyOf(index) as Array<T>
            }
        }
    }
}
