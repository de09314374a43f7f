/*
 * Calls each service once or twice through one login shared by all tests and checks where each
 * argument arrived and what type came back. The login happens once in @BeforeAll, and the session
 * id is stored so that sent can check each call carried it at index 0. Recorded calls are looked
 * up as service and method names as the server knows them, which need not match the client's
 * names. For example, composition() records as Composer.save, param() as
 * ParameterManager.getParameter and rd() as RelationshipDiagram.populate. Java booleans arrive as
 * BooleanOrNull, and a single id is often wrapped in a one-element list.
 */
package de.vw.exam.client.rpc.server.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.server.StandInTestBase;
import de.vw.exam.shared.ws1.ad.ADTestFlowTO;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.InterfaceTO;
import de.vw.exam.shared.ws1.base.MappingClassTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ObjectTO;
import de.vw.exam.shared.ws1.base.ScriptTO;
import de.vw.exam.shared.ws1.base.StereotypeTO;
import de.vw.exam.shared.ws1.base.SystemConfigurationTO;
import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.basetypes.BusType;
import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.basetypes.VersionPickerKind;
import de.vw.exam.shared.ws1.browser.BrowserObjectTO;
import de.vw.exam.shared.ws1.busmapping.BMPreferencesTO;
import de.vw.exam.shared.ws1.classification.CAClassificationExpressionTO;
import de.vw.exam.shared.ws1.composition.CPTestCaseCompositionCTO;
import de.vw.exam.shared.ws1.evtmapping.EMEventMappingCTO;
import de.vw.exam.shared.ws1.generator.GCProblemMetadataTO;
import de.vw.exam.shared.ws1.groovy.GSGroovyScriptCTO;
import de.vw.exam.shared.ws1.multiedit.ASSaveActionTO;
import de.vw.exam.shared.ws1.parameter.PMParameterTO;
import de.vw.exam.shared.ws1.properties.DomainRelationItemTO;
import de.vw.exam.shared.ws1.rd.RDRelationDiagramCTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;
import de.vw.exam.shared.ws1.sd.SDClassTO;
import de.vw.exam.shared.ws1.testgroup.TGTestGroupCTO;
import de.vw.exam.shared.ws1.testcampaign.TPTestCampaignCTO;
import de.vw.exam.shared.ws1.types.ElementVersionIdTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.types.JobTO;
import de.vw.exam.shared.ws1.updatetestsuite.UTUpdateTestSuiteCTO;
import de.vw.exam.shared.ws1.vcontrol.HVElementVersionTO;
import de.vw.exam.shared.ws1.varmapping.VMMappingClassesCTO;

import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * One call or two of each service, checking what reached the server and what came back.
 */
class ServicesTest extends StandInTestBase {

	private static ExamServer server;

	private static String sessionId;

	@BeforeAll
	static void logIn() throws Exception {
		server = login("Services");
		// The id is read from the implementation's session field, so later checks compare against
		// the session actually used.
		sessionId = ((ExamServerImpl) server).session.getSessionId();
	}

	/** @return the arguments of the last such call, after checking that it came under the session */
	private static Object[] sent(String call) {
		Object[] args = standIn.arguments(call);
		// Every call sent under the login has the session id as its first argument.
		assertEquals(sessionId, args[0]);
		return args;
	}

	@Test
	void activityDiagram() throws Exception {
		// Two ids give two test flows, and the id list is sent unchanged at index 1.
		assertEquals(2, server.ad().getTestFlow(List.of("m-1", "m-2")).size());
		assertEquals(List.of("m-1", "m-2"), sent("ActivityDiagram.getTestFlow")[1]);
		assertInstanceOf(ADTestFlowTO.class, server.ad().getTestFlow(List.of("m-1")).get(0));
		assertNotNull(server.ad().getOperationWithClass("sudo", "op-uuid"));
		// The operation uuid, the second argument, arrives at index 2.
		assertEquals("op-uuid", sent("ActivityDiagram.getOperationWithClass")[2]);
	}

	@Test
	void authorization() throws Exception {
		// The rename answers the new name, and the subject id arrives at index 2 after it.
		assertEquals("New name", server.auth().renameAUSubject("New name", "au-1"));
		assertEquals("au-1", sent("Authorization.renameAUSubject")[2]);
		assertEquals(2, server.auth().deleteAUSubjects(List.of("au-1", "au-2")));
		assertEquals(1, server.auth().getAUObjects(EnumSet.of(ElementKind.USER)).size());
	}

