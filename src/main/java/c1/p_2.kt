package c1

/**
 * A function that takes 2 arguments.
 */
public interface p_2<in P1, in P2, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public abstract operator fun invoke(p1: P1, p2: P2): R
}
