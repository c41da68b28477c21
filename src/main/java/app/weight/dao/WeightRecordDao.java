/*
 * Room DAO for the weight_record table: it writes rows by insert, by update or by deleting one
 * uuid, and it reads one row by uuid, the newest row, a date range or pages of every row. Each
 * read that returns several rows orders them by date, newest first, so ranges and pages list in
 * the same order.
 */
package app.weight.dao;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bratalia.healthrecords.model.entity.WeightRecords;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * 体重记录的数据库操作
 */
@Dao
public interface WeightRecordDao {
    /**
     * With REPLACE, an update that hits a uniqueness conflict replaces the conflicting row instead
     * of failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(WeightRecords weightRecord);

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM weight_record ORDER BY date DESC LIMIT 1")
    WeightRecords getLatest();

    @Query("DELETE FROM weight_record WHERE uuid = :uuid")
    void deleteByUuid(UUID uuid);

    @Insert
    void insert(WeightRecords weightRecord);

    @Query("SELECT * FROM weight_record WHERE (date BETWEEN  :startDate AND :endDate) ORDER BY date DESC")
    ArrayList<WeightRecords> getBetweenDates(Date startDate, Date endDate);

    @Query("SELECT * FROM weight_record ORDER BY date DESC")
    PagingSource<Integer, WeightRecords> getAllPagingSource();

    @Query("SELECT * FROM weight_record WHERE uuid == :uuid")
    WeightRecords getByUuid(UUID uuid);
}
