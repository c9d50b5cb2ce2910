/*
 * Holds the icon, name and leading space of a SportChip's merged layout, together with the view
 * they were merged into, which getRoot returns. The public constructor does no lookup, so the
 * caller must pass views it has already found. The root is a plain View because the merged content
 * has no layout of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of sport_chip, the merged content of a SportChip: its icon, name and the space
 * before the name.
 */
public final class SportChipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView sportChipIcon;

    @NonNull
    public final TextView sportChipName;

    /**
     * The Space sits before the name, so its size sets the gap between the icon and the text.
     */
    @NonNull
    public final Space sportChipSpaceIconStart;

    public SportChipBinding(@NonNull View rootView, @NonNull AppCompatImageView sportChipIcon,
            @NonNull TextView sportChipName, @NonNull Space sportChipSpaceIconStart) {
        this.rootView = rootView;
        this.sportChipIcon = sportChipIcon;
        this.sportChipName = sportChipName;
        this.sportChipSpaceIconStart = sportChipSpaceIconStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
