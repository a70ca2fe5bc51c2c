/*
 * Maps chat messages to MessageEntity objects in the "chat" table. The constructor declares the
 * columns, fillValues writes an entity into ContentValues, and cursorToData rebuilds an entity
 * from a row. On both sides the inherited base columns are handled first. Message time is stored
 * as epoch milliseconds in an integer column and turned back into a Date on read. originID is the
 * column that MatchSQLTable's sorting query matches against the match userID.
 */
package com.seltano.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalrinor.basic.network.sqllite.AbstractSQLTable;
import com.jalrinor.basic.network.sqllite.SQLTableException;
import com.jalrinor.basic.utils.LogHelper;

import java.util.Date;

/**
 * Contains all chat message entries
 */
public class MessageSQLTable extends
        AbstractSQLTable<MessageEntity, SeltaNoSQLDataSource> {


    @SuppressWarnings("unused")
    private static final String TAG = LogHelper
            .makeLogTag(MessageSQLTable.class);

    public static final String TABLE_NAME = "chat";

    public static final String COLUMN_ORIGINID = "originID";

    public static final String COLUMN_MESSAGEID = "messageID";

    public static final String COLUMN_USERID = "userID";

    public static final String COLUMN_MESSAGE = "message";

    public static final String COLUMN_PROFILE_IMAGE = "profileImage";

    public static final String COLUMN_CONTENT = "content";

    public static final String COLUMN_PREVIEW = "preview";

    public static final String COLUMN_TIME = "time";

    public static final String COLUMN_SENT= "sent";

    protected MessageSQLTable(SeltaNoSQLDataSource abstractSQLDataSource) {
        super(abstractSQLDataSource, TABLE_NAME);
        // originID and userID are NOT NULL, so an insert missing either one fails. Unlike userID
        // in the match table, neither column is unique, so many rows may share an originID.
        addColumn(COLUMN_ORIGINID, DATATYPE_INTEGER_NOT_NULL);
        addColumn(COLUMN_MESSAGEID, DATATYPE_INTEGER);
        addColumn(COLUMN_USERID, DATATYPE_INTEGER_NOT_NULL);
        addColumn(COLUMN_MESSAGE, DATATYPE_TEXT);
        addColumn(COLUMN_PROFILE_IMAGE, DATATYPE_TEXT);
        addColumn(COLUMN_CONTENT, DATATYPE_TEXT);
        addColumn(COLUMN_PREVIEW, DATATYPE_TEXT);
        addColumn(COLUMN_TIME, DATATYPE_INTEGER);
        addColumn(COLUMN_SENT, DATATYPE_INTEGER);

    }


    @Override
    protected MessageEntity cursorToData(Cursor cursor) {
        MessageEntity data = createEntity();
        data.setGid(getLong(cursor, COLUMN_GID));
        data.setStatus(getString(cursor, COLUMN_STATUS));
        data.setState(getString(cursor, COLUMN_STATE));
        data.setDbType(getString(cursor, COLUMN_DBTYPE));
        data.setDbRefID(getLong(cursor, COLUMN_DBREFID));
        data.setOriginID(getInt(cursor, COLUMN_ORIGINID));
        data.setMessageID(getInt(cursor, COLUMN_MESSAGEID));
        data.setUserID(getInt(cursor, COLUMN_USERID));
        data.setMessage(getString(cursor, COLUMN_MESSAGE));
        data.setProfileImage(getString(cursor, COLUMN_PROFILE_IMAGE));
        data.setContent(getString(cursor, COLUMN_CONTENT));
        data.setPreview(getString(cursor, COLUMN_PREVIEW));
        // The stored milliseconds are wrapped in a new Date; for example, a stored 1000 becomes
        // one second after the epoch.
        Long time = getLong(cursor, COLUMN_TIME);
        Date dateTime = new Date();
        dateTime.setTime(time);
        data.setTime(dateTime);
        data.setSent(getBoolean(cursor, COLUMN_SENT));
        return data;
    }

    @Override
    protected void fillValues(MessageEntity data, ContentValues values) {
        fillBaseValues(data, values);
        values.put(COLUMN_ORIGINID, data.getOriginID());
        values.put(COLUMN_USERID, data.getUserID());
        values.put(COLUMN_MESSAGEID, data.getMessageID());
        values.put(COLUMN_PROFILE_IMAGE, data.getProfileImage());
        values.put(COLUMN_CONTENT, data.getContent());
        values.put(COLUMN_PREVIEW, data.getPreview());
        values.put(COLUMN_MESSAGE, data.getMessage());
        // The boolean sent flag goes into ContentValues here and is read back with getBoolean in
        // cursorToData.
        values.put(COLUMN_SENT, data.isSent());

        // Time is written only when the entity has a Date. With a null time the column is left out
        // of the values, so the row stores no time. max() in the match sorting query skips such
        // rows.
        Date dateTime = data.getTime();
        if (dateTime != null) {
            long time = dateTime.getTime();
            values.put(COLUMN_TIME, time);
        }
    }

    @Override
    public MessageEntity addData(MessageEntity data) throws SQLTableException {
        return super.addData(data);
    }

    @Override
    protected MessageEntity createEntity() {
        return new MessageEntity();
    }

}
