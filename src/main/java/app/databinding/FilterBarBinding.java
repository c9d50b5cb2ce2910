/*
 * Abstract binding holder for a filter row that exposes a filter button, the linear layout holding
 * it and a text label, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.FilterButton;

public abstract class FilterBarBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Views
    public final FilterButton filterButton;
    public final LinearLayout filterContainer;
    public final TextView filterLabel;

    /**
     * The ImageView argument is taken but not kept, so the holder exposes three of the four views
     * it receives.
     */
    public FilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FilterButton filterButton, ImageView filterImage, LinearLayout filterContainer, TextView filterLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterButton = filterButton;
        this.filterContainer = filterContainer;
        this.filterLabel = filterLabel;
    }
}
