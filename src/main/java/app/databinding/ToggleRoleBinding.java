/*
 * Holds a RoleToggle's icon, text and title, together with the view its layout was merged into,
 * which getRoot returns. The public constructor does no lookup, so the caller must pass the views
 * it has found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.shared.components.CheckableImageView;

/**
 * View binding of toggle_role, the merged content of a RoleToggle: its icon, text and title.
 */
public final class ToggleRoleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CheckableImageView toggleIcon;

    @NonNull
    public final TextView toggleText;

    @NonNull
    public final TextView toggleTitle;

    /**
     * The text and the title are both TextViews, so swapping those arguments compiles but puts
     * each string in the other view.
     */
    public ToggleRoleBinding(@NonNull View rootView, @NonNull CheckableImageView toggleIcon,
            @NonNull TextView toggleText, @NonNull TextView toggleTitle) {
        this.rootView = rootView;
        this.toggleIcon = toggleIcon;
        this.toggleText = toggleText;
        this.toggleTitle = toggleTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
