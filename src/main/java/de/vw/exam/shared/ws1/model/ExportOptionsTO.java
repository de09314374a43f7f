/*
 * Holds three independent boolean switches for a model export, each false until its setter is
 * called. ModelMeta.createExportOptionsTO returns a fresh instance, so every switch starts false
 * there as well.
 */
package de.vw.exam.shared.ws1.model;

/**
 * What a model export writes.
 */
public class ExportOptionsTO {

	private boolean createReport;

	private boolean coreOnly;

	private boolean exportDomain;

	public boolean isCreateReport() {
		return createReport;
	}

	public void setCreateReport(boolean createReport) {
		this.createReport = createReport;
	}

	public boolean isCoreOnly() {
		return coreOnly;
	}

	public void setCoreOnly(boolean coreOnly) {
		this.coreOnly = coreOnly;
	}

	public boolean isExportDomain() {
		return exportDomain;
	}

	public void setExportDomain(boolean exportDomain) {
		this.exportDomain = exportDomain;
	}
}
