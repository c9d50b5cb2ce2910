/*
 * Base binding for the horizontal add-participant item. It keeps no view fields of its own and
 * offers a static inflate helper for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class CardStateBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * None of the view arguments is stored; only the component, root and field count reach
     * ViewDataBinding, so views are reached through getRoot().
     */
    public CardStateBinding(Object bindingComponent, View root, int localFieldCount, EventProfileStateButton eventProfileStateButton, AppCompatImageView appCompatImageView, CardView cardView, TextView textView, DonutProgress donutProgress) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates horizontal_add_participant_item through inflateInternal with the default binding
     * component and returns the mapped binding cast to this type.
     */
    public static CardStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.horizontal_add_participant_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
