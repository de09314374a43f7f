/*
 * Adapts the Modeler API onto a ModelerClientInterface delegate. Each method that calls the
 * delegate prefixes the session id captured at construction, turns model element objects into
 * their id strings where the delegate expects ids, and rethrows any FaultException as the result
 * of ExceptionFactory.transform. A few methods answer locally without calling the delegate: the
 * uuid lookups on null or empty input, and getRootPackage, which reads the models held in the
 * session object. Single-value and list overloads usually map to matching delegate overloads,
 * except the single-target createRelation, which wraps its target in a one-element list.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Modeler;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.ModelerClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.LegacyTestCaseTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ParameterSetTO;
import de.vw.exam.shared.ws1.base.TestSuiteTO;
import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.basetypes.TestCaseState;
import de.vw.exam.shared.ws1.basetypes.devel.ElementKindUtil;
import de.vw.exam.shared.ws1.basetypes.devel.IdUtil;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.browser.PackageBrowserTO;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.create.CreateModelDomainTO;
import de.vw.exam.shared.ws1.model.FoundElementTO;
import de.vw.exam.shared.ws1.model.GroupedBrowserElementTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.model.XmModelTO;
import de.vw.exam.shared.ws1.properties.TSMetaDataItemTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.types.FullnameTO;
import de.vw.exam.shared.ws1.types.TestCaseDurationInfoTO;
import de.vw.exam.shared.ws1.types.impl.TypesFactoryImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

/**
 * All three fields are final and set once in the constructor, so an instance stays bound to one
 * session and one delegate for its lifetime.
 */
public class ModelerImpl implements Modeler {
   /**
    * Kept in full, not just its id, because getRootPackage reads the session's model list.
    */
   private final XmLoginSessionTO session;
   /**
    * Contains session id.
    */
   private final String sessionId;

   /**
    * Delegate.
    */
   private final ModelerClientInterface mci;

   /**
    * Constructor with delegate.
    * 
    * @param session
    *           The user session.
    * @param delegate
    *           The delegate.
    */
   public ModelerImpl(final XmLoginSessionTO session, final ModelerClientInterface delegate) {
      this.session = session;
      // The id is copied once here, so a null session fails at construction with a
      // NullPointerException, and every later delegate call reuses this same string.
      this.sessionId = session.getSessionId();
      this.mci = delegate;
   }

