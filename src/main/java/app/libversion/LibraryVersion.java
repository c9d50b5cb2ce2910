/*
 * An immutable pair of a library name and its version string, both declared non-null.
 */
package app.libversion;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {
   @Nonnull
   public abstract String libraryName();

   @Nonnull
   public abstract String version();
}
