/*
 * Data-access contract for JMangoExceptionMessage records; a single message is fetched by error
 * code and culture code, the same pair that JMangoExceptionHelper joins as "errorCode_cultureCode"
 * to key its in-memory GlobalJMangoExceptionMessage map.
 */
package com.melridex.common.components;

import java.util.List;

public interface IUseJMangoExceptionMessageDataAccess {
	void SetConnection(IUseJMangoDataConnection dataConnection) throws Exception;
	void JMangoExceptionMessage_Create(BaseUser operatingUser, JMangoExceptionMessage item) throws Exception;
	void JMangoExceptionMessage_Update(BaseUser operatingUser, JMangoExceptionMessage item) throws Exception;
	void JMangoExceptionMessage_Delete(BaseUser operatingUser, JMangoExceptionMessage item) throws Exception;
	JMangoExceptionMessage JMangoExceptionMessage_Get(BaseUser operatingUser, int errorCode, String cultureCode) throws Exception;
	List<JMangoExceptionMessage> JMangoExceptionMessage_GetList(BaseUser operatingUser, JMangoExceptionMessage filter) throws Exception;
}
