/*
 * Holds a container, an icon and a label view together with an integer type; the constructor
 * stores all three views whatever the type.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class IconLabelHolder {

	/**
	 * Set once from the constructor argument; it does not change which views are stored.
	 */
	public final int type;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final TextView labelView;

	public IconLabelHolder(final LinearLayout container, final ImageView iconView, final TextView labelView,
			final int type) {
		this.type = type;
		// both variants hold the same views
		if (type != 1) {
			this.container = container;
			this.iconView = iconView;
			this.labelView = labelView;
			return;
		}
		this.container = container;
		this.iconView = iconView;
		this.labelView = labelView;
	}

}
