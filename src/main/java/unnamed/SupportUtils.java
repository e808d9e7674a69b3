/*
 * Checks a url string before it is used. It parses the text with URI.create, then requires an http
 * or https scheme with a host, and, when a base is given, the same scheme, host and port as that
 * base.
 */
package unnamed;

import java.net.URI;

/**
 * Holds checkUrl, the check VariantHolder puts the update server's urls through.
 */
public final class SupportUtils {
    private SupportUtils() {
    }

    /**
     * Requires an absolute http or https url with a host; with a base, also the same scheme, host
     * and port as the base. Throws IllegalArgumentException otherwise.
     */
    public static void checkUrl(String url, URI base) {
        // URI.create throws IllegalArgumentException for text that is not a valid URI, the same
        // exception type the checks below throw.
        URI uri = URI.create(url);
        String scheme = uri.getScheme();
        // A relative url has a null scheme and fails here; the scheme comparison ignores case.
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme) || uri.getHost() == null) {
            throw new IllegalArgumentException("Unsupported url: " + url);
        }
        // Hosts are compared ignoring case, but ports are compared as written: a url with :443
        // against a base with no port compares 443 with -1 and is rejected.
        if (base != null && (!scheme.equalsIgnoreCase(base.getScheme()) || !uri.getHost().equalsIgnoreCase(base.getHost())
                || uri.getPort() != base.getPort())) {
            throw new IllegalArgumentException("Url outside " + base + ": " + url);
        }
    }
}
