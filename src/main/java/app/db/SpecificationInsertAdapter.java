/*
 * Writes a Specification as a row, binding its eleven fields in column order to an INSERT OR
 * REPLACE statement. A row with an existing id is replaced instead of failing.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralveza.syzjz.data.bean.Specification;

public final class SpecificationInsertAdapter extends EntityInsertionAdapter<Specification> {
  public SpecificationInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 does not store 0 as its key;
    // any other id is written as given.
    return "INSERT OR REPLACE INTO `Specification` (`id`,`specification_name`,`specification_type`,`processing_1`,`processing_2`,`pixel1`,`pixel2`,`across`,`vertical`,`angle`,`margin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Specification entity) {
    statement.bindLong(1, entity.id);
    // The name is the only nullable field. Each placeholder index must match the column order in
    // the query above.
    if (entity.specificationName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.specificationName);
    }
    statement.bindLong(3, entity.specificationType);
    statement.bindLong(4, entity.processing1);
    statement.bindLong(5, entity.processing2);
    statement.bindLong(6, entity.pixel1);
    statement.bindLong(7, entity.pixel2);
    statement.bindLong(8, entity.across);
    statement.bindLong(9, entity.vertical);
    statement.bindLong(10, entity.angle);
    statement.bindLong(11, entity.margin);
  }
}
