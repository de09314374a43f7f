package de.vw.exam.shared.common.constants;

import java.text.MessageFormat;
import java.util.Arrays;

/**
 * Builds the text of a server fault from its id and arguments.
 */
public final class ExceptionMessageBuilder {

	private ExceptionMessageBuilder() {
	}

	/**
	 * @return the id's pattern filled with the arguments; for an id without a pattern, a text naming
	 *         the id and its arguments
	 */
	public static String buildMessage(String id, String[] args) {
		String pattern = ExceptionMessages.get(id);
		if (pattern == null) {
			// For a null args array, Arrays.toString prints null rather than throwing.
			return "Unknown exception id '" + id + "' with arguments " + Arrays.toString(args);
		}
		// Placeholders are filled by index. Arguments beyond the pattern are ignored. A
		// placeholder with no argument, or a null args array, stays as literal text such as {1}.
		return MessageFormat.format(pattern, (Object[]) args);
	}
}
