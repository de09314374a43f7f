/*
 * Static helper that calls ExamProxy.setProxyURI on each element of a collection.
 */
package de.vw.exam.client.rpc.server.internal;

import de.vw.exam.shared.ecore.data.ExamProxy;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public class ProxyMaker {

	private ProxyMaker() {
		
	}
	
	public static void proxy( Collection< ? extends EObject> elements) {
		// A null collection does nothing.
		if ( elements != null) {
			for ( EObject element: elements) {
				ExamProxy.setProxyURI( element);
			}
		}
	}
}
