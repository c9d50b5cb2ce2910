/*
 * Keeps a reference to the layout's bottom navigation view so that code can work with it directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BottomNavBinding extends ViewDataBinding {

    public final com.google.android.material.bottomnavigation.BottomNavigationView navigationView;

    /**
     * The component, root and local field count go to ViewDataBinding first; only the navigation
     * view is then stored.
     */
    public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView navigationView
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationView = navigationView;
    }
}