   /**
    * @inheritDoc
    */
   @Override
   public List<BrowserElementTO> getChildren(final ModelElementTO element, final Set<ElementKind> includedTypes) throws ExamException, RemoteException {
      try {
         Set<ElementKind> types = includedTypes;
         // The check compares sizes only: null, or a set holding as many kinds as
         // ElementKind.VALUES (for example all of them), is replaced by
         // ElementKindUtil.ELEMENT_NONE, while any smaller set is sent unchanged.
         if (includedTypes == null || includedTypes.size() == ElementKind.VALUES.size()) {
            // no type
            types = ElementKindUtil.ELEMENT_NONE;
         }
         // element must be non-null because its id is read here, and a NullPointerException is not
         // a FaultException, so it passes the catch below untranslated.
         return this.mci.getBrowserChildren(this.sessionId, types, element.getId());
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public List<BrowserElementTO> findById(final List<String> id) throws ExamException, RemoteException {
      try {
         return this.mci.findById(this.sessionId, id);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public BrowserElementTO findById(final String id) throws ExamException, RemoteException {
      try {
         return this.mci.findById(this.sessionId, id);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public List<GroupedBrowserElementTO> findByTestCaseId(final List<String> testCaseIds) throws ExamException, RemoteException {
      try {
         return this.mci.findByTestCaseId(this.sessionId, testCaseIds);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public List<BrowserElementTO> findByTestCaseId(final String testCaseId) throws ExamException, RemoteException {
      try {
         /*
          * The single-id lookup returns one group; its elements are the result.
          */
         GroupedBrowserElementTO group = this.mci.findByTestCaseId(this.sessionId, testCaseId);
         // A null group from the delegate becomes a fresh empty list, so a missing group yields an
         // empty result rather than null.
         if (group != null) {
            return group.getElements();
         }
         return new ArrayList<BrowserElementTO>();
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public List<BrowserElementTO> findByUuid(final List<String> uuids) throws ExamException, RemoteException {
      try {
         // Null or empty input returns a new empty list without a remote call, so the delegate is
         // never asked with an empty uuid list.
         if (uuids == null || uuids.isEmpty()) {
            return new ArrayList<BrowserElementTO>();
         }
         return this.mci.findByUuid(this.sessionId, uuids);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public BrowserElementTO findByUuid(final String uuid) throws ExamException, RemoteException {
      try {
         // A null uuid short-circuits to null without contacting the delegate, unlike findById and
         // findByFullname, which forward their argument as given.
         if (uuid == null) {
            return null;
         }
         return this.mci.findByUuid(this.sessionId, uuid);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   @Override
   public List<BrowserElementTO> findByFullname(final List<String> fullnames) throws ExamException, RemoteException {
      try {
         return this.mci.findByFullname(this.sessionId, fullnames);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public BrowserElementTO findByFullname(final String fullname) throws ExamException, RemoteException {
      try {
         return this.mci.findByFullname(this.sessionId, fullname);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   @Override
   public FullnameTO getFullname(final ModelElementTO element) throws ExamException, RemoteException {
      try {
         return this.mci.getFullname(this.sessionId, element.getId());
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public List<TSMetaDataItemTO> getTestSuiteMetadata(final TestSuiteTO testSuite) throws ExamException, RemoteException {
      try {
         // A null test suite is forwarded as a null id instead of failing locally.
         return this.mci.getTestSuiteMetadata(this.sessionId, testSuite == null ? null : testSuite.getId());
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public int updateTestCaseState(final TestCaseState newState, final List<ModelElementTO> elements) throws ExamException, RemoteException {
      // Ids are collected in the order of elements before the try block, so a null list or a null
      // entry throws a NullPointerException that ExceptionFactory never sees.
      List<String> ids = new ArrayList<String>();
      for (ModelElementTO e : elements) {
         ids.add(e.getId());
      }
      try {
         return this.mci.updateTestCaseState(this.sessionId, newState, ids);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public void createRelation(final RelationshipKind relationType, final ModelElementTO from, final List<ModelElementTO> to) throws ExamException, RemoteException {
      // Target ids keep the order of to and are sent in one call together with the id of from.
      List<String> ids = new ArrayList<String>();
      for (ModelElementTO e : to) {
         ids.add(e.getId());
      }
      try {
         this.mci.createRelation(this.sessionId, relationType, from.getId(), ids);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public int deleteModelDomains(final Collection<String> elementIds) throws ExamException, RemoteException {
      try {
         return this.mci.deleteModelDomains(this.sessionId, elementIds);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public void deleteRelationFrom(final RelationshipKind relationType, final String from, final List<String> to) throws ExamException, RemoteException {
      try {
         // Works on plain id strings with one source and many targets, the mirror of
         // deleteRelationTo below, which takes many sources and one target.
         this.mci.deleteRelationFrom(this.sessionId, relationType, from, to);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public void deleteRelationTo(final RelationshipKind relationType, final List<String> from, final String to) throws ExamException, RemoteException {
      try {
         this.mci.deleteRelationTo(this.sessionId, relationType, from, to);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public int calculateDeleteRelationImpact(final RelationshipKind relationType, final String from, final String to) throws ExamException, RemoteException {
      try {
         return this.mci.calculateDeleteRelationImpact(this.sessionId, relationType, from, to);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public List<BrowserElementTO> createElements(final List<CreateElementTO> newElements) throws ExamException, RemoteException {
      try {
         return this.mci.createElements(this.sessionId, newElements);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public BrowserElementTO createElement(final CreateElementTO newElement) throws ExamException, RemoteException {
      try {
         // Calls the single-element overload of the delegate's createElements, which returns one
         // BrowserElementTO instead of a list.
         return this.mci.createElements(this.sessionId, newElement);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public BrowserElementTO createModelDomain(final CreateModelDomainTO newModelDomain) throws ExamException, RemoteException {
      try {
         // Uses the one-value overload of createModelDomains, so a single BrowserElementTO comes
         // back.
         return this.mci.createModelDomains(this.sessionId, newModelDomain);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public BrowserElementTO getParent(final ModelElementTO element) throws ExamException, RemoteException {
      try {
         return this.mci.getParent(this.sessionId, element.getId());
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public List<BrowserElementTO> getParents(final Collection<ModelElementTO> elements) throws ExamException, RemoteException {
      // The list is presized to elements.size(), and ids follow the collection's iteration order.
      List<String> ids = new ArrayList<String>(elements.size());
      for (ModelElementTO e : elements) {
         ids.add(e.getId());
      }
      try {
         // Same delegate method name as getParent but its list overload, so all parents are
         // fetched in one call.
         return this.mci.getParent(this.sessionId, ids);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public void createTestCaseVariants(final LegacyTestCaseTO testCase, final String subFlowCallId, final List<ParameterSetTO> parameterSets)
         throws ExamException, RemoteException {
      // Only the parameter set ids are sent, together with the test case id and the sub-flow call
      // id unchanged.
      List<String> ids = new ArrayList<String>(parameterSets.size());
      for (ParameterSetTO e : parameterSets) {
         ids.add(e.getId());
      }
      try {
         this.mci.createTestCaseVariants(this.sessionId, testCase.getId(), subFlowCallId, ids);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }

   }

   /**
    * @inheritDoc
    */
   @Override
   public PackageBrowserTO getRootPackage() {
      // Answers from the session's model list without any remote call, so no FaultException
      // handling is needed; the first model whose isOpen() is true wins and later open models are
      // ignored.
      List<XmModelTO> models = this.session.getModels();
      XmModelTO model = null;
      for (XmModelTO m : models) {
         if (m.isOpen()) {
            model = m;
            break;
         }
      }
      // With no open model, or an empty model list, the result is null rather than an exception.
      if (model == null) {
         return null;
      }
      return model.getRootElement();
   }

   /**
    * @inheritDoc
    */
   @Override
   public int importTestCaseDurations(final List<TestCaseDurationInfoTO> durations) throws ExamException, RemoteException {
      try {
         return this.mci.importTestCaseDurations(this.sessionId, durations);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public InputStream downloadAttachment(final String attachmentId) throws ExamException, RemoteException, IOException {
      try {
         FileTO file = this.mci.downloadAttachment(this.sessionId, attachmentId);
         // The stream comes straight from the DataHandler in the returned FileTO; an IOException
         // from getInputStream propagates to the caller unchanged.
         return file.getFileContent().getInputStream();
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public void uploadAttachment(final String attachmentId, final String filename) throws ExamException, RemoteException {
      try {
         // filename serves both as the name set on the FileTO and as the local path that supplies
         // the content through a FileDataSource, so a relative name resolves against the process
         // working directory.
         FileTO file = TypesFactoryImpl.eINSTANCE.createFileTO();
         file.setName(filename);
         file.setFileContent(new DataHandler(new FileDataSource(new File(filename))));
         this.mci.uploadAttachment(this.sessionId, attachmentId, file);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public int exportExecutionStructure(final String element, final String configId) throws ExamException, RemoteException {
      try {
         return this.mci.exportExecutionStructure(this.sessionId, element, configId);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public void createRelation(final RelationshipKind relationType, final String from, final String to) throws ExamException, RemoteException {
      try {
         // Wraps to in an immutable one-element list and reuses the delegate's list-taking
         // createRelation, so single-target and multi-target relations reach the delegate the same
         // way.
         this.mci.createRelation(this.sessionId, relationType, from, Collections.singletonList(to));
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public FileTO exportPackageExecutionStructure(final String packageId, final ElementKind type) throws ExamException, RemoteException {
      try {
         return this.mci.exportPackageExecutionStructure(this.sessionId, packageId, type);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    * 
    *             Tries to map a list of model element objects to a list of BrowserElementTO elements. Null elements and null ids are skipped.
    */
   @Override
   public List<BrowserElementTO> getBrowserElement(final Collection<ModelElementTO> elements) throws ExamException, RemoteException {
      // Because entries are dropped before the call, the id list sent can be shorter than
      // elements: for example, three elements with one null give two ids, and the result need not
      // line up with elements by position.
      List<String> ids = new ArrayList<String>(elements.size());
      for (ModelElementTO e : elements) {
         if (e == null) {
            continue;
         }
         String id = e.getId();
         if (!IdUtil.isNull(id)) {
            // only valid ids
            ids.add(id);
         }
      }
      try {
         return this.mci.getBrowserElement(this.sessionId, ids);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public RefContextTO getImplementation(final String opId) throws ExamException, RemoteException {
      try {
         return this.mci.getImplementation(this.sessionId, opId);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public RefContextTO getInheritanceTree(final BooleanOrNull incoming, final String elementId) throws ExamException, RemoteException {
      try {
         return this.mci.getInheritanceTree(this.sessionId, incoming, elementId);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public RefContextTO getDependencyTree(final BooleanOrNull incoming, final String elementId) throws ExamException, RemoteException {
      try {
         return this.mci.getDependencyTree(this.sessionId, incoming, elementId);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   @Deprecated
   public String getElementUUID(final ModelElementTO element) throws ExamException, RemoteException {
      try {
         // Forwards only the element's id; a null element fails here before the delegate is
         // called.
         return this.mci.getElementUUID(this.sessionId, element.getId());
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public FoundElementTO findBy(final String id, final String uuid, final String fullname) throws RemoteException, ExamException {
      try {
         // All three lookup keys are forwarded as given, including nulls, and none is checked or
         // preferred here.
         return this.mci.findBy(this.sessionId, id, uuid, fullname);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }
}
