/*
 * Produces a space-separated list of library/version pairs. The set passed to the constructor is
 * joined once and stored as the description. getVersionInfo then appends the entries held in the
 * SearchCache's client, so that cache must come from the int constructor with a type other than 1,
 * which makes the client a Set.
 */
package libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList implements VersionInfoProvider {

  public final String description;
  public final SearchCache cache;

  public LibraryVersionList(Set<LibraryVersionInfo> libraryVersions, SearchCache cache) {
    this.description = joinVersions(libraryVersions);
    this.cache = cache;
  }

  public static String joinVersions(Set<LibraryVersionInfo> versions) {
    StringBuilder sb = new StringBuilder();
    for (Iterator<LibraryVersionInfo> iter = versions.iterator(); iter.hasNext(); ) {
      LibraryVersionInfo version = iter.next();
      // Entries with name a and version 1 and with name b and version 2 give "a/1 b/2". The order
      // follows the set's iterator, and an empty set gives an empty string.
      sb.append(version.getLibraryName()).append('/').append(version.getVersion());
      if (iter.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  @Override
  public final String getVersionInfo() {
    SearchCache cache = this.cache;
    // The registered versions are copied while holding the set's lock.
    Set<LibraryVersionInfo> versions;
    synchronized ((Set<?>) cache.client) {
      versions = Collections.unmodifiableSet((Set<LibraryVersionInfo>) cache.client);
    }
    // When nothing is registered, the result is just the description, with no trailing space.
    if (versions.isEmpty()) {
      return description;
    }
    StringBuilder builder = new StringBuilder()
        .append(description)
        .append(' ');
    SearchCache registrar = this.cache;
    Set<LibraryVersionInfo> registered;
    synchronized ((Set<?>) registrar.client) {
      registered = Collections.unmodifiableSet((Set<LibraryVersionInfo>) registrar.client);
    }
    return builder
        .append(joinVersions(registered))
        .toString();
  }

}
