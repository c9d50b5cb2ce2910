/*
 * Inflates activity_participant_widget and looks up its close button, swipe-refresh layout and
 * list once, so callers reach these views as fields.
 */
package support;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.meetmijntijd.greatrun.R;

/**
 * The view binding of the widget's configuration screen (layout activity_participant_widget).
 */
public final class KoinApp {
    public final View root;
    public final ImageButton closeButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recycler;

    private KoinApp(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, and the final fields take whatever
        // it returns.
        this.closeButton = root.findViewById(R.id.closeButton);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.recycler = root.findViewById(R.id.recycler);
    }

    public static KoinApp inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's XML layout params are not applied and the
        // caller must attach root itself.
        return new KoinApp(inflater.inflate(R.layout.activity_participant_widget, null, false));
    }
}
