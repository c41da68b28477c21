/*
 * Declares Room access to the dietary_category table: inserting one category, listing all rows,
 * and fetching one category by uuid. DietaryCategoryDaoImpl supplies the method bodies.
 */
package app.weight.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bratalia.healthrecords.model.entity.DietaryCategory;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 饮食大类的数据库操作
 */
@Dao
public interface DietaryCategoryDao {
    @Insert
    void insert(DietaryCategory dietaryCategory);

    @Query("SELECT * FROM dietary_category")
    ArrayList<DietaryCategory> getAll();


    @Query("SELECT * FROM dietary_category WHERE uuid == :uuid")
    DietaryCategory getByUuid(UUID uuid);
}
