/*
 * Base binding for a screen that combines a CameraView, a ViewPager2 with previous and next icons,
 * a RecyclerView, an action button and an included toolbar layout, with a SelfieViewModel
 * variable. It only stores the views that a concrete binding hands in, and runs no binding logic
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import io.fotoapparat.view.CameraView;

import nu.veldezo.event_core.components.EventActionButton;

import app.selfie.SelfieViewModel;

public abstract class CameraPagerBinding extends ViewDataBinding {
    // variables
    public SelfieViewModel viewModel;
    // views
    public final EventActionButton actionButton;
    public final AppCompatImageView previousIcon;
    public final AppCompatImageView nextIcon;
    public final CameraView cameraView;
    /**
     * The toolbar is a nested binding object rather than a view, so its own views are reached
     * through it.
     */
    public final EventActionsBinding toolbar;
    public final FrameLayout pagerContainer;
    public final ViewPager2 viewPager;
    public final RecyclerView recycler;

    public CameraPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              EventActionButton actionButton,
                              AppCompatImageView previousIcon,
                              AppCompatImageView nextIcon,
                              ConstraintLayout layout,
                              CameraView cameraView,
                              EventActionsBinding toolbar,
                              FrameLayout pagerContainer,
                              ViewPager2 viewPager,
                              RecyclerView recycler,
                              FrameLayout layoutStatus) {
        // The superclass must record the root view and the number of observable local fields
        // before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.previousIcon = previousIcon;
        this.nextIcon = nextIcon;
        this.cameraView = cameraView;
        this.toolbar = toolbar;
        this.pagerContainer = pagerContainer;
        this.viewPager = viewPager;
        this.recycler = recycler;
    }
}
