/*
 * A value implementation of LibraryVersion that rejects null fields and compares by content. Two
 * versions are equal when both their names and their version strings match, even if the other
 * object is a different LibraryVersion implementation. hashCode mixes the same two strings.
 */
package app.libversion;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion {
   public final String libraryName;
   public final String version;

   public LibraryVersionValue(String libraryName, String version) {
      // A null name throws NullPointerException with the message "Null libraryName" before any
      // field is assigned.
      Objects.requireNonNull(libraryName, "Null libraryName");
      this.libraryName = libraryName;
      Objects.requireNonNull(version, "Null version");
      this.version = version;
   }

   @Nonnull
   @Override
   public String libraryName() {
      return this.libraryName;
   }

   @Nonnull
   @Override
   public String version() {
      return this.version;
   }

   @Override
   public boolean equals(Object o) {
      boolean equal = true;
      if (o == this) {
         return true;
      } else if (o instanceof LibraryVersion) {
         LibraryVersion other = (LibraryVersion)o;
         if (!this.libraryName.equals(other.libraryName()) || !this.version.equals(other.version())) {
            equal = false;
         }

         return equal;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The two string hashes are combined using the multiplier 1000003 and XOR. Equal names and
      // versions therefore always give equal hashes, as equals requires.
      return (1 * 1000003 ^ this.libraryName.hashCode()) * 1000003 ^ this.version.hashCode();
   }

   @Override
   public String toString() {
      return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
   }
}
