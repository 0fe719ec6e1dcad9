/*
 * Holds one static CopyOnWriteArrayList, whose iterators see a snapshot despite concurrent writes.
 */
package app.presentation;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {

    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

}
