/*
 * Abstract binding holder for a bar layout that exposes one button and the linear layout that
 * contains it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Views
    public final EventButton actionButton;
    public final LinearLayout buttonContainer;

    /**
     * The plain View argument is accepted but not stored, so only the button and the container are
     * reachable as fields.
     */
    public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount, EventButton eventButton, View view, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = eventButton;
        this.buttonContainer = linearLayout;
    }
}
