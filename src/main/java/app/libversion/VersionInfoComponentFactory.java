/*
 * Creates a VersionInfoProvider from every LibraryVersion registered in the container, together
 * with one VersionInfoStore shared by the whole process. The store is created on the first call
 * and reused by later calls.
 */
package app.libversion;

import java.util.Set;

import components.ComponentContainer;
import components.ComponentFactory;
import components.ComponentResolver;

public final class VersionInfoComponentFactory implements ComponentFactory {
   public static final VersionInfoComponentFactory INSTANCE = new VersionInfoComponentFactory();

   @Override
   public Object create(ComponentContainer container) {
      Set versions = ((ComponentResolver)container).setOf(LibraryVersion.class);
      // lazily creates the shared store (double-checked locking)
      VersionInfoStore store = VersionInfoStore.instance;
      if (store == null) {
         synchronized (VersionInfoStore.class) {
            // Reading the field again under the lock keeps two threads that both saw null from
            // creating two stores. Because instance is volatile, other threads see a fully built
            // store.
            store = VersionInfoStore.instance;
            if (store == null) {
               // Kind 0 gives a HashSet, so the stored versions have no defined order.
               store = new VersionInfoStore(0);
               VersionInfoStore.instance = store;
            }
         }
      }
      return new VersionInfoProvider(versions, store);
   }
}
