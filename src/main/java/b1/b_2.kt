package b1

public class b_2 : Error {
    /**
     * Constructs an error with the generic message telling that the implementation of kotlin-reflect is not found in the classpath.
     */
    public constructor() : super("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath")

    /**
     * These constructors forward message and cause unchanged to Error. Only the no-arg form
     * supplies a default message.
     */
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)
}
