/*
 * A single static method cleans a name in one pass into a StringBuilder sized to the input; name
 * must not be null.
 */
package unnamed;

/**
 * Cleans a receiver name chosen by a controller ("rename").
 */
public final class Names {
    /** Longest accepted name, in UTF-16 chars. */
    public static final int MAX_LENGTH = 64;

    private Names() {
    }

    /**
     * Control characters are removed, runs of whitespace become one space and the ends are
     * trimmed. Returns null when nothing is left or the result is longer than MAX_LENGTH, so
     * "  Living   room\n" gives "Living room" and a blank name gives null.
     */
    public static String sanitize(String name) {
        StringBuilder builder = new StringBuilder(name.length());
        boolean space = false;
        for (int index = 0; index < name.length(); index++) {
            char ch = name.charAt(index);
            // space is set only after some text exists, so leading whitespace is dropped. The
            // space is added only before the next kept character, so trailing whitespace vanishes.
            // Tab and newline are tested here first, so they become a space.
            if (Character.isWhitespace(ch) || Character.isSpaceChar(ch)) {
                space = builder.length() > 0;
            } else if (!Character.isISOControl(ch)) {
                if (space) {
                    builder.append(' ');
                    space = false;
                }
                builder.append(ch);
            }
        }
        // The limit applies after cleaning, so a 70-character input whose space runs collapse to
        // 64 still passes.
        if (builder.length() == 0 || builder.length() > MAX_LENGTH) {
            return null;
        }
        return builder.toString();
    }
}
