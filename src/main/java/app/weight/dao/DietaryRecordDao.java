package app.weight.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bratalia.healthrecords.model.entity.DietaryRecords;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * 每餐饮食记录的数据库操作
 */
@Dao
public interface DietaryRecordDao {
    @Insert
    void insert(DietaryRecords dietaryRecord);

    /**
     * The row is found by id, not uuid.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(DietaryRecords dietaryRecord);

    @Query("DELETE FROM dietary_record WHERE uuid = :uuid")
    void deleteByUuid(UUID uuid);

    /**
     * Returns null when no row has this uuid.
     */
    @Query("SELECT * FROM dietary_record WHERE uuid == :uuid")
    DietaryRecords getByUuid(UUID uuid);

    /**
     * Both bounds are included; no match gives an empty list, never null.
     */
    @Query("SELECT * FROM dietary_record WHERE (date BETWEEN :startDate AND :endDate) ORDER BY date DESC")
    ArrayList<DietaryRecords> getRecordsBetween(Date startDate, Date endDate);
}
