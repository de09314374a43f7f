package de.vw.exam.shared.ws1.basetypes.devel;

import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;

/**
 * Converts between Java booleans and the server's {@link BooleanOrNull}.
 */
public final class BooleanConverter {

	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private BooleanConverter() {
	}

	/**
	 * Never yields NULL, because a primitive boolean has no open state.
	 */
	public static BooleanOrNull convert(boolean value) {
		return value ? BooleanOrNull.TRUE : BooleanOrNull.FALSE;
	}

	/**
	 * @return true only for {@link BooleanOrNull#TRUE}
	 */
	public static boolean asBool(BooleanOrNull value) {
		// FALSE, NULL and a null reference all give false without throwing. Going through asBool
		// and then convert therefore turns NULL into FALSE.
		return value == BooleanOrNull.TRUE;
	}
}
