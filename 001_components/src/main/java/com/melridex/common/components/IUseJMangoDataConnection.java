/*
 * Contract for a relational connection wrapper that exposes a java.sql.Connection along with
 * provider URL, user name, password and pool mode settings. Its lifecycle calls cover Init,
 * opening and closing, beginning, committing and rolling back transactions, and Destroy; the
 * data-access interfaces receive it through SetConnection.
 */
package com.melridex.common.components;

import java.sql.Connection;

public interface IUseJMangoDataConnection {
	String getDataProviderUrl();
	void setDataProviderUrl(String dataProviderUrl);
	
	String getDataProviderUserName();
	void setDataProviderUserName(String dataProviderUserName);
	
	String getDataProviderPassword();
	void setDataProviderPassword(String dataProviderPassword);
	
	public int getPoolMode();
	public void setPoolMode(int poolMode);

	void Init() throws Exception;
	
	Connection getConnection();
	void setConnection(Connection connection);
	
	void OpenConnection() throws Exception;
	void CloseConnection() throws Exception;
	void BeginTransaction() throws Exception;
	void CommitTransaction() throws Exception;
	void RollBackTransaction() throws Exception;
	void Destroy() throws Exception;
}
