/*
 * Attaches a ClickDispatcher of the given type to a layout.
 */
package profile;

import android.widget.LinearLayout;

public final class ClickListeners
{
    public static void bindClickListener(EventProfileFragment self, int type, LinearLayout linearLayout) {
        // Replaces any click listener already set on the layout.
        linearLayout.setOnClickListener(new ClickDispatcher(self, type));
    }
}
