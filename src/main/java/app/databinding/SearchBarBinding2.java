/*
 * Abstract base for a filter row's binding. It holds a clear icon, a search icon, a search input,
 * its container and a placeholder text. A subclass supplies the views, and the static inflate()
 * builds the row with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding2 extends ViewDataBinding {
    public final AppCompatImageView clearButton;
    public final EditText searchInput;
    public final AppCompatImageView searchIcon;
    public final LinearLayout searchContainer;
    public final TextView placeholderText;
    public static final int layoutVariant = 0;

    public SearchBarBinding2(final Object o, final View view, final int n, final AppCompatImageView clearButton, final EditText searchInput, final AppCompatImageView searchIcon, final AppCompatImageView appCompatImageView, final LinearLayout searchContainer, final TextView placeholderText) {
        super(o, view, n);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.searchContainer = searchContainer;
        this.placeholderText = placeholderText;
    }

    /** Inflates the filter screen's text picker row (item_filter_text_picker). */
    public static SearchBarBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the returned root is not yet in root, so the caller adds it. The
        // generic return requires the registered binding to be this type.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_filter_text_picker, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
