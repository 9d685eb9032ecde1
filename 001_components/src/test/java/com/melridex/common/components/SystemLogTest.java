/*
 * Tests that SystemLog_Generate fills a log entry from a user and the action details, and that log
 * entries and enum display requests and responses survive a JSON round trip. The JSON uses short
 * keys such as P0 and P1, and dates are written in the JM pattern, checked with the JM_DATE
 * expression.
 */
package com.melridex.common.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class SystemLogTest {
	/**
	 * Matches JM date text: four-digit year, month and day, T, hours, minutes, seconds,
	 * three-digit milliseconds, then a sign and a four-digit offset.
	 */
	static final String JM_DATE = "\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}[+-]\\d{4}";
	
	@Test
	void generatedEntryRoundTripsThroughJson() throws Exception {
		BaseUser user = new BaseUser();
		user.setUserName("alice");
		SystemLog log = SystemLog.SystemLog_Generate(user, "Create", "before", "after", "Order",
				"requestIp", "host", "info", "created an order");
		
		assertEquals("alice", log.getUserName());
		assertEquals("Create", log.getAction());
		assertEquals("created an order", log.getDescription());
		// Two generated entries must get different unique ids.
		assertNotEquals(log.getUniqueId(), SystemLog.SystemLog_Generate(user, null, null, null, null, null, null, null, null).getUniqueId());
		
		String json = log.toJsonString();
		JsonNode node = new ObjectMapper().readTree(json);
		// P0 holds the unique id, P1 the transaction date, P3 the user name and P7 the "Order"
		// argument.
		assertEquals(log.getUniqueId().toString(), node.get("P0").asText());
		assertTrue(node.get("P1").asText().matches(JM_DATE), node.get("P1").asText());
		assertEquals("alice", node.get("P3").asText());
		assertEquals("Order", node.get("P7").asText());
		
		SystemLog back = new ObjectMapper().readValue(json, SystemLog.class);
		assertEquals(log.getUniqueId(), back.getUniqueId());
		// Dates are compared as millisecond values, which the JM pattern keeps in full.
		assertEquals(log.getTransactionDate().getTime(), back.getTransactionDate().getTime());
		assertEquals(log.getTransactionTime().getTime(), back.getTransactionTime().getTime());
		assertEquals("created an order", back.getDescription());
	}
	
	@Test
	void nullUserIsAccepted() throws Exception {
		SystemLog log = SystemLog.SystemLog_Generate(null, "Delete", null, null, null, null, null, null, null);
		
		assertNull(log.getUserName());
		// A null user gives a null name, and that key is left out of the JSON.
		assertFalse(new ObjectMapper().readTree(log.toJsonString()).has("P3"));
	}
	
	@Test
	void enumDisplayRequestAndResponseRoundTrip() throws Exception {
		EnumDisplay display = new EnumDisplay();
		display.setEnumType("Color");
		display.setEnumValue(2);
		display.setLastUpdatedTime(new Date());
		EnumDisplayRequest request = new EnumDisplayRequest();
		request.setFilter(display);
		request.setItems(List.of(display));
		
		EnumDisplayRequest requestBack = new ObjectMapper().readValue(request.toJsonString(), EnumDisplayRequest.class);
		assertEquals("Color", requestBack.getFilter().getEnumType());
		assertEquals(2, requestBack.getItems().get(0).getEnumValue());
		assertEquals(display.getLastUpdatedTime().getTime(), requestBack.getFilter().getLastUpdatedTime().getTime());
		
		EnumDisplayResponse response = new EnumDisplayResponse();
		response.setEnumDisplays(List.of(display));
		String json = response.toJsonString();
		// The response JSON holds only P1 with one item, whose set fields P0, P2 and P5 are the
		// only ones written; the still-true ok flag is not written.
		assertTrue(json.matches("\\{\"P1\":\\[\\{\"P0\":\"Color\",\"P2\":2,\"P5\":\"" + JM_DATE + "\"}]}"), json);
		EnumDisplayResponse responseBack = new ObjectMapper().readValue(json, EnumDisplayResponse.class);
		assertEquals("Color", responseBack.getEnumDisplays().get(0).getEnumType());
		// With no ok key in the JSON, the read-back response is still ok.
		assertTrue(responseBack.ok);
	}
}
