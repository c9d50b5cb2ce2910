/*
 * Binds a detail screen with a map card to an EventDetailViewModel stored in mMapViewModel. The
 * constructor maps the layout's views, builds three click listeners and calls invalidateAll. The
 * first executeBindings pass then tints the buttons and progress bar with the event color and
 * wires the listeners. The view model's mapVisible LiveData is observed through slot 0: a change
 * reaches onFieldChange, marks bit 1 and causes a rebind that shows or hides the map card. All
 * dirty bits live in mDirtyFlags and are read and changed under the object's lock.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import nl.meetmijntijd.greatrun.R;
import com.google.android.gms.maps.MapView;

import app.extensions.ExtensionsKt;
import app.theme.EventColors;
import click.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.shareresult.EventDetailViewModel;
import app.shareresult.EventDetailViewModelCoroutine;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
public class EventDetailBinding5 extends EventMapBinding implements ClickListener.ClickHandler {

    /**
     * Maps ids of views without binding expressions to slots 6 to 10 of the array that mapBindings
     * fills. Slots 0 to 5 are the views found through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.toolbar, 7);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.mapCard, 8);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.mapView, 9);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.overlayImage, 10);
    }

    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;
    public final FrameLayout mapCard;
    public final ProgressBar progressBar;

    public EventDetailBinding5(DataBindingComponent component, View view) {
        // 11 is the size of that array, one slot per mapped view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private EventDetailBinding5(DataBindingComponent component, View view, Object[] bindings) {
        // Slot indexes decide which view each superclass field receives, so they must match the
        // tags and the sViewsWithIds entries. For example, slot 9 must be the MapView.
        super(component, view, 1, (EventButton) bindings[4], (EventActionButton) bindings[1],
                (ConstraintLayout) bindings[6], (CardView) bindings[8], (MapView) bindings[9],
                (AppCompatImageView) bindings[10], (EventButton) bindings[5], (LinearLayout) bindings[7]);
        // Every bit is set until invalidateAll below narrows the mask to 4.
        this.mDirtyFlags = -1L;

        // Clears the tags that mapBindings used to locate these views.
        this.backButton.setTag((Object) null);
        this.actionButton.setTag((Object) null);

        ((ScrollView) bindings[0]).setTag((Object) null);

        this.mapCard = (FrameLayout) bindings[2];
        this.mapCard.setTag((Object) null);

        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag((Object) null);

        this.closeButton.setTag((Object) null);
        // Stores this binding on its root view so it can be looked up from that view later.
        view.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        // The numbers 1 to 3 match the cases in onIndexClick: 2 goes to the back button, 3 to the
        // close button and 1 to the action button.
        this.mCallback2 = new ClickListener((ClickListener.ClickHandler) this, 2);
        this.mCallback3 = new ClickListener((ClickListener.ClickHandler) this, 3);
        this.mCallback1 = new ClickListener((ClickListener.ClickHandler) this, 1);
        this.invalidateAll();
    }

    /**
     * Dispatches by handler number. 1 calls onAction, 2 sets backPressed to true, and 3 launches
     * an EventDetailViewModelCoroutine. If no view model is set, or the number is not 1 to 3, the
     * click does nothing.
     */
    @Override
    public final void onIndexClick(int handlerId, View view) {
        EventDetailViewModel _viewModel;
        boolean viewModelNotNull;
        if (handlerId != 1) {
            if (handlerId != 2) {
                if (handlerId == 3) {
                    _viewModel = this.mMapViewModel;
                    viewModelNotNull = false;
                    if (_viewModel != null) {
                        viewModelNotNull = true;
                    }

                    if (viewModelNotNull) {
                        // Passing EmptyCoroutineContext adds nothing to viewModelScope's own
                        // context, so the coroutine is cancelled when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(_viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new EventDetailViewModelCoroutine(_viewModel, null));
                    }
                }
            } else {
                _viewModel = this.mMapViewModel;
                viewModelNotNull = false;
                if (_viewModel != null) {
                    viewModelNotNull = true;
                }

                if (viewModelNotNull) {
                    ExtensionsKt.setTrue(_viewModel.backPressed);
                }
            }
        } else {
            // onAction is only called when a view model is set.
            EventDetailViewModel actionHandler = this.mMapViewModel;
            viewModelNotNull = false;
            if (actionHandler != null) {
                viewModelNotNull = true;
            }

            if (viewModelNotNull) {
                actionHandler.onAction();
            }
        }

    }

    /**
     * Reruns only the parts whose bits are set: bit 4 for colors and listeners, and any of bits 1,
     * 2 and 4 for map visibility.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EventDetailViewModel data = this.mMapViewModel;
        long viewModelDirtyFlags = dirtyFlags & 4L;
        Boolean viewVisible = null;
        long dirtyFlagsMapViewVisible;
        int status;
        if (viewModelDirtyFlags != 0L) {
            // The event's own color if it has one, otherwise the app's primary color
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String eventColor;
            Integer parsedColor;
            if (event != null && (eventColor = event.getColorPrimary()) != null) {
                // Color.parseColor accepts forms like #RRGGBB, so #FF0000 yields 0xFFFF0000. A
                // malformed string throws IllegalArgumentException.
                parsedColor = Color.parseColor(eventColor);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                // When the color helper has no application context yet, this throws instead of
                // using a fallback color.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                status = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
            } else {
                status = parsedColor;
            }
        } else {
            status = 0;
        }

        LiveData<Boolean> mapViewVisible;
        // Mask 7 covers bit 1 (mapVisible changed), bit 2 (setVariable) and bit 4 (invalidateAll).
        dirtyFlagsMapViewVisible = dirtyFlags & 7L;
        if (dirtyFlagsMapViewVisible != 0L) {
            if (data != null) {
                mapViewVisible = data.mapVisible;
            } else {
                mapViewVisible = null;
            }

            // Moves the slot 0 observer to the current LiveData and drops it from any earlier one;
            // passing null only removes it.
            this.updateLiveDataRegistration(0, mapViewVisible);
            if (mapViewVisible != null) {
                // viewVisible stays null when there is no view model or no value yet.
                viewVisible = mapViewVisible.getValue();
            }
        }

        if (viewModelDirtyFlags != 0L) {
            this.backButton.setOnClickListener(this.mCallback2);
            this.actionButton.setOnClickListener(this.mCallback1);
            this.closeButton.setIconTint(status);
            this.closeButton.setOnClickListener(this.mCallback3);
            this.closeButton.setTextColor(status);
            // Tint lists need API 21. On older builds the action button and progress bar keep
            // their default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(ColorStateList.valueOf(status));
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(status));
            }
        }

        if (dirtyFlagsMapViewVisible != 0L) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.mapCard, viewVisible);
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
            // Replaces the mask instead of OR-ing into it, so other pending bits are dropped. Bit
            // 4 then reruns both blocks of executeBindings.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        if (6 == variableId) {
            this.mMapViewModel = (EventDetailViewModel) variableValue;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(6);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }
}
