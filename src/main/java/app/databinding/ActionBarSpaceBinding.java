/*
 * Exposes the action button and spacer of a header-button layout, and offers a static inflate that
 * builds the binding for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ActionBarSpaceBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final EventButton actionButton;
    public final Space spacer;


    public ActionBarSpaceBinding(Object component, View view, int i, EventButton actionButton, Space spacer) {
        super(component, view, i);
        this.actionButton = actionButton;
        this.spacer = spacer;
    }

    /**
     * Uses the component set as default on DataBindingUtil. When attachToRoot is true the inflated
     * view is added to root; otherwise root only supplies layout parameters.
     */
    public static ActionBarSpaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_header_button, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
