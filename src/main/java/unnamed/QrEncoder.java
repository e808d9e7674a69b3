/*
 * Immutable bundle of the encoder's inputs. The charset array is stored by reference, not copied,
 * so later changes to that array show through here.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * The input of a minimal QR encoding (LocaleCache kind 8): the text, the charsets that edges refer
 * to by index, the GS1 flag and the error correction level (ordinal of ZXing's
 * ErrorCorrectionLevel).
 */
public final class QrEncoder {
    public final String input;
    public final Charset[] charsets;
    public final boolean gs1;
    public final int errorCorrectionLevel;

    public QrEncoder(String input, Charset[] charsets, boolean gs1, int errorCorrectionLevel) {
        this.input = input;
        this.charsets = charsets;
        this.gs1 = gs1;
        this.errorCorrectionLevel = errorCorrectionLevel;
    }
}
