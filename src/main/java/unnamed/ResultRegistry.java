package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Registered activity-result launchers: apply maps each key to its request code, stack holds the
 * keys launched and not yet answered; onLaunch starts the request.
 */
public abstract class ResultRegistry {
    public final LinkedHashMap<String, Integer> apply = new LinkedHashMap<>();
    public final ArrayList<String> stack = new ArrayList<>();

    public abstract void onLaunch(int requestCode, ResultContract contract, Object input);
}
