/*
 * Forwards variable-mapping operations to a VariableMappingClientInterface delegate, passing the
 * session id captured at construction with every call. Each method follows the same pattern. A
 * FaultException from the delegate is replaced by the exception that ExceptionFactory.transform
 * returns, and a RemoteException reaches the caller directly. Only save does extra work: it
 * proxies the supplied element pool before the remote call and sends an element-changed
 * notification after the call succeeds.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.VMapping;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.VariableMappingClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.MappingClassTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.devel.IdUtil;
import de.vw.exam.shared.ws1.devel.IdUtilTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.types.ElementVersionIdTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.varmapping.VMImportTaskTO;
import de.vw.exam.shared.ws1.varmapping.VMMappingClassesCTO;
import de.vw.exam.shared.ws1.varmapping.VMVariableMappingCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Implementation of {@link VMapping}. Relies on {@link VariableMappingClientInterface}.
 */
public class VMappingImpl implements VMapping
{
   /**
    * Session id read once from the login session; every delegated call passes it as its first
    * argument.
    */
   private final String _sessionId;

   private final VariableMappingClientInterface _vci;

   public VMappingImpl(XmLoginSessionTO session, VariableMappingClientInterface delegate) {
      // The session is dereferenced here, so a null session fails at construction with a
      // NullPointerException rather than on the first call.
      _sessionId = session.getSessionId();
      _vci = delegate;
   }

   public RefContextTO load(String elementId) throws ExamException, RemoteException {
	   try {
		   // The string id is converted with IdUtilTO.asEVI and then sent exactly as in the
		   // ElementVersionIdTO overload below.
		   return _vci.load( _sessionId, IdUtilTO.asEVI( elementId));
	   } catch ( FaultException e) {
		   throw ExceptionFactory.transform( e);
	   }
   }

   public RefContextTO load(ElementVersionIdTO elementId) throws ExamException, RemoteException{
	    try{
			   return _vci.load( _sessionId, elementId);
		} catch ( FaultException e) {
			   throw ExceptionFactory.transform( e);
		}
   }
   
   public LockedObjectTO save(VMVariableMappingCTO variableMapping, List<ModelElementTO> containedElementsPool)
		 throws ExamException, RemoteException{
	    // This runs before the try block and before the remote save, so the pool's elements get
	    // their proxy URIs even if the save then fails. ProxyMaker skips a null pool.
	    ProxyMaker.proxy(containedElementsPool); 
	    try {
		   LockedObjectTO result = _vci.save(_sessionId, variableMapping);
		   // Reached only when save returned without a FaultException, so listeners are never
		   // notified about a failed save.
		   ElementChangedNotifier.notifyElementDetailsModified(variableMapping);
		   return result;
		} catch ( FaultException e) {
		   throw ExceptionFactory.transform( e);
		}
	}

	public VMMappingClassesCTO getMappingClass( MappingClassTO mcTO) throws ExamException, RemoteException {
		try {
			List<VMMappingClassesCTO> l = _vci.getMappingClass( _sessionId, IdUtil.asXMLList1(mcTO.getId()));
			// The delegate answers with a list, and only its first entry is returned. An empty
			// list yields null rather than an exception.
			return l.isEmpty()
				? null
				: l.get(0);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}

	public int importVariableMapping(String varmappingId, List<VMImportTaskTO> tasks) throws ExamException, RemoteException {
		try {
			return _vci.importVariableMapping( _sessionId, varmappingId, tasks);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}

	public int exportVariableMapping(String mapping) throws ExamException, RemoteException {
		try {
			return _vci.exportVariableMapping( _sessionId, mapping);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}	
	}

	public int createImportTasks(String varmappingId, FileTO importFile) throws ExamException, RemoteException {
		try {
			return _vci.createImportTasks( _sessionId, varmappingId, importFile);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}
}
