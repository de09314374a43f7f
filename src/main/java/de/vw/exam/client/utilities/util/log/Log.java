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
		// A Class is used as given; any other object stands for its runtime class. A null owner
		// throws NullPointerException.
		Class<?> cls = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		return new Log(Logger.getLogger(cls.getName()));
	}

	public void info(String message) {
		log(Level.INFO, message, null);
	}

	/**
	 * Logs the parts joined into one message.
	 */
	public void info(String[] parts) {
		// Joined with no separator, so the parts must carry their own spaces.
		log(Level.INFO, String.join("", parts), null);
	}

	public void warn(String message) {
		log(Level.WARNING, message, null);
	}

	public void warn(String message, Throwable t) {
		log(Level.WARNING, message, t);
	}

	public void error(String message, Throwable t) {
		log(Level.SEVERE, message, t);
	}

	/** Logs under the owner's class name, not under this class. */
	private void log(Level level, String message, Throwable t) {
		// The source class and method are set explicitly (method null), so the record names no
		// method of this wrapper.
		logger.logp(level, logger.getName(), null, message, t);
	}
}
