/*
 * Base binding for one split row, showing distance, time and pace texts and a linear progress bar.
 * It holds the Split being shown, which a subclass sets and binds through the abstract setSplit. A
 * static inflate helper builds the binding from item_split.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import nu.veldezo.event_core.data.model.Split;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class SplitBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_ID;
    public final TextView distanceTextView;
    public final TextView paceTextView;
    public final LinearProgressIndicator progressBar;
    /**
     * Assigned by SplitBindingImpl.setSplit and read when the binding executes; null until then.
     */
    protected Split mSplit;
    public final TextView timeTextView;

    static {
        DEFAULT_ID = 0;
    }

    public SplitBinding(Object bindingComponent, View root, int localFieldCount, TextView paceTextView, LinearProgressIndicator progressBar, TextView timeTextView, TextView distanceTextView) {
        super(bindingComponent, root, localFieldCount);
        this.paceTextView = paceTextView;
        this.progressBar = progressBar;
        this.timeTextView = timeTextView;
        this.distanceTextView = distanceTextView;
    }

    /**
     * SplitBindingImpl stores the split, marks it dirty and schedules a rebind.
     */
    public abstract void setSplit(Split split);

    public Split getSplit() {
        return mSplit;
    }

    /**
     * Inflates item_split with inflateInternal and the default binding component.
     */
    public static SplitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_split, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
