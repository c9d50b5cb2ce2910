/*
 * Abstract data-binding base for a screen with a map, a list, an action button and a share button.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding
 * and stores nine of the ten views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

import app.timetable.TimetableViewModel;

public abstract class ParticipantDetailBinding extends ViewDataBinding {

	@NonNull
	public final EventActionButton actionButton;

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final CardView cardView;

	@NonNull
	public final MapView mapView;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final EventButton eventButton;

	@NonNull
	public final TextView footerText;

	/**
	 * Public and mutable; the constructor does not assign it.
	 */
	public TimetableViewModel viewModel;

	public ParticipantDetailBinding(final Object _bindingComponent, final View _root,
			final int _localFieldCount, final EventActionButton actionButton, final View divider,
			final FrameLayout frameLayout, final CardView mapContainer, final MapView mapView,
			final TextView locationText, final TextView titleView, final RecyclerView recyclerView,
			final EventButton shareButton, final TextView subtitleView) {
		// The fields take different names from the parameters: cardView holds mapContainer,
		// titleView holds locationText, subtitleView holds titleView, eventButton holds
		// shareButton and footerText holds subtitleView. divider is not kept.
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.frameLayout = frameLayout;
		this.cardView = mapContainer;
		this.mapView = mapView;
		this.titleView = locationText;
		this.subtitleView = titleView;
		this.recyclerView = recyclerView;
		this.eventButton = shareButton;
		this.footerText = subtitleView;
	}

}
