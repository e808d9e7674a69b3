/*
 * Owns one Options instance created with the holder; its three groups start null and timestamp
 * starts at 0 until written.
 */
package unnamed;

/**
 * Holds the options LocaleCache kind 4 reads and writes.
 */
public final class OptionsHolder {
    public final Options options = new Options();

    /** Three option groups and a timestamp. */
    public static final class Options {
        public PrimaryOptions primary;
        public SecondaryOptions secondary;
        public TertiaryOptions tertiary;
        public long timestamp;
    }
}
