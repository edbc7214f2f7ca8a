/*
 * Supplies the UPDATE statement that IndentDaoImpl.update runs. Every column, id included, is
 * rewritten from the entity. The row to change is chosen by the same id, bound again as the eighth
 * parameter.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralveza.syzjz.data.bean.Indent;
import com.ralveza.syzjz.util.dao.IndentDatabase;

public final class IndentUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public IndentUpdateAdapter(IndentDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, which throws and rolls back the
        // caller's transaction. An id with no matching row updates nothing.
        return "UPDATE OR ABORT `Indent` SET `id` = ?,`timestampIndexes` = ?,`indentTimestamp` = ?,`indentNumber` = ?,`indentStatus` = ?,`indentMoney` = ?,`displayStatus` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,Object object) {
        Indent value = (Indent) object;
        // id is written back to itself here and bound again as the final WHERE key, so an update
        // never moves a row to a different id.
        statement.bindLong(1, value.id);
        if (value.timestampIndexes == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value.timestampIndexes);
        }
        if (value.indentTimestamp == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, value.indentTimestamp);
        }
        if (value.indentNumber == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.indentNumber);
        }
        // Uses the same 1 or 0 boolean encoding as the insert adapter, so the readers decode
        // updated rows the same way.
        statement.bindLong(5, value.indentStatus ? 1 : 0);
        if (value.indentMoney == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, (value.indentMoney).doubleValue());
        }
        statement.bindLong(7, value.displayStatus ? 1 : 0);
        statement.bindLong(8, value.id);
    }
}
