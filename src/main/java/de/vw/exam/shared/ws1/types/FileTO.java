/*
 * Pairs a file name with its content as a javax.activation DataHandler.
 * TypesFactoryImpl.createFileTO returns an instance in which both fields are still null.
 */
package de.vw.exam.shared.ws1.types;

import javax.activation.DataHandler;

/**
 * A file and its content.
 */
public class FileTO {

	private String name;

	private DataHandler fileContent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DataHandler getFileContent() {
		return fileContent;
	}

	public void setFileContent(DataHandler fileContent) {
		this.fileContent = fileContent;
	}
}
