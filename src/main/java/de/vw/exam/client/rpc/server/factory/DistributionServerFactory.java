/*
 * Builds an ExamServer for a project from its TARGET_ENDPOINT property. It first runs the login
 * hook, then registers HTTPS trust from the Windows root certificate store, then builds an Axis2
 * configuration context with MTOM, an optional proxy and a pooled HTTP client. The login, logout,
 * refresh and destroy hooks do nothing here, and hasLoginData reports false, so subclasses can
 * override the protected login to authenticate first.
 */
package de.vw.exam.client.rpc.server.factory;

import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.api.ServerFactory;
import de.vw.exam.client.rpc.api.project.ProjectHelperExam;
import de.vw.exam.client.rpc.server.impl.ExamServerImpl;
import de.vw.exam.client.utilities.rpc.proxy.ProxyManager;
import de.vw.exam.client.utilities.rpc.security.AuthenticationException;
import de.vw.exam.client.utilities.util.log.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;

import org.apache.axis2.AxisFault;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.java.security.SSLProtocolSocketFactory;
import org.apache.axis2.transport.http.HttpTransportProperties;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.http.conn.ssl.SSLContexts;
import org.eclipse.core.resources.IProject;

/**
 * basic server factory class for conventional Dispatch server creation
 *
 */
public class DistributionServerFactory implements ServerFactory {

	@Override
	public ExamServer createServer(IProject project)
			throws AuthenticationException, RemoteException {

		final String targetEndpoint = ProjectHelperExam.getProjectProperty(project,
				"TARGET_ENDPOINT");

		// Runs before any TLS or transport setup, so an override sees only the raw endpoint.
		this.login(targetEndpoint);

		/* Set the type "Windows-ROOT" to load certificates from the windows trust store */
		try {
			// If the SunMSCAPI provider or the Windows-ROOT store type is unavailable, this throws
			// and the catch branch runs instead.
			KeyStore trustStore = KeyStore.getInstance("Windows-ROOT", "SunMSCAPI");
			// A null stream and password make the store read its certificates from the operating
			// system rather than from a file.
			trustStore.load(null, null);
			
		    SSLContext ctx = SSLContexts.custom().useTLS().loadTrustMaterial(trustStore).build();
			// Replaces the process-wide "https" handler of commons-httpclient, so later https
			// connections made through it use this context, on port 443 by default.
			Protocol.registerProtocol("https", new Protocol("https", new SSLProtocolSocketFactory(ctx), 443));
			
		} catch (GeneralSecurityException | IOException e) {
			// Falls back to JSSE system properties that point the JVM's default trust store at the
			// Windows store; the error is only logged and creation continues.
			System.setProperty("javax.net.ssl.trustStoreType", "Windows-ROOT");
			System.setProperty("javax.net.ssl.trustStore", "NONE");
			Log.logger(getClass()).error("Error loading KeyStore: " + e.getMessage(), e);
		}

		ConfigurationContext context = createConfiguration(targetEndpoint);

		return new ExamServerImpl(targetEndpoint, context);
	}

	/**
	 * creates the configuration with proxy settings for the connection with
	 * dispatch webservice
	 *
	 * @return ConfigurationContext
	 * @throws AxisFault
	 */
	protected ConfigurationContext createConfiguration(String targetEndpoint)
			throws AxisFault {
		// Null repository and configuration paths make Axis2 use its built-in defaults.
		ConfigurationContext configContext = ConfigurationContextFactory
				.createConfigurationContextFromFileSystem(null, null);

		configContext.setProperty("enableMTOM", Boolean.TRUE);

		// A null proxy means a direct connection, and no PROXY property is set.
		Proxy p = ProxyManager.getProxySettings(targetEndpoint);
		if(p!= null){
			HttpTransportProperties.ProxyProperties proxy = new HttpTransportProperties.ProxyProperties();
			proxy.setProxyName(((InetSocketAddress) p.address()).getHostString());
			proxy.setProxyPort(((InetSocketAddress) p.address()).getPort());
			configContext.setProperty("PROXY", proxy);
		}
		MultiThreadedHttpConnectionManager mthcm = new MultiThreadedHttpConnectionManager();
		HttpConnectionManagerParams params = new HttpConnectionManagerParams();
		// Allows up to 20 concurrent connections per host through the shared client.
		params.setDefaultMaxConnectionsPerHost(20);
		mthcm.setParams(params);

		HttpClient httpClient = new HttpClient(mthcm);
		// Axis2 reuses this cached client instead of creating a new one per call.
		configContext.setProperty("CACHED_HTTP_CLIENT", httpClient);
		return configContext;
	}


	/**
	 * Nothing to do here
	 */
	@Override
	public void destroyServer(ExamServer server) throws RemoteException,
	AuthenticationException {
		// do nothing here
	}


	@Override
	public boolean hasLoginData() {
		return false;
	}


	@Override
	public void logOut() {
		// nothing to do here
	}


	protected void login(String targetEndpoint) throws AuthenticationException, RemoteException {
		//nothing to do here
	}


	public void refreshLogin(String targetEndpoint, ConfigurationContext context) throws RemoteException, AuthenticationException {
		//nothing to do here
	}

}
