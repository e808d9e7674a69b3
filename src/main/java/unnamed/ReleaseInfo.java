/*
 * An immutable description of one offered release. RefreshOwner uses url, sizeBytes and digest to
 * download and verify the package, and the other fields describe the release.
 */
package unnamed;

/**
 * A release offered by the update server (FetchAction reads it from release.json: enabled is the
 * key active, versionName version, headline title, notes summary, forced mandatory and sizeBytes
 * fileSize; the others go by their keys).
 */
public final class ReleaseInfo {
    public final boolean enabled;
    public final String name;
    public final String versionName;
    public final long code;
    public final String headline;
    public final String notes;
    public final boolean forced;
    /** Where the package is downloaded from; VariantHolder.resolveUrl resolves it against the server's base. */
    public final String url;
    /**
     * Null means no declared size: download falls back to Content-Length for progress, and
     * verification skips the size check.
     */
    public final Long sizeBytes;
    /**
     * This is a hex SHA-256 of the package, compared without regard to case. Null skips the hash
     * check.
     */
    public final String digest;

    public ReleaseInfo(boolean enabled, String name, String versionName, long code, String headline, String notes,
            boolean forced, String url, Long sizeBytes, String digest) {
        this.enabled = enabled;
        this.name = name;
        this.versionName = versionName;
        this.code = code;
        this.headline = headline;
        this.notes = notes;
        this.forced = forced;
        this.url = url;
        this.sizeBytes = sizeBytes;
        this.digest = digest;
    }
}
