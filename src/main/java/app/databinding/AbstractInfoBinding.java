/*
 * Abstract binding base that keeps a label, a value and a unit text view plus their
 * ConstraintLayout, ready for subclasses to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfoBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView unitText;

    /**
     * Subclasses hand in views already located in the layout, and each one lands in a final field,
     * so it cannot be reassigned after construction.
     */
    public AbstractInfoBinding(Object bindingComponent, View root, int localFieldCount, CardView backgroundCard,
                               TextView labelText, ConstraintLayout container, TextView valueText, TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.container = container;
        this.valueText = valueText;
        this.unitText = unitText;
    }
}
