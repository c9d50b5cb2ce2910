package app.navigation.actions;

import android.content.Context;

import calls.HttpDefaults;
import calls.LazyCallFactory;

import checks.Preconditions;

import coil.size.Precision;

import app.ui.handlers.ImageLoadRequest;
import handlers.ImageLoadRequestFactory;

import http.HttpClient;

import lazy.LazyValue;

import lazyutil.LazyHolder;

import requests.RequestOptions;

import transitions.FadeTransition;

/**
 * Builds the app's image load request with automatic precision, a fade transition and a call
 * factory backed by a lazy client.
 */
public final class ImageRequestProvider implements ImageLoadRequestFactory {
   public final EventBaseApplication application;

   public ImageRequestProvider(EventBaseApplication application) {
      this.application = application;
   }

   @Override
   public final ImageLoadRequest create() {
      EventBaseApplication this$0 = this.application;
      Preconditions.checkParameterNotNull(this$0, "this$0");
      // Uses the application context, so the builder holds nothing tied to a single activity.
      Context applicationContext = this$0.getApplicationContext();
      Preconditions.checkExpressionNotNull(applicationContext, "applicationContext");
      ImageLoadRequest.Builder builder = new ImageLoadRequest.Builder(applicationContext);
      Precision precision = Precision.AUTOMATIC;
      Preconditions.checkParameterNotNull(precision, "precision");
      // copy returns new defaults rather than changing the old ones. Each result is assigned back,
      // and the next copy starts from it.
      builder.defaults = RequestOptions.copy(builder.defaults, null, null, precision, null, false, false, null, null, null, null, null, null, 4091);
      FadeTransition transition = new FadeTransition(100, false, 2);
      Preconditions.checkParameterNotNull(transition, "transition");
      builder.defaults = RequestOptions.copy(builder.defaults, null, transition, null, null, false, false, null, null, null, null, null, null, 4093);
      ContextSupplier initializer = new ContextSupplier(this$0);
      Preconditions.checkParameterNotNull(initializer, "initializer");
      Preconditions.checkParameterNotNull(initializer, "initializer");
      HttpClient client = HttpDefaults.client;
      Preconditions.checkParameterNotNull(initializer, "initializer");
      // The call factory receives a lazy value built from ContextSupplier instead of a ready
      // client.
      LazyValue lazyClient = LazyHolder.lazyOf(initializer);
      builder.callFactory = new LazyCallFactory(lazyClient);
      return builder.build();
   }
}
