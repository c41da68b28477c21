package androidx.databinding;

/**
 * The component the data-binding compiler would generate; no binding adapter here is an instance
 * method, so it has nothing to provide.
 */
public interface DataBindingComponent {
}
