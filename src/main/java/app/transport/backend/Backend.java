package app.transport.backend;

import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.b_2;

import event.TransportEvent;

/**
 * Transport backend: it sends requests and decorates each event before it is sent.
 */
public interface Backend {

  /**
   * Sends a request to the backend.
   *
   * @param request the request to send.
   * @return {@link BackendResponse} The response of the backend.
   */
  BackendResponse send(b_2 request);

  /** Decorates the given event. */
  TransportEvent decorate(TransportEvent event);
}
