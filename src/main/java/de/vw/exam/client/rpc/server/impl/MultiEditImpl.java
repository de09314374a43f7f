/*
 * Forwards multi-edit build and save requests to a MultiEditClientInterface delegate, adding the
 * session id fixed at construction to every call and rethrowing each FaultException as the result
 * of ExceptionFactory.transform. Build methods return a model for a list of element or flow ids,
 * and save methods send edits back and return the delegate's int. No state is kept besides the
 * session id and the delegate, and no argument is validated here.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.MultiEdit;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.MultiEditClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.anyeditor.LockedTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.multiedit.APAssignParameterSetsModelCTO;
import de.vw.exam.shared.ws1.multiedit.APParameterSetAssignmentTO;
import de.vw.exam.shared.ws1.multiedit.APRegularParameterSetTO;
import de.vw.exam.shared.ws1.multiedit.ASAssignStereotypesModelCTO;
import de.vw.exam.shared.ws1.multiedit.ASSaveActionTO;
import de.vw.exam.shared.ws1.multiedit.ETEditTagValuesModelCTO;
import de.vw.exam.shared.ws1.multiedit.ETTagDefValueTO;

import java.rmi.RemoteException;
import java.util.List;

public class MultiEditImpl implements MultiEdit {
   /**
    * Contains session id.
    */
   private final String sessionId;

   /**
    * Delegate.
    */
   private final MultiEditClientInterface mci;

   /**
    * Constructor with delegate.
    * 
    * @param session
    *           The user session.
    * @param delegate
    *           The delegate.
    */
   public MultiEditImpl(final XmLoginSessionTO session, final MultiEditClientInterface delegate) {
      // Only the id is kept, unlike ModelerImpl, which also holds the session; a null session
      // throws a NullPointerException here.
      this.sessionId = session.getSessionId();
      this.mci = delegate;
   }

   /**
    * @inheritDoc
    */
   @Override
   public ASAssignStereotypesModelCTO buildASModel(final List<String> elements) throws ExamException, RemoteException {
      try {
         // Returns the delegate's model for the given ids; nothing here requires it to be called
         // before saveASModel.
         return this.mci.buildASModel(this.sessionId, elements);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public int saveASModel(final List<ASSaveActionTO> actions) throws ExamException, RemoteException {
      try {
         return this.mci.saveASModel(this.sessionId, actions);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public APAssignParameterSetsModelCTO buildAPModel(final List<String> mainFlows) throws ExamException, RemoteException {
      try {
         return this.mci.buildAPModel(this.sessionId, mainFlows);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public int saveAPModel(final List<LockedTO> compositions, final List<APParameterSetAssignmentTO> assignments) throws ExamException, RemoteException {
      try {
         // Compositions and assignments go to the delegate together in one call, and its int
         // result is returned unchanged.
         return this.mci.saveAPModel(this.sessionId, compositions, assignments);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public ETEditTagValuesModelCTO buildETModel(final List<String> elements, final int maxValueWidth, final int maxValues) throws ExamException,
         RemoteException {
      try {
         // maxValueWidth and maxValues are passed on unchecked, so zero or negative values reach
         // the delegate as given.
         return this.mci.buildETModel(this.sessionId, elements, maxValueWidth, maxValues);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public int saveETModel(final List<LockedTO> elements, final List<ETTagDefValueTO> values) throws ExamException, RemoteException {
      try {
         return this.mci.saveETModel(this.sessionId, elements, values);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

   /**
    * @inheritDoc
    */
   @Override
   public List<APRegularParameterSetTO> getPossibleParameterSets(final String testFlow) throws ExamException, RemoteException {
      try {
         // testFlow is forwarded as given, with no local null check.
         return this.mci.getPossibleParameterSets(this.sessionId, testFlow);
      } catch (FaultException e) {
         throw ExceptionFactory.transform(e);
      }
   }

}
