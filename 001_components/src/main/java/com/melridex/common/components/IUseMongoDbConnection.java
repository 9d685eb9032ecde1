/*
 * Contract exposing a MongoClient and databases through both the deprecated DB accessors and the
 * MongoDatabase ones, each available without arguments or by database name, plus CloseConnection.
 */
package com.melridex.common.components;

import com.mongodb.DB;
import com.mongodb.MongoClient;
import com.mongodb.client.MongoDatabase;

public interface IUseMongoDbConnection {
	MongoClient getMongoClient();
	void setMongoClient(MongoClient mongoClient);
	@Deprecated
	DB getDB();
	@Deprecated
	void setDB(DB db);
	@Deprecated
	DB getDB(String databaseName);
	
	void setMongoDatabase(MongoDatabase mongoDatabase);
	MongoDatabase getMongoDatabase();
	MongoDatabase getMongoDatabase(String databaseName);
	
	void CloseConnection() throws Exception;
}
