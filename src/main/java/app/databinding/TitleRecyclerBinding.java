/*
 * Abstract base binding that exposes a title TextView and a RecyclerView to subclasses. Only these
 * two of the constructor's view arguments are stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleRecyclerBinding extends ViewDataBinding {

    public final TextView title;

    public final RecyclerView recycler;

    public TitleRecyclerBinding(Object component, View root, int index, View view, TextView subtitle, RecyclerView recycler, LinearLayout layout) {
        super(component, root, index);
        // The title field is filled from the parameter named subtitle.
        this.title = subtitle;
        this.recycler = recycler;
    }
}
