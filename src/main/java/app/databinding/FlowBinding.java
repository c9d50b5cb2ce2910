package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes the title, the constraint root and its Flow helper, for layouts that
 * lay their items out through a Flow.
 */
public abstract class FlowBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final TextView title;
    public final ConstraintLayout root;
    public final Flow flow;

    public FlowBinding(Object obj, View view, int i, TextView textView, ConstraintLayout constraintLayout, Flow flow) {
        super(obj, view, i);
        this.title = textView;
        this.root = constraintLayout;
        this.flow = flow;
    }
}
