/*
 * Forwards version-control requests such as publish, discard, restore and version-history queries
 * to a VersionControlClientInterface delegate, using the session id captured at construction.
 * Every method follows one pattern. Boolean arguments pass through BooleanConverter.convert before
 * they reach the delegate, and the delegate's result is returned unchanged. A FaultException is
 * replaced by whatever ExceptionFactory.transform builds. RemoteException is not caught and
 * reaches the caller directly.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.VersionControl;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.VersionControlClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.devel.BooleanConverter;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.vcontrol.HVElementVersionTO;
import de.vw.exam.shared.ws1.vcontrol.ModifiedElementsMapTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Implementation of {@link VersionControl}.
 */
 public class VersionControlImpl implements VersionControl
{
	/**
	 * Copied from the login session in the constructor and sent as the first argument of every
	 * remote call.
	 */
	private final String _sessionId;

	private final VersionControlClientInterface _vci;

	public VersionControlImpl(XmLoginSessionTO session, VersionControlClientInterface delegate) {
		_sessionId = session.getSessionId();
		_vci = delegate;
	}

	public List<BrowserElementTO> getReferencedElements(boolean onlyElementsWrittenByMe, List<String> singleElements,
			List<String> subTrees) throws ExamException, RemoteException
	{
		try {
			// Only the flag is converted before the call; the two id lists are passed as given.
			return _vci.getReferencedElements( _sessionId, BooleanConverter.convert( onlyElementsWrittenByMe),
					singleElements, subTrees);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}

	public int publish(String comment, boolean overwrite, boolean onlyElementsWrittenByMe, List<String> singleElements,
			List<String> subTrees) throws ExamException, RemoteException
	{
		try {
			// The delegate takes the comment, then overwrite, then the owner filter. Swapping the
			// two converted flags would still compile but would change which behaviour each flag
			// controls.
			return _vci.publish( _sessionId, comment, BooleanConverter.convert( overwrite),
					BooleanConverter.convert( onlyElementsWrittenByMe), singleElements, subTrees);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}

	public int discardChanges(List<String> singleElements, List<String> subTrees) throws ExamException, RemoteException
	{
		try {
			// The delegate's integer result is returned as is; this wrapper attaches no meaning to
			// it.
			return _vci.discardChanges( _sessionId, singleElements, subTrees);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}
	public int restoreVersion(String elementId, String versionId) throws ExamException, RemoteException
	{
		try {
			return _vci.restoreVersion(_sessionId, elementId, versionId);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}

	public int restoreWithChildren(String elementId, String baselineId, boolean deleteNonBaselined) throws ExamException, RemoteException
	{
		try {
			// Only deleteNonBaselined needs conversion; the element and baseline ids are forwarded
			// as plain strings.
			return _vci.restoreWithChildren(_sessionId, elementId, baselineId, BooleanConverter.convert( deleteNonBaselined));
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}

	public int restoreDeletedElements(List<String> singleElements, List<String> subTrees) throws ExamException, RemoteException
	{
		try {
			return _vci.restoreDeletedElements( _sessionId, singleElements, subTrees);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}
	
	public List<HVElementVersionTO> getVersions(String elementUUID) throws ExamException, RemoteException 
	{
		try {
			// elementUUID is passed unchanged, so no id conversion happens here, unlike the string
			// load in the variable-mapping wrapper.
			return _vci.getVersions(_sessionId, elementUUID);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}
	
	public ModifiedElementsMapTO getModifiedElements( List<String> elementIds) throws ExamException, RemoteException
	{
		try {
			return _vci.getModifiedElements( _sessionId, elementIds);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}
	
	public List<BrowserElementTO> getBrowserChildren(Collection<ElementKind> includedTypes, boolean includePublishedDeleted, 
			String element) throws ExamException, RemoteException 
	{
		try{
			// includedTypes is forwarded as the given Collection; only the flag for published
			// deleted elements is converted.
			return _vci.getBrowserChildren(_sessionId, includedTypes, BooleanConverter.convert(includePublishedDeleted), element);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}

	public String getPublishComment(String partition, String publishID) throws ExamException, RemoteException {
		try{
			// Both partition and publishID are forwarded unchanged, and the delegate's comment
			// string is returned as supplied.
			return _vci.getPublishComment(_sessionId, partition, publishID);
		}
		catch ( FaultException e) {
			throw ExceptionFactory.transform( e);
		}
	}
	
}
