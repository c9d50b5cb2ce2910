/*
 * Holds the title text, the root ConstraintLayout and the Flow helper of the
 * item_header_statistics layout. inflate builds it through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class FlowBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final TextView title;
    public final ConstraintLayout root;
    public final Flow flow;

    /**
     * The int is passed to ViewDataBinding unchanged, and the three views are stored in the order
     * they are given.
     */
    public FlowBinding(Object obj, View view, int i, TextView textView, ConstraintLayout constraintLayout, Flow flow) {
        super(obj, view, i);
        this.title = textView;
        this.root = constraintLayout;
        this.flow = flow;
    }

    /**
     * Inflates item_header_statistics into root, attaching it only when attachToRoot is true.
     */
    public static FlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_header_statistics, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
