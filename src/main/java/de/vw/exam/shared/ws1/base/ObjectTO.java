package de.vw.exam.shared.ws1.base;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Root of the transfer objects that carry a server id.
 */
public class ObjectTO extends MinimalEObjectImpl.Container {

	/**
	 * Extending MinimalEObjectImpl.Container makes every transfer object an EMF EObject that can
	 * sit inside a container. The id is null until set, and IdUtil.isNull treats null and "" alike
	 * as missing.
	 */
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
