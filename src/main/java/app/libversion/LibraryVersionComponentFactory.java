/*
 * Builds a LibraryVersion on demand. create resolves a Context from the container and asks the
 * stored extractor for a version string from it. It then pairs that string with the fixed library
 * name in a new LibraryVersionValue.
 */
package app.libversion;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.ComponentResolver;

public final class LibraryVersionComponentFactory implements ComponentFactory {
   public final String libraryName;
   public final LibraryVersionComponents.VersionExtractor extractor;

   public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponents.VersionExtractor extractor) {
      this.libraryName = libraryName;
      this.extractor = extractor;
   }

   @Override
   public Object create(ComponentContainer container) {
      String libraryName = this.libraryName;
      // A null result from the extractor makes the LibraryVersionValue constructor throw.
      String version = this.extractor.extract((Context)((ComponentResolver)container).get(Context.class));
      return new LibraryVersionValue(libraryName, version);
   }
}
