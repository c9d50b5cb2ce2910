/*
 * Holds the views of a participant profile screen as public fields: follow toggle and button,
 * image, name, handle and status texts, progress donut, loading bar and three buttons. The
 * profileData field is meant for the screen's ParticipantDetailViewModel. This class only declares
 * that field and never assigns it, so it stays null until a caller or subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import app.participantdetail.ParticipantDetailViewModel;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.FilledToggle;

public abstract class ProfileBinding extends ViewDataBinding {

    public ParticipantDetailViewModel profileData;
    public final FilledToggle followToggle;
    public final EventProfileStateButton followButton;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView primaryButton;
    public final DonutProgress progressView;
    public final ProgressBar loadingBar;
    public final EventButton primaryButton2;
    public final TextView handleView;
    public final TextView statusView;
    public final EventButton secondaryButton;

    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView bars
        , FilledToggle followToggle
        , EventProfileStateButton followButton
        , ImageView imageView
        , CardView imageContainer
        , TextView nameView
        , TextView primaryButton
        , DonutProgress progressView
        , ProgressBar loadingBar
        , EventButton primaryButton2
        , TextView handleView
        , CardView statusContainer
        , TextView statusView
        , EventButton secondaryButton) {
        // Only the component, root and local field count go to ViewDataBinding. The views are
        // stored afterwards, so they are not yet set while the superclass constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.followToggle = followToggle;
        this.followButton = followButton;
        this.imageView = imageView;
        this.nameView = nameView;
        // primaryButton is a plain TextView, while primaryButton2 and secondaryButton are
        // EventButtons, so callers need the matching type for each.
        this.primaryButton = primaryButton;
        this.progressView = progressView;
        this.loadingBar = loadingBar;
        this.primaryButton2 = primaryButton2;
        this.handleView = handleView;
        this.statusView = statusView;
        this.secondaryButton = secondaryButton;
    }
}
