/*
 * Sets up the app's SQLite database. init creates the match and chat tables, then a helper that
 * opens takechechance.db at schema version 2 and registers both tables with it. Callers reach the
 * tables through the two getters.
 */
package com.seltano.database;

import android.content.Context;

import com.jalrinor.basic.network.sqllite.AbstractSQLDataSource;
import com.jalrinor.basic.network.sqllite.AbstractSQLHelper;
import com.jalrinor.basic.network.sqllite.AbstractSQLTable;

public class SeltaNoSQLDataSource extends AbstractSQLDataSource {

    private MatchSQLTable matchTable;

    public static final String DATABASE_NAME = "takechechance.db";

    private MessageSQLTable messageTable;

    private static final int DATABASE_VERSION = 2;

    public SeltaNoSQLDataSource(Context context) {
        super(context);
    }

    @Override
    public void init() {
        matchTable = new MatchSQLTable(this);
        messageTable = new MessageSQLTable(this);
        databaseHelper = new SeltaNoSQLHelper(context, this);
    }

    public MessageSQLTable getMessageTable() {
        return messageTable;
    }

    public MatchSQLTable getMatchTable() {
        return matchTable;
    }

    protected class SeltaNoSQLHelper extends
            AbstractSQLHelper<SeltaNoSQLDataSource> {


        public SeltaNoSQLHelper(Context context,
                SeltaNoSQLDataSource sqlDataSource) {
            super(context, sqlDataSource, DATABASE_NAME, DATABASE_VERSION);
            SeltaNoSQLDataSource dataSource = getDatasource();
            AbstractSQLTable matchTable = dataSource.getMatchTable();
            AbstractSQLTable messageTable = dataSource.getMessageTable();
            registerTable(matchTable);
            registerTable(messageTable);
        }


    }
}
