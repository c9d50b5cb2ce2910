package app.navigation.actions;

import android.content.Context;

import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.size.Precision;

/**
 * Builds the app's image loader with automatic precision, a fade transition and a call factory
 * backed by a lazy client.
 */
public final class ImageRequestProvider implements ImageLoaderFactory {
   public final EventBaseApplication application;

   public ImageRequestProvider(EventBaseApplication application) {
      this.application = application;
   }

   @Override
   public final ImageLoader newImageLoader() {
      // Uses the application context, so the builder holds nothing tied to a single activity.
      Context applicationContext = this.application.getApplicationContext();
      // The client is built from ContextSupplier on first use instead of being handed over ready.
      return new ImageLoader.Builder(applicationContext)
            .precision(Precision.AUTOMATIC)
            .crossfade(100)
            .okHttpClient(new ContextSupplier(this.application))
            .build();
   }
}
