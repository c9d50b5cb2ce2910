/*
 * Binds a registration form's text inputs and check boxes both ways to a FormViewModel's LiveData
 * fields, and validates the form on submit. A LiveData change reaches onFieldChange, which sets
 * one bit per field in dirtyFlags and returns true so a rebind is scheduled. executeBindings then
 * takes and clears the flags, re-registers and reads only the marked fields, and pushes their
 * values into the views. User edits flow back through the InverseBindingListener fields, which are
 * attached once on the first pass and write into the view model. Clicks come in through two
 * ClickListener instances and are routed by source id to onIndexClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Locale;

import auth.FormViewModel;
import auth.RegisterCoroutine;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.shared.components.VeldezoInput;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import click.ClickListener;
import java.util.Arrays;
/**
 * Extends FormBindingBase, whose constructor receives most widgets from fixed array slots and from
 * which the viewModel field used throughout is inherited. It implements ClickHandler so the
 * ClickListener instances can call back into onIndexClick.
 */
public class RegisterFragmentBinding extends FormBindingBase implements ClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills, for views found by id
     * rather than by binding tag. The title lands in slot 14 and the terms text in slot 15, the
     * two TextViews passed last to the super constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(nl.meetmijntijd.greatrun.R.id.title, 14);
        VIEW_IDS.put(nl.meetmijntijd.greatrun.R.id.terms_text, 15);
    }

    /**
     * Taken from slot 10. executeBindings toggles it from consentVisible through
     * setViewGoneUnless, and the same flag decides in onIndexClick whether consent is required.
     */
    public final LinearLayout containerLayout;

    /**
     * Taken from slot 2. It shows firstName and firstNameError and feeds edits back through
     * firstNameListener. The inherited firstNameInput (slot 4) is a different view, bound to
     * dateOfBirth.
     */
    public final VeldezoInput firstNameInput2;

    /**
     * Taken from slot 3. It shows lastName and lastNameError and feeds edits back through
     * lastNameListener. The inherited lastNameInput (slot 6) is a different view, bound to email.
     */
    public final VeldezoInput lastNameInput2;

    /**
     * Carries source id 1, handled by case 1 of onIndexClick; it is attached to closeButton on the
     * first pass.
     */
    public final View.OnClickListener closeClickListener;

    /**
     * Carries source id 2, handled by case 2 of onIndexClick; it is attached to submitButton on
     * the first pass.
     */
    public final View.OnClickListener submitClickListener;
    /**
     * Starts as all bits set so that any read before invalidateAll() reports pending work; bits 0x1 to 0x8000
     * track one LiveData each, 0x10000 the view model and 0x20000 the first pass.
     */
    public long dirtyFlags = -1;

    /**
     * mapBindings walks the view tree under root once, collecting tagged views and the VIEW_IDS
     * entries into one array indexed by slot.
     */
    public RegisterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen is the number of local observable fields, matching registration ids 0 to 15 used
        // in executeBindings() and onFieldChange.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    /**
     * Each slot is cast to the widget type the layout puts there, so a slot holding another view
     * type fails here with ClassCastException.
     */
    private RegisterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16, (AppCompatCheckBox) bindings[11], (ImageButton) bindings[1], (VeldezoInput) bindings[4], (VeldezoInput) bindings[6], (VeldezoInput) bindings[5], (AppCompatCheckBox) bindings[8], (VeldezoInput) bindings[7], (AppCompatButton) bindings[12], (ProgressBar) bindings[13], (AppCompatCheckBox) bindings[9], (TextView) bindings[15], (TextView) bindings[14]);
        // The binding tags are needed only so mapBindings can locate the views, and each is
        // cleared once its view is held.
        termsCheckBox.setTag(null);
        closeButton.setTag(null);
        firstNameInput.setTag(null);
        lastNameInput.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.containerLayout = ((LinearLayout) bindings[10]);
        containerLayout.setTag(null);
        this.firstNameInput2 = ((VeldezoInput) bindings[2]);
        firstNameInput2.setTag(null);
        this.lastNameInput2 = ((VeldezoInput) bindings[3]);
        lastNameInput2.setTag(null);
        emailInput.setTag(null);
        optInCheckBox.setTag(null);
        phoneInput.setTag(null);
        submitButton.setTag(null);
        progressBar.setTag(null);
        reminderCheckBox.setTag(null);
        // Storing this binding on the root under the dataBinding id lets the data binding library
        // find the existing binding for this root view.
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        // The second argument is the source id that ClickListener hands back to onIndexClick, so 1
        // and 2 must match the switch cases there.
        closeClickListener = new ClickListener(this, 1);
        submitClickListener = new ClickListener(this, 2);
        // Replaces the all-ones start value with the first-pass bit and schedules executeBindings,
        // which then attaches the listeners and reads every field.
        invalidateAll();
    }

    /**
     * Inverse binding for phoneInput that copies its text into viewModel.phone. That write
     * notifies the observer registered under id 6, which sets bit 0x40 and schedules a pass that
     * writes the value back into phoneInput. Nothing is written when the view model or its field
     * is null.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = VeldezoInputBindingsKt.getInputText(phoneInput);
            FormViewModel viewModel = RegisterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> target = viewModel.phone;
                if (target != null) {
                    target.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for firstNameInput2 into viewModel.firstName; the write sets bit 0x200 through
     * registration id 9.
     */
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = VeldezoInputBindingsKt.getInputText(firstNameInput2);
            FormViewModel viewModel = RegisterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> target = viewModel.firstName;
                if (target != null) {
                    target.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for lastNameInput2 into viewModel.lastName; the write sets bit 0x100 through
     * registration id 8.
     */
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = VeldezoInputBindingsKt.getInputText(lastNameInput2);
            FormViewModel viewModel = RegisterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> target = viewModel.lastName;
                if (target != null) {
                    target.setValue(text);
                }
            }
        }
    };
    /**
     * Writes into viewModel.email, whose change sets bit 0x10 through registration id 4.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This reads lastNameInput, which executeBindings() binds to email, so the pairing must stay
            // consistent with the forward bindings.
            String text = VeldezoInputBindingsKt.getInputText(lastNameInput);
            FormViewModel viewModel = RegisterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> target = viewModel.email;
                if (target != null) {
                    target.setValue(text);
                }
            }
        }
    };
    /**
     * Writes into viewModel.termsAccepted, whose change sets bit 0x4000 through registration id
     * 14; submit requires this value to be true.
     */
    public InverseBindingListener termsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads reminderCheckBox, which executeBindings() binds to termsAccepted.
            boolean checked = reminderCheckBox.isChecked();
            FormViewModel viewModel = RegisterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> target = viewModel.termsAccepted;
                if (target != null) {
                    target.setValue(checked);
                }
            }
        }
    };
    /**
     * Copies optInCheckBox's state into viewModel.optIn; the write sets bit 0x8 through
     * registration id 3.
     */
    public InverseBindingListener newsletterListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = optInCheckBox.isChecked();
            FormViewModel viewModel = RegisterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> target = viewModel.optIn;
                if (target != null) {
                    target.setValue(checked);
                }
            }
        }
    };
    /**
     * Copies termsCheckBox's state into viewModel.consentAccepted (bit 0x2000, id 13). Submit
     * checks that value only while consentVisible is true.
     */
    public InverseBindingListener acceptTermsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = termsCheckBox.isChecked();
            FormViewModel viewModel = RegisterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> target = viewModel.consentAccepted;
                if (target != null) {
                    target.setValue(checked);
                }
            }
        }
    };
    /**
     * Writes into viewModel.dateOfBirth, whose change sets bit 0x8000 through registration id 15.
     */
    public InverseBindingListener birthDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads firstNameInput, which executeBindings() binds to dateOfBirth.
            String text = VeldezoInputBindingsKt.getInputText(firstNameInput);
            FormViewModel viewModel = RegisterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> target = viewModel.dateOfBirth;
                if (target != null) {
                    target.setValue(text);
                }
            }
        }
    };

    /**
     * Only variable id 6 is accepted, and it is stored as the form view model; any other id
     * returns false so the caller knows it was not handled. A non-FormViewModel passed for id 6
     * fails the cast. Bit 0x10000 makes every block in executeBindings re-read its LiveData from
     * the new model and move its observer, but listeners are not attached again because that needs
     * 0x20000. A null model unregisters all sixteen observers and shows null or false values.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            viewModel = ((FormViewModel) variable);
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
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
        long dirtyFlags2;
        // Taking and zeroing the flags under the lock means a change reported while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0L;
        }

        // These defaults stand when the model or a LiveData is null: null for text, error ids and
        // boxed flags, and false for the primitive check states.
        String dateOfBirth = null;
        Boolean consentVisible = null;
        boolean notLoading = false;
        String phone = null;
        Integer emailError = null;
        Integer lastNameError = null;
        String countryDisplayName = null;
        String firstName = null;
        String email = null;
        Boolean loading = null;
        Integer firstNameError = null;
        boolean consentAccepted = false;
        Integer dateOfBirthError = null;
        String lastName = null;
        boolean termsAccepted = false;
        Integer phoneError = null;
        boolean optIn = false;

        // Read once, so the whole pass works against one model even if setVariable replaces the
        // field meanwhile.
        FormViewModel viewModel = this.viewModel;

        // 0x3ffff covers all eighteen bits. When none is set nothing is read, and the view updates
        // below are skipped too because each of their masks lies inside it.
        if ((dirtyFlags2 & 0x3ffffL) != 0) {
            if ((dirtyFlags2 & 0x30001L) != 0) {
                LiveData<Integer> dateOfBirthErrorData = null;
                if (viewModel != null) {
                    dateOfBirthErrorData = viewModel.dateOfBirthError;
                }
                // updateLiveDataRegistration observes the given LiveData under local id 0 and
                // drops whatever LiveData was observed under that id before; passing null only
                // drops the old one. These ids must match the cases in onFieldChange.
                updateLiveDataRegistration(0, dateOfBirthErrorData);
                if (dateOfBirthErrorData != null) {
                    dateOfBirthError = dateOfBirthErrorData.getValue();
                }
            }
            if ((dirtyFlags2 & 0x30002L) != 0) {
                LiveData<Boolean> consentVisibleData = null;
                if (viewModel != null) {
                    consentVisibleData = viewModel.consentVisible;
                }
                updateLiveDataRegistration(1, consentVisibleData);
                if (consentVisibleData != null) {
                    consentVisible = consentVisibleData.getValue();
                }
            }
            if ((dirtyFlags2 & 0x30004L) != 0) {
                LiveData<Integer> emailErrorData = null;
                if (viewModel != null) {
                    emailErrorData = viewModel.emailError;
                }
                updateLiveDataRegistration(2, emailErrorData);
                if (emailErrorData != null) {
                    emailError = emailErrorData.getValue();
                }
            }
            if ((dirtyFlags2 & 0x30008L) != 0) {
                LiveData<Boolean> optInData = null;
                if (viewModel != null) {
                    optInData = viewModel.optIn;
                }
                updateLiveDataRegistration(3, optInData);
                // safeUnbox turns a null Boolean into false, so an unset optIn shows as unchecked.
                optIn = ViewDataBinding.safeUnbox(optInData != null ? optInData.getValue() : null);
            }
            if ((dirtyFlags2 & 0x30010L) != 0) {
                LiveData<String> emailData = null;
                if (viewModel != null) {
                    emailData = viewModel.email;
                }
                updateLiveDataRegistration(4, emailData);
                if (emailData != null) {
                    email = emailData.getValue();
                }
            }
            if ((dirtyFlags2 & 0x30020L) != 0) {
                LiveData<Integer> lastNameErrorData = null;
                if (viewModel != null) {
                    lastNameErrorData = viewModel.lastNameError;
                }
                updateLiveDataRegistration(5, lastNameErrorData);
                if (lastNameErrorData != null) {
                    lastNameError = lastNameErrorData.getValue();
                }
            }
            if ((dirtyFlags2 & 0x30040L) != 0) {
                LiveData<String> phoneData = null;
                if (viewModel != null) {
                    phoneData = viewModel.phone;
                }
                updateLiveDataRegistration(6, phoneData);
                if (phoneData != null) {
                    phone = phoneData.getValue();
                }
            }
            if ((dirtyFlags2 & 0x30080L) != 0) {
                LiveData<Boolean> loadingData = null;
                if (viewModel != null) {
                    // Loading is read through a getter, not a field, but is registered and
                    // observed like the others under id 7.
                    loadingData = viewModel.getLoading();
                }
                updateLiveDataRegistration(7, loadingData);
                if (loadingData != null) {
                    loading = loadingData.getValue();
                }
                // notLoading is computed even when loading is null. safeUnbox(null) is false, so
                // notLoading becomes true while loading itself stays null.
                notLoading = !ViewDataBinding.safeUnbox(loading);
            }
            if ((dirtyFlags2 & 0x30100L) != 0) {
                LiveData<String> lastNameData = null;
                if (viewModel != null) {
                    lastNameData = viewModel.lastName;
                }
                updateLiveDataRegistration(8, lastNameData);
                if (lastNameData != null) {
                    lastName = lastNameData.getValue();
                }
            }
            if ((dirtyFlags2 & 0x30200L) != 0) {
                LiveData<String> firstNameData = null;
                if (viewModel != null) {
                    firstNameData = viewModel.firstName;
                }
                updateLiveDataRegistration(9, firstNameData);
                if (firstNameData != null) {
                    firstName = firstNameData.getValue();
                }
            }
            if ((dirtyFlags2 & 0x30400L) != 0) {
                LiveData<Locale> countryData = null;
                if (viewModel != null) {
                    countryData = viewModel.country;
                }
                updateLiveDataRegistration(10, countryData);
                // getDisplayName uses the device's default locale; for example, a Locale for Dutch
                // in the Netherlands gives "Dutch (Netherlands)" on an English device. A null
                // Locale leaves the text null.
                Locale country = null;
                if (countryData != null) {
                    country = countryData.getValue();
                }
                if (country != null) {
                    countryDisplayName = country.getDisplayName();
                }
            }
            if ((dirtyFlags2 & 0x30800L) != 0) {
                LiveData<Integer> firstNameErrorData = null;
                if (viewModel != null) {
                    firstNameErrorData = viewModel.firstNameError;
                }
                updateLiveDataRegistration(11, firstNameErrorData);
                if (firstNameErrorData != null) {
                    firstNameError = firstNameErrorData.getValue();
                }
            }
            if ((dirtyFlags2 & 0x31000L) != 0) {
                LiveData<Integer> phoneErrorData = null;
                if (viewModel != null) {
                    phoneErrorData = viewModel.phoneError;
                }
                updateLiveDataRegistration(12, phoneErrorData);
                if (phoneErrorData != null) {
                    phoneError = phoneErrorData.getValue();
                }
            }
            if ((dirtyFlags2 & 0x32000L) != 0) {
                LiveData<Boolean> consentAcceptedData = null;
                if (viewModel != null) {
                    consentAcceptedData = viewModel.consentAccepted;
                }
                updateLiveDataRegistration(13, consentAcceptedData);
                // A null consentAccepted unboxes to false and shows termsCheckBox unchecked.
                consentAccepted = ViewDataBinding.safeUnbox(consentAcceptedData != null ? consentAcceptedData.getValue() : null);
            }
            if ((dirtyFlags2 & 0x34000L) != 0) {
                LiveData<Boolean> termsAcceptedData = null;
                if (viewModel != null) {
                    termsAcceptedData = viewModel.termsAccepted;
                }
                updateLiveDataRegistration(14, termsAcceptedData);
                termsAccepted = ViewDataBinding.safeUnbox(termsAcceptedData != null ? termsAcceptedData.getValue() : null);
            }
            if ((dirtyFlags2 & 0x38000L) != 0) {
                LiveData<String> dateOfBirthData = null;
                if (viewModel != null) {
                    dateOfBirthData = viewModel.dateOfBirth;
                }
                updateLiveDataRegistration(15, dateOfBirthData);
                if (dateOfBirthData != null) {
                    dateOfBirth = dateOfBirthData.getValue();
                }
            }
        }
        // This runs before the first-pass listener block, so termsCheckBox gets its initial state
        // before acceptTermsListener is attached, and that first write does not reach the
        // listener.
        if ((dirtyFlags2 & 0x32000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, consentAccepted);
        }
        // Listeners are attached only on the first binding pass
        if ((dirtyFlags2 & 0x20000L) != 0) {
            // Passing null as the plain change listener leaves only the inverse listener acting on
            // the check box.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, acceptTermsListener);
            this.closeButton.setOnClickListener(closeClickListener);
            // Each input's inverse listener must feed the same LiveData that its text is bound to
            // below; a mismatch would send edits into a different field than the one shown.
            VeldezoInputBindingsKt.bindInputText(this.firstNameInput, birthDateListener);
            VeldezoInputBindingsKt.bindInputText(this.lastNameInput, emailListener);
            VeldezoInputBindingsKt.bindInputText(this.firstNameInput2, firstNameListener);
            VeldezoInputBindingsKt.bindInputText(this.lastNameInput2, lastNameListener);
            CompoundButtonBindingAdapter.setListeners(this.optInCheckBox, null, newsletterListener);
            VeldezoInputBindingsKt.bindInputText(this.phoneInput, phoneListener);
            this.submitButton.setOnClickListener(submitClickListener);
            CompoundButtonBindingAdapter.setListeners(this.reminderCheckBox, null, termsListener);
        }
        if ((dirtyFlags2 & 0x30001L) != 0) {
            // Error ids pass to setInputError still boxed, so a null id reaches it as is.
            VeldezoInputBindingsKt.setInputError(this.firstNameInput, dateOfBirthError);
        }
        if ((dirtyFlags2 & 0x38000L) != 0) {
            VeldezoInputBindingsKt.setInputText(this.firstNameInput, dateOfBirth);
        }
        if ((dirtyFlags2 & 0x30004L) != 0) {
            VeldezoInputBindingsKt.setInputError(this.lastNameInput, emailError);
        }
        if ((dirtyFlags2 & 0x30010L) != 0) {
            VeldezoInputBindingsKt.setInputText(this.lastNameInput, email);
        }
        if ((dirtyFlags2 & 0x30002L) != 0) {
            // consentVisible also stays boxed here, so a null value reaches setViewGoneUnless
            // unchanged.
            VeldezoInputBindingsKt.setViewGoneUnless(this.containerLayout, consentVisible);
        }
        if ((dirtyFlags2 & 0x30800L) != 0) {
            VeldezoInputBindingsKt.setInputError(this.firstNameInput2, firstNameError);
        }
        if ((dirtyFlags2 & 0x30200L) != 0) {
            VeldezoInputBindingsKt.setInputText(this.firstNameInput2, firstName);
        }
        if ((dirtyFlags2 & 0x30020L) != 0) {
            VeldezoInputBindingsKt.setInputError(this.lastNameInput2, lastNameError);
        }
        if ((dirtyFlags2 & 0x30100L) != 0) {
            VeldezoInputBindingsKt.setInputText(this.lastNameInput2, lastName);
        }
        if ((dirtyFlags2 & 0x30400L) != 0) {
            // emailInput shows the country's display name and has no inverse listener, so edits
            // made there never reach the view model.
            VeldezoInputBindingsKt.setInputText(this.emailInput, countryDisplayName);
        }
        if ((dirtyFlags2 & 0x30008L) != 0) {
            // Unlike termsCheckBox, optInCheckBox gets its state after its listener was attached
            // on the first pass. A state change made here can therefore call newsletterListener,
            // which writes the same value back to optIn.
            CompoundButtonBindingAdapter.setChecked(this.optInCheckBox, optIn);
        }
        if ((dirtyFlags2 & 0x31000L) != 0) {
            VeldezoInputBindingsKt.setInputError(this.phoneInput, phoneError);
        }
        if ((dirtyFlags2 & 0x30040L) != 0) {
            VeldezoInputBindingsKt.setInputText(this.phoneInput, phone);
        }
        if ((dirtyFlags2 & 0x30080L) != 0) {
            // The two views get opposite flags except when loading is null: then submit receives
            // true and the progress bar receives null.
            VeldezoInputBindingsKt.setViewGoneUnless(this.submitButton, notLoading);
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loading);
        }
        if ((dirtyFlags2 & 0x34000L) != 0) {
            // reminderCheckBox shows termsAccepted, the value submit requires to be true.
            CompoundButtonBindingAdapter.setChecked(this.reminderCheckBox, termsAccepted);
        }
    }

    /**
     * Clicks are dispatched by the source id given to each ClickListener: 1 closes through the
     * view model, and 2 validates and may start registration. Unknown ids and a null view model do
     * nothing.
     */
    @Override
    public final void onIndexClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                FormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                FormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Every field is validated so that all errors show at once
                    Boolean[] results = new Boolean[7];
                    // First name, last name and date of birth only need to be non-empty, so a
                    // single space counts as filled. Each check also sets or clears its own error
                    // resource LiveData.
                    CharSequence firstName = viewModel.firstName.getValue();
                    boolean firstNameValid;
                    if (firstName == null || firstName.length() == 0) {
                        viewModel.firstNameErrorRes.setValue(nl.meetmijntijd.greatrun.R.string.register_first_name_error_required);
                        firstNameValid = false;
                    } else {
                        viewModel.firstNameErrorRes.setValue(null);
                        firstNameValid = true;
                    }
                    results[0] = firstNameValid;
                    CharSequence lastName = viewModel.lastName.getValue();
                    boolean lastNameValid;
                    if (lastName == null || lastName.length() == 0) {
                        viewModel.lastNameErrorRes.setValue(nl.meetmijntijd.greatrun.R.string.register_last_name_error_required);
                        lastNameValid = false;
                    } else {
                        viewModel.lastNameErrorRes.setValue(null);
                        lastNameValid = true;
                    }
                    results[1] = lastNameValid;
                    CharSequence dateOfBirth = viewModel.dateOfBirth.getValue();
                    boolean dateOfBirthValid;
                    if (dateOfBirth == null || dateOfBirth.length() == 0) {
                        viewModel.dateOfBirthErrorRes.setValue(nl.meetmijntijd.greatrun.R.string.register_date_of_birth_error_required);
                        dateOfBirthValid = false;
                    } else {
                        viewModel.dateOfBirthErrorRes.setValue(null);
                        dateOfBirthValid = true;
                    }
                    results[2] = dateOfBirthValid;
                    results[3] = viewModel.validateEmail();
                    results[4] = viewModel.validatePhone();
                    // Terms pass only when termsAccepted equals Boolean.TRUE, so null counts as
                    // not accepted. areEqual copes with that null without unboxing.
                    Object termsAccepted = viewModel.termsAccepted.getValue();
                    Boolean accepted = Boolean.TRUE;
                    boolean termsValid;
                    if (Intrinsics.areEqual(termsAccepted, accepted)) {
                        viewModel.termsErrorRes.setValue(null);
                        termsValid = true;
                    } else {
                        viewModel.termsErrorRes.setValue(nl.meetmijntijd.greatrun.R.string.register_terms_and_conditions_error_required);
                        termsValid = false;
                    }
                    results[5] = termsValid;
                    // Consent is required only while consentVisible equals TRUE. A false or null
                    // consentVisible passes without touching consentError. When consent is
                    // required, consentError is set to 1 if consentAccepted is not TRUE and
                    // cleared otherwise.
                    boolean consentValid = false;
                    if (Intrinsics.areEqual(viewModel.consentVisible.getValue(), accepted)) {
                        if (!Intrinsics.areEqual(viewModel.consentAccepted.getValue(), accepted)) {
                            viewModel.consentError.setValue(1);
                        } else {
                            viewModel.consentError.setValue(null);
                            consentValid = true;
                        }
                    } else {
                        consentValid = true;
                    }
                    results[6] = consentValid;
                    // Registration starts only when no slot holds FALSE. For example, first name
                    // "Ann", an empty last name and everything else valid give results[1] false,
                    // so lastNameErrorRes is set and no coroutine is launched. Otherwise
                    // RegisterCoroutine runs in the view model's scope, which is cancelled when
                    // the view model is cleared.
                    if (!Arrays.asList(results).contains(Boolean.FALSE)) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterCoroutine(viewModel, null));
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelDateOfBirthError((LiveData<Integer>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelConsentVisible((LiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelEmailError((LiveData<Integer>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelOptIn((MutableLiveData<Boolean>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelLastNameError((LiveData<Integer>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            }
            case 8: {
                return onChangeViewModelLastName((MutableLiveData<String>) object, fieldId);
            }
            case 9: {
                return onChangeViewModelFirstName((MutableLiveData<String>) object, fieldId);
            }
            case 10: {
                return onChangeViewModelCountry((LiveData<Locale>) object, fieldId);
            }
            case 11: {
                return onChangeViewModelFirstNameError((LiveData<Integer>) object, fieldId);
            }
            case 12: {
                return onChangeViewModelPhoneError((LiveData<Integer>) object, fieldId);
            }
            case 13: {
                return onChangeViewModelConsentAccepted((MutableLiveData<Boolean>) object, fieldId);
            }
            case 14: {
                return onChangeViewModelTermsAccepted((MutableLiveData<Boolean>) object, fieldId);
            }
            case 15: {
                return onChangeViewModelDateOfBirth((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * LiveData changes arrive with field id 0. For those, this sets bit 0x1 (1 shifted by local id
     * 0) and reports a change; other field ids are ignored.
     */
    private boolean onChangeViewModelDateOfBirthError(LiveData<Integer> dateOfBirthError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConsentVisible(LiveData<Boolean> consentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailError(LiveData<Integer> emailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is 1 shifted left by registration id 3, matching the 0x30008 mask in
     * executeBindings.
     */
    private boolean onChangeViewModelOptIn(MutableLiveData<Boolean> optIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else
            return false;
    }

    private boolean onChangeViewModelEmail(MutableLiveData<String> email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else
            return false;
    }

    /**
     * Bit 0x20 (id 5) reruns only the lastNameError read and the setInputError call on
     * lastNameInput2.
     */
    private boolean onChangeViewModelLastNameError(LiveData<Integer> lastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else
            return false;
    }

    private boolean onChangeViewModelPhone(MutableLiveData<String> phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else
            return false;
    }

    /**
     * Bit 0x80 (id 7) reruns the loading block, which updates both the submit button and the
     * progress bar.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else
            return false;
    }

    private boolean onChangeViewModelLastName(MutableLiveData<String> lastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else
            return false;
    }

    private boolean onChangeViewModelFirstName(MutableLiveData<String> firstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else
            return false;
    }

    /**
     * The country registration id is 10, so its bit is 1 shifted left by 10, which is 0x400. That
     * bit reruns the display-name lookup shown in emailInput.
     */
    private boolean onChangeViewModelCountry(LiveData<Locale> country, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else
            return false;
    }

    private boolean onChangeViewModelFirstNameError(LiveData<Integer> firstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else
            return false;
    }

    private boolean onChangeViewModelPhoneError(LiveData<Integer> phoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else
            return false;
    }

    /**
     * Bit 0x2000 (id 13) makes the next pass set termsCheckBox's checked state.
     */
    private boolean onChangeViewModelConsentAccepted(MutableLiveData<Boolean> consentAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else
            return false;
    }

    private boolean onChangeViewModelTermsAccepted(MutableLiveData<Boolean> termsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else
            return false;
    }

    /**
     * Id 15 gives 0x8000, the highest field bit; 0x10000 and 0x20000 are kept for the view model
     * and the first pass.
     */
    private boolean onChangeViewModelDateOfBirth(MutableLiveData<String> dateOfBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else
            return false;
    }
}
