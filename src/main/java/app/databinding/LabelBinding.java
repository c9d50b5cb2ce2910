/*
 * Holds a single label TextView and inflates it from the marker_participant layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class LabelBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final TextView labelView;

    static {
        DEFAULT_VALUE = 0;
    }

    public LabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    /**
     * Each call returns a new LabelBinding over a fresh marker_participant view. Root may be null
     * when attachToRoot is false.
     */
    public static LabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.marker_participant, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
