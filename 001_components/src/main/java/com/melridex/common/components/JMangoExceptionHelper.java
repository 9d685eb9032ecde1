/*
 * Static in-memory store of exception messages, localizations and email templates, kept in public
 * HashMaps shared across the process, so concurrent writers need coordination from outside.
 * Message lookup builds a key from error code and culture and never returns null: a miss produces
 * a fresh fallback message that is not put into the map.
 */
package com.melridex.common.components;

import java.util.HashMap;

public class JMangoExceptionHelper {
	public static HashMap<String, JMangoExceptionMessage> GlobalJMangoExceptionMessage = new HashMap<String, JMangoExceptionMessage>();
	public static HashMap<String, Localization> Localizations = new HashMap<String, Localization>();
	public static HashMap<String, EmailTemplate> EmailTemplates = new HashMap<String, EmailTemplate>();

	
	public static JMangoExceptionMessage GetJMangoExceptionMessage(int errorCode, String cultureCode){
		JMangoExceptionMessage item = null;
		if (JMangoHelper.IsNullOrEmpty(cultureCode)){
			cultureCode = GlobalSettings.getCurrent().getCultureCode();
		}
		
		// E.g. error code 404 with culture en-US gives the key "404_en-US".
		String key = String.format("%s_%s", errorCode, cultureCode);
		if (JMangoExceptionHelper.GlobalJMangoExceptionMessage.containsKey(key)){
			item = JMangoExceptionHelper.GlobalJMangoExceptionMessage.get(key);
		}
		// The fallback text reads e.g. "ErrorCode=404 Message=N/A, CultureCode=en-US", with
		// enumCode set to N/A.
		if (item == null){
			item = new JMangoExceptionMessage();
			item.setCultureCode(cultureCode);
			item.setEnumCode("N/A");
			item.setErrorCode(errorCode);
			item.setErrorMessage(String.format("ErrorCode=%d Message=N/A, CultureCode=%s", errorCode, cultureCode));
		}

		return item;
	}

	public static JMangoExceptionMessage GetJMangoExceptionMessage(int errorCode){
		return GetJMangoExceptionMessage(errorCode, GlobalSettings.getCurrent().getCultureCode());
	}
	
}
