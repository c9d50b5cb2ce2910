/*
 * Binds a form to a SettingsEditProfileViewModel and runs the submit path for a required gender
 * value. The form has an action button, one input, a submit button and a progress bar. Two
 * LiveData values are observed: loading in slot 0 and deleteVisibilityLive in slot 1. dirtyFlags
 * bits are 1 for a loading change, 2 for a deleteVisibilityLive change, 4 for a new view model and
 * 8 for a full rebind, and executeBindings redraws only what those bits reach. Clicks come back
 * through ClickListener to onIndexClick, which either calls the view model or launches a coroutine
 * that saves the gender.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.settings.editprofile.SettingsEditProfileViewModel;
import app.settings.editprofile.UpdateGenderContinuation;
import click.ClickListener;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventInput;

import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
public class EventSubmitBinding extends ActionFormBinding implements ClickListener.ClickHandler {

    public final View.OnClickListener actionListener;
    public final EventButton submitButton;
    public final View.OnClickListener submitListener;
    public final ProgressBar progressBar;
    public long dirtyFlags;

    public EventSubmitBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // No id map is passed, so all five slots come from the layout's binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    private EventSubmitBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Two local fields give the two LiveData slots, 0 and 1, registered in executeBindings.
        super(component, root, 2, (EventActionButton) bindings[1], (EventInput) bindings[2]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.input.setTag(null);
        LinearLayout layout = (LinearLayout) bindings[0];
        layout.setTag(null);
        this.submitButton = (EventButton) bindings[3];
        this.submitButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are how onIndexClick tells the action button from the submit button.
        this.actionListener = new ClickListener(this, 1);
        this.submitListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean viewLoading;
        Integer deleteVisibility;
        Boolean loading;
        // Reading and clearing the flags under the lock means a change arriving mid-bind sets
        // fresh bits for another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsEditProfileViewModel viewModel = this.viewModel;
        viewLoading = false;
        deleteVisibility = null;
        // Mask 0xf matches any bit. 0xd is bits 1, 4 and 8, which concern loading; 0xe is bits 2,
        // 4 and 8, which concern deleteVisibility. For example, a loading change alone (flags 1)
        // re-reads loading but leaves the input's error untouched.
        if ((flags & 0xfL) != 0) {
            LiveData<Integer> deleteVisibilityLiveData = null;
            if ((flags & 0xdL) != 0) {
                LiveData<Boolean> viewLoadingLiveData = null;
                if (viewModel != null) {
                    viewLoadingLiveData = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewLoadingLiveData);
                if (viewLoadingLiveData != null) {
                    loading = viewLoadingLiveData.getValue();
                } else {
                    loading = null;
                }
                // Inverted so the submit button and the progress bar get opposite values: loading
                // true gives the button false and the bar true. safeUnbox maps null to false, so
                // before any value exists the button gets true while the bar gets null.
                viewLoading = !safeUnbox(loading);
            } else {
                loading = null;
            }
            if ((flags & 0xeL) != 0) {
                if (viewModel != null) {
                    deleteVisibilityLiveData = viewModel.deleteVisibilityLive;
                }
                // Slot 1 observes deleteVisibilityLive. A null view model only drops the earlier
                // registration.
                updateLiveDataRegistration(1, deleteVisibilityLiveData);
                if (deleteVisibilityLiveData != null) {
                    deleteVisibility = deleteVisibilityLiveData.getValue();
                }
            }
        } else {
            loading = null;
        }
        // Listeners are attached only on a full rebind. onIndexClick reads this.viewModel at click
        // time, so a new view model needs no new listeners.
        if ((flags & 8L) != 0) {
            this.actionButton.setOnClickListener(this.actionListener);
            this.submitButton.setOnClickListener(this.submitListener);
        }
        if ((flags & 0xeL) != 0) {
            // deleteVisibility may be null, when there is no view model or no value yet.
            VeldezoInputBindingsKt.setInputError(this.input, deleteVisibility);
        }
        if ((flags & 0xdL) != 0) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.submitButton, viewLoading);
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loading);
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
            // Bit 8 alone reaches every branch, since each mask above includes it.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int id) {
        // Slot indexes match those given to updateLiveDataRegistration: 0 is loading, 1 is
        // deleteVisibilityLive.
        switch(index) {
            case 0:
                return onChangeViewModelLoading((LiveData) obj, id);
            case 1:
                return onChangeViewModelDeleteVisibility((LiveData) obj, id);
            default:
                return false;
        }
    }

    @Override
    public final void onIndexClick(int id, View v) {
        int i = 0;
        switch(id) {
            case 1:
                SettingsEditProfileViewModel handler = this.viewModel;
                i = handler != null ? 1 : 0;
                if (i != 0) {
                    handler.onActionClick();
                }
                break;
            case 2:
                SettingsEditProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    i = 1;
                }
                if (i != 0) {
                    // A null gender stops the save: the error LiveData gets the required-field
                    // string resource and no coroutine starts. A set gender first clears the
                    // error, then the save is launched.
                    if (viewModel.getGenderLive().getValue() == null) {
                        viewModel.mutableGenderError.setValue(R.string.settings_edit_profile_gender_required);
                        i = 0;
                    } else {
                        viewModel.mutableGenderError.setValue(null);
                        i = 1;
                    }
                    if (i != 0) {
                        // Runs UpdateGenderContinuation in the view model's scope, which is
                        // cancelled when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateGenderContinuation(viewModel, null));
                    }
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 6 carries the view model. Bit 4 makes the next pass re-register and re-read both
        // LiveData values from it.
        if (6 == variableId) {
            this.viewModel = (SettingsEditProfileViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> liveData, int fieldId) {
        // Only field id 0 sets bit 1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDeleteVisibility(LiveData<Integer> liveData, int fieldId) {
        // Same rule as for loading, but it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }
}
