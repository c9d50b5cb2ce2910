/*
 * Abstract base for a layout binding that exposes a single RecyclerView as a final field; noId is
 * a constant 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding5 extends ViewDataBinding {
    public static final int noId;
    public final RecyclerView recyclerView;

    static {
        noId = 0;
    }

    public RecyclerBinding5(Object bindingComponent, View root, int fieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, fieldCount);
        this.recyclerView = recyclerView;
    }
}
