package libraryversion;

import android.content.Context;

import androidx.room.b0_2;

import components.Component;
import components.Dependency;

public final class LibraryVersionComponents {

  public interface VersionExtractor<T> {

    String extract(T context);

  }

  /**
   * The name and version are fixed, and one LibraryVersion instance is built here and handed to
   * the factory. No dependency is declared.
   */
  public static Component<?> createVersionComponent(String libraryName, String libraryVersion) {
    LibraryVersion version = new LibraryVersion(libraryName, libraryVersion);
    Component.Builder builder = Component.builder(LibraryVersionInfo.class);
    builder.type = 1;
    builder.factory = new b0_2(version);
    return builder.build();
  }

  /**
   * This declares Context as a dependency so the container can supply it when the factory's create
   * runs.
   */
  public static Component<?> createContextComponent(
      String libraryName, VersionExtractor<Context> extractor) {
    Component.Builder builder = Component.builder(LibraryVersionInfo.class);
    builder.type = 1;
    builder.add(new Dependency(Context.class, 1, 0));
    builder.factory = new LibraryVersionComponent(libraryName, extractor);
    return builder.build();
  }

}
