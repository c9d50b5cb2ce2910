/*
 * Abstract data-binding holder for a list screen made of a frame, an empty-state layout, a
 * progress bar and a RecyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The empty-state text view is accepted but not stored. Only the frame, the empty layout, the
     * progress bar and the list are kept.
     */
    public ListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, FrameLayout frameLayout, LinearLayout emptyLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
