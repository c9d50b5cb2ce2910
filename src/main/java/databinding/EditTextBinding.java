/*
 * Holds final references to the views of a labelled text input: a title row with an info button,
 * the EditText with an icon and a clear icon inside a validation frame, and an error label. The
 * static inflate method inflates the veldezo_input layout with the default binding component and
 * returns its binding.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class EditTextBinding
extends ViewDataBinding {
    public static final int CLASS_INIT;
    public final ImageView clearIconImageView;
    public final EditText editText;
    public final TextView errorTextView;
    public final ImageView iconImageView;
    public final ImageView infoButton;
    public final LinearLayout titleContainer;
    public final TextView titleTextView;
    public final ImageView validationBackground;
    public final FrameLayout validationContainer;

    static {
        CLASS_INIT = 0;
    }

    /**
     * Four ImageView arguments arrive in this order: clear icon, icon, info button, validation
     * background. Their types cannot catch a swap, so keep the order in step with the subclass.
     */
    public EditTextBinding(Object object, View view, int localFieldCount, ImageView imageView, EditText editText, TextView textView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, TextView textView2, ImageView imageView4, FrameLayout frameLayout) {
        super(object, view, localFieldCount);
        this.clearIconImageView = imageView;
        this.editText = editText;
        this.errorTextView = textView;
        this.iconImageView = imageView2;
        this.infoButton = imageView3;
        this.titleContainer = linearLayout;
        this.titleTextView = textView2;
        this.validationBackground = imageView4;
        this.validationContainer = frameLayout;
    }

    public static EditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only supplies layout parameters. A null root inflates the layout with no parent.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.veldezo_input, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
