/*
 * Subclasses supply onLaunch. requestCodes keeps keys in insertion order, and launchedKeys is a
 * plain list that admits duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Registered activity-result launchers: requestCodes maps each key to its request code,
 * launchedKeys holds the keys launched and not yet answered; onLaunch starts the request.
 */
public abstract class ResultRegistry {
    public final LinkedHashMap<String, Integer> requestCodes = new LinkedHashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();

    public abstract void onLaunch(int requestCode, ResultContract contract, Object input);
}
