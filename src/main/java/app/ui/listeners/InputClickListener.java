/*
 * Handles an icon click on a VeldezoInput in one of two modes. Mode 0 switches whether the typed
 * text is masked, and any other mode clears the field.
 */
package app.ui.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.shared.components.VeldezoInput;

public final class InputClickListener implements View.OnClickListener {
    public final int mode;
    public final VeldezoInput input;

    public InputClickListener(VeldezoInput veldezoInput, int i) {
        this.mode = i;
        this.input = veldezoInput;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                VeldezoInput this$0 = this.input;
                // Toggles between hidden and visible password text
                if (this$0.inputEnabled) {
                    this$0.getDataBinding().editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    this$0.setIcon(R.drawable.ic_view);
                } else {
                    this$0.getDataBinding().editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    this$0.setIcon(R.drawable.ic_hide);
                }
                // Puts the cursor after the last character once the transformation has changed.
                this$0.setSelection(this$0.getText().length());
                this$0.inputEnabled = !this$0.inputEnabled;
                return;
            default:
                VeldezoInput this$02 = this.input;
                // An already empty field is left as it is, so setText is skipped.
                if (this$02.getText().length() > 0) {
                    this$02.setText("");
                }
                return;
        }
    }
}
