/*
 * Finds the three role toggles under a LinearLayout root and keeps them. The constructor is
 * private, so bind is the only way to build one, and it either returns a binding with all three
 * toggles or throws. getRoot returns the same root the lookups searched.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.components.RoleToggle;

/**
 * View binding of the group of the three role toggles (toggleContainer) on the role screens.
 */
public final class ToggleContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoleToggle participantToggle;

    @NonNull
    public final RoleToggle supporterToggle;

    @NonNull
    public final RoleToggle volunteerToggle;

    private ToggleContainerBinding(@NonNull LinearLayout rootView, @NonNull RoleToggle participantToggle,
            @NonNull RoleToggle supporterToggle, @NonNull RoleToggle volunteerToggle) {
        this.rootView = rootView;
        this.participantToggle = participantToggle;
        this.supporterToggle = supporterToggle;
        this.volunteerToggle = volunteerToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleContainerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failed branch it names the view that was
        // missing. For example, if the participant and supporter toggles are found and the
        // volunteer one is null, id is R.id.volunteerToggle.
        int id = R.id.participantToggle;
        RoleToggle participantToggle = ViewBindings.findChildViewById(rootView, id);
        if (participantToggle != null) {
            id = R.id.supporterToggle;
            RoleToggle supporterToggle = ViewBindings.findChildViewById(rootView, id);
            if (supporterToggle != null) {
                id = R.id.volunteerToggle;
                RoleToggle volunteerToggle = ViewBindings.findChildViewById(rootView, id);
                if (volunteerToggle != null) {
                    // The cast requires the root to be a LinearLayout. Any other root throws a
                    // ClassCastException here.
                    return new ToggleContainerBinding((LinearLayout) rootView, participantToggle,
                            supporterToggle, volunteerToggle);
                }
            }
        }
        // getResourceName gives the id's full resource name for the message. This line is reached
        // only when one of the lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a binding with a missing
        // toggle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
