/*
 * Base for data-access classes that keeps two connections in protected fields that subclasses read
 * directly: an IUseJMangoDataConnection and an IUseMongoDbConnection.
 */
package com.melridex.common.components;

public class BaseDataAccess {
	protected IUseJMangoDataConnection jmangoDataConnection;
	protected IUseMongoDbConnection mongoDbConnection;
	
	public  IUseJMangoDataConnection getJMangoDataConnection() throws Exception{
		return this.jmangoDataConnection;
	}
	
	public void  setJMangoDataConnection(IUseJMangoDataConnection dataConnection){
		this.jmangoDataConnection = dataConnection;
	}
	
	public IUseMongoDbConnection getMongoDbConnection() throws Exception {
		return mongoDbConnection;
	}
	
	/**
	 * Java picks this overload by argument type, so passing an IUseMongoDbConnection fills
	 * mongoDbConnection, not jmangoDataConnection.
	 */
	public void setJMangoDataConnection(IUseMongoDbConnection dataConnection){
		this.mongoDbConnection = dataConnection;
	}
}
