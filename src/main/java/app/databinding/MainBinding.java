/*
 * Abstract data-binding holder for the main screen layout. It keeps the bottom navigation, the
 * group that contains it and two image views, one of them exposed as the snackbar anchor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final Group bottomNavGroup;

    @NonNull
    public final AppCompatImageView snackbarAnchor;

    /**
     * Of the seven views passed in, four are kept. The first image becomes icon and the second
     * becomes snackbarAnchor, alongside the navigation and its group. The frame, fragment
     * container and coordinator layouts are not stored.
     */
    public MainBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, AppCompatImageView imageView, BottomNavigationView bottomNavigationView, Group group, FrameLayout frameLayout, FragmentContainerView fragmentContainerView, CoordinatorLayout coordinatorLayout, AppCompatImageView secondImageView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = imageView;
        this.bottomNav = bottomNavigationView;
        this.bottomNavGroup = group;
        this.snackbarAnchor = secondImageView;
    }
}
