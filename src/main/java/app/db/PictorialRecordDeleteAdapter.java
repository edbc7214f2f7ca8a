/*
 * Supplies the single-row DELETE that the DAO's delete method runs inside its transaction, keyed
 * only on the record's id; other fields of the record play no part.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralveza.syzjz.data.bean.PictorialRecord;

public final class PictorialRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public PictorialRecordDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `PictorialRecord` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        PictorialRecord record = (PictorialRecord)entity;
        statement.bindLong(1, record.id);
    }
}
