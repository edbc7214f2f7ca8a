/*
 * Declares Room operations for PictorialRecord rows, mirroring those for Indent. They cover a
 * replacing insert, single-entity delete and update, a filter on the display flag, and a
 * single-row lookup by timestamp that yields null when nothing matches.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralveza.syzjz.data.bean.PictorialRecord;

import java.util.ArrayList;

@Dao
public interface PictorialRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PictorialRecord... records);

    @Delete
    void delete(PictorialRecord record);

    /**
     * Room binds the boolean as 1 or 0, so this matches the stored flag exactly.
     */
    @Query("SELECT * FROM pictorialRecord WHERE displayStatus LIKE :displayStatus ")
    ArrayList<PictorialRecord> queryDisplayStatus(boolean displayStatus);

    @Update
    void update(PictorialRecord record);

    /**
     * Without an ORDER BY, a duplicated timestamp returns whichever matching row SQLite reads
     * first.
     */
    @Query("SELECT * FROM pictorialRecord WHERE timestamp LIKE :timestamp LIMIT 1")
    PictorialRecord findByTimestamp(Long timestamp);

}
