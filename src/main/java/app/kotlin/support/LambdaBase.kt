package app.kotlin.support

import app.kotlin.support.d0
import java.io.Serializable

/**
 * Arity is fixed at construction; Serializable lets lambda instances be serialized.
 */
internal abstract class LambdaBase<out R>(override val arity: Int) : ArityFunction<R>, Serializable {
    override fun toString(): String = d0.renderLambdaToString(this)
}