	@Test
	void busMapping() throws Exception {
		FileTO file = new FileTO();
		file.setName("bus.dbc");
		assertEquals(4, server.busmapping().importBusMapping(file, "vp-1", BusType.LIN, new BMPreferencesTO()));
		// The file is sent at index 1, the bus type at index 3 and the preferences at index 4.
		Object[] args = sent("BusMapping.importBusMapping");
		assertEquals("bus.dbc", ((FileTO) args[1]).getName());
		assertEquals(BusType.LIN, args[3]);
		assertInstanceOf(BMPreferencesTO.class, args[4]);
	}

	@Test
	void classification() throws Exception {
		List<CAClassificationExpressionTO> related = server.classification().getRelatedExpressions(List.of("tag-1", "tag-2"));
		assertEquals(2, related.size());
		assertEquals(List.of("tag-1", "tag-2"), sent("Classification.getRelatedExpressions")[1]);
	}

	@Test
	void composition() throws Exception {
		assertNotNull(server.composition().save(new CPTestCaseCompositionCTO(), List.of()));
		// The client's composition service records as Composer.
		assertInstanceOf(CPTestCaseCompositionCTO.class, sent("Composer.save")[1]);
		assertInstanceOf(RefContextTO.class, server.composition().load("tc-1"));
	}

	@Test
	void debug() throws Exception {
		assertNotNull(server.debug().getDiagramStartLocation("infos-1"));
		assertEquals("infos-1", sent("Debug.getDiagramStartLocation")[1]);
	}

	@Test
	void eventMapping() throws Exception {
		assertInstanceOf(LockedObjectTO.class, server.emapping().save(new EMEventMappingCTO(), List.of()));
		assertInstanceOf(RefContextTO.class, server.emapping().load("em-1"));
		// Loading by a plain id sends that string at index 1.
		assertEquals("em-1", sent("EventMapping.load")[1]);
	}

	@Test
	void generator() throws Exception {
		List<GCProblemMetadataTO> metadata = server.generator().getProblemMetadataByID(List.of("p-1"));
		assertInstanceOf(GCProblemMetadataTO.class, metadata.get(0));
		server.generator().startRebuildAll("cfg-1");
		// A single configuration id is sent as a one-element list.
		assertEquals(List.of("cfg-1"), sent("Generator.startRebuildAll")[1]);
	}

	@Test
	void groovyScript() throws Exception {
		// Script elements are reduced to their ids; the list form sends a list of ids.
		List<GSGroovyScriptCTO> scripts = server.groovy().load(List.of(element(new ScriptTO(), "s-1"), element(new ScriptTO(), "s-2")));
		assertEquals(2, scripts.size());
		assertEquals(List.of("s-1", "s-2"), sent("GroovyScript.load")[1]);
		assertNotNull(server.groovy().load(element(new ScriptTO(), "s-3")));
		// The single-element form sends the bare id string, not a list.
		assertEquals("s-3", sent("GroovyScript.load")[1]);
	}

	@Test
	void job() throws Exception {
		assertInstanceOf(JobTO.class, server.job().getProgress(42));
		// The int job id arrives unchanged at index 1.
		assertEquals(42, sent("Job.getProgress")[1]);
	}

	@Test
	void model() throws Exception {
		assertEquals(1, server.model().importModel(null, new FileTO()));
		// A null first argument is passed through as null, not dropped.
		assertNull(sent("Model.importModel")[1]);
		assertEquals(2, server.model().getStereotypeViewData(List.of(element(new StereotypeTO(), "st-1"),
				element(new StereotypeTO(), "st-2"))).size());
		assertEquals(List.of("st-1", "st-2"), sent("Model.getStereotypeViewData")[1]);
	}

	@Test
	void modelConfig() throws Exception {
		List<BrowserObjectTO> children = server.modelcfg().getMCChildren("mc-1", true, ElementKind.MODEL_CONFIGURATION);
		assertEquals(1, children.size());
		Object[] args = sent("ModelConfiguration.getMCChildren");
		// The Java true arrives as BooleanOrNull.TRUE at index 2, and the single kind as a
		// one-element EnumSet at index 3.
		assertEquals(BooleanOrNull.TRUE, args[2]);
		assertEquals(EnumSet.of(ElementKind.MODEL_CONFIGURATION), args[3]);
		assertEquals(true, server.modelcfg().setReleaseConfigLocked("rc-1", true));
	}

