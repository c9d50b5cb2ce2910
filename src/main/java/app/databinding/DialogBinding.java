/*
 * Binds a dialog layout so that its title, subtitle, time and badge text views take the current
 * event's primary colour. The constructor maps the inflated views into slots, hands them to the
 * base class and requests a first rebind. executeBindings then computes the colour and applies it
 * on each full invalidation. There are no variables and no observed fields, so the single dirty
 * bit is set only by invalidateAll or by the initial all-ones value.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import app.theme.EventColors;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public class DialogBinding extends BaseLayoutBinding {
    /**
     * Maps layout view ids to slot indexes in the bindings array; slots 0 to 4 are not listed
     * because those views are located through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings; only bit value 1 is ever tested.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.frame_layout, 5);
        sViewsWithIds.put(R.id.title_message_container, 6);
        sViewsWithIds.put(R.id.title_text_view, 7);
        sViewsWithIds.put(R.id.message_text_view, 8);
        sViewsWithIds.put(R.id.message_space, 9);
        sViewsWithIds.put(R.id.button_1_linear_layout, 10);
        sViewsWithIds.put(R.id.button_2_linear_layout, 11);
        sViewsWithIds.put(R.id.button_3_linear_layout, 12);
        sViewsWithIds.put(R.id.button_divider, 13);
        sViewsWithIds.put(R.id.button_container, 14);
        sViewsWithIds.put(R.id.negative_text_view, 15);
        sViewsWithIds.put(R.id.negative_positive_divider_view, 16);
    }

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots cover indexes 0 to 16, the highest index used in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[10], (TextView) bindings[2],
                (LinearLayout) bindings[11], (TextView) bindings[3], (LinearLayout) bindings[12],
                (LinearLayout) bindings[14], (View) bindings[13], (FrameLayout) bindings[5], (Space) bindings[9],
                (TextView) bindings[8], (View) bindings[16], (TextView) bindings[15], (TextView) bindings[4],
                (LinearLayout) bindings[6], (TextView) bindings[7]);
        // Clearing the binding tags that mapBindings used to find these views frees the tags for
        // normal use.
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.timeView.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.badgeView.setTag((Object) null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No layout variables exist, so every id is reported as handled and the value is ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int event_core = 0;
        if ((dirtyFlags & 1L) != 0L) {
            // Event colour, falling back to the app's primary colour
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer colorPrimaryColorInt;
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed event colour aborts the rebind.
                colorPrimaryColorInt = Color.parseColor(colorPrimary);
            } else {
                colorPrimaryColorInt = null;
            }
            if (colorPrimaryColorInt == null) {
                // With no event colour the app's colour resource is used; an unset
                // EventColors.context raises the uninitialized-property exception rather than
                // falling back further.
                Application context = EventColors.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                event_core = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                event_core = colorPrimaryColorInt;
            }
        }

        if ((dirtyFlags & 1L) != 0L) {
            this.subtitleView.setTextColor(event_core);
            this.timeView.setTextColor(event_core);
            this.badgeView.setTextColor(event_core);
            this.titleView.setTextColor(event_core);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one colour bit so the next executeBindings recomputes and reapplies the
            // colour.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never dirties this binding.
        return false;
    }
}
