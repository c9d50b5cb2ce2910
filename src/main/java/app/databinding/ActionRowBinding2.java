/*
 * Holds the views of an action row (an action button, an icon, and a title and subtitle label) for
 * other code to fill in. A static inflate builds the row from a layout resource through the
 * data-binding library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

public abstract class ActionRowBinding2 extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and readers load it at run time.
     */
    public static final int ZERO;

    @NonNull
    public final EventButton actionButton;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView titleLabel;

    static {
        ZERO = 0;
    }

    public ActionRowBinding2(
        final Object _bindingComponent,
        final View _root,
        final int _localFieldCount,
        final EventButton actionButton,
        final LinearLayout container,
        final AppCompatImageView icon,
        final TextView titleLabel,
        final TextView subtitleLabel) {
        // ViewDataBinding sizes its table of observed fields from the local field count. The views
        // are kept as given, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    /**
     * inflateInternal inflates the layout, adding it to root only when attachToRoot is true. The
     * binding the library builds for that layout is returned as this type, so that layout's
     * binding must be a subclass of this class.
     */
    public static ActionRowBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_empty, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
