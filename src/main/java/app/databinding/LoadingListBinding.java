/*
 * Abstract holder for a list screen set in a frame with a progress bar; the constructor keeps the
 * frame, progress bar and list in final fields, and viewModel stays null until other code assigns
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sponsor.SponsorViewModel;

public abstract class LoadingListBinding extends ViewDataBinding {
    public SponsorViewModel viewModel;
    public final FrameLayout container;
    public final ProgressBar progress;
    public final RecyclerView list;
    public LoadingListBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.container = frameLayout;
        this.progress = progressBar;
        this.list = recyclerView;
    }
}
