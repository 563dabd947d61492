package androidx.databinding;

/**
 * The app's data-binding component: the object that hands instance (non-static) binding adapters
 * to the bindings, passed through DataBindingUtil and the mappers to every ViewDataBinding. The
 * app's bindings call only static adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
