/*
 * Holds direct references to the views of a dialog layout with a title, a message, up to three
 * buttons and a negative/positive button pair. Callers reach each view through a final field
 * instead of looking it up. A subclass casts the views out of the layout and passes them to the
 * constructor in its parameter order; this class only stores them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Each field is assigned once in the constructor and never changes, so a field points at the same
 * view for the life of the binding.
 */
public abstract class ButtonDialogBinding extends ViewDataBinding {
    public final TextView button1Button;
    public final LinearLayout button1Container;
    public final TextView button2Button;
    public final LinearLayout button2Container;
    public final TextView button3Button;
    public final LinearLayout button3Container;
    public final LinearLayout buttonContainer;
    public final View buttonDivider;
    public final Space messageSpace;
    public final TextView messageTextView;
    public final View negativePositiveDividerView;
    public final TextView negativeTextView;
    public final TextView positiveTextView;
    public final LinearLayout titleMessageContainer;
    public final TextView titleTextView;

    /**
     * Several parameters share a type, so swapping two TextView or LinearLayout arguments still
     * compiles but wires the wrong view to a field. Keep this order in step with the subclass
     * call.
     */
    public ButtonDialogBinding(Object object, View view, int localFieldCount, TextView textView, LinearLayout linearLayout, TextView textView2, LinearLayout linearLayout2, TextView textView3, LinearLayout linearLayout3, LinearLayout linearLayout4, View view2, FrameLayout frameLayout, Space space, TextView textView4, View view3, TextView textView5, TextView textView6, LinearLayout linearLayout5, TextView textView7) {
        // The base class receives the root view and the count of observed fields before any view
        // field is set.
        super(object, view, localFieldCount);
        this.button1Button = textView;
        this.button1Container = linearLayout;
        this.button2Button = textView2;
        this.button2Container = linearLayout2;
        this.button3Button = textView3;
        this.button3Container = linearLayout3;
        this.buttonContainer = linearLayout4;
        this.buttonDivider = view2;
        this.messageSpace = space;
        this.messageTextView = textView4;
        this.negativePositiveDividerView = view3;
        this.negativeTextView = textView5;
        this.positiveTextView = textView6;
        this.titleMessageContainer = linearLayout5;
        this.titleTextView = textView7;
    }
}
