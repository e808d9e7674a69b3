/*
 * Compares the bits to encode against a version's data capacity, where data codewords are the
 * total codewords minus the error correction codewords.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/**
 * Whether a number of bits fits the data codewords of a QR version at an error correction level
 * (ordinal of ZXing's ErrorCorrectionLevel).
 */
public final class QrCapacity {
    private QrCapacity() {
    }

    public static boolean willFit(int bits, QrVersion version, int errorCorrectionLevel) {
        Version zxingVersion = version.version;
        int ecCodewords = zxingVersion.getECBlocksForLevel(ErrorCorrectionLevel.values()[errorCorrectionLevel]).getTotalECCodewords();
        int dataCodewords = zxingVersion.getTotalCodewords() - ecCodewords;
        // Bits round up to whole bytes, so 100 bits need 13. Version 1 at level L has 26 total
        // codewords minus 7 for error correction, which leaves 19 data codewords, so 100 bits fit.
        return dataCodewords >= (bits + 7) / 8;
    }
}
