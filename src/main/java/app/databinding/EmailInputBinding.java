/*
 * Abstract base for an email input binding that holds the edit text, clear and valid icons and the
 * error row as public final fields, each set once by the constructor; noId is a constant 0.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmailInputBinding extends ViewDataBinding {
    public static final int noId;
    public final ImageView clearIcon;
    public final EditText emailEditText;
    public final ImageView validIcon;
    public final LinearLayout errorContainer;
    public final TextView errorText;

    static {
        noId = 0;
    }

    public EmailInputBinding(Object bindingComponent, View root, int fieldCount, ImageView clearIcon, EditText emailEditText,
                             ImageView successIcon, ImageView statusIcon, LinearLayout errorContainer, TextView errorText) {
        super(bindingComponent, root, fieldCount);
        this.clearIcon = clearIcon;
        this.emailEditText = emailEditText;
        // The validIcon field holds the view passed in as successIcon.
        this.validIcon = successIcon;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
    }
}
