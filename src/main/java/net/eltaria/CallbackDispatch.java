/*
 * Carries one outcome of a call to its Callback as a Runnable, so the delivery happens wherever
 * the task is run. Kind 0 carries a Throwable for onFailure. Kind 1 carries an o_2 response for
 * onResponse, unless cancellation is found when the task runs.
 */
package net.eltaria;

import java.io.IOException;

import retrofit2.e_2$b_2$a;
import retrofit2.o_2;

public final class CallbackDispatch implements Runnable {
  public final int kind;
  public final Callback callback;
  public final e_2$b_2$a call;
  public final Object payload;
  public CallbackDispatch(e_2$b_2$a call, Callback callback, Throwable payload) {
    this.kind = 0;
    this.call = call;
    this.callback = callback;
    this.payload = payload;
  }
  public CallbackDispatch(e_2$b_2$a call, Callback callback, o_2 payload) {
    this.kind = 1;
    this.call = call;
    this.callback = callback;
    this.payload = payload;
  }
  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // The call handed to the callback is call.this$0, not the e_2$b_2$a held in the field.
        callback.onFailure(call.this$0, (Throwable) payload);
        break;
      default:
        Callback callback = this.callback;
        o_2 response = (o_2) payload;
        // A call canceled before delivery is reported as a failure
        if (call.this$0.h.isCanceled()) {
          // The response is dropped, and the failure carries an IOException with the message
          // "Canceled".
          callback.onFailure(call.this$0, new IOException("Canceled"));
        } else {
          callback.onResponse(call.this$0, response);
        }
    }
  }
}
