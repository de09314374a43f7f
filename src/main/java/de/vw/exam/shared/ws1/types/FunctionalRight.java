package de.vw.exam.shared.ws1.types;

/**
 * A right that the server grants a user for a session.
 */
public enum FunctionalRight {
	/**
	 * Kept in XmLoginSessionTO as an EnumSet, which iterates in this declaration order.
	 */
	ADMINISTRATE_USERS, EDIT_MODEL, IMPORT_MODEL, EXPORT_MODEL, PUBLISH, RUN_SCRIPT
}
