/*
 * Maps one entity type to a table reached through the datasource's shared database. A subclass
 * adds its columns, fills ContentValues in fillValues and builds entities in cursorToData, and the
 * helper takes getCreateStatement as the table's DDL. addData, updateData, removeData and the list
 * reads turn Android's SQLException into SQLTableException. Updates and removes match rows by gid,
 * and list reads return rows sorted by gid.
 */
package com.jalrinor.basic.network.sqllite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One table: its columns are the entity base columns (gid, status, state, dbType, dbRefID) plus
 * those a subclass adds. Values always go to the database as parameters.
 */
public abstract class AbstractSQLTable<T extends AbstractSQLEntity, D extends AbstractSQLDataSource> {

	public static final String DATATYPE_TEXT = "TEXT";
	public static final String DATATYPE_INTEGER = "INTEGER";
	public static final String DATATYPE_INTEGER_NOT_NULL = "INTEGER NOT NULL";
	public static final String DATATYPE_INTEGER_NOT_NULL_UNIQUE = "INTEGER NOT NULL UNIQUE";

	protected static final String COLUMN_GID = "gid";
	protected static final String COLUMN_STATUS = "status";
	protected static final String COLUMN_STATE = "state";
	protected static final String COLUMN_DBTYPE = "dbType";
	protected static final String COLUMN_DBREFID = "dbRefID";

	protected final D datasource;

	private final String tableName;

	/**
	 * Insertion order is kept, so the base columns lead the CREATE statement and added ones follow
	 * in addColumn order; re-adding a name changes its type but not its place.
	 */
	private final Map<String, String> columns = new LinkedHashMap<String, String>();

	protected AbstractSQLTable(D datasource, String tableName) {
		this.datasource = datasource;
		this.tableName = tableName;
		// fillBaseValues never puts gid, so SQLite assigns it on insert; AUTOINCREMENT stops the
		// keys of deleted rows from being reused.
		columns.put(COLUMN_GID, "INTEGER PRIMARY KEY AUTOINCREMENT");
		columns.put(COLUMN_STATUS, DATATYPE_TEXT);
		columns.put(COLUMN_STATE, DATATYPE_TEXT);
		columns.put(COLUMN_DBTYPE, DATATYPE_TEXT);
		columns.put(COLUMN_DBREFID, DATATYPE_INTEGER);
	}

	protected abstract T createEntity();

	protected abstract T cursorToData(Cursor cursor);

	protected abstract void fillValues(T data, ContentValues values);

	/**
	 * Takes effect only for tables created after the call, so call it in the subclass constructor.
	 */
	protected void addColumn(String name, String type) {
		columns.put(name, type);
	}

	public String getTableName() {
		return tableName;
	}

	/**
	 * For example, a table named notes with no added columns gives CREATE TABLE notes (gid INTEGER
	 * PRIMARY KEY AUTOINCREMENT, status TEXT, state TEXT, dbType TEXT, dbRefID INTEGER).
	 */
	String getCreateStatement() {
		StringBuilder sql = new StringBuilder("CREATE TABLE ");
		sql.append(tableName).append(" (");
		boolean first = true;
		for (Map.Entry<String, String> column : columns.entrySet()) {
			if (!first) {
				sql.append(", ");
			}
			sql.append(column.getKey()).append(' ').append(column.getValue());
			first = false;
		}
		return sql.append(')').toString();
	}

	/**
	 * Inserts the entity and sets its gid to the new row's key.
	 */
	public T addData(T data) throws SQLTableException {
		ContentValues values = new ContentValues();
		fillValues(data, values);
		try {
			// The returned row id equals gid because gid is the INTEGER PRIMARY KEY; gid is set
			// only once the insert has succeeded.
			long gid = datasource.getDatabase().insertOrThrow(tableName, null, values);
			data.setGid(gid);
		} catch (SQLException e) {
			throw new SQLTableException("Cannot add to " + tableName + ": " + e.getMessage(), e);
		}
		return data;
	}

