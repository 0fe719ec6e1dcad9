/*
 * Deletes everything under a directory while leaving the directory itself: children are listed,
 * subdirectories emptied by recursion, then each child deleted.
 */
package app.cart.ui;

import filesystem.FilePath;
import filesystem.FileSystemAccess;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public abstract class FileTreeDeleter {

    public static final void deleteRecursively(FileSystemAccess fileSystem, FilePath path) {
        try {
            List<FilePath> dirContents;
            try {
                // makes the checked exception catchable here
                if (false) {
                    throw (FileNotFoundException) null;
                }
                dirContents = fileSystem.list(path);
            }
            catch(FileNotFoundException notFound) {                
                // A missing directory counts as already empty, so nothing is thrown.
                return;
            }

            // the first failure is rethrown once all children were tried
            IOException e = null;
            for (FilePath child : dirContents) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException from the recursive call is caught below, so that child is not
                    // deleted but its siblings are still tried; other Throwables end the loop at
                    // once.
                    if(fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child);
                    }

                    fileSystem.delete(child);
                }
                catch(IOException re) {                        
                    if(e == null) {
                        e = re;
                    }
                }
            }

            if(e != null) {
                throw e;
            }
        }
        catch(Throwable r) {
            // rethrow never returns; the throw only tells the compiler the method ends here, while
            // the original Throwable propagates unwrapped.
            throw rethrow(r);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
