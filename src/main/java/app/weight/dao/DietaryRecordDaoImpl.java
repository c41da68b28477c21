/*
 * Implements DietaryRecordDao over Room. The constructor builds an insertion adapter, an update
 * adapter and a shared delete statement once; the three write methods run them inside a
 * transaction that commits only if the statement returns without throwing. The two reads bind
 * arguments into a pooled RoomSQLiteQuery, open a cursor and map each row by column name into
 * DietaryRecords. They always close the cursor and release the query in finally.
 */
package app.weight.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.Converters;

import com.bratalia.healthrecords.model.bean.DietRecordDataSave;
import com.bratalia.healthrecords.model.entity.DietaryRecords;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Room DAO for the dietary_record table. Date, uuid and the meal data (JSON text) pass through
 * Converters, and id is set after construction.
 */
public final class DietaryRecordDaoImpl implements DietaryRecordDao {
    /**
     * Every method calls assertNotSuspendingTransaction on it first, so these blocking calls fail
     * when made from inside a suspending transaction.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DietaryRecords> __insertionAdapterOfDietaryRecords;

    /**
     * Used only by update; its query locates the row by id.
     */
    public final EntityDeletionOrUpdateAdapter<DietaryRecords> __updateAdapterOfDietaryRecords;

    /**
     * Compiled once and shared; each acquire in deleteByUuid is paired with a release in finally.
     */
    public final DietaryRecordDeleteStatement __preparedStmtOfDeleteByUuid;

    /**
     * One converter instance serves every bind and read, so the stored formats stay consistent
     * between writes and reads.
     */
    public final Converters __converters = new Converters();

    public DietaryRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDietaryRecords = new EntityInsertionAdapter<DietaryRecords>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, letting the table assign the id for a
                // new record; any other id is inserted as given, and a constraint clash aborts the
                // statement and throws.
                return "INSERT OR ABORT INTO `dietary_record` (`date`,`diet_record_data`,`uuid`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DietaryRecords value) {
                // Bind positions follow the column list: 1 date, 2 diet_record_data, 3 uuid, 4 id.
                // A null from a converter is bound as SQL NULL.
                final Long _tmp;
                _tmp = __converters.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __converters.dietRecordDataToString(value.getData());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __converters.uuidToString(value.getUuid());
                if (_tmp_2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_2);
                }
                // id is a primitive long, so it is always bound; 0 becomes NULL through the nullif
                // in the query.
                stmt.bindLong(4, value.getId());
            }
        };
        this.__updateAdapterOfDietaryRecords = new EntityDeletionOrUpdateAdapter<DietaryRecords>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a unique-constraint clash with another row deletes that row so
                // this update can proceed.
                return "UPDATE OR REPLACE `dietary_record` SET `date` = ?,`diet_record_data` = ?,`uuid` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DietaryRecords value) {
                final Long _tmp;
                _tmp = __converters.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __converters.dietRecordDataToString(value.getData());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __converters.uuidToString(value.getUuid());
                if (_tmp_2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_2);
                }
                // Position 4 writes id and position 5 matches it in WHERE. Both bind the same
                // value, so the id never changes, and an id with no row updates nothing.
                stmt.bindLong(4, value.getId());
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteByUuid = new DietaryRecordDeleteStatement(__db);
    }

    @Override
    public void insert(final DietaryRecords dietaryRecord) {
        // Checked before beginTransaction, so a misplaced call fails without opening a
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            __insertionAdapterOfDietaryRecords.insert(dietaryRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DietaryRecords dietaryRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE; its changed-row count is dropped here.
            __updateAdapterOfDietaryRecords.handle(dietaryRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByUuid(final UUID uuid) {
        __db.assertNotSuspendingTransaction();
        // Acquired before binding and released in finally even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
        final String _tmp;
        _tmp = __converters.uuidToString(uuid);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUuid.release(_stmt);
        }
    }

    @Override
    public DietaryRecords getByUuid(final UUID uuid) {
        final String _sql = "SELECT * FROM dietary_record WHERE uuid == ?";
        // A pooled query with one argument slot; it goes back to the pool in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        _tmp = __converters.uuidToString(uuid);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_record_data");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DietaryRecords _result;
            // Only the first row is mapped; if several rows share the uuid, the others are
            // ignored.
            if(_cursor.moveToFirst()) {
                final Date _tmpDate;
                final Long _tmp_1;
                // A NULL column reaches the converter as null instead of being read as a number.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = __converters.timestampToDate(_tmp_1);
                final DietRecordDataSave _tmpData;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfData);
                }
                _tmpData = __converters.stringToDietRecordData(_tmp_2);
                final UUID _tmpUuid;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUuid = __converters.stringToUuid(_tmp_3);
                // The constructor takes date, data and uuid; id is not a constructor argument.
                _result = new DietaryRecords(_tmpDate,_tmpData,_tmpUuid);
                final long _tmpId;
                // id has no NULL check, unlike the other columns, because it goes into a primitive
                // long.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<DietaryRecords> getRecordsBetween(final Date startDate, final Date endDate) {
        final String _sql = "SELECT * FROM dietary_record WHERE (date BETWEEN ? AND ?) ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        final Long _tmp;
        // Both dates become the converter's Long timestamps, so BETWEEN compares numbers as
        // stored. If the converter returns null, NULL is bound, and a BETWEEN with a NULL bound
        // matches no row.
        _tmp = __converters.dateToTimestamp(startDate);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(endDate);
        if (_tmp_1 == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmp_1);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "diet_record_data");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sized to the row count; rows are added in the query's descending date order.
            final ArrayList<DietaryRecords> _result = new ArrayList<DietaryRecords>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row; no rows
            // leaves the list empty.
            while(_cursor.moveToNext()) {
                final DietaryRecords _item;
                final Date _tmpDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = __converters.timestampToDate(_tmp_2);
                final DietRecordDataSave _tmpData;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfData);
                }
                _tmpData = __converters.stringToDietRecordData(_tmp_3);
                final UUID _tmpUuid;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUuid = __converters.stringToUuid(_tmp_4);
                _item = new DietaryRecords(_tmpDate,_tmpData,_tmpUuid);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether mapping succeeds or throws, so neither the cursor nor the pooled query
            // is left open.
            _cursor.close();
            _statement.release();
        }
    }
}
