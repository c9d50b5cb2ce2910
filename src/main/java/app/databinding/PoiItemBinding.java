/*
 * Holds the name and description views of a point of interest. The Poi itself sits in mPoi, and
 * the setter is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.data.model.Poi;

public abstract class PoiItemBinding extends ViewDataBinding {

    protected Poi mPoi;
    public final TextView descriptionView;
    public final TextView nameView;

    public PoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.nameView = nameView;
    }

    public abstract void setPoi(Poi Poi);

    /**
     * Returns the stored Poi, which is null until something assigns mPoi.
     */
    public Poi getPoi() {
        return mPoi;
    }
}