	@Test
	void modeler() throws Exception {
		assertEquals(2, server.modeler().findById(List.of("e-1", "e-2")).size());
		assertEquals("e-9", server.modeler().getElementUUID(element("e-9")));
		// The element's id is sent, and the same id comes back as its uuid.
		assertEquals("e-9", sent("Modeler.getElementUUID")[1]);
	}

	@Test
	void multiEdit() throws Exception {
		assertEquals(2, server.multiEdit().saveASModel(List.of(new ASSaveActionTO(), new ASSaveActionTO())));
		assertEquals(2, ((List<?>) sent("MultiEdit.saveASModel")[1]).size());
		assertNotNull(server.multiEdit().buildETModel(List.of("e-1"), 80, 5));
		// The last int, 5, arrives at index 3.
		assertEquals(5, sent("MultiEdit.buildETModel")[3]);
	}

	@Test
	void param() throws Exception {
		List<PMParameterTO> parameters = server.param().getParameters(List.of("par-1", "par-2"));
		assertEquals(2, parameters.size());
		// The client method getParameters records as ParameterManager.getParameter.
		assertEquals(List.of("par-1", "par-2"), sent("ParameterManager.getParameter")[1]);
	}

	@Test
	void properties() throws Exception {
		assertNotNull(server.properties().saveDomainRelation("dom-1", new DomainRelationItemTO()));
		// The single relation item is wrapped in a one-element list at index 2.
		assertEquals(1, ((List<?>) sent("Properties.saveDomainRelation")[2]).size());
		assertNotNull(server.properties().editDomainRelationBaselines("dom-1", List.of("dom-2"), VersionPickerKind.LATEST,
				VersionPickerKind.FIXED));
		// The second picker kind arrives last, at index 4.
		assertEquals(VersionPickerKind.FIXED, sent("Properties.editDomainRelationBaselines")[4]);
	}

	@Test
	void pythonBody() throws Exception {
		assertNotNull(server.pythonBody().load("op-1"));
		// The plain operation id is wrapped into an ElementVersionIdTO before sending.
		assertEquals("op-1", ((ElementVersionIdTO) sent("PythonBody.load")[1]).getElementId());
	}

	@Test
	void relationDiagram() throws Exception {
		assertNotNull(server.rd().populate(List.of(RelationshipKind.DEPENDENCY), Direction.INCOMING, "e-1"));
		Object[] args = sent("RelationshipDiagram.populate");
		// The relationship kinds arrive at index 1 and the direction at index 2.
		assertEquals(List.of(RelationshipKind.DEPENDENCY), args[1]);
		assertEquals(Direction.INCOMING, args[2]);
		assertInstanceOf(LockedObjectTO.class, server.rd().save(new RDRelationDiagramCTO(), List.of()));
	}

	@Test
	void refactoring() throws Exception {
		ModelElementTO converted = server.refactoring().convertClass(ElementKind.INTERFACE, "cls-1");
		assertEquals("cls-1", converted.getId());
		assertEquals(ElementKind.INTERFACE, sent("Refactoring.convertClass")[1]);
		assertEquals(1, server.refactoring().moveElementsTo(element("pkg-1"), List.of(element("e-1")), true));
		// moveElementsTo records as moveElementsWithUUIDTo and sends the target package's id, not
		// the element, at index 1.
		assertEquals("pkg-1", sent("Refactoring.moveElementsWithUUIDTo")[1]);
	}

	@Test
	void requirements() throws Exception {
		assertEquals(List.of("s-1", "s-2"), server.requirements().tssIgnore("pkg-1", "not needed", List.of("s-1", "s-2")));
		assertEquals(1, server.requirements().synchronize("pkg-1", List.of(), List.of("tc-1"), true));
		// The trailing true arrives as BooleanOrNull.TRUE at index 4.
		assertEquals(BooleanOrNull.TRUE, sent("Requirements.synchronize")[4]);
	}

	@Test
	void scripting() throws Exception {
		List<SGElementTO> children = server.scripting().getChildren(EnumSet.of(ElementKind.CLASS), "pkg-1");
		assertEquals(1, children.size());
		// A single package id is sent as a one-element list at index 2.
		assertEquals(List.of("pkg-1"), sent("Scripting.getChildren")[2]);
		server.scripting().getChildren(EnumSet.of(ElementKind.CLASS), null);
		// A null package id is sent as an empty list.
		assertEquals(List.of(), sent("Scripting.getChildren")[2]);
	}