	public T updateData(T data) throws SQLTableException {
		ContentValues values = new ContentValues();
		fillValues(data, values);
		int count;
		try {
			count = datasource.getDatabase().update(tableName, values,
					COLUMN_GID + " = ?", new String[] { String.valueOf(data.getGid()) });
		} catch (SQLException e) {
			throw new SQLTableException("Cannot update " + tableName + ": " + e.getMessage(), e);
		}
		// No row holds this gid, as happens for an entity never added and still at 0.
		if (count == 0) {
			throw new SQLTableException("No row " + data.getGid() + " in " + tableName);
		}
		return data;
	}

	public void removeData(T data) throws SQLTableException {
		int count;
		try {
			count = datasource.getDatabase().delete(tableName, COLUMN_GID + " = ?",
					new String[] { String.valueOf(data.getGid()) });
		} catch (SQLException e) {
			throw new SQLTableException("Cannot remove from " + tableName + ": " + e.getMessage(), e);
		}
		if (count == 0) {
			throw new SQLTableException("No row " + data.getGid() + " in " + tableName);
		}
	}

	/**
	 * A database error here is not wrapped and reaches the caller as thrown.
	 */
	public void removeAll() {
		datasource.getDatabase().delete(tableName, null, null);
	}

	public boolean idExists(String column, Object value) {
		// The column name becomes SQL text and must name a real column; the value is bound as its
		// String.valueOf text, and the limit of 1 stops at the first match.
		Cursor cursor = datasource.getDatabase().query(tableName, new String[] { COLUMN_GID },
				column + " = ?", new String[] { String.valueOf(value) }, null, null, null, "1");
		try {
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	/**
	 * Returns the first row whose column holds value; throws when there is none.
	 */
	public T getDataByValue(String column, Object value) throws SQLTableException {
		List<T> datas = query(column + " = ?", new String[] { String.valueOf(value) });
		if (datas.isEmpty()) {
			throw new SQLTableException("No row with " + column + " = " + value + " in " + tableName);
		}
		// Rows come sorted by gid, so this is the match with the lowest gid.
		return datas.get(0);
	}

	/**
	 * Returns every row whose column holds value, or an empty list.
	 */
	public List<T> getDatasByValue(String column, Object value) throws SQLTableException {
		return query(column + " = ?", new String[] { String.valueOf(value) });
	}

	public List<T> getAllActiveData() throws SQLTableException {
		return query(COLUMN_STATUS + " = ?", new String[] { AbstractSQLEntity.STATUS_ACTIVE });
	}

	private List<T> query(String selection, String[] selectionArgs) throws SQLTableException {
		List<T> datas = new ArrayList<T>();
		try {
			SQLiteDatabase database = datasource.getDatabase();
			// A null column list selects every column for cursorToData.
			Cursor cursor = database.query(tableName, null, selection, selectionArgs, null,
					null, COLUMN_GID);
			try {
				while (cursor.moveToNext()) {
					datas.add(cursorToData(cursor));
				}
			} finally {
				cursor.close();
			}
		} catch (SQLException e) {
			throw new SQLTableException("Cannot read " + tableName + ": " + e.getMessage(), e);
		}
		return datas;
	}

	/**
	 * Meant to be called from fillValues; leaving gid out keeps an update from changing a row's
	 * key.
	 */
	protected void fillBaseValues(T data, ContentValues values) {
		values.put(COLUMN_STATUS, data.getStatus());
		values.put(COLUMN_STATE, data.getState());
		values.put(COLUMN_DBTYPE, data.getDbType());
		values.put(COLUMN_DBREFID, data.getDbRefID());
	}

	protected int getInt(Cursor cursor, String column) {
		return cursor.getInt(cursor.getColumnIndexOrThrow(column));
	}

	protected long getLong(Cursor cursor, String column) {
		return cursor.getLong(cursor.getColumnIndexOrThrow(column));
	}

	protected String getString(Cursor cursor, String column) {
		return cursor.getString(cursor.getColumnIndexOrThrow(column));
	}

	protected boolean getBoolean(Cursor cursor, String column) {
		// Stored as an integer, where any nonzero value reads as true.
		return getInt(cursor, column) != 0;
	}
}
