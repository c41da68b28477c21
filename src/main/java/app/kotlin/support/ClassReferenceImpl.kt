package app.kotlin.support

import b1.b_2
import kotlin.reflect.KCallable

internal class ClassReferenceImpl(@JvmField val jClass: Class<*>) : ClassReference {
    override fun getJavaClass(): Class<*> = jClass

    override val members: Collection<KCallable<*>>
        get() = throw b_2()

    /**
     * Equality and hashing follow only the wrapped Class, so references to the same class are
     * interchangeable as map keys.
     */
    override fun equals(other: Any?): Boolean = other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
