/*
 * Maps match rows to MatchEntity objects in the "match" table. The constructor declares the
 * columns, fillValues writes an entity into ContentValues, and cursorToData rebuilds an entity
 * from a row over the same column set. On both sides the inherited base columns, such as gid and
 * status, are handled first by the inherited helpers. getSortedMatches adds a subquery against the
 * chat table so that matches come back ordered by their latest message.
 */
package com.seltano.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrinor.basic.network.sqllite.AbstractSQLTable;
import com.jalrinor.basic.network.sqllite.SQLTableException;

import java.util.ArrayList;
import java.util.List;

public class MatchSQLTable extends
        AbstractSQLTable<MatchEntity, SeltaNoSQLDataSource> {


    public static final String TABLE_NAME = "match";

    public static final String COLUMN_USERID = "userID";

    public static final String COLUMN_NAME = "name";

    public static final String COLUMN_IMAGE_URL = "imageURL";

    public static final String COLUMN_MUTED = "muted";

    public static final String COLUMN_KIND = "kind";

    public static final String COLUMN_IMAGE_THUMB_URL = "thumbnailURL";

    protected MatchSQLTable(SeltaNoSQLDataSource abstractSQLDataSource) {
        super(abstractSQLDataSource, TABLE_NAME);
        // userID is declared unique, so SQLite rejects a second match row with the same user ID
        // instead of storing a duplicate.
        addColumn(COLUMN_USERID, DATATYPE_INTEGER_NOT_NULL_UNIQUE);
        addColumn(COLUMN_NAME, DATATYPE_TEXT);
        addColumn(COLUMN_IMAGE_URL, DATATYPE_TEXT);
        addColumn(COLUMN_IMAGE_THUMB_URL, DATATYPE_TEXT);
        addColumn(COLUMN_KIND, DATATYPE_INTEGER);
        addColumn(COLUMN_MUTED, DATATYPE_INTEGER);
    }

    @Override
    public MatchEntity addData(MatchEntity data) throws SQLTableException {
        return super.addData(data);
    }

    @Override
    protected MatchEntity createEntity() {
        return new MatchEntity();
    }

    /**
     * Returns every match, with the most recently messaged first. For each match the subquery
     * takes the largest time among chat rows whose originID equals the match's userID, and exposes
     * it as date. For example, a match with messages at 100 and 250 sorts as 250, above one whose
     * newest message is 180. A match with no messages gets a NULL date, which SQLite places after
     * all values in a descending sort.
     */
    public List<MatchEntity> getSortedMatches() {
        List<MatchEntity> matches = new ArrayList<>();
        SQLiteDatabase database = datasource.getDatabase();

        String sqlQuery = "SELECT m.*," +
                "(SELECT max(time) FROM chat c WHERE m." + COLUMN_USERID + " = c." +
                MessageSQLTable.COLUMN_ORIGINID + ") as date" +
                " FROM " + TABLE_NAME + " m " +
                " ORDER BY date DESC";
        Cursor cursor = database.rawQuery(sqlQuery, null);
        // On an empty result the cursor is already after the last row, so the loop never runs and
        // an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MatchEntity data = cursorToData(cursor);
            matches.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return matches;
    }

    @Override
    protected MatchEntity cursorToData(Cursor cursor) {
        MatchEntity data = createEntity();
        data.setGid(getLong(cursor, COLUMN_GID));
        data.setStatus(getString(cursor, COLUMN_STATUS));
        data.setState(getString(cursor, COLUMN_STATE));
        data.setDbType(getString(cursor, COLUMN_DBTYPE));
        data.setDbRefID(getLong(cursor, COLUMN_DBREFID));
        data.setUserID(getInt(cursor, COLUMN_USERID));
        data.setName(getString(cursor, COLUMN_NAME));
        data.setImageURL(getString(cursor, COLUMN_IMAGE_URL));
        data.setThumbnailURL(getString(cursor, COLUMN_IMAGE_THUMB_URL));
        data.setKind(getInt(cursor, COLUMN_KIND));
        data.setMuted(getBoolean(cursor, COLUMN_MUTED));
        return data;
    }

    @Override
    protected void fillValues(MatchEntity data, ContentValues values) {
        // Base columns are written first by fillBaseValues; the columns written here must stay in
        // step with those read back in cursorToData.
        fillBaseValues(data, values);
        values.put(COLUMN_USERID, data.getUserID());
        values.put(COLUMN_NAME, data.getName());
        values.put(COLUMN_IMAGE_URL, data.getImageURL());
        values.put(COLUMN_IMAGE_THUMB_URL, data.getThumbnailURL());
        values.put(COLUMN_KIND, data.getKind());
        values.put(COLUMN_MUTED, data.isMuted());
    }


}
