/*
 * A plain stand-in for the model server, not the model server itself: the real server is a whole
 * program and is not rebuilt here. It serves the SOAP calls of the *ClientInterface types on
 * 127.0.0.1, keeps sessions and uploaded attachments in memory, and builds every other answer from
 * the request's arguments by the declared return type of the called method.
 */
package modelserver;

import de.vw.exam.client.rpc.exammodeler.ExamModelerClientService;
import de.vw.exam.client.rpc.exammodeler.SessionClientInterface;
import de.vw.exam.shared.common.constants.ExceptionIds;
import de.vw.exam.shared.ecore.xml.FastXMLProcessor;
import de.vw.exam.shared.ws1.base.ConfigurationTO;
import de.vw.exam.shared.ws1.base.ObjectTO;
import de.vw.exam.shared.ws1.browser.PackageBrowserTO;
import de.vw.exam.shared.ws1.browser.UserBrowserTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.model.XmModelTO;
import de.vw.exam.shared.ws1.model.XmServerTO;
import de.vw.exam.shared.ws1.types.CausedBy;
import de.vw.exam.shared.ws1.types.Fault;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.types.FunctionalRight;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.activation.DataHandler;
import javax.activation.DataSource;

import org.apache.axiom.attachments.Attachments;
import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMOutputFormat;
import org.apache.axiom.om.OMXMLBuilderFactory;
import org.apache.axiom.soap.SOAP11Constants;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axiom.soap.SOAPFault;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ModelServerStandIn {

	private static final String SERVICES = "de.vw.exam.client.rpc.exammodeler.";

	private static final Map<String, Class<?>> PRIMITIVES = Map.of("int", int.class, "long", long.class,
			"boolean", boolean.class, "double", double.class);

	private final FastXMLProcessor processor = new FastXMLProcessor();

	private final HttpServer server;

	private final Map<String, XmLoginSessionTO> sessions = new ConcurrentHashMap<>();

	private final Map<String, byte[]> attachments = new ConcurrentHashMap<>();

	private final Map<String, XmModelTO> maintenance = new ConcurrentHashMap<>();

	private final Map<String, Object[]> calls = new ConcurrentHashMap<>();

	private volatile long sessionLifetime = 8 * 60 * 60 * 1000L;

	private volatile EnumSet<FunctionalRight> rights = EnumSet.allOf(FunctionalRight.class);

	private ModelServerStandIn(HttpServer server) {
		this.server = server;
	}

	/**
	 * Serves on 127.0.0.1 at the port given (0 or none picks a free one) and prints the endpoint.
	 */
	public static void main(String[] args) throws IOException {
		ModelServerStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Model server stand-in serving at " + standIn.getEndpoint());
	}

	public static ModelServerStandIn start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		ModelServerStandIn standIn = new ModelServerStandIn(http);
		http.createContext("/", standIn::handle);
		http.start();
		return standIn;
	}

	public String getEndpoint() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/exam/ws1";
	}

	public void stop() {
		server.stop(0);
	}

	/** Sets how long a new session lives, in milliseconds. */
	public void setSessionLifetime(long millis) {
		sessionLifetime = millis;
	}

	/** Sets the rights that new sessions grant; null grants none known. */
	public void setRights(EnumSet<FunctionalRight> rights) {
		this.rights = rights;
	}

	/**
	 * @return the arguments of the last call of that service's method, such as "Modeler.findById"
	 */
	public Object[] arguments(String call) {
		return calls.get(call);
	}

	/**
	 * Puts the model of that name under maintenance for new sessions: closed, or open with the
	 * maintenance announced.
	 */
	public void setMaintenance(String modelName, boolean open, Long from, Long until, String message) {
		XmModelTO model = new XmModelTO();
		model.setOpen(open);
		model.setInMaintenanceFrom(from);
		model.setInMaintenanceUntil(until);
		model.setInMaintenanceMessage(message);
		maintenance.put(modelName, model);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		SOAPEnvelope request;
		try (InputStream in = exchange.getRequestBody()) {
			request = contentType != null && contentType.startsWith("multipart/related")
					? OMXMLBuilderFactory.createSOAPModelBuilder(new Attachments(in, contentType)).getSOAPEnvelope()
					: OMXMLBuilderFactory.createSOAPModelBuilder(in, null).getSOAPEnvelope();
			request.buildWithAttachments();
		}
		boolean soap11 = SOAP11Constants.SOAP_ENVELOPE_NAMESPACE_URI.equals(request.getNamespace().getNamespaceURI());
		SOAPFactory factory = soap11 ? OMAbstractFactory.getSOAP11Factory() : OMAbstractFactory.getSOAP12Factory();
		SOAPEnvelope reply = factory.getDefaultEnvelope();
		int status = 200;
		OMElement call = request.getBody().getFirstElement();
		String path = exchange.getRequestURI().getPath();
		try {
			Method method = method(path.substring(path.lastIndexOf('/') + 1), call);
			Type[] types = method.getGenericParameterTypes();
			Object[] args = new Object[types.length];
			Iterator<OMElement> children = call.getChildElements();
			for (int i = 0; i < args.length; i++) {
				args[i] = processor.read(children.next(), types[i]);
			}
			OMElement response = factory.createOMElement(method.getName() + "Response", call.getNamespace());
			calls.put(method.getDeclaringClass().getSimpleName().replace("ClientInterface", ".") + method.getName(), args);
			Object result = answer(method, args);
			if (method.getReturnType() != void.class) {
				response.addChild(processor.write(factory, "return", method.getGenericReturnType(), result));
			}
			reply.getBody().addChild(response);
		} catch (FaultSignal signal) {
			status = 500;
			SOAPFault fault = fault(factory, reply, soap11 ? "soapenv:Server" : "soapenv:Receiver", signal.getMessage());
			factory.createSOAPFaultDetail(fault).addChild(processor.write(factory, "Fault", Fault.class, signal.fault));
		} catch (ReflectiveOperationException | RuntimeException e) {
			status = 500;
			fault(factory, reply, soap11 ? "soapenv:Client" : "soapenv:Sender", "Cannot serve " + path + ": " + e);
		}
		OMOutputFormat format = new OMOutputFormat();
		format.setSOAP11(soap11);
		format.setDoOptimize(true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			reply.serializeAndConsume(out, format);
		} catch (javax.xml.stream.XMLStreamException e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", format.getContentType());
		exchange.sendResponseHeaders(status, out.size());
		try (OutputStream body = exchange.getResponseBody()) {
			out.writeTo(body);
		}
	}

	private static SOAPFault fault(SOAPFactory factory, SOAPEnvelope reply, String code, String reason) {
		SOAPFault fault = factory.createSOAPFault(reply.getBody());
		factory.createSOAPFaultCode(fault).setText(code);
		factory.createSOAPFaultReason(fault).setText(reason);
		return fault;
	}

	/**
	 * @return the method of the service's client interface that the request names, by its name and
	 *         parameter types
	 */
	private static Method method(String service, OMElement call) throws ReflectiveOperationException {
		Class<?> type = Class.forName(SERVICES + service + "ClientInterface");
		String names = call.getAttributeValue(new javax.xml.namespace.QName(ExamModelerClientService.TYPES));
		List<Class<?>> parameterTypes = new ArrayList<>();
		for (String name : names.isEmpty() ? new String[0] : names.split(",")) {
			parameterTypes.add(PRIMITIVES.containsKey(name) ? PRIMITIVES.get(name) : Class.forName(name));
		}
		return type.getMethod(call.getLocalName(), parameterTypes.toArray(new Class<?>[0]));
	}

	private Object answer(Method method, Object[] args) throws ReflectiveOperationException, FaultSignal {
		if (method.getDeclaringClass() == SessionClientInterface.class) {
			return session(method.getName(), args);
		}
		if (!sessions.containsKey(args[0]) || sessions.get(args[0]).getExpirationTime() < System.currentTimeMillis()) {
			throw new FaultSignal(ExceptionIds.SESSIONEXPIRED, null, String.valueOf(args[0]));
		}
		String firstString = null;
		for (int i = 1; i < args.length; i++) {
			if ("".equals(args[i])) {
				CausedBy cause = new CausedBy();
				cause.setClassName(IllegalArgumentException.class.getName());
				cause.setMessage("Argument " + i + " of " + method.getName() + " is empty");
				cause.getStack().add(ModelServerStandIn.class.getName() + ";answer;ModelServerStandIn.java;0");
				throw new FaultSignal(ExceptionIds.ILLEGALPARAMETER, cause, "arg" + i, "must not be empty");
			}
			if (args[i] instanceof String && firstString == null) {
				firstString = (String) args[i];
			}
			if (args[i] instanceof FileTO && ((FileTO) args[i]).getFileContent() != null) {
				attachments.put(String.valueOf(firstString), read(((FileTO) args[i]).getFileContent()));
			}
		}
		if ("downloadAttachment".equals(method.getName()) && !attachments.containsKey(String.valueOf(firstString))) {
			throw new FaultSignal(ExceptionIds.NONEXISTENTOBJECT, null, String.valueOf(firstString));
		}
		return build(method.getReturnType(), method.getGenericReturnType(), args, firstString);
	}

	/**
	 * @return a value of the return type built from the arguments
	 */
	private Object build(Class<?> type, Type genericType, Object[] args, String firstString)
			throws ReflectiveOperationException {
		if (type == void.class) {
			return null;
		}
		if (type == boolean.class || type == Boolean.class) {
			return Boolean.TRUE;
		}
		if (type == int.class || type == Integer.class) {
			int items = 0;
			int given = 0;
			boolean collection = false;
			for (int i = 1; i < args.length; i++) {
				if (args[i] instanceof Collection) {
					collection = true;
					items += ((Collection<?>) args[i]).size();
				} else if (args[i] != null) {
					given++;
				}
			}
			return collection ? items : given;
		}
		if (type == String.class) {
			return firstString;
		}
		if (Collection.class.isAssignableFrom(type)) {
			Type itemType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
			Class<?> itemClass = (Class<?>) (itemType instanceof Class ? itemType : ((ParameterizedType) itemType).getRawType());
			List<Object> items = new ArrayList<>();
			for (int i = 1; i < args.length; i++) {
				if (args[i] instanceof Collection) {
					for (Object item : (Collection<?>) args[i]) {
						items.add(itemClass.isInstance(item) ? item
								: build(itemClass, itemType, new Object[] { null }, item instanceof String ? (String) item : null));
					}
					break;
				}
			}
			return items;
		}
		for (int i = 1; i < args.length; i++) {
			if (type.isInstance(args[i])) {
				return args[i];
			}
		}
		if (type.isEnum()) {
			return type.getEnumConstants()[0];
		}
		if (type == FileTO.class && attachments.containsKey(String.valueOf(firstString))) {
			FileTO file = new FileTO();
			file.setName(firstString);
			file.setFileContent(new DataHandler(new BytesSource(attachments.get(String.valueOf(firstString)))));
			return file;
		}
		Object value = type.getConstructor().newInstance();
		if (value instanceof ObjectTO) {
			((ObjectTO) value).setId(firstString);
		}
		return value;
	}

	private XmLoginSessionTO session(String name, Object[] args) throws FaultSignal {
		if ("login".equals(name)) {
			XmLoginSessionTO session = new XmLoginSessionTO();
			session.setSessionId(UUID.randomUUID().toString());
			session.setExpirationTime(System.currentTimeMillis() + sessionLifetime);
			XmServerTO server = new XmServerTO();
			server.setServerName("model server stand-in");
			server.setSoftwareVersion("1.0");
			server.setGreeting("Welcome, " + args[1] + " (" + args[3] + ")!");
			session.setServer(server);
			XmModelTO model = new XmModelTO();
			XmModelTO planned = maintenance.get(args[0]);
			model.setModelName((String) args[0]);
			model.setOpen(planned == null || planned.isOpen());
			if (planned != null) {
				model.setInMaintenanceFrom(planned.getInMaintenanceFrom());
				model.setInMaintenanceUntil(planned.getInMaintenanceUntil());
				model.setInMaintenanceMessage(planned.getInMaintenanceMessage());
			}
			model.setVersioningActive(true);
			model.setRootElement(new PackageBrowserTO());
			session.getModels().add(model);
			session.setModelConfig(configuration((String) args[5]));
			session.setFunctionalRights(rights == null ? null : EnumSet.copyOf(rights));
			UserBrowserTO user = new UserBrowserTO();
			user.setName((String) args[1]);
			user.setDomain((String) args[2]);
			session.setUser(user);
			sessions.put(session.getSessionId(), session);
			return session;
		}
		XmLoginSessionTO session = sessions.get(args[0]);
		if (session == null) {
			throw new FaultSignal(ExceptionIds.SESSIONEXPIRED, null, String.valueOf(args[0]));
		}
		if ("logout".equals(name)) {
			sessions.remove(args[0]);
			return null;
		}
		session.setModelConfig(configuration((String) args[1]));
		return session;
	}

	private static ConfigurationTO configuration(String uuid) {
		ConfigurationTO configuration = new ConfigurationTO();
		configuration.setUuid(uuid);
		return configuration;
	}

	private static byte[] read(DataHandler content) {
		try (InputStream in = content.getInputStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Content of a kept attachment. */
	private static final class BytesSource implements DataSource {

		private final byte[] bytes;

		BytesSource(byte[] bytes) {
			this.bytes = bytes;
		}

		@Override
		public InputStream getInputStream() {
			return new ByteArrayInputStream(bytes);
		}

		@Override
		public OutputStream getOutputStream() throws IOException {
			throw new IOException("read only");
		}

		@Override
		public String getContentType() {
			return "application/octet-stream";
		}

		@Override
		public String getName() {
			return "attachment";
		}
	}

	/** A fault to answer with: the id and arguments, a new tracking id and this server's stack. */
	private static final class FaultSignal extends Exception {

		private static final long serialVersionUID = 1L;

		private final transient Fault fault = new Fault();

		FaultSignal(String id, CausedBy cause, String... arguments) {
			super(id + " " + List.of(arguments));
			fault.setFaultID(id);
			fault.getArguments().addAll(List.of(arguments));
			fault.setTrackingID(UUID.randomUUID().toString());
			for (StackTraceElement line : getStackTrace()) {
				fault.getStack().add(line.getClassName() + ";" + line.getMethodName() + ";"
						+ (line.getFileName() == null ? "" : line.getFileName()) + ";" + line.getLineNumber());
			}
			fault.setCausedBy(cause);
		}
	}
}
