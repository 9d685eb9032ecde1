/*
 * Data-access contract for SystemLog records identified by UUID; besides create, update and delete
 * it offers two list queries, one taking a filter alone and one that also takes fromDate and
 * toDate.
 */
package com.melridex.common.components;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public interface IUseSystemLogDataAccess {
	void SetConnection(IUseJMangoDataConnection dataConnection) throws Exception;
	
	void SystemLog_Create(BaseUser operatingUser, SystemLog item) throws Exception;
	void SystemLog_Update(BaseUser operatingUser, SystemLog item) throws Exception;
	void SystemLog_Delete(BaseUser operatingUser, SystemLog item) throws Exception;
	SystemLog SystemLog_Get(BaseUser operatingUser, UUID id)  throws Exception;
	List<SystemLog> SystemLog_GetList(BaseUser operatingUser, SystemLog filter) throws Exception;
	List<SystemLog> SystemLog_GetList(BaseUser operatingUser, SystemLog filter, Date fromDate, Date toDate) throws Exception;
}
