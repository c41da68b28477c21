package app.weight.dao;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bratalia.healthrecords.model.entity.WaterRecords;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * 喝水记录的数据库操作
 */
@Dao
public interface WaterRecordsDao {
    @Insert
    void insert(WaterRecords waterRecord);

    @Query("DELETE FROM water_record WHERE uuid = :uuid")
    void deleteByUuid(UUID uuid);

    /**
     * Newest first, one page at a time.
     */
    @Query("SELECT * FROM water_record ORDER BY date DESC")
    PagingSource<Integer, WaterRecords> pagingSource();

    /**
     * Both bounds are included; no match gives an empty list, never null.
     */
    @Query("SELECT * FROM water_record WHERE (date BETWEEN :startDate AND :endDate) ORDER BY date DESC")
    ArrayList<WaterRecords> getRecordsBetween(Date startDate, Date endDate);
}
