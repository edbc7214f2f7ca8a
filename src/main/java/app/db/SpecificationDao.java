/*
 * Declares the Specification table operations for Room, which generates their implementation from
 * these annotations.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralveza.syzjz.data.bean.Specification;

import java.util.ArrayList;

@Dao
public interface SpecificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Specification... specification);


    @Delete
    void delete(Specification specification);

    @Update
    void update(Specification specification);

    @Query("SELECT * FROM specification")
    ArrayList<Specification> getAll();

    /**
     * Without wildcards LIKE acts as an equality test that ignores ASCII case, though a % or _
     * inside the name still matches as a wildcard.
     */
    @Query("SELECT * FROM specification WHERE specification_name LIKE :specificationName LIMIT 1")
    Specification findByName(String specificationName);

    /**
     * Wrapping the term in % makes this a substring search; an empty term matches every row.
     */
    @Query("SELECT * FROM specification WHERE specification_name LIKE  '%'||:specificationSearch||'%'")
    ArrayList<Specification> search(String specificationSearch);

    @Query("SELECT * FROM specification WHERE specification_type LIKE :specificationType ")
    ArrayList<Specification> findByType(int specificationType);

}
