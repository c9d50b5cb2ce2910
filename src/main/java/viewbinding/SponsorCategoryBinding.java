/*
 * Holds the views of one sponsor_category layout so callers reach them as fields. inflate creates
 * the layout and passes it to bind, which looks the views up by id once. bind can also wrap a view
 * that has already been inflated.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nl.meetmijntijd.greatrun.R;

/**
 * View binding of sponsor_category, one row of the sponsor list: the category's title, its
 * description and the grid of its sponsors.
 */
public final class SponsorCategoryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final RecyclerView recycler;

    private SponsorCategoryBinding(@NonNull View rootView, @NonNull TextView title,
            @NonNull TextView description, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view given to bind, which is already inside the parent when inflate attached
        // it.
        return rootView;
    }

    @NonNull
    public static SponsorCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so the parent still supplies
        // its layout params, and is then added by hand when asked. parent must be non-null in that
        // case, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.sponsor_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsorCategoryBinding bind(@NonNull View rootView) {
        // findViewById returns null for an id missing from the layout, and the constructor stores
        // whatever it receives.
        return new SponsorCategoryBinding(rootView, rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.description), rootView.findViewById(R.id.recycler));
    }
}
