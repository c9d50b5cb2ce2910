/*
 * Holds an application Context together with a wall clock and a monotonic clock in public final
 * fields set once by the constructor.
 */
package app.transport.backend;

import android.content.Context;

import provider.Clock;

public class CreationContext {
  public final Context context;
  public final Clock wallClock;
  public final Clock monotonicClock;

  public CreationContext(
      Context applicationContext, Clock wallClock, Clock monotonicClock) {
    this.context = applicationContext;
    this.wallClock = wallClock;
    this.monotonicClock = monotonicClock;
  }
}
