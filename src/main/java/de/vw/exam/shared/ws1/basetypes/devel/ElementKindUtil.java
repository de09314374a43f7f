package de.vw.exam.shared.ws1.basetypes.devel;

import de.vw.exam.shared.ws1.basetypes.ElementKind;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Fixed sets of element kinds.
 */
public final class ElementKindUtil {

	/** No kind: the server reads it as "no type filter". */
	public static final Set<ElementKind> ELEMENT_NONE = Collections.unmodifiableSet(EnumSet.noneOf(ElementKind.class));

	/** Every kind. */
	public static final Set<ElementKind> ELEMENT_ALL = Collections.unmodifiableSet(EnumSet.allOf(ElementKind.class));

	/**
	 * Holds only constants. Both sets are unmodifiable, so add or remove on them throws
	 * UnsupportedOperationException.
	 */
	private ElementKindUtil() {
	}
}
