/*
 * Binds a detail screen to a TimetableViewModel. The screen has a map, a list, an action button,
 * an event button, a footer label and a loading frame. Each change sets a bit in dirtyFlags: 1
 * when the initial-loading LiveData fires, 2 when setVariable swaps the view model, 4 on
 * invalidateAll. executeBindings reads and clears those bits under a lock and redraws only the
 * parts they reach. The three click listeners all come back through ClickListener to onIndexClick,
 * which forwards each click to the view model current at that moment.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import app.timetable.TimetableViewModel;
import app.theme.EventColors;
import app.extensions.ExtensionsKt;
import click.ClickListener;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;
import view.binding.VeldezoInputBindingsKt;
public class EventDetailBinding10 extends ParticipantDetailBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots 6 to 11 of the bindings array. mapBindings fills slots 0 to 5
     * from the layout's binding tags, and the private constructor reads both ranges by index.
     */
    public static final SparseIntArray viewIds;
    public final View.OnClickListener primaryListener;
    public final View.OnClickListener secondaryListener;
    public final View.OnClickListener tertiaryListener;
    public final ProgressBar progressBar;

    /**
     * Written only inside synchronized (this). Bit 1 means the loading value changed, bit 2 a new
     * view model, bit 4 a full rebind.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.raceName, 6);
        sparseIntArray.put(R.id.mapCard, 7);
        sparseIntArray.put(R.id.mapView, 8);
        sparseIntArray.put(R.id.raceDate, 9);
        sparseIntArray.put(R.id.divider, 10);
        sparseIntArray.put(R.id.recycler, 11);
    }

    public EventDetailBinding10(@NonNull DataBindingComponent component, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11; the highest index used is the recycler's 11.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, viewIds));
    }

    private EventDetailBinding10(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which holds the
        // initial-loading LiveData.
        super(component, root, 1, (EventActionButton) bindings[1], (View) bindings[10],
                (FrameLayout) bindings[4], (CardView) bindings[7], (MapView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[6], (RecyclerView) bindings[11],
                (EventButton) bindings[3], (TextView) bindings[2]);
        // Marks everything dirty while the fields are still being assigned. invalidateAll at the
        // end replaces this with 4.
        this.dirtyFlags = -1L;
        // Clearing these tags removes the binding markers that mapBindings read to locate the
        // views.
        this.actionButton.setTag(null);
        this.frameLayout.setTag(null);
        FrameLayout layout = (FrameLayout) bindings[0];
        layout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.eventButton.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root under the dataBinding key, so the library can get from
        // the view back to its binding.
        root.setTag(R.id.dataBinding, this);
        // The number given to each ClickListener is the id onIndexClick receives. As wired in
        // executeBindings, 1 is the action button, 3 the event button and 2 the footer text.
        this.tertiaryListener = new ClickListener(this, 2);
        this.secondaryListener = new ClickListener(this, 3);
        this.primaryListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing the flags in one locked step means a change that lands during a
        // bind sets fresh bits and schedules another pass, instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TimetableViewModel viewModel = this.viewModel;
        Boolean viewLoading = null;
        // The color is worked out only on a full rebind (bit 4). On passes caused by bits 1 or 2
        // alone it stays 0 and is never applied, because every use of it sits under the same bit.
        boolean colorPrimaryValue = (flags & 4L) != 0L;
        int colorPrimary;
        if (colorPrimaryValue) {
            // event color when set and parseable, otherwise the app's primary color
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String color;
            Integer parsedColor;
            if (event != null && (color = event.getColorPrimary()) != null) {
                // Color.parseColor turns a string such as "#FF0000" into the packed int
                // 0xFFFF0000.
                parsedColor = Color.parseColor(color);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Throws when EventColors.context was never assigned, so that context must be
                    // set before a bind that falls back to the app color. The throw null after it
                    // cannot be reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // read for its class-initialization side effect
                colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                colorPrimary = parsedColor;
            }
        } else {
            colorPrimary = 0;
        }
        // Mask 7 matches any of bits 1, 2 or 4. The LiveData is therefore re-read after a value
        // change, a new view model or a full rebind.
        if ((flags & 7L) != 0L) {
            LiveData<Boolean> liveData = null;
            if (viewModel != null) {
                liveData = viewModel.getInitialLoading();
            }
            // Observes the LiveData in slot 0 and drops any earlier one held there. Passing null,
            // as when there is no view model, only drops the old one.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                // Stays null when there is no view model or the LiveData holds no value yet.
                viewLoading = liveData.getValue();
            }
        }
        // Listeners and tints are set only on a full rebind. A new view model needs no new
        // listeners because onIndexClick reads this.viewModel when the click happens.
        if ((flags & 4L) != 0) {
            this.actionButton.setOnClickListener(this.primaryListener);
            this.eventButton.setOnClickListener(this.secondaryListener);
            if (colorPrimaryValue) {
                int colorPrimaryCopy = colorPrimary;
                this.eventButton.setIconTint(colorPrimaryCopy);
                this.eventButton.setTextColor(colorPrimaryCopy);
            }
            this.footerText.setOnClickListener(this.tertiaryListener);
            // setIndeterminateTintList exists from API 21, so on older devices the progress bar
            // keeps its own tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ColorStateList stateList = ColorStateList.valueOf(colorPrimary);
                this.progressBar.setIndeterminateTintList(stateList);
            }
        }
        if ((flags & 7L) != 0) {
            // Runs on every pass that re-read the value, including the first. viewLoading may be
            // null here.
            VeldezoInputBindingsKt.setViewGoneUnless(this.frameLayout, viewLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them, because bit 4 already reaches
            // everything that bits 1 and 2 redraw.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int id) {
        // Only slot 0 is registered. A true result tells the library to schedule a rebind.
        return (index == 0 && onChangeViewModelInitialLoading((LiveData) obj, id));
    }

    @Override
    public final void onIndexClick(int id, View v) {
        // In each case a click made while no view model is set does nothing.
        switch(id) {
            case 1:
                TimetableViewModel handler = this.viewModel;
                int i = handler != null ? 1 : 0;
                if (i != 0) {
                    handler.onAction();
                }
                break;
            case 2:
                TimetableViewModel viewModel = this.viewModel;
                i = viewModel != null ? 1 : 0;
                if (i != 0) {
                    ExtensionsKt.setTrue(viewModel.mutableLoading);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                i = viewModel != null ? 1 : 0;
                if (i != 0) {
                    ExtensionsKt.setTrue(viewModel.mutableUpdating);
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 6 carries the view model. Any other id changes nothing and returns false.
        if (6 == variableId) {
            this.viewModel = (TimetableViewModel) variable;
            synchronized (this) {
                // Bit 2 makes the next pass re-register and re-read the initial-loading LiveData
                // from the new view model.
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelInitialLoading(LiveData<Boolean> liveData, int fieldId) {
        // Only field id 0 sets bit 1 and asks for a rebind. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }
}
