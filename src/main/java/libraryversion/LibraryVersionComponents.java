/*
 * Creates Firebase components that each add one LibraryVersionInfo to the set of all registered
 * ones. createVersionComponent registers a fixed name and version, while createContextComponent
 * declares a required Context dependency and lets LibraryVersionComponent derive the version from
 * that Context when the component is instantiated.
 */
package libraryversion;

import android.content.Context;



import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

  public interface VersionExtractor<T> {

    String extract(T context);

  }

  public static Component<?> createVersionComponent(String libraryName, String libraryVersion) {
    LibraryVersionInfo version = new LibraryVersion(libraryName, libraryVersion);
    return Component.intoSet(version, LibraryVersionInfo.class);
  }

  public static Component<?> createContextComponent(
      String libraryName, VersionExtractor<Context> extractor) {
    return Component.intoSetBuilder(LibraryVersionInfo.class)
        .add(Dependency.required(Context.class))
        .factory(new LibraryVersionComponent(libraryName, extractor))
        .build();

  }

}
