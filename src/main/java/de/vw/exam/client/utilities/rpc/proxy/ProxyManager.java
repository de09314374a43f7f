package de.vw.exam.client.utilities.rpc.proxy;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;

/**
 * Finds the proxy through which an endpoint is reached.
 */
public final class ProxyManager {

	private ProxyManager() {
	}

	/**
	 * @return the first HTTP proxy that the default ProxySelector names for the endpoint, or null
	 *         when it is reached directly
	 */
	public static Proxy getProxySettings(String endpoint) {
		ProxySelector selector = ProxySelector.getDefault();
		// The system-wide selector can be unset; then no proxy is known and null is returned.
		if (selector == null) {
			return null;
		}
		// URI.create throws IllegalArgumentException for an endpoint that is not a valid URI.
		for (Proxy proxy : selector.select(URI.create(endpoint))) {
			// DIRECT and SOCKS entries are skipped; only an HTTP proxy is returned.
			if (proxy.type() == Proxy.Type.HTTP) {
				return proxy;
			}
		}
		return null;
	}
}
