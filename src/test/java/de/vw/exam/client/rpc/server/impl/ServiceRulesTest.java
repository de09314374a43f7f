/*
 * Checks the rules the client-side services apply before and after their calls: dropping null
 * elements and empty ids, sending no kinds in place of all kinds, answering empty input without a
 * call, restoring state after a refused call, and building export options from a flag. loggedOut
 * ends the session while the caller keeps services already taken. Any result that still comes back
 * afterwards proves the service answered without reaching the server, while a real request ends in
 * AuthorizationException. Request arguments are read back through standIn.arguments, where index 0
 * holds the session id.
 */
package de.vw.exam.client.rpc.server.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.api.Modeler;
import de.vw.exam.client.rpc.api.Param;
import de.vw.exam.client.rpc.api.Softlock;
import de.vw.exam.client.rpc.api.exception.AuthorizationException;
import de.vw.exam.client.rpc.api.exception.NonExistentObjectException;
import de.vw.exam.client.rpc.exammodeler.ModelerClientInterface;
import de.vw.exam.client.rpc.server.StandInTestBase;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.ImplementationType;
import de.vw.exam.shared.ws1.model.ExportOptionsTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.parameter.PMLoadedParameterSetTO;
import de.vw.exam.shared.ws1.parameter.PMParameterManagedElementCTO;
import de.vw.exam.shared.ws1.searchreplace.SRSearchQueryTO;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules that the service implementations apply around their calls.
 */
class ServiceRulesTest extends StandInTestBase {

	/** A server whose services were taken before its logout: any call that reaches the server fails. */
	private static ExamServer loggedOut(ExamServer server) throws Exception {
		// Services taken before this keep their reference to the ended session.
		server.logout();
		return server;
	}

	@Test
	void getChildrenSendsNoKindForNoneOrAllKinds() throws Exception {
		Modeler modeler = login("Rules").modeler();
		ModelElementTO parent = element("pkg-1");

		// Both a null set and the set of all kinds are sent as an empty EnumSet at index 1; the
		// parent id goes at index 2.
		modeler.getChildren(parent, null);
		assertEquals(EnumSet.noneOf(ElementKind.class), standIn.arguments("Modeler.getBrowserChildren")[1]);
		modeler.getChildren(parent, EnumSet.allOf(ElementKind.class));
		assertEquals(EnumSet.noneOf(ElementKind.class), standIn.arguments("Modeler.getBrowserChildren")[1]);
		assertEquals(2, modeler.getChildren(parent, EnumSet.of(ElementKind.CLASS, ElementKind.OPERATION)).size());
		assertEquals("pkg-1", standIn.arguments("Modeler.getBrowserChildren")[2]);
	}

	@Test
	void findByUuidAnswersNothingWithoutACall() throws Exception {
		ExamServer server = login("Rules");
		Modeler modeler = server.modeler();
		// From here on any call that reaches the server fails, so the three answers below are
		// produced without a call.
		loggedOut(server);

		assertTrue(modeler.findByUuid(List.of()).isEmpty());
		assertTrue(modeler.findByUuid((List<String>) null).isEmpty());
		assertNull(modeler.findByUuid((String) null));
		// A real uuid does reach the server, and the ended session makes it fail.
		assertThrows(AuthorizationException.class, () -> modeler.findByUuid("u-1"));
	}

	@Test
	void findByTestCaseIdGivesAnEmptyListForNoGroup() throws Exception {
		XmLoginSessionTO session = new XmLoginSessionTO();
		// A client whose every method returns null, used with a fresh session so findByTestCaseId
		// meets a missing group and must still give an empty list.
		ModelerClientInterface noGroup = (ModelerClientInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ModelerClientInterface.class }, (proxy, method, args) -> null);

