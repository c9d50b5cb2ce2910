/*
 * Abstract base for a layout binding with a content frame and a progress bar, the two views it
 * keeps as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressFrameBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final ProgressBar progressBar;

    public ProgressFrameBinding(Object bindingComponent, View root, int fieldCount, TextView errorText, TextView successText,
                                FrameLayout content, LinearLayout errorView, LinearLayout loadingView,
                                ProgressBar progressBar) {
        super(bindingComponent, root, fieldCount);
        this.contentFrame = content;
        this.progressBar = progressBar;
    }
}
