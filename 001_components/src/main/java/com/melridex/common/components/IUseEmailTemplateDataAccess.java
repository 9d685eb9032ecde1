/*
 * Data-access contract for EmailTemplate records: the connection arrives through SetConnection,
 * and the create, update, delete, fetch-by-code and filtered-list calls each take the BaseUser
 * performing them.
 */
package com.melridex.common.components;

import java.util.List;

public interface IUseEmailTemplateDataAccess {
	void SetConnection(IUseJMangoDataConnection dataConnection) throws Exception;
	void EmailTemplate_Create(BaseUser operatingUser, EmailTemplate item) throws Exception;
	void EmailTemplate_Update(BaseUser operatingUser, EmailTemplate item) throws Exception;
	void EmailTemplate_Delete(BaseUser operatingUser, EmailTemplate item) throws Exception;
	EmailTemplate EmailTemplate_Get(BaseUser operatingUser, String code) throws Exception;
	List<EmailTemplate> EmailTemplate_GetList(BaseUser operatingUser, EmailTemplate filter) throws Exception;
}
