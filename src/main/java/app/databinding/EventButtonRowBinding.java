/*
 * Holds a row's event button, title and icon views. It also keeps a public slot for an email
 * validation view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

public abstract class EventButtonRowBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns it, so readers must allow for null.
     */
    public app.settings.EmailValidationViewModel mDataSource;
    public final EventButton actionButton;
    public final TextView titleView;
    public final AppCompatImageView iconView;

    public EventButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EventButton actionButton
        , TextView dateText
        , TextView detailText
        , View divider1
        , View divider2
        , TextView titleView
        , TextView groupPill
        , AppCompatImageView iconView
        , LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.iconView = iconView;
    }
}
