/*
 * Supplies the insert statement the DAO's insert method runs once per record, binding all thirteen
 * PictorialRecord fields in the column order the query lists.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralveza.syzjz.data.bean.PictorialRecord;

public final class PictorialRecordInsertAdapter extends EntityInsertionAdapter {
    public PictorialRecordInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a record that collides with an existing key replace that row instead of
        // failing; nullif turns an id of 0 into NULL, so a record whose id was never set is
        // inserted without a fixed key for the database to fill in.
        return "INSERT OR REPLACE INTO `PictorialRecord` (`id`,`pictorialRecord_name`,`pictorialRecord_type`,`processing_1`,`processing_2`,`pixel1`,`pixel2`,`backgroundColor`,`fileSize`,`timestamp`,`imageUrl`,`masterFileNameUrl`,`displayStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        PictorialRecord value = (PictorialRecord)entity;
        // The raw id is bound even when it is 0; the nullif in the query, not this code, handles
        // that case.
        statement.bindLong(1, value.id);
        // Each nullable string is bound as SQL NULL explicitly, since bindString does not accept a
        // null value.
        if (value.pictorialRecordName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.pictorialRecordName);
        }

        statement.bindLong(3, value.pictorialRecordType);
        statement.bindLong(4, value.processing1);
        statement.bindLong(5, value.processing2);
        statement.bindLong(6, value.pixel1);
        statement.bindLong(7, value.pixel2);
        if (value.backgroundColor == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.backgroundColor);
        }

        statement.bindLong(9, value.fileSize);
        // timestamp is the one boxed numeric field, so it alone among the numbers needs the null
        // check.
        if (value.timestamp == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, value.timestamp.longValue());
        }

        if (value.imageUrl == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.imageUrl);
        }

        if (value.masterFileNameUrl == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.masterFileNameUrl);
        }
        // The boolean is stored as 1 or 0, which is the form queryDisplayStatus matches on.
        statement.bindLong(13,value.displayStatus?1:0);
    }
}
