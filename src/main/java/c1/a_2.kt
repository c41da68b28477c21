package c1

/**
 * A function that takes no arguments.
 */
public interface a_2<out R> : p0.b_2<R> {
    /** Invokes the function. */
    public abstract operator fun invoke(): R
}