		assertTrue(new ModelerImpl(session, noGroup).findByTestCaseId("tc-1").isEmpty());
		assertTrue(login("Rules").modeler().findByTestCaseId("tc-1").isEmpty());
	}

	@Test
	void getBrowserElementDropsNullElementsAndIds() throws Exception {
		Modeler modeler = login("Rules").modeler();

		// Of the four entries (e-1, null, an element with a null id and one with an empty id),
		// only e-1 is sent, and one result comes back.
		assertEquals(1, modeler.getBrowserElement(Arrays.asList(element("e-1"), null, element((String) null), element(""))).size());
		assertEquals(List.of("e-1"), standIn.arguments("Modeler.getBrowserElement")[1]);
	}

	@Test
	void getRootPackageTakesTheFirstOpenModel() throws Exception {
		ExamServerImpl server = (ExamServerImpl) login("Rules");
		assertNotNull(server.modeler().getRootPackage());

		// After the session's first model is marked closed there is no root package, so only an
		// open model counts.
		server.session.getModels().get(0).setOpen(false);
		assertNull(server.modeler().getRootPackage());
	}

	@Test
	void anUploadedAttachmentDownloadsWithTheSameBytesAndAnUnknownOneFaults(@TempDir Path dir) throws Exception {
		// 100,000 pseudo-random bytes from seed 7, so the content is repeatable between runs.
		byte[] content = new byte[100_000];
		new java.util.Random(7).nextBytes(content);
		Path file = Files.write(dir.resolve("report.bin"), content);
		Modeler modeler = login("Rules").modeler();

		modeler.uploadAttachment("att-1", file.toString());
		// The stream is closed by try-with-resources after every byte has been compared with the
		// upload.
		try (InputStream in = modeler.downloadAttachment("att-1")) {
			assertArrayEquals(content, in.readAllBytes());
		}
		NonExistentObjectException e = assertThrows(NonExistentObjectException.class,
				() -> modeler.downloadAttachment("no-such-id"));
		assertTrue(e.getMessage().startsWith("Object 'no-such-id' does not exist."));
	}

	@Test
	void softlockSkipsNullElementsAndIds() throws Exception {
		ExamServer server = login("Rules");
		Softlock softlock = server.softlock();
		// Every entry here is skipped: a null element, a null id and an empty id.
		List<ModelElementTO> nothing = Arrays.asList(null, element((String) null), element(""));

		// Only e-1 of the three entries is sent. Releasing an element whose id is null answers
		// null.
		assertEquals(1, softlock.acquire(Arrays.asList(null, element("e-1"), element(""))).size());
		assertEquals(List.of("e-1"), standIn.arguments("Softlock.acquire")[1]);
		assertNotNull(softlock.release(element("e-1")));
		assertNull(softlock.release(element((String) null)));

		loggedOut(server);
		// With nothing left to send, both calls answer empty lists without reaching the logged-out
		// server.
		assertTrue(softlock.acquire(nothing).isEmpty());
		assertTrue(softlock.release(nothing).isEmpty());
		assertThrows(AuthorizationException.class, () -> softlock.release(element("e-1")));
	}

	@Test
	void byCriteriaClearsTheTypesWhenAllKindsAreAsked() throws Exception {
		ExamServer server = login("Rules");
		SRSearchQueryTO all = new SRSearchQueryTO();
		// ElementKind.VALUES holds every kind, so this query asks for all of them.
		all.getTypes().addAll(ElementKind.VALUES);
		SRSearchQueryTO some = new SRSearchQueryTO();
		some.getTypes().add(ElementKind.CLASS);

		server.search().byCriteria(all);
		// The caller's own query is cleared, not a copy, and it is sent with no types; a query
		// with some kinds is sent unchanged.
		assertTrue(all.getTypes().isEmpty());
		assertTrue(((SRSearchQueryTO) standIn.arguments("Search.byCriteria")[1]).getTypes().isEmpty());
		server.search().byCriteria(some);
		assertEquals(List.of(ElementKind.CLASS), ((SRSearchQueryTO) standIn.arguments("Search.byCriteria")[1]).getTypes());
	}

	@Test
	void saveParameterSetElementPutsTheSetBackEvenWhenRefused() throws Exception {
		ExamServer server = login("Rules");
		Param param = server.param();
		PMParameterManagedElementCTO element = new PMParameterManagedElementCTO();
		PMLoadedParameterSetTO first = new PMLoadedParameterSetTO();
		PMLoadedParameterSetTO second = new PMLoadedParameterSetTO();
		element.getParameterSets().addAll(List.of(first, second));

		assertNotNull(param.saveParameterSetElement(element, List.of()));
		// A successful save leaves both parameter sets on the element in their original order.
		assertEquals(List.of(first, second), element.getParameterSets());
		loggedOut(server);
		assertThrows(AuthorizationException.class, () -> param.saveParameterSetElement(element, List.of()));
		// After a refused save the element again holds the same first instance and two sets, so
		// the list is restored even on failure.
		assertSame(first, element.getParameterSets().get(0));
		assertEquals(2, element.getParameterSets().size());
	}

	@Test
	void exportsSendTheirExportOptions() throws Exception {
		ExamServer server = login("Rules");

		assertEquals(2, server.model().exportModel(true, List.of("e-1", "e-2")));
		ExportOptionsTO model = (ExportOptionsTO) standIn.arguments("Model.exportModel")[2];
		// The boolean argument becomes createReport: true here, with coreOnly off and exportDomain
		// on, and the options are sent at index 2.
		assertTrue(model.isCreateReport() && !model.isCoreOnly() && model.isExportDomain());

		server.model().exportVersionPickers(false, List.of("e-1"), "tmp");
		Object[] args = standIn.arguments("Model.exportVersionPickers");
		// For version pickers the target "tmp" is sent at index 2 and the options at index 3, with
		// createReport off and both coreOnly and exportDomain on.
		ExportOptionsTO pickers = (ExportOptionsTO) args[3];
		assertEquals("tmp", args[2]);
		assertTrue(!pickers.isCreateReport() && pickers.isCoreOnly() && pickers.isExportDomain());
	}

	@Test
	void convertOperationImplTypeGivesTheFirstResult() throws Exception {
		ModelElementTO converted = login("Rules").refactoring().convertOperationImplType("op-1", ImplementationType.GROOVY);

		// The first element of the server's answer is returned, carrying the converted operation's
		// id. The new implementation type is sent at index 2.
		assertEquals("op-1", converted.getId());
		assertEquals(ImplementationType.GROOVY, standIn.arguments("Refactoring.convertOperationImplType")[2]);
	}
}
