/*
 * Starts one ModelServerStandIn for each test class before its tests run and stops it afterwards,
 * then reaches it the way a caller does. project builds an IProject from a dynamic proxy, and
 * connect hands that project to DistributionServerFactory. login connects and then logs in with
 * the fixed configuration name "config-1". The element helpers put an id on any ObjectTO.
 */
package de.vw.exam.client.rpc.server;

import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.server.factory.DistributionServerFactory;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ObjectTO;

import java.lang.reflect.Proxy;

import modelserver.ModelServerStandIn;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.QualifiedName;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the model server stand-in for a test class and connects to it as a caller does.
 */
public abstract class StandInTestBase {

	protected static ModelServerStandIn standIn;

	@BeforeAll
	static void startStandIn() throws Exception {
		standIn = ModelServerStandIn.start(0);
	}

	@AfterAll
	static void stopStandIn() {
		standIn.stop();
	}

	/** The project that the host hands in, whose TARGET_ENDPOINT is the given one. */
	public static IProject project(String endpoint) {
		// Only getPersistentProperty called with a QualifiedName whose local name is
		// TARGET_ENDPOINT returns the endpoint. Every other call returns null, including that same
		// method called with a different key.
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> "getPersistentProperty".equals(method.getName())
						&& "TARGET_ENDPOINT".equals(((QualifiedName) args[0]).getLocalName()) ? endpoint : null);
	}

	protected static ExamServer connect() throws Exception {
		return new DistributionServerFactory().createServer(project(standIn.getEndpoint()));
	}

	protected static ExamServer login(String modelName) throws Exception {
		ExamServer server = connect();
		server.login(modelName, "config-1");
		return server;
	}

	/**
	 * Generic so that the caller gets its own subtype back: element(new TestSuiteTO(), "s-1")
	 * returns a TestSuiteTO with id "s-1".
	 */
	protected static <T extends ObjectTO> T element(T element, String id) {
		element.setId(id);
		return element;
	}

	protected static ModelElementTO element(String id) {
		return element(new ModelElementTO(), id);
	}
}
