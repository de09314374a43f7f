package de.vw.exam.client.rpc.api.project;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;

/**
 * Reads the settings that a project keeps for the model server.
 */
public final class ProjectHelperExam {

	/** Qualifier of the project's persistent properties. */
	private static final String QUALIFIER = "de.vw.exam";

	private ProjectHelperExam() {
	}

	/**
	 * @return the project's persistent property of that name, or null when it is unset or unreadable
	 */
	public static String getProjectProperty(IProject project, String name) {
		try {
			return project.getPersistentProperty(new QualifiedName(QUALIFIER, name));
		} catch (CoreException e) {
			// Reading failed, for example on a closed or missing project; callers get null just as
			// for an unset property.
			return null;
		}
	}
}
