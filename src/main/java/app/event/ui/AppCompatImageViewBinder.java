/*
 * Sets the given AppCompatImageView as the Coil request's target, builds the request and queues it
 * asynchronously on the supplied loader.
 */
package app.event.ui;

import androidx.appcompat.widget.AppCompatImageView;

import coil.request.ImageRequest;
import coil.ImageLoader;

public final class AppCompatImageViewBinder {
    public static void loadInto(ImageRequest.Builder builder, AppCompatImageView view, ImageLoader imageLoader) {
        builder.target(view);
        imageLoader.enqueue(builder.build());
    }
    
}
