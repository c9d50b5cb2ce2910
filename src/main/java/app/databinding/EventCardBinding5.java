/*
 * Binds a card's two EventButtons to a ProfileImageViewModel, taking their labels from its
 * primaryButtonText and secondaryButtonText LiveData and colouring the secondary button from the
 * current event. A new view model arrives through setVariable and LiveData updates arrive through
 * onFieldChange; each sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits and touches only the views they cover. Clicks on either button return
 * through onIndexClick, which sets isLoading or canProceed on the view model depending on whether
 * its name has a value.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import nl.meetmijntijd.greatrun.R;

import click.ClickListener;
import app.profile.setup.ProfileImageViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;
public class EventCardBinding5 extends CardFooterBinding implements ClickListener.ClickHandler {
    /**
     * Maps view IDs to slots in the array built by mapBindings; slots 0 to 2 are found by layout
     * tags, so they are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mOnClickListener2;
    public final View.OnClickListener mOnClickListener1;
    /**
     * Bits: 1 secondaryButtonText changed, 2 primaryButtonText changed, 4 new view model, 8 full
     * rebind from invalidateAll. Every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.circle_container, 4);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.avatar_card_view, 5);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.initials, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.description, 8);
    }

    public EventCardBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, EventCardBinding5.sViewsWithIds));
    }

    private EventCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (EventButton) bindings[1], (CardView) bindings[5], (FrameLayout) bindings[4], (TextView) bindings[8], (ImageView) bindings[7], (TextView) bindings[6], (EventButton) bindings[2], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryButton.setTag(null);
        // Stores this binding on the root view so the data binding library can hand it back for
        // that view later.
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        // The index given to each ClickListener is the value onIndexClick receives: 1 for the
        // primary button and 2 for the secondary, as wired in executeBindings.
        this.mOnClickListener1 = new ClickListener(this, 1);
        this.mOnClickListener2 = new ClickListener(this, 2);
        // Replaces the all-ones starting value with bit 8 and schedules the first pass, which
        // wires the listeners and the colour.
        invalidateAll();
    }

    private boolean onChangeViewModelSecondaryButtonText(LiveData<Integer> viewModelSecondaryButtonText, int fieldId) {
        // Only fieldId 0, a change of the LiveData's own value, counts. Returning true makes the
        // library request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPrimaryButtonText(LiveData<Integer> viewModelPrimaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one this layout accepts. Any other id changes nothing and
        // returns false.
        if (6 == variableId) {
            this.viewModel = (ProfileImageViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileImageViewModel viewModel = this.viewModel;
        // Bit 8 is set only by invalidateAll, so the colour and listeners are applied once per
        // full rebind, not on each label change.
        long initFlags = 8L & dirtyFlags;
        int integer1 = 0;
        int textColor;

        if (initFlags != 0L) {
            // The event's own colour, or the app's primary colour when the event has none
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String primaryColor;
            Integer parsedColor;
            if (event != null && (primaryColor = event.getColorPrimary()) != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // which ends the pass before any view is changed.
                parsedColor = Color.parseColor(primaryColor);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Throws UninitializedPropertyAccessException if EventColors.context was never
                    // set. The throw null is never reached; it only lets textColor count as
                    // assigned on every path.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                textColor = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
            } else {
                textColor = parsedColor;
            }
        } else {
            textColor = 0;
        }

        int integer2;
        // 15 = 8|4|2|1, so any pending bit may need a label reread.
        if ((15L & dirtyFlags) != 0L) {
            // 13 = 8|4|1. Registering null when there is no view model drops the observer on the
            // previous view model's LiveData.
            if ((13L & dirtyFlags) != 0L) {
                LiveData<Integer> secondaryButtonText;
                if (viewModel != null) {
                    secondaryButtonText = viewModel.secondaryButtonText;
                } else {
                    secondaryButtonText = null;
                }
                updateLiveDataRegistration(0, secondaryButtonText);
                // safeUnbox turns a null value, or a missing LiveData, into 0.
                integer2 = safeUnbox(secondaryButtonText != null ? secondaryButtonText.getValue() : null);
            } else {
                integer2 = 0;
            }
            if ((14L & dirtyFlags) != 0L) {
                LiveData<Integer> primaryButtonText;
                if (viewModel != null) {
                    primaryButtonText = viewModel.primaryButtonText;
                } else {
                    primaryButtonText = null;
                }
                updateLiveDataRegistration(1, primaryButtonText);
                integer1 = safeUnbox(primaryButtonText != null ? primaryButtonText.getValue() : null);
            }
        } else {
            integer2 = 0;
        }
        if (initFlags != 0L) {
            this.primaryButton.setOnClickListener(this.mOnClickListener1);
            this.secondaryButton.setOnClickListener(this.mOnClickListener2);
            this.secondaryButton.setTextColor(textColor);
        }
        if ((14L & dirtyFlags) != 0L) {
            // setText with an int treats it as a string resource id, so the LiveData carries
            // resource ids rather than numbers to display.
            this.primaryButton.setText(integer1);
        }
        if ((dirtyFlags & 13L) != 0L) {
            this.secondaryButton.setText(integer2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSecondaryButtonText((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelPrimaryButtonText((LiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onIndexClick(int i, View view) {
        // The two buttons do mirror-image work. While name is null, the primary button sets
        // canProceed and the secondary sets isLoading; once name has a value they swap. With no
        // view model set, the click does nothing.
        if (i != 1) {
            if (i == 2) {
                ProfileImageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    if (viewModel.name.getValue() == null) {
                        viewModel.isLoading.setValue(Boolean.TRUE);
                    } else {
                        viewModel.canProceed.setValue(Boolean.TRUE);
                    }
                }
            }
        } else {
            ProfileImageViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                if (viewModel.name.getValue() == null) {
                    viewModel.canProceed.setValue(Boolean.TRUE);
                } else {
                    viewModel.isLoading.setValue(Boolean.TRUE);
                }
            }
        }
    }
}
