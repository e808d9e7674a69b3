/*
 * Keeps the registered ServiceInfo, its property map, and the JmDNS instance that advertises them,
 * so the advertisement can be withdrawn later.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * The receiver's mDNS advertisement: the registered service, its TXT properties without the
 * pairing entry, and the JmDNS instance that sends it. close() withdraws it.
 */
public final class PairingService {
    public final ServiceInfo info;
    public final Map properties;
    public final JmDNS jmdns;

    public PairingService(ServiceInfo info, Map properties, JmDNS jmdns) {
        this.info = info;
        this.properties = properties;
        this.jmdns = jmdns;
    }

    public final void close() throws IOException {
        // Unregisters every service registered on this JmDNS instance, not only info, before close
        // shuts the instance down; an IOException from close reaches the caller.
        jmdns.unregisterAllServices();
        jmdns.close();
    }
}
