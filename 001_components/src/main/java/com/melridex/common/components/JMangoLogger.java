/*
 * Wraps an SLF4J logger named after a class; the constructor is private, so withClass is the way
 * to get one.
 */
package com.melridex.common.components;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JMangoLogger {
	private final Logger logger;
	
	private JMangoLogger(Logger logger) {
		this.logger = logger;
	}
	
	public static JMangoLogger withClass(Class<?> clazz) {
		return new JMangoLogger(LoggerFactory.getLogger(clazz));
	}
}
