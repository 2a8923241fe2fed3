package libraryversion;

/**
 * Gives the registered library versions as one "name/version name/version" string.
 */
public interface VersionInfoProvider {
  String getVersionInfo();
}
