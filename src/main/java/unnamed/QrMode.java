/*
 * Wraps a ZXing Mode so callers can ask for its ordinal, its name and the number of bits its
 * character count takes in a given version.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.Mode;

/**
 * The QR segment modes LocaleCache kind 8 names, over ZXing's Mode; ordinal() is Mode's ordinal.
 */
public final class QrMode {
    public static final QrMode BYTE = new QrMode(Mode.BYTE);
    public static final QrMode ECI = new QrMode(Mode.ECI);
    public static final QrMode FNC1_FIRST_POSITION = new QrMode(Mode.FNC1_FIRST_POSITION);

    public final Mode mode;

    public QrMode(Mode mode) {
        this.mode = mode;
    }

    public int ordinal() {
        return this.mode.ordinal();
    }

    public int characterCountBits(QrVersion version) {
        // The width depends on the version: ZXing groups versions 1–9, 10–26 and 27–40, so BYTE
        // uses 8 bits in version 1 and 16 bits from version 10.
        return this.mode.getCharacterCountBits(version.version);
    }

    @Override
    public String toString() {
        return this.mode.toString();
    }
}
