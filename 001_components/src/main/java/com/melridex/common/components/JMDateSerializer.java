package com.melridex.common.components;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a date as text in the JM pattern, e.g. "2026-12-17T09:30:15.042+0000".
 */
public class JMDateSerializer extends JsonSerializer<Date> {
	public static final String Pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
	
	@Override
	public void serialize(Date value, JsonGenerator generator, SerializerProvider provider) throws IOException {
		// SimpleDateFormat is not thread-safe, so each call makes its own.
		generator.writeString(new SimpleDateFormat(Pattern).format(value));
	}
}
