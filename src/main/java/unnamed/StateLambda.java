/*
 * Divides downloadProgress by 100 on each call, so 45 yields 0.45; the result is read again every
 * time and never cached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 13: the download progress of info as a fraction (0..1), for the update progress bar. */
public final class StateLambda implements Function0 {
    public final UpdateInfo info;
    public final byte kind;

    public StateLambda(UpdateInfo info, byte kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return info.downloadProgress / 100.0F;
    }
}
