/*
 * Data-access contract for Localization records, each addressed by a localization key plus culture
 * code; every call besides SetConnection takes the acting BaseUser, and the connection is handed
 * in through SetConnection.
 */
package com.melridex.common.components;

import java.util.List;

public interface IUseLocalizationDataAccess {
	void SetConnection(IUseJMangoDataConnection dataConnection) throws Exception;
	void Localization_Create(BaseUser operatingUser, Localization item) throws Exception;
	void Localization_Update(BaseUser operatingUser, Localization item) throws Exception;
	void Localization_Delete(BaseUser operatingUser, Localization item) throws Exception;
	Localization Localization_Get(BaseUser operatingUser, String localizationKey, String cultureCode) throws Exception;
	List<Localization> Localization_GetList(BaseUser operatingUser, Localization filter) throws Exception;
}
