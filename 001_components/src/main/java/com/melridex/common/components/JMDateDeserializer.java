/*
 * Turns a JSON string written in the JM pattern back into a Date, making a new formatter on each
 * call. The pattern ends in a numeric offset, so the parsed instant does not depend on the
 * reader's time zone.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the text that JMDateSerializer writes back to the same instant.
 */
public class JMDateDeserializer extends JsonDeserializer<Date> {
	@Override
	public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
		String text = parser.getText();
		try {
			return new SimpleDateFormat(JMDateSerializer.Pattern).parse(text);
		} catch (ParseException ex) {
			// Unparseable text goes to Jackson's handleWeirdStringValue, which by default throws a
			// format exception instead of returning a value.
			return (Date) context.handleWeirdStringValue(Date.class, text, ex.getMessage());
		}
	}
}
