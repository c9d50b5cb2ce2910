/*
 * Holds a FilledToggle's icon and text, together with the view its layout was merged into, which
 * getRoot returns. The public constructor does no lookup, so the caller must pass the views it has
 * found.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.shared.components.CheckableImageView;

/**
 * View binding of toggle_filled, the merged content of a FilledToggle: its icon and text.
 */
public final class ToggleFilledBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CheckableImageView toggleIcon;

    /**
     * A platform CheckedTextView, which carries its own checked state, so the text can be set
     * checked alongside the icon.
     */
    @NonNull
    public final CheckedTextView toggleText;

    public ToggleFilledBinding(@NonNull View rootView, @NonNull CheckableImageView toggleIcon,
            @NonNull CheckedTextView toggleText) {
        this.rootView = rootView;
        this.toggleIcon = toggleIcon;
        this.toggleText = toggleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
