/*
 * Receives either the response or the failure of a Call, each together with the call itself.
 */
package net.eltaria;

import retrofit2.o_2;

public interface Callback<T> {
  void onResponse(Call<T> call, o_2<T> response);

  void onFailure(Call<T> call, Throwable t);
}
