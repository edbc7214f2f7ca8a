/*
 * Supplies the UPDATE that the DAO's update method runs, rewriting every column of the row whose
 * id matches the record's id.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralveza.syzjz.data.bean.PictorialRecord;

public final class PictorialRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public PictorialRecordUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, which the
        // DAO's transaction then rolls back; setting id to its own value leaves the key unchanged.
        return "UPDATE OR ABORT `PictorialRecord` SET `id` = ?,`pictorialRecord_name` = ?,`pictorialRecord_type` = ?,`processing_1` = ?,`processing_2` = ?,`pixel1` = ?,`pixel2` = ?,`backgroundColor` = ?,`fileSize` = ?,`timestamp` = ?,`imageUrl` = ?,`masterFileNameUrl` = ?,`displayStatus` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        PictorialRecord value = (PictorialRecord)entity;
        // Placeholders 1 to 13 bind the same fields in the same order as the insert adapter, with
        // NULL for null strings and 1 or 0 for displayStatus.
        statement.bindLong(1, value.id);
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
        statement.bindLong(13,value.displayStatus?1:0);
        // The fourteenth placeholder is the WHERE key, the same id as placeholder 1, so a record
        // whose id matches no row updates nothing.
        statement.bindLong(14, value.id);
    }
}
