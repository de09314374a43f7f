package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ecore.xml.FastXMLProcessor;
import de.vw.exam.shared.ws1.types.Fault;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.wsdl.WSDLConstants;

/**
 * The clients of the model server's services. Each client sends its calls as SOAP requests through
 * one Axis2 ServiceClient, made on the given configuration context, to the endpoint followed by the
 * service's name; the service's name is its interface's name less "ClientInterface".
 * <p>
 * A request is one element named after the method, whose {@value #TYPES} attribute names the
 * method's erased parameter types, with one child per argument; the reply is one element holding
 * the result. Values are written and read by the {@link FastXMLProcessor}. Each call releases its
 * connection once the reply and its attachments are read.
 */
public class ExamModelerClientService {

	/** Namespace of requests and replies. */
	private static final String NAMESPACE = "urn:exam:ws1";

	/** Attribute of a request that names the method's parameter types, comma separated. */
	public static final String TYPES = "types";

	/** Every client interface, in the order of the getters. */
	private static final List<Class<?>> CLIENT_INTERFACES = List.of(
			ActivityDiagramClientInterface.class, AuthorizationClientInterface.class, BusMappingClientInterface.class,
			ClassificationClientInterface.class, ComposerClientInterface.class, DebugClientInterface.class,
			EventMappingClientInterface.class, GeneratorClientInterface.class, GroovyScriptClientInterface.class,
			JobClientInterface.class, ModelClientInterface.class, ModelConfigurationClientInterface.class,
			ModelerClientInterface.class, MultiEditClientInterface.class, ParameterManagerClientInterface.class,
			PropertiesClientInterface.class, PythonBodyClientInterface.class, RefactoringClientInterface.class,
			RelationshipDiagramClientInterface.class, RequirementsClientInterface.class, ScriptingClientInterface.class,
			SearchClientInterface.class, SequenceDiagramClientInterface.class, SessionClientInterface.class,
			SoftlockClientInterface.class, SystemConfigurationClientInterface.class, TestCampaignClientInterface.class,
			TestGroupClientInterface.class, UpdateTestSuiteClientInterface.class, VariableMappingClientInterface.class,
			VersionControlClientInterface.class);

	private final FastXMLProcessor processor;

	private final ConfigurationContext context;

	private final String endpoint;

	private final Map<Class<?>, Object> clients = new HashMap<>();

	private ServiceClient serviceClient;

	/**
	 * Nothing can be sent until initialize has run.
	 */
	public ExamModelerClientService(FastXMLProcessor processor, ConfigurationContext context, String endpoint) {
		this.processor = processor;
		this.context = context;
		this.endpoint = endpoint;
	}

