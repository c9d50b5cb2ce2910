/*
 * Abstract data binding for horizontal_list_item_show_all, holding its circle, count and label
 * views. inflate returns the concrete binding registered for that layout, and subclasses pass the
 * views to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
/**
 * Base of the "show all" card of the horizontal event list: a background circle, the event count
 * and its label.
 */
public abstract class EventCountLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView circleBackground;

    @NonNull
    public final TextView eventCount;

    @NonNull
    public final TextView showAll;

    /**
     * The three views arrive in declaration order and are stored as given. localFieldCount goes
     * unchanged to ViewDataBinding as the subclass's number of observed fields.
     */
    protected EventCountLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            AppCompatImageView circleBackground, TextView eventCount, TextView showAll) {
        super(bindingComponent, root, localFieldCount);
        this.circleBackground = circleBackground;
        this.eventCount = eventCount;
        this.showAll = showAll;
    }

    public static EventCountLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; when attachToRoot is true, the inflated view
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.horizontal_list_item_show_all, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
