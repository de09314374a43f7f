/*
 * Runs one client session end to end. An IProject built with a dynamic proxy answers the endpoint
 * property lookup, and the factory creates the server from that project. main then logs in, prints
 * the session state, calls the modeler, softlock and search services once each, and logs out. The
 * calls run in that order on one ExamServer, and any exception ends main because main rethrows it.
 */
import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.server.factory.DistributionServerFactory;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.browser.BrowserObjectTO;

import java.lang.reflect.Proxy;
import java.util.EnumSet;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.QualifiedName;

/**
 * Does the host's part: hands in the project whose TARGET_ENDPOINT is the first argument, creates
 * the server, logs in to the model named by the second argument, calls a few services and logs out.
 */
public class ExamClientExample {

	public static void main(String[] args) throws Exception {
		// At least one argument is needed: args[0] is read without a check, so running with none
		// throws ArrayIndexOutOfBoundsException before any connection.
		String endpoint = args[0];
		// With one argument the model name falls back to "Demo"; arguments after the second are
		// ignored.
		String modelName = args.length > 1 ? args[1] : "Demo";
		// The handler returns the endpoint only for getPersistentProperty with a key whose local
		// name is TARGET_ENDPOINT, whatever its qualifier; every other call on the proxy returns
		// null.
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(),
				new Class<?>[] { IProject.class },
				(proxy, method, arguments) -> "getPersistentProperty".equals(method.getName())
						&& "TARGET_ENDPOINT".equals(((QualifiedName) arguments[0]).getLocalName()) ? endpoint : null);

		ExamServer server = new DistributionServerFactory().createServer(project);
		server.login(modelName, null);
		System.out.println("Logged in to model '" + server.getCurrentModel().getModelName() + "' on server version "
				+ server.getVersion() + " as " + server.getCurrentUser().getName());

		List<BrowserElementTO> found = server.modeler().findByUuid(List.of("uuid-1", "uuid-2"));
		System.out.println("modeler().findByUuid: " + found.size() + " elements");

		ModelElementTO element = new ModelElementTO();
		element.setId("element-1");
		LockedObjectTO lock = server.softlock().acquire(element);
		// getClass().getSimpleName() prints the runtime subtype of the returned LockedObjectTO.
		System.out.println("softlock().acquire: " + lock.getClass().getSimpleName());

		List<BrowserObjectTO> hits = server.search().quickSearchModel("Door", 10, EnumSet.of(ElementKind.CLASS));
		System.out.println("search().quickSearchModel: " + hits.size() + " hits");

		server.logout();
		// isConnected declares no checked exception, so it can still be queried after logout.
		System.out.println("Logged out; connected: " + server.isConnected());
	}
}
