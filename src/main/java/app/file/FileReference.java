/*
 * Abstract holder of a File that is fixed at construction; subclasses must supply getFile.
 */
package app.file;

import java.io.File;

public abstract class FileReference {
    public final File file;

    public FileReference(File file) {
        this.file = file;
    }

    public abstract File getFile();
}
