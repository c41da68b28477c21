package app.kotlin.support

internal class ArrayIterator<out T>(@JvmField val array: Array<out T>) : Iterator<T> {
    @JvmField
    var index = 0

    public override fun hasNext(): Boolean = index < array.size

    public override fun next(): T {
        try {
            return array[index++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so index stays at array.size after a failed next().
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
