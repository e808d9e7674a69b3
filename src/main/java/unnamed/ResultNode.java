/*
 * One segment of a QR input. The owner of list is the QrEncoder holding the full input text and
 * its charsets, so byteLength re-encodes just this segment's characters.
 */
package unnamed;

/**
 * One segment of a minimal QR encoding (LocaleCache kind 8): a mode, the input range and the
 * charset index.
 */
public final class ResultNode {
    public final LocaleCache list;
    public final QrMode mode;
    public final int fromPosition;
    public final int charsetIndex;
    public final int characterLength;

    public ResultNode(LocaleCache list, QrMode mode, int fromPosition, int charsetIndex, int characterLength) {
        this.list = list;
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetIndex = charsetIndex;
        this.characterLength = characterLength;
    }

    /**
     * The length of the segment's text in bytes of its charset.
     */
    public int byteLength() {
        QrEncoder encoder = (QrEncoder) this.list.owner;
        // The end index is exclusive. fromPosition 3 with characterLength 4 takes characters 3 to
        // 6.
        String text = encoder.input.substring(this.fromPosition, this.fromPosition + this.characterLength);
        // The byte length can exceed characterLength. In UTF-8, for example, "é" is one character
        // but two bytes.
        return text.getBytes(encoder.charsets[this.charsetIndex]).length;
    }

    @Override
    public String toString() {
        // Gives the mode followed by the start and length.
        return this.mode + "(" + this.fromPosition + "," + this.characterLength + ")";
    }
}
