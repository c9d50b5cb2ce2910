/*
 * Abstract data-binding base for a layout that hosts a fragment container and a loading indicator
 * inside a frame. It keeps the indicator and its frame as fields and offers a slot for a
 * ProfileViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import profile.ProfileViewModel;

public abstract class FragmentHostBaseBinding extends ViewDataBinding {
    /**
     * Holds the bound ProfileViewModel. Nothing here assigns it, so it is null until a subclass or
     * caller does.
     */
    public ProfileViewModel mViewModel;
    public final CircularProgressIndicator loadingIndicator;
    public final FrameLayout loadingContainer;

    public FragmentHostBaseBinding(Object bindingComponent, View root, int localFieldCount,
            FragmentContainerView fragmentContainer, CircularProgressIndicator loadingIndicator,
            FrameLayout loadingContainer) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.loadingContainer = loadingContainer;
    }
}
