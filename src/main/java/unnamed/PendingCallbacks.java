/*
 * Plain holder of a monitor object, a dispatched flag and two raw lists; the class does no locking
 * itself, and lock is the monitor for code that shares these fields.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Two task lists swapped under one lock: tasks queue in current until they are dispatched.
 */
public final class PendingCallbacks {
    public final Object lock = new Object();
    public boolean dispatched;
    public ArrayList current = new ArrayList();
    public ArrayList next = new ArrayList();
}
