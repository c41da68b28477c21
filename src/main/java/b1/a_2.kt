@file:JvmName("a_2")

package b1

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Maps primitive classes to their boxed wrappers, so Class.isInstance accepts boxed values. For
 * example, int becomes java.lang.Integer. Other classes pass through unchanged.
 */
fun <T : Any> KClass<T>.a(): Class<T> {
    val javaClass = (this as ClassBasedDeclarationContainer).jClass
    if (!javaClass.isPrimitive) {
        @Suppress("UNCHECKED_CAST")
        return javaClass as Class<T>
    }
    @Suppress("UNCHECKED_CAST") // safe: primitive classes map to their wrapper types
    return when (javaClass.name) {
        "boolean" -> Boolean::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "short" -> Short::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "double" -> Double::class.javaObjectType
        "void" -> Void::class.java
        else -> javaClass
    } as Class<T>
}
