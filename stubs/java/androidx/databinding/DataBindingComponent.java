// Stand-in for the Android data binding runtime (not served): the component handed to bindings; no adapter instances are needed.
package androidx.databinding;

public interface DataBindingComponent {
}
