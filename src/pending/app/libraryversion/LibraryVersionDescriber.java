/*
 * Builds a space-separated "name/version" description. A fixed set of versions is formatted once
 * at construction, and the HashSet held by a CompatWrapper registry is read on every call and
 * appended when it is not empty.
 */
package app.libraryversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionDescriber {
   public final String libraryVersionsString;
   public final CompatWrapper registry;

   public LibraryVersionDescriber(Set<LibraryVersion> versions, CompatWrapper registry) {
      this.libraryVersionsString = formatLibraryVersions(versions);
      this.registry = registry;
   }

   /**
    * For example, {a/1, b/2} gives "a/1 b/2", in the set's iteration order with no trailing space,
    * and an empty set gives an empty string.
    */
   public static String formatLibraryVersions(Set<LibraryVersion> versions) {
      StringBuilder sb = new StringBuilder();
      Iterator<LibraryVersion> iterator = versions.iterator();

      while (iterator.hasNext()) {
         LibraryVersion next = iterator.next();
         sb.append(next.libraryName);
         sb.append('/');
         sb.append(next.version);
         if (iterator.hasNext()) {
            sb.append(' ');
         }
      }

      return sb.toString();
   }

   public final String getVersionsDescription() {
      Set<LibraryVersion> set;
      CompatWrapper registry = this.registry;
      // Locks on the registry's own HashSet, which is the CompatWrapper's delegate, so that
      // wrapper must have been built with a HashSet delegate.
      synchronized ((HashSet)registry.delegate) {
         set = Collections.unmodifiableSet((HashSet)registry.delegate);
      }


      // With an empty registry, only the fixed string is returned. Otherwise, for example, "a/1"
      // plus a registry {c/3} gives "a/1 c/3".
      if (set.isEmpty()) {
         return this.libraryVersionsString;
      }
      StringBuilder sb = new StringBuilder();
      sb.append(this.libraryVersionsString);
      sb.append(' ');
      synchronized ((HashSet)registry.delegate) {
         set = Collections.unmodifiableSet((HashSet)registry.delegate);
      }


      sb.append(formatLibraryVersions(set));
      return sb.toString();
   }
}
