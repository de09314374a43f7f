/*
 * No fields, methods or constructors are declared; only Object's members apply.
 */
package de.vw.exam.shared.ws1.requirements;

public class RQCreateSyncContextTO {
}
