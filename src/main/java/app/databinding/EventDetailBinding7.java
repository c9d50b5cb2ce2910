/*
 * Binds a detail screen to a ShortcutListViewModel. It tints the action button, the background,
 * images, the progress bar and a text view with the current event's primary and secondary colors,
 * and it switches the progress bar and list from the loading LiveData. dirtyFlags uses the same
 * bits as the other view-model bindings: 1 for a loading value change, 2 for a new view model, 4
 * for a full rebind. Colors and the click listener are applied only under bit 4, while any bit
 * re-reads loading. The single action listener sends clicks to onActionClick.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.data.model.Event;

import click.ClickListener;
import shortcut.ShortcutListViewModel;
import app.theme.EventColors;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import view.binding.VeldezoInputBindingsKt;
public class EventDetailBinding7 extends ProfileBaseBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Begins with every bit set until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final AppCompatImageView tintedIcon;
    public final TextView tintedText;
    public final View.OnClickListener actionButtonListener;

    static {
        // Seven view ids fill slots 8 to 14. Slots 1 to 7 come from binding tags, and slot 0 is
        // the root NestedScrollView.
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.divider, 9);
        viewsWithIds.put(R.id.faqHeader, 10);
        viewsWithIds.put(R.id.faqContainer, 11);
        viewsWithIds.put(R.id.faqTitle, 12);
        viewsWithIds.put(R.id.faqSubtitle, 13);
        viewsWithIds.put(R.id.shareButton, 14);
    }

    public EventDetailBinding7(DataBindingComponent bindingComponent, View view) {
        // Builds a 15-slot array: the root plus 14 views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewsWithIds));
    }

    private EventDetailBinding7(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 1 action button, 4 background, 9 divider, 11 faq container, 10 faq header, 5
        // image, 13 faq subtitle, 12 faq title, 2 recycler, 14 share button, 8 toolbar. One
        // observable slot is reserved for the loading LiveData.
        super(bindingComponent, view, 1, (EventActionButton) bindings[1], (View) bindings[4], (View) bindings[9], (ConstraintLayout) bindings[11], (TextView) bindings[10], (AppCompatImageView) bindings[5], (TextView) bindings[13], (TextView) bindings[12], (RecyclerView) bindings[2], (LinearLayout) bindings[14], (LinearLayout) bindings[8]);
        this.actionButton.setTag((Object) null);
        this.background.setTag((Object) null);
        this.image.setTag((Object) null);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag((Object) null);
        // Slots 6 and 7 are held here rather than in the superclass, and both receive the primary
        // color.
        this.tintedIcon = (AppCompatImageView) bindings[6];
        this.tintedIcon.setTag((Object) null);
        this.tintedText = (TextView) bindings[7];
        this.tintedText.setTag((Object) null);
        this.recycler.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // The only listener, so onIndexClick never needs to look at its sourceId.
        this.actionButtonListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Each click goes to onActionClick whatever its source id, and is dropped while no view model
     * is set.
     */
    @Override
    public final void onIndexClick(int sourceId, View view) {
        ShortcutListViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.onActionClick();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        int primaryColor;
        int accentColor;
        Boolean loading = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShortcutListViewModel mViewModel = this.mViewModel;
        // Both colors are resolved only on a full rebind. When bit 4 is clear, the zeros assigned
        // below are never applied.
        if ((flags & 4) != 0) {
            Event event = EventColors.INSTANCE.getCurrentEvent();
            Integer parseColor = (event == null || event.getColorPrimary() == null) ? null : Integer.valueOf(Color.parseColor(event.getColorPrimary()));
            if (parseColor == null) {
                Application context = EventColors.context;
                if (context != null) {
                    parseColor = Integer.valueOf(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            primaryColor = parseColor.intValue();
            // Reads the current event a second time, for its secondary color. It falls back to the
            // colorAccent resource, not colorPrimary.
            Event secondEvent = EventColors.INSTANCE.getCurrentEvent();
            // An unparseable secondary color string throws IllegalArgumentException from
            // Color.parseColor.
            Integer parseColor2 = (secondEvent == null || secondEvent.getColorSecondary() == null) ? null : Integer.valueOf(Color.parseColor(secondEvent.getColorSecondary()));
            if (parseColor2 == null) {
                Application context2 = EventColors.context;
                if (context2 != null) {
                    parseColor2 = Integer.valueOf(ContextCompat.getColor(context2, R.color.colorAccent));
                } else {
                    // Also throws UninitializedPropertyAccessException when the accent fallback is
                    // needed before EventColors.context is set.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            accentColor = parseColor2.intValue();
        } else {
            primaryColor = 0;
            accentColor = 0;
        }
        // Bits 1, 2 and 4 all lead to a fresh registration and read of loading. For example, a
        // loading change alone gives flags 1, so changed is 1 and only the visibility calls run.
        long changed = flags & 7;
        if (changed != 0) {
            LiveData<Boolean> liveData = mViewModel != null ? mViewModel.getLoading() : null;
            // Keeps observable slot 0 attached to the current view model's LiveData; a null
            // LiveData leaves nothing observed.
            updateLiveDataRegistration(0, liveData);
            loading = liveData != null ? liveData.getValue() : null;
        }
        if ((flags & 4) != 0) {
            // The tint-list setters need API 21, so on older devices these five views keep their
            // default tints.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
                this.background.setBackgroundTintList(ColorStateList.valueOf(accentColor));
                this.image.setImageTintList(ColorStateList.valueOf(accentColor));
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
                this.tintedIcon.setImageTintList(ColorStateList.valueOf(primaryColor));
            }
            // setTextColor works on every API level, so the text color is set outside the version
            // check.
            this.actionButton.setOnClickListener(this.actionButtonListener);
            this.tintedText.setTextColor(primaryColor);
        }
        if (changed != 0) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loading);
            // Unlike the progress bar, the recycler is passed to setViewInvisibleWhen, so it can
            // keep its layout space while loading.
            VeldezoInputBindingsKt.setViewInvisibleWhen(this.recycler, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, because a full rebind already re-reads loading and
            // the view model.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Only observable slot 0 with field id 0 marks bit 1 and returns true to schedule a rebind;
     * every other case returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Only id 6 is accepted; any other id returns false and leaves state untouched. A value that
     * is not a ShortcutListViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) {
            return false;
        }
        this.mViewModel = (ShortcutListViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies property 6 and requests a rebind, so bit 2 re-registers loading on the new view
        // model.
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
