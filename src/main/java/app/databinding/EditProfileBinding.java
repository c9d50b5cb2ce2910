/*
 * Binds an edit-profile screen whose single input shows a country error, with a save button that
 * trades places with a progress bar while loading. The view model arrives through setVariable.
 * executeBindings reads its loading and countryError LiveData and registers them as observed
 * fields 0 and 1, and onFieldChange turns later value changes into dirty bits for the next pass.
 * Clicks come back through ClickListener ids into onIndexClick, which checks the country before
 * launching the update in the view model's scope.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventInput;

import click.ClickListener;
import app.settings.editprofile.SettingsEditProfileViewModel;
import app.settings.editprofile.UpdateCountryContinuation;

import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
public class EditProfileBinding extends EventInputBinding implements ClickListener.ClickHandler {
    /**
     * Dirty bits: 1 is loading changed, 2 is countryError changed, 4 is view model replaced, and 8
     * is a full rebind from invalidateAll. The constructor's invalidateAll replaces the -1 start
     * value with 8.
     */
    public long dirtyFlags = -1L;
    public final EventButton eventButton;
    public final ProgressBar progressBar;
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener actionClickListener;

    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching local ids 0 (loading) and 1
        // (countryError) in onFieldChange.
        super(bindingComponent, root, 2, (EventActionButton) bindings[1], (EventInput) bindings[2]);
        this.submitButton.setTag(null);
        this.input.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.eventButton = (EventButton) bindings[3];
        this.eventButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These numbers are the source ids handed back to onIndexClick: 1 runs the view model's
        // action and 2 runs the save path.
        this.saveClickListener = new ClickListener(this, 2);
        this.actionClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View view) {
        // Stays false when the country is missing, so the update coroutine is launched only after
        // the error has been cleared.
        boolean countrySet = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                SettingsEditProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // A null country shows the required-country message as the input error and
                    // stops the save; any value clears the error first.
                    if (viewModel.country.getValue() == null) {
                        viewModel.mutableCountryError.setValue(R.string.settings_edit_profile_country_required);
                    } else {
                        viewModel.mutableCountryError.setValue(null);
                        countrySet = true;
                    }
                    if (countrySet) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new UpdateCountryContinuation(viewModel, null));
                    }
                }
            }
        } else {
            SettingsEditProfileViewModel handler = this.viewModel;
            if (handler != null) {
                handler.onActionClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Bits are read and cleared under the lock, so changes flagged during this pass are
            // kept for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsEditProfileViewModel viewModel = this.viewModel;
        boolean notLoading = false;
        Integer countryError = null;
        Boolean loading;
        // 0xd is bits 1, 4 and 8 (loading), and 0xe is bits 2, 4 and 8 (error). For example, dirty
        // = 2 after only the error changed skips the loading block and re-reads just countryError.
        if ((0xfL & dirty) != 0L) {
            if ((dirty & 0xdL) != 0L) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                // Registering again on each pass moves the observer to the current view model's
                // LiveData, or drops it when there is none.
                updateLiveDataRegistration(0, loadingData);
                if (loadingData != null) {
                    loading = loadingData.getValue();
                } else {
                    loading = null;
                }
                // safeUnbox maps a null value to false, so a missing view model or loading value
                // counts as not loading.
                notLoading = !safeUnbox(loading);
            } else {
                loading = null;
            }
            if ((dirty & 0xeL) != 0L) {
                LiveData<Integer> errorData;
                if (viewModel != null) {
                    errorData = viewModel.countryError;
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(1, errorData);
                if (errorData != null) {
                    countryError = errorData.getValue();
                }
            }
        } else {
            loading = null;
        }
        // Only invalidateAll sets bit 8, so listeners are attached on full rebinds and not on
        // every data change.
        if ((8L & dirty) != 0L) {
            this.submitButton.setOnClickListener(this.actionClickListener);
            this.eventButton.setOnClickListener(this.saveClickListener);
        }
        if ((0xeL & dirty) != 0L) {
            VeldezoInputBindingsKt.setInputError(this.input, countryError);
        }
        if ((dirty & 0xdL) != 0L) {
            // The button gets notLoading and the bar gets the raw loading value, so the two take
            // opposite states; a null loading value reaches the bar as null.
            VeldezoInputBindingsKt.setViewGoneUnless(this.eventButton, notLoading);
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so pending partial bits are folded into the full
            // rebind, which every mask covers.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData errorData = (LiveData) object;
            // Only field id 0 marks the binding dirty; any other id returns false and triggers no
            // rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData loadingData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 6 is the only one accepted, and it holds the view model; every other id
        // reports false.
        if (6 == variableId) {
            this.viewModel = (SettingsEditProfileViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
