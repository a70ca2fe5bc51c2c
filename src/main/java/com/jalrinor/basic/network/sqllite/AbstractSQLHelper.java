/*
 * Bridges SQLiteOpenHelper to the tables a subclass registers. onCreate runs each table's CREATE
 * statement, and onUpgrade drops each one by name before calling onCreate again. Tables must be
 * registered before the database is first opened, because SQLiteOpenHelper calls onCreate only
 * when the database file is created.
 */
package com.jalrinor.basic.network.sqllite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates every registered table. An upgrade drops the tables and creates them anew.
 */
public abstract class AbstractSQLHelper<D extends AbstractSQLDataSource> extends
		SQLiteOpenHelper {

	private final D datasource;

	/**
	 * Kept in registration order, which is also the order tables are created and dropped.
	 */
	private final List<AbstractSQLTable<?, ?>> tables = new ArrayList<AbstractSQLTable<?, ?>>();

	public AbstractSQLHelper(Context context, D datasource, String name,
			int version) {
		super(context, name, null, version);
		this.datasource = datasource;
	}

	public D getDatasource() {
		return datasource;
	}

	protected void registerTable(AbstractSQLTable<?, ?> table) {
		tables.add(table);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (AbstractSQLTable<?, ?> table : tables) {
			db.execSQL(table.getCreateStatement());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (AbstractSQLTable<?, ?> table : tables) {
			db.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
		}
		onCreate(db);
	}
}
