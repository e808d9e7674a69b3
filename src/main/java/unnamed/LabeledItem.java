/*
 * Mode-tagged entry that carries a mutable text label.
 */
package unnamed;

public final class LabeledItem extends ModeBase implements LabeledEntry {
    public String label;

    public LabeledItem(byte kind) {
        super(kind);
    }
}
