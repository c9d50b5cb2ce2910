/*
 * Base binding for the button_profile_state layout, exposing two icons and a progress bar to the
 * code that inflates it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ImageProgressBinding extends ViewDataBinding {
    public static final int PROGRESS_ID = 0;
    public final AppCompatImageView primaryIcon;
    public final ProgressBar progressBar;
    public final AppCompatImageView secondaryIcon;

    /**
     * The arguments map in order: the first image view to primaryIcon, the second to
     * secondaryIcon, then the progress bar.
     */
    public ImageProgressBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ProgressBar progressBar2) {
        super(obj, view, localFieldCount);
        this.primaryIcon = appCompatImageView;
        this.secondaryIcon = appCompatImageView2;
        this.progressBar = progressBar2;
    }

    /**
     * Inflates the layout with the default binding component; with attachToRoot false, the caller
     * must add the root view itself.
     */
    public static ImageProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.button_profile_state, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
