/*
 * Checks that the pool config's setters ignore out-of-range values and keep the previous one: the
 * maximum connection count rejects 0 and -1, while the minimum idle count rejects -1 but accepts
 * 0.
 */
package com.melridex.common.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AbstractConnectionPoolConfigTest {
	@Test
	void outOfRangeValuesKeepThePreviousOne() {
		AbstractConnectionPoolConfig config = new AbstractConnectionPoolConfig() {};
		
		config.setMaxConnection(8);
		config.setMaxConnection(0);
		config.setMaxConnection(-1);
		config.setMinIdleConnection(2);
		config.setMinIdleConnection(-1);
		
		assertEquals(8, config.getMaxConnection());
		assertEquals(2, config.getMinIdleConnection());
		config.setMinIdleConnection(0);
		assertEquals(0, config.getMinIdleConnection());
	}
}
