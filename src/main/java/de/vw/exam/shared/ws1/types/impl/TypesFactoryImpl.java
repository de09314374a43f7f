package de.vw.exam.shared.ws1.types.impl;

import de.vw.exam.shared.ws1.types.FileTO;

/**
 * Creates the transfer objects of the types package.
 */
public class TypesFactoryImpl {

	/**
	 * Shared instance. It holds no state, and each create call returns a new object.
	 */
	public static final TypesFactoryImpl eINSTANCE = new TypesFactoryImpl();

	/**
	 * Returns a new FileTO with name and content both null.
	 */
	public FileTO createFileTO() {
		return new FileTO();
	}
}
