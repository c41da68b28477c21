/*
 * Declares Room access to the dietary_info table. Items are listed by their category's uuid and
 * are fetched, deleted or inserted one at a time. DietaryInfoDaoImpl supplies the method bodies.
 */
package app.weight.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bratalia.healthrecords.model.entity.DietaryInfo;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 饮食项目的数据库操作
 */
@Dao
public interface DietaryInfoDao {
    @Query("SELECT * FROM dietary_info WHERE category_uuid = :categoryUuid")
    ArrayList<DietaryInfo> getByCategoryUuid(UUID categoryUuid);

    /**
     * 根据 uuid 删除
     * @param uuid
     */
    @Query("DELETE FROM dietary_info WHERE uuid = :uuid")
    void deleteByUuid(UUID uuid);

    @Insert
    void insert(DietaryInfo dietaryInfo);

    /**
     * Rows are matched by id. With REPLACE, an update that breaks a uniqueness rule deletes the
     * clashing row rather than failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(DietaryInfo dietaryInfo);

    @Query("SELECT * FROM dietary_info WHERE uuid == :uuid")
    DietaryInfo getByUuid(UUID uuid);
}
