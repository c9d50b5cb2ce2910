/*
 * Abstract binding base for a row layout that keeps just its action button; the icon, title and
 * subtitle views reach the constructor but are not stored in fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

public abstract class ActionRowBinding3 extends ViewDataBinding {

    /**
     * Constant 0; nothing in this class reads it.
     */
    public static final int BIND_INDEX = 0;

    public final EventButton actionButton;

    public ActionRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                EventButton actionButton, AppCompatImageView icon, TextView title, TextView subtitle) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
