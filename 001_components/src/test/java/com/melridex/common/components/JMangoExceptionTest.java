/*
 * Tests how an exception turns an error code into its message. The text is looked up by code and
 * culture in the shared message table that putMessage fills, each pair's display text is then
 * replaced by its value, and an unknown code yields a placeholder naming the code, N/A and the
 * culture. An explicit culture picks the entry, and an empty one falls back to the global culture.
 */
package com.melridex.common.components;

import static com.melridex.common.components.KResultTest.pair;
import static com.melridex.common.components.KResultTest.putMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JMangoExceptionTest {
	@BeforeEach
	void messages() {
		putMessage(1001, "en", "Field {0} missing");
		putMessage(1001, "fr", "Champ {0} manquant");
	}
	
	@Test
	void messageIsLookedUpAndSubstituted() {
		JMangoException exception = new JMangoException(1001, List.of(pair("{0}", "Name")));
		
		assertEquals("Field Name missing", exception.getMessage());
		assertEquals(1001, exception.getErrorCode());
	}
	
	@Test
	void unknownCodeGivesPlaceholder() {
		// Code 999 has no entry, so the placeholder carries the current global culture, en.
		assertEquals("ErrorCode=999 Message=N/A, CultureCode=en", new JMangoException(999).getMessage());
	}
	
	@Test
	void languageCodeChoosesTheEntryAndEmptyCodeTheGlobalCulture() {
		assertEquals("Champ Name manquant", new JMangoException(1001, List.of(pair("{0}", "Name")), "fr").getMessage());
		
		// The culture is a shared global, so it is put back in finally, keeping later tests on en.
		GlobalSettings.getCurrent().setCultureCode("fr");
		try {
			assertEquals("Champ Name manquant", new JMangoException(1001, List.of(pair("{0}", "Name")), "").getMessage());
		} finally {
			GlobalSettings.getCurrent().setCultureCode("en");
		}
	}
	
	@Test
	void emptyDisplayIsSkippedAndNullValueBecomesEmpty() {
		BasePair nullValue = pair("{0}", null);
		
		// The empty-display pair is skipped, and the null value is replaced inside the pair itself
		// by an empty string, so the text keeps two spaces.
		JMangoException exception = new JMangoException(1001, List.of(pair("", "X"), nullValue));
		
		assertEquals("Field  missing", exception.getMessage());
		assertEquals("", nullValue.getValue());
	}
}
