/*
 * Holds the entry list as given; the constructor keeps that same list reference.
 */
package unnamed;

import java.util.List;

/**
 * The user's locales, in preference order (ComposeHelpers.currentLocales).
 */
public final class LocaleGroup {
    public final List<LocaleEntry> entries;

    public LocaleGroup(List<LocaleEntry> entries) {
        this.entries = entries;
    }
}
