package app.kotlin.support

import p0.b_2

public interface ArityFunction<out R> : b_2<R> {
    /**
     * The number of parameters the function accepts.
     */
    public val arity: Int
}
