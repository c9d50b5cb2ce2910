/*
 * Sets a plain ImageView as the Coil request's target, builds the request and queues it
 * asynchronously on the given loader.
 */
package app.event.ui;

import android.widget.ImageView;

import coil.request.ImageRequest;
import coil.ImageLoader;

public final class ImageViewBinder {
    public static void loadInto(ImageRequest.Builder builder, ImageView view, ImageLoader imageLoader) {
        builder.target(view);
        imageLoader.enqueue(builder.build());
    }
    
}
