package com.jalrinor.basic.network.sqllite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.sql.SQLException;

/**
 * Owns the database. The constructor calls init, where a subclass creates its tables and sets
 * databaseHelper.
 */
public abstract class AbstractSQLDataSource {

	protected final Context context;

	protected AbstractSQLHelper<?> databaseHelper;

	private SQLiteDatabase database;

	public AbstractSQLDataSource(Context context) {
		this.context = context;
		init();
	}

	public abstract void init();

	public synchronized void open() throws SQLException {
		try {
			database = databaseHelper.getWritableDatabase();
		} catch (android.database.SQLException e) {
			throw new SQLException(e.getMessage(), e);
		}
	}

	public synchronized void close() {
		databaseHelper.close();
		database = null;
	}

	/**
	 * Opens the database on first use when open was not called.
	 */
	public synchronized SQLiteDatabase getDatabase() {
		if (database == null) {
			database = databaseHelper.getWritableDatabase();
		}
		return database;
	}
}
