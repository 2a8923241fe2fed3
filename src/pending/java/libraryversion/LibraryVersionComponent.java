package libraryversion;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

import libraryversion.LibraryVersionComponents.VersionExtractor;

public final class LibraryVersionComponent implements ComponentFactory {

  public final String name;
  public final VersionExtractor<Context> extractor;

  public LibraryVersionComponent(String name, VersionExtractor<Context> extractor) {
    this.name = name;
    this.extractor = extractor;
  }

  /**
   * The version is extracted anew on each create from the container's Context. The container must
   * be a RestrictedComponentContainer.
   */
  @Override
  public final Object create(ComponentContainer container) {
    return new LibraryVersion(name, extractor.extract(
        (Context) ((RestrictedComponentContainer) container).get(Context.class)));
  }

}
