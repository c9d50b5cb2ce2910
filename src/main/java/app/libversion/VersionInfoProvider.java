/*
 * Produces a string of name/version pairs separated by spaces. The registered versions are
 * formatted once, in the constructor. getVersionInfo appends whatever the shared store holds at
 * the time of the call, so versions added to the store later still appear.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class VersionInfoProvider implements VersionInfoSource {
   public final String libraryVersions;
   public final VersionInfoStore store;

   public VersionInfoProvider(Set<LibraryVersion> versions, VersionInfoStore store) {
      this.libraryVersions = formatVersions(versions);
      this.store = store;
   }

   /**
    * Example: a set holding a/1 and b/2 formats as "a/1 b/2", in the order of the set's iterator.
    * A space goes only between entries, and an empty set gives "".
    */
   public static String formatVersions(Set<LibraryVersion> versions) {
      StringBuilder builder = new StringBuilder();
      Iterator<LibraryVersion> iterator = versions.iterator();

      while(iterator.hasNext()) {
         LibraryVersion version = iterator.next();
         builder.append(version.libraryName());
         builder.append('/');
         builder.append(version.version());
         if (iterator.hasNext()) {
            builder.append(' ');
         }
      }

      return builder.toString();
   }

   @Override
   public String getVersionInfo() {
      VersionInfoStore store = this.store;
      Set<LibraryVersion> current;
      // The set is read while holding its own monitor. The unmodifiable wrapper is a view of the
      // live set, not a copy.
      synchronized (store.versions) {
         current = Collections.unmodifiableSet(store.versions);
      }
      // When the store is empty, the fixed string is returned unchanged, without a trailing space.
      if (current.isEmpty()) {
         return this.libraryVersions;
      } else {
         StringBuilder builder = new StringBuilder().append(this.libraryVersions).append(' ');
         VersionInfoStore latestStore = this.store;
         Set<LibraryVersion> latest;
         synchronized (latestStore.versions) {
            latest = Collections.unmodifiableSet(latestStore.versions);
         }
         // Example: a fixed string "a/1" and a store holding c/3 give "a/1 c/3".
         return builder.append(formatVersions(latest)).toString();
      }
   }
}
