package de.vw.exam.shared.ws1.model;

/**
 * Creates the transfer objects of the model package.
 */
public class ModelMeta {

	/**
	 * Shared instance. It holds no state, and each create call returns a new object.
	 */
	public static final ModelMeta FACTORY = new ModelMeta();

	/**
	 * Each call returns a new ExportOptionsTO with all flags false.
	 */
	public ExportOptionsTO createExportOptionsTO() {
		return new ExportOptionsTO();
	}
}
