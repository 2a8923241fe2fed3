/*
 * Immutable value that pairs a library name with its version string, both required to be non-null
 * at construction. Equality holds against any LibraryVersionInfo with an equal name and version,
 * and the hash mixes both fields.
 */
package libraryversion;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionInfo {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    Objects.requireNonNull(libraryName, "Null libraryName");
    this.libraryName = libraryName;
    Objects.requireNonNull(version, "Null version");
    this.version = version;
  }

  @Override
  @Nonnull
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparing through the LibraryVersionInfo getters lets an object of another implementing
    // class count as equal when its name and version match.
    if (o instanceof LibraryVersionInfo) {
      LibraryVersionInfo that = (LibraryVersionInfo) o;
      return (this.libraryName.equals(that.getLibraryName()))
           && (this.version.equals(that.getVersion()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 and then XORs in one field's hash, so the position of each
    // field affects the result.
    h$ *= 1000003;
    h$ ^= this.libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= this.version.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName
        + ", version=" + version
        + "}";
  }

}
