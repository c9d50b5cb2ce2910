/*
 * Binds a layout that has a scroll view root, a container, a title and a label, and its only
 * binding sets the label's link text color from the current event. A single dirty bit drives the
 * work: the constructor and invalidateAll set it, hasPendingBindings reports it, and
 * executeBindings takes and clears it under the lock before recomputing the color. There are no
 * variables or observed fields, so nothing but invalidateAll causes a new pass.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;
import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

public class EventColorBinding extends LinearTextBinding {

    public long dirtyFlags;
    /**
     * Maps the container id to slot 2 and the title id to slot 3 of the array that mapBindings
     * fills; slots 0 and 1 hold the root NestedScrollView and the label, as the private
     * constructor's casts show.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 3);
    }

    public EventColorBinding(DataBindingComponent dataBindingComponent, View root) {
        // Four slots are requested, covering the root and the three child views handed to the
        // superclass.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    private EventColorBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0, (LinearLayout) objects[2], (TextView) objects[1], (TextView) objects[3]);
        // Starts with every bit set, so hasPendingBindings is true even before invalidateAll
        // narrows the flags to bit 1.
        this.dirtyFlags = -1;
        // The layout tags on the label and root scroll view are cleared, and this binding is
        // stored under the root's dataBinding tag.
        label.setTag((Object) null);
        ((NestedScrollView) objects[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to bit 1, the only bit executeBindings checks.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, yet no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        int colorPrimaryToInt = 0;

        synchronized (this) {
            // Copying and clearing under the lock means a later invalidateAll sets the bit again
            // and is handled in the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1) != 0) {
            // the event's own color, else the app's colorPrimary
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String primaryColor;
            Integer eventColor;
            // Color.parseColor turns a string such as "#FF0000" into 0xFFFF0000 and throws
            // IllegalArgumentException on a string it cannot parse.
            if (event != null && (primaryColor = event.getColorPrimary()) != null) {
                eventColor = Color.parseColor(primaryColor);
            } else {
                eventColor = null;
            }
            // Reached with null when there is no current event or the event has no primary color
            // string.
            if (eventColor == null) {
                Application context = EventColors.context;
                // The fallback needs EventColors.context; if it was never set, this throws instead
                // of using a null context.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                colorPrimaryToInt = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                colorPrimaryToInt = eventColor;
            }
        }
        if ((dirtyFlags & 0x1) != 0) {

            // Only the link text color is written; the label's other attributes are not touched
            // here.
            this.label.setLinkTextColor(colorPrimaryToInt);
        }
    }
}