	/**
	 * Makes the service client and one client per interface.
	 *
	 * @throws AxisFault when the service client cannot be made
	 */
	public void initialize() throws AxisFault {
		// One ServiceClient serves every interface; its options are rewritten per call.
		serviceClient = new ServiceClient(context, null);
		for (Class<?> type : CLIENT_INTERFACES) {
			// For example, ActivityDiagramClientInterface becomes ActivityDiagram, which is sent
			// to endpoint + "/ActivityDiagram".
			String service = type.getSimpleName().replace("ClientInterface", "");
			// toString, equals and hashCode on a proxy also go through call and become requests.
			clients.put(type, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
					(proxy, method, args) -> call(service, method, args)));
		}
	}

	/**
	 * Returns null before initialize or for an interface missing from CLIENT_INTERFACES, since
	 * casting null succeeds.
	 */
	private <T> T client(Class<T> type) {
		return type.cast(clients.get(type));
	}

	/**
	 * Sends one call and reads its reply; the connection is released afterwards.
	 */
	private synchronized Object call(String service, Method method, Object[] args) throws AxisFault, FaultException {
		// Synchronized because every client shares serviceClient and its Options; concurrent calls
		// would overwrite each other's target and action.
		OMFactory factory = OMAbstractFactory.getOMFactory();
		OMNamespace ns = factory.createOMNamespace(NAMESPACE, "ws1");
		OMElement request = factory.createOMElement(method.getName(), ns);
		StringBuilder types = new StringBuilder();
		// Generic types let the processor write the element types of lists; the attribute below
		// uses erased names.
		Type[] parameterTypes = method.getGenericParameterTypes();
		// A proxy passes args as null for a method without parameters; the loop then never reads
		// it.
		for (int i = 0; i < parameterTypes.length; i++) {
			// For example, load(String, List) gives "java.lang.String,java.util.List". Overloads
			// share the element name and action, so only this attribute tells them apart.
			types.append(i == 0 ? "" : ",").append(method.getParameterTypes()[i].getName());
			// Arguments go by position as arg0, arg1 and so on, so parameter order matters but
			// parameter names do not.
			request.addChild(processor.write(factory, "arg" + i, parameterTypes[i], args[i]));
		}
		request.addAttribute(TYPES, types.toString(), null);

		Options options = serviceClient.getOptions();
		// Set on every call, because the shared options still hold the previous call's service.
		options.setTo(new EndpointReference(endpoint + "/" + service));
		// The action is "urn:" plus the method name, for example urn:load, with no service or
		// types in it.
		options.setAction("urn:" + method.getName());
		try {
			OMElement reply = serviceClient.sendReceive(request);
			// Reads every MIME part now, so that attachments stay readable once the connection is released.
			serviceClient.getLastOperationContext().getMessageContext(WSDLConstants.MESSAGE_LABEL_IN_VALUE)
					.getAttachmentMap().getAllContentIDs();
			// A void method returns once the reply is received; any reply content is ignored.
			if (method.getReturnType() == void.class) {
				return null;
			}
			// The result is the reply's first child element, read with the generic return type so
			// lists keep their element type.
			return processor.read(reply.getFirstElement(), method.getGenericReturnType());
		} catch (AxisFault fault) {
			OMElement detail = fault.getDetail();
			// Only a detail element named Fault becomes a FaultException; any other AxisFault is
			// rethrown unchanged.
			if (detail != null && Fault.class.getSimpleName().equals(detail.getLocalName())) {
				throw new FaultException(fault.getMessage(), (Fault) processor.read(detail, Fault.class));
			}
			// AxisFault is a RemoteException, which every client method declares, so the proxy
			// passes it on unwrapped.
			throw fault;
		} finally {
			// Runs on success and failure alike, after the reply has been read.
			serviceClient.cleanupTransport();
		}
	}

	public ActivityDiagramClientInterface getActivityDiagramClient() {
		return client(ActivityDiagramClientInterface.class);
	}

	public AuthorizationClientInterface getAuthorizationClient() {
		return client(AuthorizationClientInterface.class);
	}

	public BusMappingClientInterface getBusMappingClient() {
		return client(BusMappingClientInterface.class);
	}

	public ClassificationClientInterface getClassificationClient() {
		return client(ClassificationClientInterface.class);
	}

	public ComposerClientInterface getComposerClient() {
		return client(ComposerClientInterface.class);
	}

	public DebugClientInterface getDebugClient() {
		return client(DebugClientInterface.class);
	}

	public EventMappingClientInterface getEventMappingClient() {
		return client(EventMappingClientInterface.class);
	}

	public GeneratorClientInterface getGeneratorClient() {
		return client(GeneratorClientInterface.class);
	}

	public GroovyScriptClientInterface getGroovyScriptClient() {
		return client(GroovyScriptClientInterface.class);
	}

	public JobClientInterface getJobClient() {
		return client(JobClientInterface.class);
	}

	public ModelClientInterface getModelClient() {
		return client(ModelClientInterface.class);
	}

	public ModelConfigurationClientInterface getModelConfigurationClient() {
		return client(ModelConfigurationClientInterface.class);
	}

	public ModelerClientInterface getModelerClient() {
		return client(ModelerClientInterface.class);
	}

	public MultiEditClientInterface getMultiEditClient() {
		return client(MultiEditClientInterface.class);
	}

	public ParameterManagerClientInterface getParameterManagerClient() {
		return client(ParameterManagerClientInterface.class);
	}

	public PropertiesClientInterface getPropertiesClient() {
		return client(PropertiesClientInterface.class);
	}

	public PythonBodyClientInterface getPythonBodyClient() {
		return client(PythonBodyClientInterface.class);
	}

	public RefactoringClientInterface getRefactoringClient() {
		return client(RefactoringClientInterface.class);
	}

	public RelationshipDiagramClientInterface getRelationshipDiagramClient() {
		return client(RelationshipDiagramClientInterface.class);
	}

	public RequirementsClientInterface getRequirementsClient() {
		return client(RequirementsClientInterface.class);
	}

	public ScriptingClientInterface getScriptingClient() {
		return client(ScriptingClientInterface.class);
	}

	public SearchClientInterface getSearchClient() {
		return client(SearchClientInterface.class);
	}

	public SequenceDiagramClientInterface getSequenceDiagramClient() {
		return client(SequenceDiagramClientInterface.class);
	}

	public SessionClientInterface getSessionClient() {
		return client(SessionClientInterface.class);
	}

	public SoftlockClientInterface getSoftlockClient() {
		return client(SoftlockClientInterface.class);
	}

	public SystemConfigurationClientInterface getSystemConfigurationClient() {
		return client(SystemConfigurationClientInterface.class);
	}

	public TestCampaignClientInterface getTestCampaignClient() {
		return client(TestCampaignClientInterface.class);
	}

	public TestGroupClientInterface getTestGroupClient() {
		return client(TestGroupClientInterface.class);
	}

	public UpdateTestSuiteClientInterface getUpdateTestSuiteClient() {
		return client(UpdateTestSuiteClientInterface.class);
	}

	public VariableMappingClientInterface getVariableMappingClient() {
		return client(VariableMappingClientInterface.class);
	}

	public VersionControlClientInterface getVersionControlClient() {
		return client(VersionControlClientInterface.class);
	}
}
