package de.vw.exam.shared.ws1.basetypes;

/**
 * How a version picker chooses its version.
 */
public enum VersionPickerKind {
	LATEST, BASELINE, FIXED
}
