/*
 * Plain view binding for item_continent. inflate creates the view, and the private constructor
 * looks up the name and the plus or minus icon once, so holders reach them without repeated
 * findViewById.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import nl.meetmijntijd.greatrun.R;

/**
 * View binding of item_continent, a continent header of the country list.
 */
public final class ContinentBinding implements ViewBinding {
    private final View root;
    public final TextView continentName;
    public final ImageView plusMinusIcon;

    private ContinentBinding(View root) {
        this.root = root;
        this.continentName = root.findViewById(R.id.continentName);
        this.plusMinusIcon = root.findViewById(R.id.plusMinusIcon);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContinentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the view the parent's layout params without
        // attaching it; it is added only when attachToParent is true.
        View view = inflater.inflate(R.layout.item_continent, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ContinentBinding(view);
    }
}
