/*
 * Reads and writes PictorialRecord rows in a Room database. Each write method opens a transaction,
 * hands the record to one of the three adapters built in the constructor, and marks the
 * transaction successful only after the adapter returns, so a thrown exception rolls the change
 * back. Both queries bind their argument into a pooled RoomSQLiteQuery, look up the thirteen
 * column indexes once by name, and rebuild each row into a PictorialRecord whose id is set after
 * construction.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ralveza.syzjz.data.bean.PictorialRecord;

import java.util.ArrayList;

/**
 * The adapters share the RoomDatabase passed to the constructor, so their statements run inside
 * the transactions the DAO methods open on it.
 */
public final class PictorialRecordDaoImpl implements PictorialRecordDao {
    public final RoomDatabase database;
    public final PictorialRecordInsertAdapter insertionAdapter;
    public final PictorialRecordDeleteAdapter deletionAdapter;
    public final PictorialRecordUpdateAdapter updateAdapter;

    public PictorialRecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new PictorialRecordInsertAdapter(database);
        this.deletionAdapter = new PictorialRecordDeleteAdapter(database);
        this.updateAdapter = new PictorialRecordUpdateAdapter(database);
    }

    @Override
    public final void insert(final PictorialRecord... pictorialRecord) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // throws rather than run the insert there.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // The adapter binds and executes one statement per array element in order; an empty
            // array runs nothing and commits an empty transaction.
            this.insertionAdapter.insert(pictorialRecord);
            // Skipped if any insert throws, so endTransaction then rolls back every row of the
            // call and the varargs insert is all-or-nothing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void delete(final PictorialRecord pictorialRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // Deletes by the record's id alone; an id with no matching row deletes nothing and
            // raises no error.
            this.deletionAdapter.handle(pictorialRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void update(final PictorialRecord pictorialRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // Matches the row by id; if none exists nothing changes, and a constraint failure
            // throws, skipping the commit so the transaction rolls back.
            this.updateAdapter.handle(pictorialRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final PictorialRecord findByTimestamp(final Long timestamp) {
        // LIKE compares the stored value with the bound number as text, so 1700 matches a stored
        // 1700, and LIMIT 1 keeps only the first of several rows sharing a timestamp. The
        // lowercase table name reaches the same table the adapters write, since SQLite ignores
        // case in table names.
        String sql = "SELECT * FROM pictorialRecord WHERE timestamp LIKE ? LIMIT 1";
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire(sql, 1);
        // LIKE against NULL is never true, so a null timestamp always makes the method return
        // null.
        if (timestamp == null) {
            sqLiteQuery.bindNull(1);
        } else {
            sqLiteQuery.bindLong(1, timestamp);
        }

        this.database.assertNotSuspendingTransaction();
        // From here the cursor must be closed, which the finally block does even when a column
        // lookup throws.
        Cursor cursor = DBUtil.query(this.database, sqLiteQuery, false, null);

        PictorialRecord pictorialRecord;
        try {
            // Indexes are resolved once before any row is read; a missing column makes
            // getColumnIndexOrThrow throw.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int pictorialRecordNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pictorialRecord_name");
            int pictorialRecordTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pictorialRecord_type");
            int processing1Column = CursorUtil.getColumnIndexOrThrow(cursor, "processing_1");
            int processing2Column = CursorUtil.getColumnIndexOrThrow(cursor, "processing_2");
            int pixel1Column = CursorUtil.getColumnIndexOrThrow(cursor, "pixel1");
            int pixel2Column = CursorUtil.getColumnIndexOrThrow(cursor, "pixel2");
            int backgroundColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundColor");
            int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int masterFileNameUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "masterFileNameUrl");
            int displayStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayStatus");
            // An empty result makes moveToFirst false and sends control to the null branch.
            if (cursor.moveToFirst()) {
                String pictorialRecordNameValue = cursor.isNull(pictorialRecordNameColumn) ? null : cursor.getString(pictorialRecordNameColumn);
                // Primitive columns are read without a null check, so a NULL stored in one comes
                // back as 0.
                int pictorialRecordTypeValue = cursor.getInt(pictorialRecordTypeColumn);
                int processing1Value = cursor.getInt(processing1Column);
                int processing2Value = cursor.getInt(processing2Column);
                int pixel1Value = cursor.getInt(pixel1Column);
                int pixel2Value = cursor.getInt(pixel2Column);
                String backgroundColorValue = cursor.isNull(backgroundColorColumn) ? null : cursor.getString(backgroundColorColumn);
                int fileSizeValue = cursor.getInt(fileSizeColumn);
                Long timestampValue = cursor.isNull(timestampColumn) ? null : cursor.getLong(timestampColumn);
                String imageUrlValue = cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn);
                String masterFileNameUrlValue = cursor.isNull(masterFileNameUrlColumn) ? null : cursor.getString(masterFileNameUrlColumn);
                // Any non-zero stored value reads as true.
                boolean displayStatusValue = cursor.getInt(displayStatusColumn) != 0;
                pictorialRecord = new PictorialRecord(pictorialRecordNameValue, pictorialRecordTypeValue, processing1Value, processing2Value, pixel1Value, pixel2Value, backgroundColorValue, fileSizeValue, timestampValue, imageUrlValue, masterFileNameUrlValue, displayStatusValue);
                // id is not a constructor argument; without this assignment the record would not
                // carry its row's id, and update or delete, which both key on id, would miss the
                // row.
                pictorialRecord.id = cursor.getInt(idColumn);
            } else {
                pictorialRecord = null;
            }
        } finally {
            cursor.close();
            sqLiteQuery.release();
        }

        return pictorialRecord;
    }

    @Override
    public final ArrayList queryDisplayStatus(boolean displayStatus) {
        // Only rows whose displayStatus is stored as the given flag (1 true, 0 false) are returned.
        // The trailing space in the SQL has no effect.
        String sql = "SELECT * FROM pictorialRecord WHERE displayStatus LIKE ? ";
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire(sql, 1);
        sqLiteQuery.bindLong(1, displayStatus ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, sqLiteQuery, false, null);

        ArrayList list;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int pictorialRecordNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pictorialRecord_name");
            int pictorialRecordTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pictorialRecord_type");
            int processing1Column = CursorUtil.getColumnIndexOrThrow(cursor, "processing_1");
            int processing2Column = CursorUtil.getColumnIndexOrThrow(cursor, "processing_2");
            int pixel1Column = CursorUtil.getColumnIndexOrThrow(cursor, "pixel1");
            int pixel2Column = CursorUtil.getColumnIndexOrThrow(cursor, "pixel2");
            int backgroundColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundColor");
            int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int masterFileNameUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "masterFileNameUrl");
            int displayStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayStatus");
            // Presized to the row count; the list is empty, not null, when nothing matches, and
            // its elements are PictorialRecord despite the raw type.
            list = new ArrayList(cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits each row once, in
            // whatever order SQLite returns since there is no ORDER BY.
            while (cursor.moveToNext()) {
                String pictorialRecordNameValue = cursor.isNull(pictorialRecordNameColumn) ? null : cursor.getString(pictorialRecordNameColumn);
                int pictorialRecordTypeValue = cursor.getInt(pictorialRecordTypeColumn);
                int processing1Value = cursor.getInt(processing1Column);
                int processing2Value = cursor.getInt(processing2Column);
                int pixel1Value = cursor.getInt(pixel1Column);
                int pixel2Value = cursor.getInt(pixel2Column);
                String backgroundColorValue = cursor.isNull(backgroundColorColumn) ? null : cursor.getString(backgroundColorColumn);
                int fileSizeValue = cursor.getInt(fileSizeColumn);
                Long timestampValue = cursor.isNull(timestampColumn) ? null : cursor.getLong(timestampColumn);
                String imageUrlValue = cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn);
                String masterFileNameUrlValue = cursor.isNull(masterFileNameUrlColumn) ? null : cursor.getString(masterFileNameUrlColumn);
                boolean displayStatusValue = cursor.getInt(displayStatusColumn) != 0;

                PictorialRecord pictorialRecord = new PictorialRecord(pictorialRecordNameValue, pictorialRecordTypeValue, processing1Value, processing2Value, pixel1Value, pixel2Value, backgroundColorValue, fileSizeValue, timestampValue, imageUrlValue, masterFileNameUrlValue, displayStatusValue);
                pictorialRecord.id = cursor.getInt(idColumn);
                list.add(pictorialRecord);
            }
        } finally {
            cursor.close();
            sqLiteQuery.release();
        }

        return list;
    }
}
