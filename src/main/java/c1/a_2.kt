package c1

/**
 * A function that takes no arguments.
 */
public interface a_2<out R> : Function<R> {
    /** Invokes the function. */
    public abstract operator fun invoke(): R
}
