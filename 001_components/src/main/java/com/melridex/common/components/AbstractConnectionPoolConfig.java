/*
 * Holds pool size limits for subclasses, starting at 5 connections and 0 idle; each setter turns
 * away an out-of-range value by logging an error and keeping the previous value instead of
 * throwing.
 */
package com.melridex.common.components;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractConnectionPoolConfig {
	
	private static Logger logger = LoggerFactory.getLogger(AbstractConnectionPoolConfig.class);
	
	private int maxConnection = 5;
	private int minIdleConnection = 0;
	
	public int getMaxConnection() {
		return maxConnection;
	}
	
	public int getMinIdleConnection() {
		return minIdleConnection;
	}
	
	public void setMaxConnection(int max) {
		// Zero is refused here, so setMaxConnection(0) leaves the current maximum in place.
		if (max <= 0) {
			logger.error("max connection must be positive");
		}
		else {
			maxConnection = max;
		}
	}
	
	public void setMinIdleConnection(int min) {
		if(min < 0) {
			logger.error("min idle connection must be not negative");
		}
		else {
			minIdleConnection = min;
		}
	}

}
