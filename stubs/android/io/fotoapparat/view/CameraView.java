// Stand-in for io.fotoapparat.view.CameraView (Fotoapparat, not served on Maven Central): the view
// the camera preview is drawn into. Here no camera runs, so it shows nothing; it only lays out its
// children like the real view's FrameLayout. Not the real library.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
