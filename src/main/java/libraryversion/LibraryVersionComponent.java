package libraryversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import libraryversion.LibraryVersionComponents.VersionExtractor;

public final class LibraryVersionComponent implements ComponentFactory<LibraryVersionInfo> {

  public final String name;
  public final VersionExtractor<Context> extractor;

  public LibraryVersionComponent(String name, VersionExtractor<Context> extractor) {
    this.name = name;
    this.extractor = extractor;
  }

  /**
   * The version is extracted anew on each create from the container's Context. The container must
   * supply Context.
   */
  @Override
  public final LibraryVersionInfo create(ComponentContainer container) {
    return new LibraryVersion(name, extractor.extract(container.get(Context.class)));

  }

}
