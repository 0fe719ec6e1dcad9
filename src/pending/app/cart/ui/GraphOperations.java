/*
 * Declares, without bodies, the node operations subclasses supply for a future's state: three
 * boolean updates taking an expected and a new value, and two setters on a waiter node.
 */
package app.cart.ui;

import futures.FutureState;
import futures.ListenerNode;
import futures.WaiterNode;

public abstract class GraphOperations {    
    
    public abstract boolean casFirstNext(FutureState future, ListenerNode expect, ListenerNode update);
    
    public abstract boolean casItem(FutureState future, Object expect, Object update);
                       
    public abstract boolean casNodeNext(FutureState future, WaiterNode expect, WaiterNode update);
    
    public abstract void lazySetNext(WaiterNode node, WaiterNode next);

    public abstract void lazySetThread(WaiterNode node, Thread thread);
}
