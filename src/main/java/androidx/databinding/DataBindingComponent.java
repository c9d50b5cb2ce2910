package androidx.databinding;

/**
 * The app's binding component, which data binding generates for each app. The app's binding
 * adapters are all static, so the component hands out no adapter instances.
 */
public interface DataBindingComponent {
}
