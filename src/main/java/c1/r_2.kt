package c1

/**
 * A function that takes 4 arguments.
 */
public interface r_2<in P1, in P2, in P3, in P4, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public abstract operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
