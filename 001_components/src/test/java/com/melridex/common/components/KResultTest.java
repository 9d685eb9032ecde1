/*
 * Tests KResult's error handling and JSON form, and provides pair and putMessage, which
 * JMangoExceptionTest imports statically. putMessage writes straight into the global message table
 * under the key code, underscore, culture, e.g. "1001_en", so entries stay there for later tests.
 */
package com.melridex.common.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.jupiter.api.Test;

class KResultTest {
	static BasePair pair(String display, String value) {
		BasePair pair = new BasePair();
		pair.setDisplay(display);
		pair.setValue(value);
		return pair;
	}
	
	static void putMessage(int errorCode, String cultureCode, String text) {
		JMangoExceptionMessage message = new JMangoExceptionMessage();
		message.setErrorCode(errorCode);
		message.setCultureCode(cultureCode);
		message.setErrorMessage(text);
		JMangoExceptionHelper.GlobalJMangoExceptionMessage.put(errorCode + "_" + cultureCode, message);
	}
	
	@Test
	void setErrorTakesCodeAndLocalizedMessage() {
		putMessage(1001, "en", "Field {0} missing");
		KResult result = new KResult();
		assertTrue(result.ok);
		
		// Setting the error from an exception takes its code and its substituted message and
		// clears ok.
		result.SetError(new JMangoException(1001, List.of(pair("{0}", "Name"))));
		
		assertEquals(1001, result.err);
		assertFalse(result.ok);
		assertEquals("Field Name missing", result.msg);
	}
	
	@Test
	void setResultAppendsOrReplacesMessages() {
		KResult first = new KResult();
		first.SetError(1, "A");
		KResult second = new KResult();
		second.SetError(2, "B");
		
		// With append true the messages join as "A; B" and the error code becomes the other
		// result's 2; with append false the message is replaced.
		first.SetResult(second, true);
		assertEquals("A; B", first.msg);
		assertEquals(2, first.err);
		first.SetResult(second, false);
		assertEquals("B", first.msg);
		// A null result leaves this one unchanged.
		first.SetResult(null);
		assertEquals("B", first.msg);
		
		KResult empty = new KResult();
		// Merging into a fresh result copies the other's message and makes it not ok.
		empty.SetResult(second);
		assertEquals("B", empty.msg);
		assertFalse(empty.ok);
	}
	
	@Test
	void responseJsonCarriesTheError() throws Exception {
		EnumDisplayResponse response = new EnumDisplayResponse();
		response.SetError(7, "bad");
		
		String json = response.toJsonString();
		// Only non-default fields are written, in err, ok, msg order, and an empty object reads
		// back as ok because that field starts true.
		assertEquals("{\"err\":7,\"ok\":false,\"msg\":\"bad\"}", json);
		EnumDisplayResponse back = new ObjectMapper().readValue(json, EnumDisplayResponse.class);
		assertEquals(7, back.err);
		assertFalse(back.ok);
		assertEquals("bad", back.msg);
		assertTrue(new ObjectMapper().readValue("{}", EnumDisplayResponse.class).ok);
	}
}
