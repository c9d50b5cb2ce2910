/*
 * Plain view binding for item_country. inflate creates the view, and the constructor finds the
 * flag, name and event count views once, keeping them in final fields beside the root.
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
 * View binding of item_country, one country button of the events overview's country row.
 */
public final class CountryBinding implements ViewBinding {
    private final View root;
    public final ImageView flag;
    public final TextView name;
    public final TextView eventsAmount;

    private CountryBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, which would leave that field null.
        this.flag = root.findViewById(R.id.flag);
        this.name = root.findViewById(R.id.name);
        this.eventsAmount = root.findViewById(R.id.eventsAmount);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies the layout params, and attaching is done separately so the caller
        // chooses.
        View view = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CountryBinding(view);
    }
}
