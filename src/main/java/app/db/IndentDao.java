/*
 * Declares the Room operations on Indent rows: an insert that replaces on conflict, single-entity
 * delete and update, and lookups by the display flag and by either timestamp column.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralveza.syzjz.data.bean.Indent;

import java.util.ArrayList;

@Dao
public interface IndentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Indent... indents);

    @Delete
    void delete(Indent indent);

    /**
     * Room binds the boolean as 1 or 0, so this LIKE acts as an equality test on the stored flag.
     */
    @Query("SELECT * FROM indent WHERE displayStatus LIKE :displayStatus ")
    ArrayList<Indent> queryDisplayStatus(boolean displayStatus);

    @Update
    void update(Indent indent);

    /**
     * Returns null when no row matches. Without an ORDER BY, duplicate timestamps yield whichever
     * row SQLite reads first.
     */
    @Query("SELECT * FROM indent WHERE indentTimestamp LIKE :indentTimestamp LIMIT 1")
    Indent findByIndentTimestamp(Long indentTimestamp);
    @Query("SELECT * FROM indent WHERE timestampIndexes LIKE :timestampIndexes LIMIT 1")
    Indent findByTimestampIndexes(Long timestampIndexes);
}
