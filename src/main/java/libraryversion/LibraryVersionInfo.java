package libraryversion;

/**
 * A library's name and version, as the version components register them.
 */
public abstract class LibraryVersionInfo {
  public abstract String getLibraryName();

  public abstract String getVersion();
}
