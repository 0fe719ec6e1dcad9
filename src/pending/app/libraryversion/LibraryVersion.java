/*
 * Value object pairing a library name with a version string. Equality and hashing both use the two
 * fields, so duplicate pairs collapse in hash sets such as the ones LibraryVersionDescriber
 * formats.
 */
package app.libraryversion;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2;

public final class LibraryVersion {
   public final String libraryName;
   public final String version;

   public LibraryVersion(String libraryName, String version) {
      this.libraryName = libraryName;
      // Only version is checked: a null version throws NullPointerException("Null version") at
      // construction, while libraryName is stored as given.
      if (version == null) {
         throw new NullPointerException("Null version");
      } else {
         this.version = version;
      }
   }

   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof LibraryVersion) {
         LibraryVersion libraryVersion = (LibraryVersion)object;
         String libraryName = libraryVersion.libraryName;
         return this.libraryName.equals(libraryName) && this.version.equals(libraryVersion.version);
      }
      return false;
   }

   public final int hashCode() {
      // The name's hash is XORed with 1000003, multiplied by 1000003 and XORed with the version's
      // hash. Because both fields also decide equals, equal objects hash equally.
      return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
   }

   public final String toString() {
      return R5_2.o(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
   }
}
