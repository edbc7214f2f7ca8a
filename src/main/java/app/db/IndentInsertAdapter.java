/*
 * Supplies the statement and parameter binding that IndentDaoImpl.insert runs for each Indent.
 * Placeholders follow the column list: id first, then the six data columns. Nullable fields are
 * bound as NULL when absent, and booleans as 1 or 0.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralveza.syzjz.data.bean.Indent;
import com.ralveza.syzjz.util.dao.IndentDatabase;

public final class IndentInsertAdapter extends EntityInsertionAdapter {
    public IndentInsertAdapter(IndentDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0 so the database can generate one. A non-zero id
        // is written as given, and OR REPLACE then replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `Indent` (`id`,`timestampIndexes`,`indentTimestamp`,`indentNumber`,`indentStatus`,`indentMoney`,`displayStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        Indent value = (Indent) object;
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
        // Booleans become 1 or 0, which the readers in IndentDaoImpl turn back into booleans with
        // != 0.
        statement.bindLong(5, value.indentStatus ? 1 : 0);
        if (value.indentMoney == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, (value.indentMoney).doubleValue());
        }
        statement.bindLong(7, value.displayStatus ? 1 : 0);
    }
}
