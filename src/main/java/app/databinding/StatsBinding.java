/*
 * Abstract binding base for a three-figure stats block that keeps only the three value text views.
 * The titles, labels, units, dividers and footer button are constructor arguments that are not
 * stored; thirdValue comes last in the argument list, after the footer button.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

public abstract class StatsBinding extends ViewDataBinding {

    public final TextView firstValue;

    public final TextView secondValue;

    public final TextView thirdValue;

    public StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView firstValue, TextView secondValue, TextView thirdLabel, TextView secondLabel, View topDivider2, View topDivider3, View bottomDivider1, TextView thirdUnit, TextView thirdTitle, TextView secondTitle, TextView firstTitle, TextView secondUnit, EventButton footerButton, TextView thirdValue) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

}
