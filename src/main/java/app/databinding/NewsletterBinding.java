/*
 * Drives a newsletter prompt from a ProfileViewModel. The titleView text and the secondary
 * button's color come from the current event, and the view model's loading LiveData toggles the
 * progress bar and both buttons. dirtyFlags uses three bits: 4 from invalidateAll for the event
 * pass, 2 from setVariable when the view model changes, and 1 from onFieldChange when the loading
 * LiveData emits. Clicks return through onIndexClick with index 1 or 2, which calls into the view
 * model.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.Objects;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;


import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;


import click.ClickListener;

import profile.ProfileViewModel;



import app.theme.EventColors;


import androidx.databinding.adapters.TextViewBindingAdapter;
import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
/**
 * Newsletter prompt binding: subscribe and dismiss buttons, a titleView naming the event, and a
 * progress bar shown while the view model loads.
 */
public class NewsletterBinding extends ActionBarBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Views found only by id and their slots; slots 0 to 4 are the root, titleView, primary
        // button, progress bar and secondary button.
        VIEWS_WITH_IDS.put(R.id.container, 5);
        VIEWS_WITH_IDS.put(nl.meetmijntijd.greatrun.R.id.image, 6);
        VIEWS_WITH_IDS.put(nl.meetmijntijd.greatrun.R.id.title, 7);
    }

    /**
     * Set to -1 in the constructor, before invalidateAll narrows it to 4.
     */
    public long dirtyFlags;
    /**
     * Index 2 and index 1 listeners, both built once in the constructor and routed to
     * onIndexClick; they are attached to the secondary and primary buttons during the event pass.
     */
    public final View.OnClickListener dismissClickListener;
    public final ProgressBar progressBar;
    public final View.OnClickListener subscribeClickListener;

    public NewsletterBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, VIEWS_WITH_IDS));
    }

    private NewsletterBinding(DataBindingComponent component, View view, Object[] views) {
        // A local field count of 1 makes room for the one observed LiveData, which executeBindings
        // registers as field 0.
        super(component, view, 1, (ConstraintLayout) views[5], (TextView) views[1], (AppCompatImageView) views[6], (EventButton) views[2], (EventButton) views[4], (TextView) views[7]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        this.progressBar = (ProgressBar) views[3];
        this.progressBar.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the listeners exist by the time executeBindings
        // attaches them.
        this.subscribeClickListener = new ClickListener(this, 1);
        this.dismissClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int i, View view) {
        ProfileViewModel profileViewModel;
        // Index 2 sets dismissRequested to true and index 1 asks the view model to subscribe; with
        // no view model, or for any other index, the click does nothing.
        if (i != 1) {
            if (i == 2 && (profileViewModel = this.viewModel) != null) {
                profileViewModel.dismissRequested.setValue(Boolean.TRUE);
                return;
            }
            return;
        }
        ProfileViewModel subscribeViewModel = this.viewModel;
        if (subscribeViewModel != null) {
            Objects.requireNonNull(subscribeViewModel);
            subscribeViewModel.subscribeToNewsletter();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model even if setVariable replaces it
        // meanwhile.
        ProfileViewModel actionHandler = this.viewModel;
        // Only invalidateAll sets bit 4, so the titleView text, the listeners and the button color
        // are rebuilt only after it, not after a view-model or loading change.
        long colorsChanged = 4L & dirtyFlags;
        Boolean loading = null;
        int primaryColor;
        String descriptionText;
        if (colorsChanged != 0L) {
            // The event's own color, else the theme's primary color
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedColor;
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                // A color string that Color.parseColor cannot read makes it throw and ends the
                // pass; with no event or no color, the theme resource is used.
                parsedColor = Color.parseColor(colorPrimary);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Throws UninitializedPropertyAccessException when EventColors.context is
                    // unset; throw null only ends the branch for Java's assignment checks.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primaryColor = parsedColor;
            }
            Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
            // A missing event or name gives an empty string, so the formatted titleView still
            // builds.
            String eventName = "";
            if (currentEvent != null) {
                String name = currentEvent.getName();
                if (name != null) {
                    eventName = name;
                }
            }
            // Loads the format string through titleView's resources and passes the event name as
            // its argument.
            descriptionText = this.titleView.getResources().getString(R.string.newsletter_description, eventName);
        } else {
            primaryColor = 0;
            descriptionText = null;
        }
        // Mask 7 takes any of the three bits. For example, setVariable alone leaves the flags at
        // 2, so 2 & 4 skips the event pass but 2 & 7 re-reads loading and moves the LiveData
        // registration to the new view model.
        long loadingChanged = dirtyFlags & 7L;
        if (loadingChanged != 0L) {
            LiveData<Boolean> liveData;
            if (actionHandler != null) {
                liveData = actionHandler.getLoading();
            } else {
                liveData = null;
            }
            // Registers the LiveData as local field 0, replacing any earlier one; with no view
            // model, null is passed, which unregisters field 0.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                // loading stays null when there is no view model, no LiveData or no value yet, and
                // that null is what the visibility helpers below receive.
                loading = liveData.getValue();
            }
        }
        if (colorsChanged != 0L) {
            TextViewBindingAdapter.setText(this.titleView, descriptionText);
            this.primaryButton.setOnClickListener(this.subscribeClickListener);
            this.secondaryButton.setOnClickListener(this.dismissClickListener);
            this.secondaryButton.setTextColor(primaryColor);
        }
        if (loadingChanged != 0L) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loading);
            VeldezoInputBindingsKt.setViewInvisibleWhen(this.primaryButton, loading);
            VeldezoInputBindingsKt.setViewInvisibleWhen(this.secondaryButton, loading);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the loading LiveData, is observed; field id 0 then sets bit 1, so
        // the next pass re-reads loading.
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Variable id 6 stores the view model, sets bit 2, notifies observers of that id and
        // schedules a rebind; other ids return false.
        if (6 == i) {
            this.viewModel = (ProfileViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }
}
