/*
 * Implements WaterRecordsDao over Room. Writes go through an insertion adapter and a shared delete
 * statement built once in the constructor, and each runs inside a transaction that commits only if
 * no exception is thrown. getRecordsBetween maps rows itself by column name, while pagingSource
 * returns a WaterRecordPagingSource that maps rows by position and reaches back into this object
 * for typeConverters.
 */
package app.weight.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.Converters;

import com.bratalia.healthrecords.model.entity.WaterRecords;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Room DAO for the water_record table. Date and uuid pass through Converters, and id is set after
 * construction.
 */
@SuppressWarnings("unchecked")
public final class WaterRecordDaoImpl implements WaterRecordsDao {
    /**
     * insert, deleteByUuid and getRecordsBetween call assertNotSuspendingTransaction on it before
     * doing blocking work.
     */
    public final RoomDatabase database;

    /**
     * Built once and reused by insert.
     */
    public final EntityInsertionAdapter<WaterRecords> insertionAdapter;

    /**
     * A shared compiled DELETE; acquire and release are paired in deleteByUuid.
     */
    public final WaterRecordDeleteStatement deleteStatement;

    /**
     * WaterRecordPagingSource also reads this field.
     */
    public final Converters typeConverters = new Converters();

    public WaterRecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WaterRecords>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL so the table can assign one; a conflict
                // aborts the statement and throws.
                return "INSERT OR ABORT INTO `water_record` (`date`,`water_ml`,`uuid`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WaterRecords entity) {
                // Bind positions follow the column list: 1 date, 2 water_ml, 3 uuid, 4 id. A null
                // from a converter is bound as SQL NULL.
                final Long _tmp;
                _tmp = WaterRecordDaoImpl.this.typeConverters.dateToTimestamp(entity.getDate());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp);
                }
                // water_ml is a primitive int, so it is never NULL here and is bound as a long.
                statement.bindLong(2, entity.getWaterMl());
                final String _tmp_1;
                _tmp_1 = WaterRecordDaoImpl.this.typeConverters.uuidToString(entity.getUuid());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                statement.bindLong(4, entity.getId());
            }
        };
        this.deleteStatement = new WaterRecordDeleteStatement(database);
    }

    @Override
    public void insert(final WaterRecords waterRecord) {
        // Checked before the transaction opens, so a call from a suspending transaction fails
        // without starting one.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A throw here skips setTransactionSuccessful, so endTransaction rolls the insert
            // back.
            this.insertionAdapter.insert(waterRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByUuid(final UUID uuid) {
        this.database.assertNotSuspendingTransaction();
        // Acquired before binding and released in finally even if the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        final String _tmp;
        _tmp = this.typeConverters.uuidToString(uuid);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public WaterRecordPagingSource pagingSource() {
        // WaterRecordPagingSource reads columns by position, so this column order must stay in
        // step with it.
        final String _sql = "SELECT `water_record`.`date` AS `date`, `water_record`.`water_ml` AS `water_ml`, `water_record`.`uuid` AS `uuid`, `water_record`.`id` AS `id` FROM water_record ORDER BY date DESC";
        // There are no arguments to bind; LimitOffsetPagingSource adds its own LIMIT and OFFSET
        // when loading each page.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name lets the source be invalidated when water_record changes, and passing
        // this gives it typeConverters.
        return new WaterRecordPagingSource(this, _statement, this.database,
                "water_record");
    }

    @Override
    public ArrayList<WaterRecords> getRecordsBetween(final Date startDate, final Date endDate) {
        final String _sql = "SELECT * FROM water_record WHERE (date BETWEEN ? AND ?) ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        final Long _tmp;
        // Dates bind as the converter's Long timestamps, so BETWEEN compares stored numbers.
        _tmp = this.typeConverters.dateToTimestamp(startDate);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = this.typeConverters.dateToTimestamp(endDate);
        if (_tmp_1 == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmp_1);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Looked up by name, unlike the paging path, so SELECT * column order does not matter
            // here.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "water_ml");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayList<WaterRecords> _result = new ArrayList<WaterRecords>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WaterRecords _item;
                final Date _tmpDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = this.typeConverters.timestampToDate(_tmp_2);
                final int _tmpWaterMl;
                // Read straight into an int because WaterRecords takes a primitive water amount.
                _tmpWaterMl = _cursor.getInt(_cursorIndexOfWaterMl);
                final UUID _tmpUuid;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUuid = this.typeConverters.stringToUuid(_tmp_3);
                // id is not a constructor argument, so it is set on the next lines.
                _item = new WaterRecords(_tmpDate,_tmpWaterMl,_tmpUuid);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled query returned.
            _cursor.close();
            _statement.release();
        }
    }
}
