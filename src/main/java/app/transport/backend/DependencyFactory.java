/*
 * Provider whose get() builds a new object from three other providers on every call. With kind 0
 * it builds a CreationContext from a Context and two clocks. With any other kind it builds a
 * ConnectStartNumberJob.
 */
package app.transport.backend;

import android.content.Context;

import inject.Provider;

import provider.Clock;

import storage.ConnectStartNumberJob;

public final class DependencyFactory implements Provider {
  public final int kind;
  public final Provider<Context> contextProvider;
  public final Provider<Clock> secondProvider;
  public final Provider<Clock> thirdProvider;

  public DependencyFactory(
      Provider contextProvider,
      Provider secondProvider,
      Provider thirdProvider,
      int kind) {
    this.kind = kind;
    // Both branches assign the same three providers, so kind matters only later in get().
    if (kind != 1) {
      this.contextProvider = contextProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      return;
    }
    this.contextProvider = contextProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        return new CreationContext(
            contextProvider.get(), secondProvider.get(), thirdProvider.get());
      // Any kind other than 0 lands here, not only 1.
      default:
        // For this kind the second and third providers supply a String and an Integer.
        return new ConnectStartNumberJob(
            contextProvider.get(), (String) (Object) secondProvider.get(), (Integer) (Object) thirdProvider.get());
    }
  }
}
