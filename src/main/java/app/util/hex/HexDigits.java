package app.util.hex;

/** @noinspection unused*/
public final class HexDigits {
    /**
     * Because this field is assigned in a static block, it is not a compile-time constant, and
     * other classes read it at run time.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        "0123456789abcdef".toCharArray();
    }
}
