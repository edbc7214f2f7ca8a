/*
 * Gives Room a delete-by-id statement for Indent entities, used by IndentDaoImpl.delete inside its
 * transaction.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralveza.syzjz.data.bean.Indent;
import com.ralveza.syzjz.util.dao.IndentDatabase;

public final class IndentDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public IndentDeleteAdapter(IndentDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Indent` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,Object object) {
        // Only id is bound, so the entity's other fields have no effect on which row is removed.
        statement.bindLong(1, ((Indent) object).id);
    }
}
