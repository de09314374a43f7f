package de.vw.exam.client.utilities.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging over java.util.logging, one logger per class.
 */
public final class Log {

	private final Logger logger;

	private Log(Logger logger) {
		this.logger = logger;
	}

	/**
	 * @param owner the class that logs, or an instance of it
	 */
	public static Log logger(Object owner) {
		Class<?> cls = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		return new Log(Logger.getLogger(cls.getName()));
	}

	public void info(String message) {
		logger.info(message);
	}

	/**
	 * Logs the parts joined into one message.
	 */
	public void info(String[] parts) {
		logger.info(String.join("", parts));
	}

	public void warn(String message) {
		logger.warning(message);
	}

	public void warn(String message, Throwable t) {
		logger.log(Level.WARNING, message, t);
	}

	public void error(String message, Throwable t) {
		logger.log(Level.SEVERE, message, t);
	}
}
