/*
 * Rewrites all columns of an existing Specification row, found by its id. It binds eleven fields
 * for SET and the id again for WHERE.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralveza.syzjz.data.bean.Specification;

public final class SpecificationUpdateAdapter extends EntityDeletionOrUpdateAdapter<Specification> {
  public SpecificationUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint failure stop the statement and undo its change.
    return "UPDATE OR ABORT `Specification` SET `id` = ?,`specification_name` = ?,`specification_type` = ?,`processing_1` = ?,`processing_2` = ?,`pixel1` = ?,`pixel2` = ?,`across` = ?,`vertical` = ?,`angle` = ?,`margin` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Specification entity) {
    statement.bindLong(1, entity.id);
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
    // The twelfth placeholder is the WHERE id. The same id is also bound at index 1, so the row's
    // key never changes.
    statement.bindLong(12, entity.id);
  }
}
