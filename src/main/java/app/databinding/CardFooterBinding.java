/*
 * Holds the views of a card with a title, an icon, a subtitle, two buttons and a footer, plus a
 * public slot for a profile-image view model. Some of the same views are exposed again under
 * second field names. The aliases are plain references, so anything done through initials or image
 * acts on the subtitle or icon view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.profile.setup.ProfileImageViewModel;

import nu.veldezo.event_core.components.EventButton;
import nl.meetmijntijd.greatrun.R;

public abstract class CardFooterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final EventButton primaryButton;
    @NonNull
    public final EventButton secondaryButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView footer;

    /**
     * Public and not assigned in this class. It stays null until a caller or subclass sets it.
     */
    public ProfileImageViewModel viewModel;

    /** The same views under the names the set-up's picture page reads them by, and its progress. */
    @NonNull
    public final TextView initials;
    @NonNull
    public final ImageView image;
    /**
     * Looked up by id on the root instead of being passed in. findViewById returns null when the
     * layout has no view with that id, which is why this field, unlike the others, carries no
     * non-null mark.
     */
    public final View progressView;

    public CardFooterBinding(@NonNull final Object _bindingComponent, @NonNull final View _root, final int _localFieldCount,
                                final EventButton primaryButton, final CardView card, final FrameLayout footerContainer, final TextView title,
                                final ImageView icon, final TextView subtitle, final EventButton secondaryButton, final TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
        this.initials = subtitle;
        this.image = icon;
        this.progressView = _root.findViewById(R.id.progressView);
    }

}
