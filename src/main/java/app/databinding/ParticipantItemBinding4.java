/*
 * Abstract base for an event list item's binding. It exposes the item's divider, date, favorite
 * icon, flag, image, location, logo, name, sports container and flow views. A subclass passes the
 * views in. The static inflate() builds the view tree from list_item_event and returns the binding
 * registered for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ParticipantItemBinding4 extends ViewDataBinding {
    public final View divider;
    public final TextView dateText;
    public final ImageView favoriteIcon;
    public final AppCompatImageView flagImage;
    public final AppCompatImageView image;
    public final TextView locationText;
    public final AppCompatImageView logoImage;
    public final TextView nameText;
    public final ConstraintLayout sportsContainer;
    public final Flow sportsFlow;
    public static final int layoutVariant = 0;

    public ParticipantItemBinding4(final Object o, final View view, final int n, final View divider, final TextView dateText, final ImageView favoriteIcon, final AppCompatImageView flagImage, final AppCompatImageView image, final TextView locationText, final AppCompatImageView logoImage, final Guideline guideline, final TextView nameText, final ConstraintLayout sportsContainer, final Flow sportsFlow) {
        super(o, view, n);
        this.divider = divider;
        this.dateText = dateText;
        this.favoriteIcon = favoriteIcon;
        this.flagImage = flagImage;
        this.image = image;
        this.locationText = locationText;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.sportsContainer = sportsContainer;
        this.sportsFlow = sportsFlow;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the inflated view is added to
     * root; otherwise root only supplies layout params.
     */
    public static ParticipantItemBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic, so the binding mapped to this layout must be this class or a
        // subclass, or the caller gets a ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.list_item_event, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
