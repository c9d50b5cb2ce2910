package app.libversion;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the extra versions that VersionInfoProvider appends. The instance field holds the shared
 * store, which VersionInfoComponentFactory creates lazily.
 */
public class VersionInfoStore {
   public static volatile VersionInfoStore instance;
   public final Set<LibraryVersion> versions;

   // kind 1 keeps insertion order, any other kind does not
   public VersionInfoStore(int kind) {
      if (kind != 1) {
         this.versions = new HashSet<>();
         return;
      }
      this.versions = new LinkedHashSet<>();
   }
}
