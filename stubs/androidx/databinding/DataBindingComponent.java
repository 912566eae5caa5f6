// Stand-in for the data-binding runtime (not served by any registry here): the per-app component
// interface that binding code passes along. This app declares no instance binding adapters, so it is empty.
package androidx.databinding;

/**
 * Holder of instance binding adapters; empty, as the app uses only static adapters.
 */
public interface DataBindingComponent {
}
