/*
 * Implements IndentDao on a RoomDatabase. Each write runs one adapter inside its own transaction.
 * Each read acquires a pooled RoomSQLiteQuery, binds its argument, maps cursor rows into Indent
 * objects, and releases both cursor and query in a finally block. The three adapters are built
 * once in the constructor on the same database and supply the SQL and column binding for insert,
 * delete and update. Columns are located by name on every read, so the mapping does not depend on
 * column order.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ralveza.syzjz.data.bean.Indent;
import com.ralveza.syzjz.util.dao.IndentDatabase;

import java.util.ArrayList;

public final class IndentDaoImpl implements IndentDao {
    /**
     * The constructor receives this as an IndentDatabase, and it is shared by the three adapters
     * and every query.
     */
    public final RoomDatabase database;
    public final IndentInsertAdapter insertionAdapter;
    public final IndentDeleteAdapter deletionAdapter;
    public final IndentUpdateAdapter updateAdapter;

    public IndentDaoImpl(IndentDatabase database) {
        this.database = database;
        this.insertionAdapter = new IndentInsertAdapter(database);
        this.deletionAdapter = new IndentDeleteAdapter(database);
        this.updateAdapter = new IndentUpdateAdapter(database);
    }

    @Override
    public final void insert(Indent... indents) {
        // Fails fast when a suspending transaction is active, because this method opens a blocking
        // one.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(indents);
            // The whole batch is atomic: if any entity throws, this call is skipped and
            // endTransaction rolls back every row written by this call.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(Indent indent) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Matches by id alone, so an entity whose id is in no row deletes nothing and raises
            // no error.
            this.deletionAdapter.handle(indent);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(Indent indent) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Rows are matched by id, so an unmatched id updates nothing. A constraint conflict
            // under OR ABORT throws before commit, and the finally block then rolls back.
            this.updateAdapter.handle(indent);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    @Override
    public final ArrayList queryDisplayStatus(boolean displayStatus) {
        // Only rows whose displayStatus is stored as the given flag (1 true, 0 false) are returned.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM indent WHERE displayStatus LIKE ? ", 1);
        roomSQLiteQuery.bindLong(1, displayStatus ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor, and null means no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            // A missing column throws IllegalArgumentException here, so a schema mismatch fails
            // loudly instead of producing wrong field values.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timestampIndexesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestampIndexes");
            int indentTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentTimestamp");
            int indentNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentNumber");
            int indentStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentStatus");
            int indentMoneyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentMoney");
            int displayStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayStatus");
            // Presized to the row count, so no match gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable columns become null boxed values, while the two flag columns are read
                // as int and any non-zero value becomes true.
                Long timestampIndexesValue = cursor.isNull(timestampIndexesColumn) ? null : Long.valueOf(cursor.getLong(timestampIndexesColumn));
                Long indentTimestampValue = cursor.isNull(indentTimestampColumn) ? null : Long.valueOf(cursor.getLong(indentTimestampColumn));
                String indentNumberValue = cursor.isNull(indentNumberColumn) ? null : cursor.getString(indentNumberColumn);
                boolean indentStatusValue = cursor.getInt(indentStatusColumn) != 0;
                Double indentMoneyValue = !cursor.isNull(indentMoneyColumn) ? Double.valueOf(cursor.getDouble(indentMoneyColumn)) : null;
                boolean displayStatusValue = cursor.getInt(displayStatusColumn) != 0;
                Indent indent = new Indent(timestampIndexesValue, indentTimestampValue, indentNumberValue, indentStatusValue, indentMoneyValue, displayStatusValue);
                // id is not a constructor argument, so it is set afterwards; delete and update
                // later match on this value.
                indent.id = cursor.getInt(idColumn);
                arrayList.add(indent);
            }
            return arrayList;
        } finally {
            // Both resources are freed on every exit, including a throw from a column lookup.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public Indent findByIndentTimestamp(Long indentTimestamp) {
        // Taken from Room's shared pool, so it must not be used after the release in finally.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM indent WHERE indentTimestamp LIKE ? LIMIT 1", 1);
        // A null argument binds NULL, and LIKE against NULL is never true, so null input always
        // returns null.
        if ( indentTimestamp == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            // LIKE compares text forms, and a number contains no % or _ wildcards, so for example
            // 1700 matches only a stored 1700.
            roomSQLiteQuery.bindLong(1, indentTimestamp);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int timestampIndexesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestampIndexes");
            final int indentTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentTimestamp");
            final int indentNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentNumber");
            final int indentStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentStatus");
            final int indentMoneyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentMoney");
            final int displayStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayStatus");
            Indent indent = null;
            // Only the first row is read, and the method returns null when there is no match.
            if (cursor.moveToFirst()) {
                final Long timestampIndexesValue = cursor.isNull(timestampIndexesColumn) ? null : Long.valueOf(cursor.getLong(timestampIndexesColumn));
                final Long indentTimestampValue = cursor.isNull(indentTimestampColumn) ? null : Long.valueOf(cursor.getLong(indentTimestampColumn));
                final String indentNumberValue = cursor.isNull(indentNumberColumn) ? null : cursor.getString(indentNumberColumn);
                final boolean indentStatusValue = cursor.getInt(indentStatusColumn) != 0;
                final Double indentMoneyValue = cursor.isNull(indentMoneyColumn) ? null : Double.valueOf(cursor.getDouble(indentMoneyColumn));
                final boolean displayStatusValue = cursor.getInt(displayStatusColumn) != 0;
                indent = new Indent(timestampIndexesValue, indentTimestampValue, indentNumberValue, indentStatusValue, indentMoneyValue, displayStatusValue);
                indent.id = cursor.getInt(idColumn);
            }
            return indent;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public Indent findByTimestampIndexes(Long timestampIndexes) {
        // Same flow as findByIndentTimestamp but filtered on timestampIndexes; null input or no
        // match returns null.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM indent WHERE timestampIndexes LIKE ? LIMIT 1", 1);
        if ( timestampIndexes == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindLong(1, timestampIndexes);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int timestampIndexesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestampIndexes");
            final int indentTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentTimestamp");
            final int indentNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentNumber");
            final int indentStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentStatus");
            final int indentMoneyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indentMoney");
            final int displayStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayStatus");
            Indent indent = null;
            if (cursor.moveToFirst()) {
                final Long timestampIndexesValue = cursor.isNull(timestampIndexesColumn) ? null : Long.valueOf(cursor.getLong(timestampIndexesColumn));
                final Long indentTimestampValue = cursor.isNull(indentTimestampColumn) ? null : Long.valueOf(cursor.getLong(indentTimestampColumn));
                final String indentNumberValue = cursor.isNull(indentNumberColumn) ? null : cursor.getString(indentNumberColumn);
                final boolean indentStatusValue = cursor.getInt(indentStatusColumn) != 0;
                final Double indentMoneyValue = cursor.isNull(indentMoneyColumn) ? null : Double.valueOf(cursor.getDouble(indentMoneyColumn));
                final boolean displayStatusValue = cursor.getInt(displayStatusColumn) != 0;
                // This mapping matches the other two readers field for field, so a column added to
                // Indent must be added in all three.
                indent = new Indent(timestampIndexesValue, indentTimestampValue, indentNumberValue, indentStatusValue, indentMoneyValue, displayStatusValue);
                indent.id = cursor.getInt(idColumn);
            }
            return indent;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
