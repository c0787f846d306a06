package androidx.databinding;

/**
 * The binding component type the generated bindings take; this app's binding adapters are all
 * static, so it declares no getters.
 */
public interface DataBindingComponent {
}
