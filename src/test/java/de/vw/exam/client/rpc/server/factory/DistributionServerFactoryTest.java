/*
 * Checks DistributionServerFactory against the running ModelServerStandIn. A server built from a
 * project's endpoint has to log in and then report the model it is logged in to. The Axis2
 * configuration the factory builds has to enable MTOM, set no proxy and hold a pooled HTTP client,
 * or else carry the proxy that the default ProxySelector names. The proxy test replaces the
 * JVM-wide default selector and puts the old one back in finally, so later tests see it unchanged.
 */
package de.vw.exam.client.rpc.server.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.server.StandInTestBase;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.transport.http.HttpTransportProperties;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.junit.jupiter.api.Test;

class DistributionServerFactoryTest extends StandInTestBase {

	@Test
	void createsAWorkingServerFromTheProjectsEndpoint() throws Exception {
		DistributionServerFactory factory = new DistributionServerFactory();
		ExamServer server = factory.createServer(project(standIn.getEndpoint()));

		// These JVM-wide SSL properties are read after createServer, which the test expects to
		// have set them; they stay set for any later test in the same JVM.
		assertEquals("Windows-ROOT", System.getProperty("javax.net.ssl.trustStoreType"));
		assertEquals("NONE", System.getProperty("javax.net.ssl.trustStore"));
		// The configuration is null here, yet isLoggedInTo still has to report the model name
		// "Connect".
		server.login("Connect", null);
		assertTrue(server.isConnected());
		assertEquals("Connect", server.isLoggedInTo());
		// The server is destroyed first and logOut comes second; after that the factory must hold
		// no login data.
		factory.destroyServer(server);
		factory.logOut();
		assertFalse(factory.hasLoginData());
	}

	@Test
	void configurationEnablesMtomAndPoolsConnections() throws Exception {
		ConfigurationContext context = new DistributionServerFactory().createConfiguration(standIn.getEndpoint());

		assertEquals(Boolean.TRUE, context.getProperty("enableMTOM"));
		assertNull(context.getProperty("PROXY"));
		HttpClient client = (HttpClient) context.getProperty("CACHED_HTTP_CLIENT");
		// The cached client's connection manager has to be the multithreaded one, with a limit of
		// 20 connections per host.
		assertEquals(20, ((MultiThreadedHttpConnectionManager) client.getHttpConnectionManager()).getParams()
				.getDefaultMaxConnectionsPerHost());
	}

	@Test
	void configurationUsesTheProxyThatTheSelectorNames() throws Exception {
		ProxySelector previous = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				// NO_PROXY comes first in the list, so the factory has to pass over it and take
				// the HTTP proxy that follows, proxy.test on port 3128. createUnresolved builds
				// the address without any name lookup.
				return List.of(Proxy.NO_PROXY, new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.test", 3128)));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
			}
		});
		try {
			// The selector ignores the URI it is given, so this address gets the same two-proxy
			// list as any other would.
			ConfigurationContext context = new DistributionServerFactory().createConfiguration("http://server.test/ws1");
			HttpTransportProperties.ProxyProperties proxy = (HttpTransportProperties.ProxyProperties) context.getProperty("PROXY");
			assertEquals("proxy.test", proxy.getProxyHostName());
			assertEquals(3128, proxy.getProxyPort());
		} finally {
			ProxySelector.setDefault(previous);
		}
	}
}
