/*
 * Holds references to the twelve views of a form layout (check boxes, inputs, buttons, a progress
 * bar and two text views) so that a concrete binding can drive them. A subclass locates each view,
 * passes it up through the constructor, and then reads the public fields while updating the
 * screen.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import auth.FormViewModel;
import nu.veldezo.shared.components.VeldezoInput;

public abstract class FormBindingBase extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it stays null until a subclass or caller
     * assigns it; any code reading it has to allow for null.
     */
    public FormViewModel viewModel;
    public final AppCompatCheckBox termsCheckBox;
    public final ImageButton closeButton;
    public final VeldezoInput firstNameInput;
    public final VeldezoInput lastNameInput;
    public final VeldezoInput emailInput;
    public final AppCompatCheckBox optInCheckBox;
    public final VeldezoInput phoneInput;
    public final AppCompatButton submitButton;
    public final ProgressBar progressBar;
    public final AppCompatCheckBox reminderCheckBox;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size the slots it keeps
     * for observed fields; every other argument is stored unchanged, so whatever the subclass
     * casts from its binding array becomes the field value.
     */
    public FormBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatCheckBox termsCheckBox,
            ImageButton closeButton,
            VeldezoInput firstNameInput,
            VeldezoInput lastNameInput,
            VeldezoInput emailInput,
            AppCompatCheckBox optInCheckBox,
            VeldezoInput phoneInput,
            AppCompatButton submitButton,
            ProgressBar progressBar,
            AppCompatCheckBox reminderCheckBox,
            TextView titleView,
            TextView subtitleView) {
        // The super call must come first; the final fields then hold exactly the references given,
        // so a null passed here leaves that field null for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.termsCheckBox = termsCheckBox;
        this.closeButton = closeButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.optInCheckBox = optInCheckBox;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.reminderCheckBox = reminderCheckBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
