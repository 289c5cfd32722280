package androidx.databinding;

/**
 * The app's binding component. Data binding generates this interface for each app, with one
 * getter per class that holds instance binding adapters. The app's layouts bind through static
 * adapters only, so it has no members; the binding classes just pass it through to
 * ViewDataBinding.
 */
public interface DataBindingComponent {
}
