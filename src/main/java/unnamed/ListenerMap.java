/*
 * Keeps listener lists in a plain HashMap under string keys. lookup gives null for an unknown key,
 * and putList replaces any list already stored under that key.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Listener lists by key.
 */
public final class ListenerMap {
    public final HashMap<String, List> lists = new HashMap<>();

    public Object lookup(String key) {
        return this.lists.get(key);
    }

    public void putList(String key, List list) {
        this.lists.put(key, list);
    }
}
