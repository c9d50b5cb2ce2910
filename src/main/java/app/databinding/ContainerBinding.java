package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base holder exposing a LinearLayout container, used as the included card in ProgressCardBinding.
 */
public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    /** The PIN indicator as its observer names it: the whole row (shaken) and the dots' container. */
    @NonNull
    public final View pinLayout;
    @NonNull
    public final LinearLayout actionButton;

    public ContainerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.pinLayout = root;
        this.actionButton = container;
    }
}
