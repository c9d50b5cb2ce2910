/*
 * Turns a view into a map marker icon: the IconGenerator takes the view as its content and renders
 * it to a bitmap, which is then wrapped as a BitmapDescriptor.
 */
package app.map.camera;

import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.ui.IconGenerator;

public final class MapCameraUtils {
    public static BitmapDescriptor newCameraUpdate(IconGenerator binding, View root) {
        binding.setContentView(root);
        return BitmapDescriptorFactory.fromBitmap(binding.makeIcon());
    }
}
