/*
 * The component that generated bindings receive. The project's binding adapters are all static,
 * so the component supplies no adapter instances.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
