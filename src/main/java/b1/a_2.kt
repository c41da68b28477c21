@file:JvmName("a_2")

package b1

/**
 * Maps primitive classes to their boxed wrappers, so Class.isInstance accepts boxed values. For
 * example, int becomes java.lang.Integer. Other classes pass through unchanged.
 */
fun <T : Any> j1.c_2<T>.a(): Class<T> {
    val javaClass = (this as d1.c_2).c()
    if (!javaClass.isPrimitive) {
        @Suppress("UNCHECKED_CAST")
        return javaClass as Class<T>
    }
    @Suppress("UNCHECKED_CAST") // safe: primitive classes map to their wrapper types
    return when (javaClass.name) {
        "boolean" -> java.lang.Boolean::class.java
        "char" -> java.lang.Character::class.java
        "byte" -> java.lang.Byte::class.java
        "short" -> java.lang.Short::class.java
        "int" -> java.lang.Integer::class.java
        "float" -> java.lang.Float::class.java
        "long" -> java.lang.Long::class.java
        "double" -> java.lang.Double::class.java
        "void" -> Void::class.java
        else -> javaClass
    } as Class<T>
}
