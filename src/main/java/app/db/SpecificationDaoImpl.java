/*
 * Stores and reads Specification rows in the specification table through a Room database. Writes
 * go through one of three adapters, all built on the same database given to the constructor. Each
 * write runs in its own transaction, so a failure rolls it back. Reads bind their argument to a
 * pooled query, map each cursor row to a Specification by column name, then close the cursor and
 * release the query before returning. Every method first checks that it is not running inside a
 * suspending transaction.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ralveza.syzjz.data.bean.Specification;

import java.util.ArrayList;

public final class SpecificationDaoImpl implements SpecificationDao {
  /**
   * Database shared by the three adapters and every query below; each transaction here begins and
   * ends on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes entities with INSERT OR REPLACE, so an existing id is overwritten rather than rejected.
   */
  public final SpecificationInsertAdapter __insertionAdapterOfSpecification;

  /**
   * Removes rows by id alone.
   */
  public final SpecificationDeleteAdapter __deletionAdapterOfSpecification;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  public final SpecificationUpdateAdapter __updateAdapterOfSpecification;


  /**
   * The three adapters are created once here against the same database, so their writes take part
   * in the transactions this class opens on it.
   */
  public SpecificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpecification = new SpecificationInsertAdapter(__db);
    this.__deletionAdapterOfSpecification = new SpecificationDeleteAdapter(__db);
    this.__updateAdapterOfSpecification = new SpecificationUpdateAdapter(__db);
  }

  /**
   * Inserts every given entity in one transaction. If any row fails, the exception skips
   * setTransactionSuccessful and endTransaction rolls back every row of the call, so callers see
   * all of them or none.
   */
  @Override
  public final void insert(Specification... specification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpecification.insert(specification);
      // Reached only when the adapter returned normally; without it endTransaction would roll the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the adapter throws, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals specification.id. Other fields are not compared, and an id
   * with no row changes nothing.
   */
  @Override
  public void delete(Specification specification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSpecification.handle(specification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with the same id; if no such row exists, nothing is added.
   */
  @Override
  public void update(Specification specification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSpecification.handle(specification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row into a new list, with no order set. An empty table gives an empty list, not
   * null.
   */
  @Override
  public final ArrayList<Specification> getAll() {
    final String _sql = "SELECT * FROM specification";
    // Acquires a pooled statement with zero arguments; it must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of being misread later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpecificationName = CursorUtil.getColumnIndexOrThrow(_cursor, "specification_name");
      final int _cursorIndexOfSpecificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "specification_type");
      final int _cursorIndexOfProcessing1 = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_1");
      final int _cursorIndexOfProcessing2 = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_2");
      final int _cursorIndexOfPixel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel1");
      final int _cursorIndexOfPixel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel2");
      final int _cursorIndexOfAcross = CursorUtil.getColumnIndexOrThrow(_cursor, "across");
      final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "margin");
      // Sized to the row count so the list does not grow while it fills.
      final ArrayList<Specification> _result = new ArrayList<Specification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Specification _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSpecificationName;
        // The name is the only column read with a null check, so a NULL name stays null; the other
        // columns are read as int.
        if (_cursor.isNull(_cursorIndexOfSpecificationName)) {
          _tmpSpecificationName = null;
        } else {
          _tmpSpecificationName = _cursor.getString(_cursorIndexOfSpecificationName);
        }
        final int _tmpSpecificationType;
        _tmpSpecificationType = _cursor.getInt(_cursorIndexOfSpecificationType);
        final int _tmpProcessing1;
        _tmpProcessing1 = _cursor.getInt(_cursorIndexOfProcessing1);
        final int _tmpProcessing2;
        _tmpProcessing2 = _cursor.getInt(_cursorIndexOfProcessing2);
        final int _tmpPixel1;
        _tmpPixel1 = _cursor.getInt(_cursorIndexOfPixel1);
        final int _tmpPixel2;
        _tmpPixel2 = _cursor.getInt(_cursorIndexOfPixel2);
        // The constructor takes the first seven columns; across, vertical, angle and margin are
        // set as fields afterwards.
        _item = new Specification(_tmpId,_tmpSpecificationName,_tmpSpecificationType,_tmpProcessing1,_tmpProcessing2,_tmpPixel1,_tmpPixel2);
        _item.across = _cursor.getInt(_cursorIndexOfAcross);
        _item.vertical = _cursor.getInt(_cursorIndexOfVertical);
        _item.angle = _cursor.getInt(_cursorIndexOfAngle);
        _item.margin = _cursor.getInt(_cursorIndexOfMargin);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose name matches under LIKE, or null if none does. The argument is
   * used as a LIKE pattern, so % and _ in the name act as wildcards. By SQLite's default, ASCII
   * letters also match regardless of case. With several matches and no ORDER BY, which row comes
   * back is not fixed.
   */
  @Override
  public final Specification findByName(String name) {
    final String _sql = "SELECT * FROM specification WHERE specification_name LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and specification_name LIKE NULL is never true, so the result is
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpecificationName = CursorUtil.getColumnIndexOrThrow(_cursor, "specification_name");
      final int _cursorIndexOfSpecificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "specification_type");
      final int _cursorIndexOfProcessing1 = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_1");
      final int _cursorIndexOfProcessing2 = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_2");
      final int _cursorIndexOfPixel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel1");
      final int _cursorIndexOfPixel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel2");
      final int _cursorIndexOfAcross = CursorUtil.getColumnIndexOrThrow(_cursor, "across");
      final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "margin");
      final Specification _result;
      // moveToFirst is false on an empty result, which yields null below rather than an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSpecificationName;
        if (_cursor.isNull(_cursorIndexOfSpecificationName)) {
          _tmpSpecificationName = null;
        } else {
          _tmpSpecificationName = _cursor.getString(_cursorIndexOfSpecificationName);
        }
        final int _tmpSpecificationType;
        _tmpSpecificationType = _cursor.getInt(_cursorIndexOfSpecificationType);
        final int _tmpProcessing1;
        _tmpProcessing1 = _cursor.getInt(_cursorIndexOfProcessing1);
        final int _tmpProcessing2;
        _tmpProcessing2 = _cursor.getInt(_cursorIndexOfProcessing2);
        final int _tmpPixel1;
        _tmpPixel1 = _cursor.getInt(_cursorIndexOfPixel1);
        final int _tmpPixel2;
        _tmpPixel2 = _cursor.getInt(_cursorIndexOfPixel2);
        _result = new Specification(_tmpId,_tmpSpecificationName,_tmpSpecificationType,_tmpProcessing1,_tmpProcessing2,_tmpPixel1,_tmpPixel2);
        _result.across = _cursor.getInt(_cursorIndexOfAcross);
        _result.vertical = _cursor.getInt(_cursorIndexOfVertical);
        _result.angle = _cursor.getInt(_cursorIndexOfAngle);
        _result.margin = _cursor.getInt(_cursorIndexOfMargin);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose name contains the argument anywhere, using the pattern '%' || name ||
   * '%'. For example, "ab" becomes %ab% and matches "xaby" and "AB". An empty string becomes %%
   * and matches every non-null name.
   */
  @Override
  public final ArrayList<Specification> search(String name) {
    final String _sql = "SELECT * FROM specification WHERE specification_name LIKE  '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the whole concatenated pattern NULL, so no row matches and the list is
    // empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpecificationName = CursorUtil.getColumnIndexOrThrow(_cursor, "specification_name");
      final int _cursorIndexOfSpecificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "specification_type");
      final int _cursorIndexOfProcessing1 = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_1");
      final int _cursorIndexOfProcessing2 = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_2");
      final int _cursorIndexOfPixel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel1");
      final int _cursorIndexOfPixel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel2");
      final int _cursorIndexOfAcross = CursorUtil.getColumnIndexOrThrow(_cursor, "across");
      final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "margin");
      final ArrayList<Specification> _result = new ArrayList<Specification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Specification _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSpecificationName;
        if (_cursor.isNull(_cursorIndexOfSpecificationName)) {
          _tmpSpecificationName = null;
        } else {
          _tmpSpecificationName = _cursor.getString(_cursorIndexOfSpecificationName);
        }
        final int _tmpSpecificationType;
        _tmpSpecificationType = _cursor.getInt(_cursorIndexOfSpecificationType);
        final int _tmpProcessing1;
        _tmpProcessing1 = _cursor.getInt(_cursorIndexOfProcessing1);
        final int _tmpProcessing2;
        _tmpProcessing2 = _cursor.getInt(_cursorIndexOfProcessing2);
        final int _tmpPixel1;
        _tmpPixel1 = _cursor.getInt(_cursorIndexOfPixel1);
        final int _tmpPixel2;
        _tmpPixel2 = _cursor.getInt(_cursorIndexOfPixel2);
        _item = new Specification(_tmpId,_tmpSpecificationName,_tmpSpecificationType,_tmpProcessing1,_tmpProcessing2,_tmpPixel1,_tmpPixel2);
        _item.across = _cursor.getInt(_cursorIndexOfAcross);
        _item.vertical = _cursor.getInt(_cursorIndexOfVertical);
        _item.angle = _cursor.getInt(_cursorIndexOfAngle);
        _item.margin = _cursor.getInt(_cursorIndexOfMargin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists rows whose type equals the given number. LIKE compares text, and a bound integer has no
   * wildcard characters, so type 3 matches only rows whose type reads "3".
   */
  @Override
  public final ArrayList<Specification> findByType(int type) {
    final String _sql = "SELECT * FROM specification WHERE specification_type LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long; the int widens without loss.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpecificationName = CursorUtil.getColumnIndexOrThrow(_cursor, "specification_name");
      final int _cursorIndexOfSpecificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "specification_type");
      final int _cursorIndexOfProcessing1 = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_1");
      final int _cursorIndexOfProcessing2 = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_2");
      final int _cursorIndexOfPixel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel1");
      final int _cursorIndexOfPixel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel2");
      final int _cursorIndexOfAcross = CursorUtil.getColumnIndexOrThrow(_cursor, "across");
      final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "margin");
      final ArrayList<Specification> _result = new ArrayList<Specification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Specification _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSpecificationName;
        if (_cursor.isNull(_cursorIndexOfSpecificationName)) {
          _tmpSpecificationName = null;
        } else {
          _tmpSpecificationName = _cursor.getString(_cursorIndexOfSpecificationName);
        }
        final int _tmpSpecificationType;
        _tmpSpecificationType = _cursor.getInt(_cursorIndexOfSpecificationType);
        final int _tmpProcessing1;
        _tmpProcessing1 = _cursor.getInt(_cursorIndexOfProcessing1);
        final int _tmpProcessing2;
        _tmpProcessing2 = _cursor.getInt(_cursorIndexOfProcessing2);
        final int _tmpPixel1;
        _tmpPixel1 = _cursor.getInt(_cursorIndexOfPixel1);
        final int _tmpPixel2;
        _tmpPixel2 = _cursor.getInt(_cursorIndexOfPixel2);
        _item = new Specification(_tmpId,_tmpSpecificationName,_tmpSpecificationType,_tmpProcessing1,_tmpProcessing2,_tmpPixel1,_tmpPixel2);
        _item.across = _cursor.getInt(_cursorIndexOfAcross);
        _item.vertical = _cursor.getInt(_cursorIndexOfVertical);
        _item.angle = _cursor.getInt(_cursorIndexOfAngle);
        _item.margin = _cursor.getInt(_cursorIndexOfMargin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
