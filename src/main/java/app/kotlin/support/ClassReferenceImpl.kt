package app.kotlin.support

internal class ClassReferenceImpl(@JvmField val jClass: Class<*>) : ClassReference {
    override fun getJavaClass(): Class<*> = jClass

    /**
     * Equality and hashing follow only the wrapped Class, so references to the same class are
     * interchangeable as map keys.
     */
    override fun equals(other: Any?): Boolean = other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
