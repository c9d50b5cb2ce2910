package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract view holder for the country input layout; the Impl subclass supplies the views found in
 * the inflated layout.
 */
public abstract class CountryInputBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final AppCompatImageView clearIconImageView;
    public final EditText editText;
    public final AppCompatImageView iconImageView;
    public final RelativeLayout inputContainer;
    public final LinearLayout rootLayout;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The countryHeader argument is accepted only to match the subclass call and is not kept in a
     * field.
     */
    public CountryInputBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView clearIconImageView, LinearLayout countryHeader, EditText editText, AppCompatImageView iconImageView, RelativeLayout inputContainer, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.clearIconImageView = clearIconImageView;
        this.editText = editText;
        this.iconImageView = iconImageView;
        this.inputContainer = inputContainer;
        this.rootLayout = rootLayout;
    }
}
