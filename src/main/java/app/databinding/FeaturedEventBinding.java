/*
 * Binds a featured event row on top of EventListItemBinding and colors it from the current event.
 * The constructor maps nine views, clears the tags on the root, subtitle and action button, tags
 * the root with this binding and marks it dirty with bit 2. executeBindings() then resolves a
 * primary color for the action button's icon and text and a secondary color for the subtitle's
 * links, each falling back to a color resource. Access to mDirtyFlags is guarded by this object's
 * lock.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import article.ArticleViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;
public class FeaturedEventBinding extends EventListItemBinding {

    /**
     * Slots 0, 1 and 2 have no entry; by the super call, 1 and 2 become subtitle and actionButton,
     * whose tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set; invalidateAll() in the constructor then replaces them with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.featuredTag, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.subtitle, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.actionButton, 8);
    }

    public FeaturedEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View current) {
        // Nine slots, index 0 being the root ConstraintLayout.
        this(bindingComponent, current, ViewDataBinding.mapBindings(bindingComponent, current, 9, null, sViewsWithIds));
    }

    private FeaturedEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View current, Object[] arrayOfView) {
        // Arguments map by position: slot 8 becomes primaryButton, 1 subtitle, 3 image, 2
        // actionButton, 6 title, 7 time and 5 badge, while slot 4 is dropped.
        super(bindingComponent, current, 0, (EventButton) arrayOfView[8], (TextView) arrayOfView[1], (TextView) arrayOfView[4], (AppCompatImageView) arrayOfView[3], (EventButton) arrayOfView[2], (TextView) arrayOfView[6], (TextView) arrayOfView[7], (TextView) arrayOfView[5]);
        this.subtitle.setTag(null);
        ((ConstraintLayout) arrayOfView[0]).setTag(null);

        this.actionButton.setTag(null);
        current.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 triggers work. invalidateAll() sets it; bit 1 is never acted on.
        long dirty = l & 0x2;

        int j = 0;
        int i;
        if (dirty != 0L) {
            // Primary color for the action button; a missing event or color string falls back to
            // colorPrimary.
            Event currentEvent = EventColors.INSTANCE.getCurrentEvent();

            String str;
            Integer primary;
            if (currentEvent != null && (str = currentEvent.getColorPrimary()) != null) {
                primary = Color.parseColor(str);
            } else {
                primary = null;
            }

            if (primary == null) {
                Application application1 = EventColors.context;
                if (application1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                i = ContextCompat.getColor(application1, nl.meetmijntijd.greatrun.R.color.colorPrimary);
            } else {
                i = primary;
            }

            // Looks the current event up again for the secondary color, which falls back to
            // colorAccent.
            Event event = EventColors.INSTANCE.getCurrentEvent();
            Integer secondary;
            if (event != null && (str = event.getColorSecondary()) != null) {
                secondary = Color.parseColor(str);
            } else {
                secondary = null;
            }

            if (secondary == null) {
                Application app = EventColors.context;
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                j = ContextCompat.getColor(app, nl.meetmijntijd.greatrun.R.color.colorAccent);
            } else {
                j = secondary;
            }
        } else {
            // Without a pending bit no color is resolved, and the block below does nothing.
            i = 0;
        }
        if (dirty != 0L) {

            // For example, a secondary "#00FF00" with no primary gives j = 0xFF00FF00 for link
            // text while i comes from the colorPrimary resource.
            this.subtitle.setLinkTextColor(j);
            this.actionButton.setIconTint(i);
            this.actionButton.setTextColor(i);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean bool = false;
        // Id 6 is accepted and cast to ArticleViewModel, throwing ClassCastException for another
        // type; the value is not kept. Any other id returns false.
        switch (variableId) {
            default:
                break;
            case 6:
                ArticleViewModel articleViewModel = (ArticleViewModel) value;
                bool = true;
                break;
        }
        return bool;
    }


}
