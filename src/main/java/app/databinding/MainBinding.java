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

/**
 * Main screen holder. frameLayout, fragmentContainerView and coordinatorLayout are accepted but
 * not stored, so no field can reach them.
 */
public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView secondImageView;

    public MainBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, AppCompatImageView imageView, BottomNavigationView bottomNavigationView, Group group, FrameLayout frameLayout, FragmentContainerView fragmentContainerView, CoordinatorLayout coordinatorLayout, AppCompatImageView secondImageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.bottomNavigationView = bottomNavigationView;
        this.group = group;
        this.secondImageView = secondImageView;
    }
}
