package app.transport.backend;

import com.google.android.datatransport.runtime.backends.c_2;

/** Creates backends. */
public interface BackendFactory {

  /**
   * Creates a new backend.
   *
   * @param creationContext The creation context.
   */
  Backend create(c_2 creationContext);
}
