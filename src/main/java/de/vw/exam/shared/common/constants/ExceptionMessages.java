/*
 * Maps each fault id from ExceptionIds to a MessageFormat pattern, filled once in a static
 * initializer. ExceptionMessageBuilder looks patterns up through get and formats them with the
 * fault's string arguments, and check compares the keys against the public static String fields of
 * ExceptionIds. With the ids and patterns shown, every id has a pattern, so check returns the
 * empty string.
 */
package de.vw.exam.shared.common.constants;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * The message pattern of each fault id, in {@link java.text.MessageFormat} syntax.
 */
public final class ExceptionMessages {

	/**
	 * Written only in the static block; get and check only read it afterwards.
	 */
	private static final Map<String, String> MESSAGES = new HashMap<>();

	static {
		// Doubled single quotes are MessageFormat's escape for one literal quote; for arguments A
		// and X this gives: Element 'A' is not of the expected kind X.
		MESSAGES.put(ExceptionIds.ELEMENTKINDMISMATCH, "Element ''{0}'' is not of the expected kind {1}.");
		MESSAGES.put(ExceptionIds.ILLEGALOPERATION, "The operation is not allowed: {0}");
		MESSAGES.put(ExceptionIds.ILLEGALPARAMETER, "Illegal parameter ''{0}'': {1}");
		MESSAGES.put(ExceptionIds.IMPLEMENTATIONTYPEMISMATCH, "Operation ''{0}'' does not have the implementation type {1}.");
		MESSAGES.put(ExceptionIds.REQUIREMENTSSYNCHRONIZATION, "Synchronization with the requirements tool failed: {0}");
		// The arguments reach MessageFormat as strings, so counts appear as sent, without number
		// formatting; a missing second argument leaves {1} in the text.
		MESSAGES.put(ExceptionIds.MAXBATCHSIZEEXCEEDED, "The request holds {0} elements; at most {1} are allowed.");
		MESSAGES.put(ExceptionIds.NONEXISTENTCONFIGURATION, "Configuration ''{0}'' does not exist.");
		MESSAGES.put(ExceptionIds.NONEXISTENTOBJECT, "Object ''{0}'' does not exist.");
		MESSAGES.put(ExceptionIds.NONEXISTENTELEMENT, "Element ''{0}'' does not exist.");
		MESSAGES.put(ExceptionIds.NONEXISTENTVERSION, "Version ''{0}'' of element ''{1}'' does not exist.");
		MESSAGES.put(ExceptionIds.OPERATIONNOTPOSSIBLE, "The operation is not possible: {0}");
		MESSAGES.put(ExceptionIds.IMPORTNOTPOSSIBLEEXCEPTION, "The import is not possible: {0}");
		MESSAGES.put(ExceptionIds.OPTIMISTICLOCKING, "Element ''{0}'' was changed by another user in the meantime.");
		MESSAGES.put(ExceptionIds.PARENTKINDMISMATCH, "Element ''{0}'' cannot be placed under ''{1}''.");
		MESSAGES.put(ExceptionIds.SOFTLOCK, "Element ''{0}'' is locked by {1}.");
		MESSAGES.put(ExceptionIds.INVALIDJOB, "Job ''{0}'' does not exist.");
		MESSAGES.put(ExceptionIds.CHECKFAILED, "The check failed: {0}");
		MESSAGES.put(ExceptionIds.DATAMODIFICATIONAUTHORIZATION, "User ''{0}'' may not modify ''{1}''.");
		MESSAGES.put(ExceptionIds.DATAACCESSAUTHORIZATION, "User ''{0}'' may not read ''{1}''.");
		MESSAGES.put(ExceptionIds.DOWNLOADNOTALLOWED, "User ''{0}'' may not download ''{1}''.");
		MESSAGES.put(ExceptionIds.INVALIDUSER, "User ''{0}'' is not known.");
		MESSAGES.put(ExceptionIds.INVALIDUSERGROUP, "User group ''{0}'' is not known.");
		MESSAGES.put(ExceptionIds.INVALIDUSERCIRCLE, "User circle ''{0}'' is not known.");
		MESSAGES.put(ExceptionIds.INVALIDUSERGROUPORCIRCLE, "''{0}'' is neither a user group nor a user circle.");
		MESSAGES.put(ExceptionIds.RUNSCRIPTNOTALLOWED, "User ''{0}'' may not run script ''{1}''.");
		MESSAGES.put(ExceptionIds.SESSIONEXPIRED, "Session ''{0}'' has expired. Please log in again.");
		MESSAGES.put(ExceptionIds.GENERATORNOTAVAILABLE, "The code generator is not available: {0}");
		MESSAGES.put(ExceptionIds.INVALIDMODEL, "Model ''{0}'' is not valid.");
		MESSAGES.put(ExceptionIds.DATASIGNATURE, "The signature of ''{0}'' does not match its data.");
		MESSAGES.put(ExceptionIds.SIGNATUREGENERATION, "The signature of ''{0}'' could not be made.");
		MESSAGES.put(ExceptionIds.SIGNATUREVALIDATION, "The signature of ''{0}'' could not be checked.");
		MESSAGES.put(ExceptionIds.SOCONVERTION, "''{0}'' could not be converted.");
		MESSAGES.put(ExceptionIds.DOWNLOADEXCEPTION, "Download of ''{0}'' failed: {1}");
		MESSAGES.put(ExceptionIds.SERVERINTERNALERROR, "Internal server error: {0}");
		MESSAGES.put(ExceptionIds.UPLOADEXCEPTION, "Upload of ''{0}'' failed: {1}");
		MESSAGES.put(ExceptionIds.JOBNOTRESPONDING, "Job ''{0}'' does not respond.");
		MESSAGES.put(ExceptionIds.MODELCONFIGNOTCREATEDEXCEPTION, "Model configuration ''{0}'' could not be created: {1}");
	}

	private ExceptionMessages() {
	}

	/**
	 * @return the pattern of the id, or null when it has none
	 */
	public static String get(String id) {
		// Returns null for an unknown id and, since HashMap accepts null keys, also for a null id;
		// ExceptionMessageBuilder then builds its fallback text.
		return MESSAGES.get(id);
	}

	/**
	 * @return "" when every id of {@link ExceptionIds} has a pattern, else a text naming those without
	 */
	public static String check() {
		// Prefix and comma separator give, for missing ids A and B, the text No message for
		// exception ids: A, B.
		StringJoiner missing = new StringJoiner(", ", "No message for exception ids: ", "");
		// Without this the joiner would return the bare prefix when nothing is missing.
		missing.setEmptyValue("");
		for (Field field : ExceptionIds.class.getFields()) {
			// getFields yields only public fields, inherited ones included; the static and String
			// filters skip anything that is not an id constant.
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
				try {
					String id = (String) field.get(null);
					if (!MESSAGES.containsKey(id)) {
						missing.add(id);
					}
				} catch (IllegalAccessException e) {
					// When a value cannot be read, the field name is reported in place of its
					// value.
					missing.add(field.getName());
				}
			}
		}
		return missing.toString();
	}
}
