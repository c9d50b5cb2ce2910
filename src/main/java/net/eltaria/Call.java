/*
 * Describes a cancelable, cloneable call that runs synchronously through execute, which returns an
 * o_2, or asynchronously through enqueue, which reports to a Callback.
 */
package net.eltaria;

import http.HttpRequest;

import retrofit2.o_2;

public interface Call<T> extends Cloneable {
  void cancel();

  void enqueue(Callback<T> callback);

  boolean isCanceled();

  Call<T> copy();

  o_2<T> execute();

  HttpRequest request();
}
