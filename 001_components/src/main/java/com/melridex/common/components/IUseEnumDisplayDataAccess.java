/*
 * Data-access contract for EnumDisplay records, shaped like the other data-access interfaces here;
 * a single record is addressed by enumType, enumName, enumValue and languageCode, the fields under
 * EnumDisplay keys P0 to P3.
 */
package com.melridex.common.components;

import java.util.List;

public interface IUseEnumDisplayDataAccess {
	void SetConnection(IUseJMangoDataConnection dataConnection) throws Exception;
	void EnumDisplay_Create(BaseUser operatingUser, EnumDisplay item) throws Exception;
	void EnumDisplay_Update(BaseUser operatingUser, EnumDisplay item) throws Exception;
	void EnumDisplay_Delete(BaseUser operatingUser, EnumDisplay item) throws Exception;
	EnumDisplay EnumDisplay_Get(BaseUser operatingUser, String enumType, String enumName, int enumValue, String languageCode) throws Exception;
	List<EnumDisplay> EnumDisplay_GetList(BaseUser operatingUser, EnumDisplay filter) throws Exception;
}