	@Test
	void sequenceDiagram() throws Exception {
		List<SDClassTO> classes = server.sd().getClass(List.of("cls-1"));
		assertInstanceOf(SDClassTO.class, classes.get(0));
		assertNotNull(server.sd().load("sd-1"));
		assertEquals("sd-1", ((ElementVersionIdTO) sent("SequenceDiagram.load")[1]).getElementId());
	}

	@Test
	void search() throws Exception {
		List<BrowserObjectTO> hits = server.search().quickSearchModel("Door", 5, List.of(ElementKind.CLASS, ElementKind.PACKAGE));
		assertEquals(2, hits.size());
		// The result limit 5 arrives at index 2.
		assertEquals(5, sent("Search.quickSearchModel")[2]);
		assertEquals(0, server.search().replaceString("Door", "Gate", false, List.of()));
		// The Java false arrives as BooleanOrNull.FALSE at index 3.
		assertEquals(BooleanOrNull.FALSE, sent("Search.replaceString")[3]);
	}

	@Test
	void softlock() throws Exception {
		List<LockedObjectTO> locks = server.softlock().acquire(List.of(element("e-1"), element("e-2")));
		assertEquals(2, locks.size());
		assertEquals(List.of("e-1", "e-2"), sent("Softlock.acquire")[1]);
		assertNotNull(server.softlock().isLocked(element("e-3")));
		assertEquals("e-3", sent("Softlock.isLocked")[1]);
	}

	@Test
	void systemConfiguration() throws Exception {
		assertNotNull(server.sysconfig().save(element(new SystemConfigurationTO(), "sc-1"), List.of(), 3));
		Object[] args = sent("SystemConfiguration.save");
		// The configuration element is sent as its id at index 1, and the int 3 at index 3.
		assertEquals("sc-1", args[1]);
		assertEquals(3, args[3]);
		assertEquals(List.of(), server.sysconfig().getClassesForInterface(element(new InterfaceTO(), "itf-1")));
	}

	@Test
	void testCampaign() throws Exception {
		List<ObjectTO> objects = List.of(new ObjectTO());
		assertInstanceOf(LockedObjectTO.class, server.testCampaign().save(new TPTestCampaignCTO(), List.of(), objects));
		// The campaign itself arrives at index 1, ahead of the two lists.
		assertInstanceOf(TPTestCampaignCTO.class, sent("TestCampaign.save")[1]);
		assertNotNull(server.testCampaign().getTestSuite(List.of("ts-1")));
	}

	@Test
	void testGroup() throws Exception {
		assertInstanceOf(LockedObjectTO.class, server.testGroup().save(new TGTestGroupCTO(), List.of()));
		assertNotNull(server.testGroup().getTestGroup(List.of("tg-1")));
		assertEquals(List.of("tg-1"), sent("TestGroup.getTestGroup")[1]);
	}

	@Test
	void updateTestSuite() throws Exception {
		assertEquals(1, server.updateTestSuite().refactor(new UTUpdateTestSuiteCTO(), List.of(), "sel-1"));
		// The selection id arrives at index 2.
		assertEquals("sel-1", sent("UpdateTestSuite.refactor")[2]);
		assertEquals(6, server.updateTestSuite().refactorDefaults(true, "pkg-1", "Text", "Beschreibung", "sel-1", false));
		// The final false of six arguments arrives as BooleanOrNull.FALSE at index 6, after the
		// session id.
		assertEquals(BooleanOrNull.FALSE, sent("UpdateTestSuite.refactorDefaults")[6]);
	}

	@Test
	void versioning() throws Exception {
		assertEquals(3, server.versioning().publish("Release", true, false, List.of("e-1"), List.of("p-1", "p-2")));
		Object[] args = sent("VersionControl.publish");
		assertEquals("Release", args[1]);
		// The two Java booleans arrive as BooleanOrNull at indexes 2 and 3, right after the name.
		assertEquals(BooleanOrNull.TRUE, args[2]);
		assertEquals(BooleanOrNull.FALSE, args[3]);
		List<HVElementVersionTO> versions = server.versioning().getVersions("uuid-1");
		assertEquals(List.of(), versions);
	}

	@Test
	void variableMapping() throws Exception {
		VMMappingClassesCTO classes = server.vmapping().getMappingClass(element(new MappingClassTO(), "mc-1"));
		assertNotNull(classes);
		// The single mapping class is sent as a one-element list of its id.
		assertEquals(List.of("mc-1"), sent("VariableMapping.getMappingClass")[1]);
		assertEquals(1, server.vmapping().exportVariableMapping("vm-1"));
	}
}
