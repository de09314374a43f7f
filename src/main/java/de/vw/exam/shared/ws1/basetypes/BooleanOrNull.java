package de.vw.exam.shared.ws1.basetypes;

/**
 * A yes or no that may also be left open.
 */
public enum BooleanOrNull {
	/**
	 * NULL is the open state. BooleanConverter.asBool maps it to false, the same as FALSE, so the
	 * difference is lost there.
	 */
	TRUE, FALSE, NULL
}
