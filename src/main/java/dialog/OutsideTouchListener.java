/*
 * Detects touches outside a dialog's content area and passes them to the dialog as outside
 * touches. The constructor records the display frame's top-left offset and the window touch slop.
 * onTouch rebuilds the content rectangle in the event's coordinates and lets inside touches
 * through. For an outside touch it copies the event, rewrites its action, and hands it to
 * Dialog.onTouchEvent.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(final Dialog dialog, Rect displayFrame) {
        this.dialog = dialog;
        this.left = displayFrame.left;
        this.top = displayFrame.top;
        this.touchSlop = ViewConfiguration.get(this.dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View contentView = view.findViewById(android.R.id.content);
        // Example: frame left 0, top 48, and content at left 16, top 24, size 300x200 give the
        // rectangle (16,72)-(316,272). A touch at y 40 therefore lies outside.
        int contentLeft = this.left + contentView.getLeft();
        int contentRight = contentLeft + contentView.getWidth();
        int contentTop = this.top + contentView.getTop();
        int contentBottom = contentTop + contentView.getHeight();

        RectF r = new RectF(contentLeft, contentTop, contentRight, contentBottom);
        if (r.contains(motionEvent.getX(), motionEvent.getY())) {
            // Returning false leaves inside touches to the view's normal handling.
            return false;
        } else {
            // The copy is altered, so the original event reaching other handlers keeps its action
            // and location.
            MotionEvent event = MotionEvent.obtain(motionEvent);
            if (motionEvent.getAction() == 1) {
                // Action 1 is ACTION_UP and becomes 4, ACTION_OUTSIDE.
                event.setAction(4);
            }

            // Before API 28, send a down event placed outside the touch slop instead
            if (Build.VERSION.SDK_INT < 28) {
                // Action 0 is ACTION_DOWN. Placing it at minus slop minus one on both axes puts it
                // just past the slop margin Dialog uses for its bounds check. This overrides the
                // UP-to-OUTSIDE change above.
                event.setAction(0);
                event.setLocation((float) (-this.touchSlop - 1), (float) (-this.touchSlop - 1));
            }

            view.performClick();

            return this.dialog.onTouchEvent(event);
        }
    }
}
