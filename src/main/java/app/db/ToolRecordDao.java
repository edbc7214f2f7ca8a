/*
 * Declares the queries and writes for ToolRecord rows through Room annotations.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralveza.syzjz.data.bean.ToolRecord;

import java.util.ArrayList;

@Dao
public interface ToolRecordDao {
    /**
     * LIKE against the bound integer matches rows whose toolType text equals it.
     */
    @Query("SELECT * FROM toolRecord WHERE toolType LIKE :toolType ")
    ArrayList<ToolRecord> findByType(int toolType);

    /**
     * REPLACE overwrites a row whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ToolRecord... toolRecord);

    @Delete
    void delete(ToolRecord toolRecord);

    @Update
    void update(ToolRecord toolRecord);

    /**
     * Returns one matching row or null; a null timestamp matches nothing.
     */
    @Query("SELECT * FROM toolRecord WHERE timestamp LIKE :timestamp LIMIT 1")
    ToolRecord findByTimestamp(Long timestamp);
}
