package unnamed;

/**
 * A release offered by the update server. The update screens read the same values under other
 * names, set from the same arguments: enabled is active, versionName is version, headline is title,
 * notes is summary, forced is mandatory and sizeBytes is fileSize.
 */
public final class ReleaseInfo {
    public final boolean active;
    public final String name;
    public final String version;
    public final long code;
    public final String title;
    public final String summary;
    public final boolean mandatory;
    /** Where the package is downloaded from; VariantHolder.resolveUrl resolves it against the server's base. */
    public final String url;
    public final Long fileSize;
    public final String digest;

    public final boolean enabled;
    public final String versionName;
    public final String headline;
    public final String notes;
    public final boolean forced;
    public final Long sizeBytes;

    public ReleaseInfo(boolean active, String name, String version, long code, String title, String summary,
            boolean mandatory, String url, Long fileSize, String digest) {
        this.active = active;
        this.name = name;
        this.version = version;
        this.code = code;
        this.title = title;
        this.summary = summary;
        this.mandatory = mandatory;
        this.url = url;
        this.fileSize = fileSize;
        this.digest = digest;
        this.enabled = active;
        this.versionName = version;
        this.headline = title;
        this.notes = summary;
        this.forced = mandatory;
        this.sizeBytes = fileSize;
    }
}
