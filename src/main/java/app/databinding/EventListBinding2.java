/*
 * Abstract data-binding base for a screen with a list, a follow button and pull-to-refresh. It
 * keeps references to the views a caller needs to drive that screen. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores six of the twelve
 * views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nu.veldezo.event_core.components.EventButton;

import app.savedevents.SavedEventsViewModel;

public abstract class EventListBinding2 extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout constraintLayout;

	@NonNull
	public final EventButton followButton;

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final TextView titleView;

	/**
	 * Public and mutable; not assigned by the constructor, so it stays null until set.
	 */
	public SavedEventsViewModel viewModel;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SwipeRefreshLayout swipeRefresh;

	public EventListBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount,
			final AppBarLayout appBar, final CoordinatorLayout coordinator,
			final ConstraintLayout constraintLayout, final EventButton followButton,
			final TextView headerText, final FrameLayout frameLayout, final TextView subtitleView,
			final TextView titleView, final RecyclerView recyclerView, final TextView titleText,
			final SwipeRefreshLayout swipeRefresh, final CollapsingToolbarLayout toolbar) {
		// appBar, coordinator, headerText, subtitleView, titleText and toolbar are accepted but
		// not kept in fields.
		super(_bindingComponent, _root, _localFieldCount);
		this.constraintLayout = constraintLayout;
		this.followButton = followButton;
		this.frameLayout = frameLayout;
		this.titleView = titleView;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}

}
