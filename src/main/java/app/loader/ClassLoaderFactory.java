/*
 * Wraps creation of a DelegateLastClassLoader over a file path, with the given loader as parent.
 */
package app.loader;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {

    public static void doNothing() {}

    public static DelegateLastClassLoader createDelegateLastClassLoader(ClassLoader parent, String filePath) {
        return new DelegateLastClassLoader(filePath, parent);
    }
}
