package app.kotlin.support

public interface ArityFunction<out R> : Function<R> {
    /**
     * The number of parameters the function accepts.
     */
    public val arity: Int
}
