/*
 * Pairs a version number with the ZXing version looked up for it.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.Version;

/**
 * A QR version by number (1 to 40), over ZXing's Version.
 */
public final class QrVersion {
    public final int number;
    public final Version version;

    private QrVersion(int number) {
        this.number = number;
        // ZXing rejects numbers outside 1 to 40 with IllegalArgumentException, so forNumber fails
        // for them.
        this.version = Version.getVersionForNumber(number);
    }

    public static QrVersion forNumber(int number) {
        return new QrVersion(number);
    }
}
