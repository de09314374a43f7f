/*
 * Holds the fault ids as public static String constants whose values equal their names.
 * ExceptionMessages keys its patterns by these values, and its check method reads every public
 * static String field of this class by reflection, so a constant added here without a pattern
 * there is reported by check.
 */
package de.vw.exam.shared.common.constants;

/**
 * Ids of the faults that the server reports.
 */
public final class ExceptionIds {

	/**
	 * Each value equals the field name, so comparing an id text with equals matches the constant
	 * of the same name.
	 */
	public static final String ELEMENTKINDMISMATCH = "ELEMENTKINDMISMATCH";
	public static final String ILLEGALOPERATION = "ILLEGALOPERATION";
	public static final String ILLEGALPARAMETER = "ILLEGALPARAMETER";
	public static final String IMPLEMENTATIONTYPEMISMATCH = "IMPLEMENTATIONTYPEMISMATCH";
	public static final String REQUIREMENTSSYNCHRONIZATION = "REQUIREMENTSSYNCHRONIZATION";
	/**
	 * Its pattern takes two arguments, the element count and the allowed maximum.
	 */
	public static final String MAXBATCHSIZEEXCEEDED = "MAXBATCHSIZEEXCEEDED";
	public static final String NONEXISTENTCONFIGURATION = "NONEXISTENTCONFIGURATION";
	public static final String NONEXISTENTOBJECT = "NONEXISTENTOBJECT";
	public static final String NONEXISTENTELEMENT = "NONEXISTENTELEMENT";
	public static final String NONEXISTENTVERSION = "NONEXISTENTVERSION";
	public static final String OPERATIONNOTPOSSIBLE = "OPERATIONNOTPOSSIBLE";
	public static final String IMPORTNOTPOSSIBLEEXCEPTION = "IMPORTNOTPOSSIBLEEXCEPTION";
	public static final String OPTIMISTICLOCKING = "OPTIMISTICLOCKING";
	public static final String PARENTKINDMISMATCH = "PARENTKINDMISMATCH";
	public static final String SOFTLOCK = "SOFTLOCK";
	public static final String INVALIDJOB = "INVALIDJOB";
	public static final String CHECKFAILED = "CHECKFAILED";
	public static final String DATAMODIFICATIONAUTHORIZATION = "DATAMODIFICATIONAUTHORIZATION";
	public static final String DATAACCESSAUTHORIZATION = "DATAACCESSAUTHORIZATION";
	public static final String DOWNLOADNOTALLOWED = "DOWNLOADNOTALLOWED";
	public static final String INVALIDUSER = "INVALIDUSER";
	public static final String INVALIDUSERGROUP = "INVALIDUSERGROUP";
	public static final String INVALIDUSERCIRCLE = "INVALIDUSERCIRCLE";
	public static final String INVALIDUSERGROUPORCIRCLE = "INVALIDUSERGROUPORCIRCLE";
	public static final String RUNSCRIPTNOTALLOWED = "RUNSCRIPTNOTALLOWED";
	/**
	 * Its pattern ends by asking the user to log in again.
	 */
	public static final String SESSIONEXPIRED = "SESSIONEXPIRED";
	public static final String GENERATORNOTAVAILABLE = "GENERATORNOTAVAILABLE";
	public static final String INVALIDMODEL = "INVALIDMODEL";
	public static final String DATASIGNATURE = "DATASIGNATURE";
	public static final String SIGNATUREGENERATION = "SIGNATUREGENERATION";
	public static final String SIGNATUREVALIDATION = "SIGNATUREVALIDATION";
	/**
	 * SOCONVERTION keeps this spelling in its value too, so ExceptionMessages must use the
	 * constant rather than a retyped string.
	 */
	public static final String SOCONVERTION = "SOCONVERTION";
	public static final String DOWNLOADEXCEPTION = "DOWNLOADEXCEPTION";
	public static final String SERVERINTERNALERROR = "SERVERINTERNALERROR";
	public static final String UPLOADEXCEPTION = "UPLOADEXCEPTION";
	public static final String JOBNOTRESPONDING = "JOBNOTRESPONDING";
	public static final String MODELCONFIGNOTCREATEDEXCEPTION = "MODELCONFIGNOTCREATEDEXCEPTION";

	/**
	 * The private constructor keeps the class from being instantiated; check only looks at static
	 * String fields, so an id declared any other way would not be checked.
	 */
	private ExceptionIds() {
	}
}
