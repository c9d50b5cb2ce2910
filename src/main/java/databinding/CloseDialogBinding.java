/*
 * Holds final references to the close button, icon, title and message views of a dialog layout; a
 * subclass casts the views and fills the fields once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CloseDialogBinding
extends ViewDataBinding {
    public static final int CLASS_INIT;
    public final AppCompatImageView closeImageButton;
    public final ImageView iconImageButton;
    public final TextView messageTextView;
    public final TextView titleTextView;

    static {
        CLASS_INIT = 0;
    }

    /**
     * The two TextView arguments arrive as message, then title. Swapping them would compile but
     * wire the wrong views.
     */
    public CloseDialogBinding(Object object, View view, int localFieldCount, AppCompatImageView appCompatImageView, ImageView imageView, TextView textView, TextView textView2) {
        super(object, view, localFieldCount);
        this.closeImageButton = appCompatImageView;
        this.iconImageButton = imageView;
        this.messageTextView = textView;
        this.titleTextView = textView2;
    }
}
