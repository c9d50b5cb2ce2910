/*
 * Abstract data-binding holder for a row with an icon and a text beside a plain view. A static
 * inflate helper builds the concrete binding from its layout resource using the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class IconTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final View view;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView textView;

    static {
        // Assigned in a static block, so the 0 is read at class load rather than inlined as a
        // compile-time constant.
        DEFAULT_VALUE = 0;
    }

    public IconTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, View view, AppCompatImageView iconView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.view = view;
        this.iconView = iconView;
        this.textView = textView;
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateInternal. When attachToRoot is true the new view is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_selfie_action, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
