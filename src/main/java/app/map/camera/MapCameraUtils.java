package app.map.camera;

import android.view.View;

import app.maps.model.BitmapDescriptor;
import app.maps.model.BitmapDescriptorFactory;
import view.ViewBinder;

public final class MapCameraUtils {
    /**
     * Binds the root first so the bitmap reflects the bound data.
     */
    public static BitmapDescriptor newCameraUpdate(ViewBinder binding, View root) {
        binding.bind(root);
        return BitmapDescriptorFactory.fromBitmap(binding.toBitmap());
    }
}
