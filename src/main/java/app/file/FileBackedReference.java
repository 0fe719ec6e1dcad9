/*
 * Abstract FileReference subtype that adds nothing beyond its constructor.
 */
package app.file;

import java.io.File;

public abstract class FileBackedReference extends FileReference {
    public FileBackedReference(File file) {
        super(file);
    }
}
