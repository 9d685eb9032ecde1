package com.melridex.common.components;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class JMangoHelper {
	public static final String EmptyString = "";
	
	public static boolean IsNullOrEmpty(String input) {
		return input == null || input.isEmpty();
	}
	
	public static boolean isNullOrEmpty(String input) {
		return IsNullOrEmpty(input);
	}
	
	/**
	 * Replaces literal text, not a regular expression.
	 */
	public static String replaceAll(String input, String find, String replacement) {
		return input.replace(find, replacement);
	}
	
	/**
	 * The trimmed parts between literal separators, empty parts left out: "a@x.com; b@y.com;" gives
	 * [a@x.com, b@y.com].
	 */
	public static List<String> split(String input, String separator) {
		List<String> parts = new ArrayList<String>();
		for (String part : input.split(Pattern.quote(separator))) {
			if (!part.trim().isEmpty()) {
				parts.add(part.trim());
			}
		}
		return parts;
	}
}
