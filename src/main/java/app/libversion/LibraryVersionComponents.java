/*
 * Builds container components that publish a LibraryVersion. fromContext postpones reading the
 * version until the container can supply a Context. fromVersion wraps a name and version that are
 * already known in a ConstantFactory.
 */
package app.libversion;

import android.content.Context;

import components.Component;
import components.ConstantFactory;
import components.Dependency;

public class LibraryVersionComponents {
   public static Component<?> fromContext(String libraryName, VersionExtractor<Context> extractor) {
      Component.Builder builder = Component.builder(LibraryVersion.class);
      builder.type = 1;
      // Declaring the Context dependency is what allows LibraryVersionComponentFactory to fetch a
      // Context from the container when it creates the value.
      builder.add(new Dependency(Context.class, 1, 0));
      builder.factory = new LibraryVersionComponentFactory(libraryName, extractor);
      return builder.build();
   }

   public static Component<?> fromVersion(String libraryName, String version) {
      // Both strings are checked for null here, at call time, rather than when the component is
      // resolved.
      LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
      Component.Builder builder = Component.builder(LibraryVersion.class);
      builder.type = 1;
      builder.factory = new ConstantFactory(value, 1);
      return builder.build();
   }

   public interface VersionExtractor<T> {
      String extract(T value);
   }
}
