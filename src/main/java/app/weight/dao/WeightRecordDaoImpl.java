/*
 * Reads and writes weight_record rows through Room. On the way in, WeightRecords objects are bound
 * to SQL parameters; on the way out, they are rebuilt from cursor columns, with one shared
 * Converters instance turning Date into a Long timestamp and UUID into a String in both
 * directions. Each write (insert, update, deleteByUuid) runs in its own transaction that is marked
 * successful only after its statement returns, so a thrown error rolls it back. Single-row reads
 * return null when nothing matches and getBetweenDates returns a list. getAllPagingSource hands an
 * unexecuted query to WeightRecordPagingSource, which pages it and reuses this object's
 * converters.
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

import com.bratalia.healthrecords.model.entity.WeightRecords;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

@SuppressWarnings("unchecked")
public final class WeightRecordDaoImpl implements WeightRecordDao {
    /**
     * The Room database that every query, statement and transaction here goes through; it is also
     * passed to the paging source.
     */
    public final RoomDatabase database;

    /**
     * Binds a record to an INSERT OR ABORT, so a constraint conflict throws instead of replacing
     * or skipping the existing row.
     */
    public final EntityInsertionAdapter<WeightRecords> insertionAdapter;

    /**
     * Binds a record to an UPDATE OR REPLACE keyed on the record's current id.
     */
    public final EntityDeletionOrUpdateAdapter<WeightRecords> updateAdapter;

    /**
     * Shared prepared DELETE that deleteByUuid borrows with acquire and returns with release on
     * each call.
     */
    public final DeleteByUuidStatement deleteStatement;

    /**
     * Used by both adapters, every read path and, through this public field,
     * WeightRecordPagingSource, so writes and reads encode Date and UUID the same way.
     */
    public final Converters typeConverters = new Converters();

    public WeightRecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WeightRecords>(database) {
            @Override
            public String createQuery() {
                // The fifth parameter passes through nullif, so an id of 0 is stored as NULL and
                // the key is left to the table's definition, while a nonzero id such as 7 is
                // inserted as 7.
                return "INSERT OR ABORT INTO `weight_record` (`date`,`weight`,`notes`,`uuid`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WeightRecords entity) {
                // The date is converted before binding; a null result binds SQL NULL instead of
                // being unboxed into bindLong, which would throw.
                final Long _tmp;
                _tmp = WeightRecordDaoImpl.this.typeConverters.dateToTimestamp(entity.getDate());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp);
                }
                // Weight is a primitive double, so it is bound directly with no null branch.
                statement.bindDouble(2, entity.getWeight());
                if (entity.getNotes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNotes());
                }
                final String _tmp_1;
                _tmp_1 = WeightRecordDaoImpl.this.typeConverters.uuidToString(entity.getUuid());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                // Bound as is; nullif in the query decides whether it becomes NULL.
                statement.bindLong(5, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WeightRecords>(database) {
            @Override
            public String createQuery() {
                // Because the WHERE id is the entity's own id, id is set to the value it already
                // has; OR REPLACE means that if the new values clash with a unique constraint held
                // by another row, SQLite deletes that other row instead of failing.
                return "UPDATE OR REPLACE `weight_record` SET `date` = ?,`weight` = ?,`notes` = ?,`uuid` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WeightRecords entity) {
                final Long _tmp;
                _tmp = WeightRecordDaoImpl.this.typeConverters.dateToTimestamp(entity.getDate());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp);
                }
                statement.bindDouble(2, entity.getWeight());
                if (entity.getNotes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNotes());
                }
                final String _tmp_1;
                _tmp_1 = WeightRecordDaoImpl.this.typeConverters.uuidToString(entity.getUuid());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                statement.bindLong(5, entity.getId());
                // Parameters 5 and 6 both get the id, one for the SET list and one for the WHERE
                // match, so a record whose id is in no row updates nothing.
                statement.bindLong(6, entity.getId());
            }
        };
        new UpdateWeightIdStatement(database);
        this.deleteStatement = new DeleteByUuidStatement(database);
    }

    @Override
    public void update(final WeightRecords weightRecord) {
        // Fails fast if this thread is inside a coroutine-based Room transaction, then wraps the
        // update in its own transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, which is discarded here, so an unmatched
            // id is not reported as an error.
            this.updateAdapter.handle(weightRecord);
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on both success and exception; if setTransactionSuccessful was not reached, the
            // update is rolled back.
            this.database.endTransaction();
        }
    }

    @Override
    public WeightRecords getLatest() {
        // The explicit projection fixes the column order date, weight, notes, uuid, id, which the
        // constant indices below depend on; DESC with LIMIT 1 keeps only the newest date, and
        // SQLite sorts NULL dates after all real dates in descending order.
        final String _sql = "SELECT `weight_record`.`date` AS `date`, `weight_record`.`weight` AS `weight`, `weight_record`.`notes` AS `notes`, `weight_record`.`uuid` AS `uuid`, `weight_record`.`id` AS `id` FROM weight_record ORDER BY date DESC LIMIT 1";
        // Takes zero bind arguments; the pooled query object must be released in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // false skips copying the cursor and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // columns are read by their position in the projection
            final int _cursorIndexOfDate = 0;
            final int _cursorIndexOfWeight = 1;
            final int _cursorIndexOfNotes = 2;
            final int _cursorIndexOfUuid = 3;
            final int _cursorIndexOfId = 4;
            final WeightRecords _result;
            // An empty table leaves the cursor with no first row, so the method returns null.
            if(_cursor.moveToFirst()) {
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                // A NULL column becomes a null Long before conversion, so the converter, not
                // getLong, decides what a missing date maps to.
                _tmpDate = this.typeConverters.timestampToDate(_tmp);
                final double _tmpWeight;
                _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final UUID _tmpUuid;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUuid = this.typeConverters.stringToUuid(_tmp_1);
                // The constructor takes no id, so the id column is applied afterwards with setId.
                _result = new WeightRecords(_tmpDate,_tmpWeight,_tmpNotes,_tmpUuid);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByUuid(final UUID uuid) {
        this.database.assertNotSuspendingTransaction();
        // Borrows the shared statement; it is bound before the transaction starts and released
        // only after endTransaction.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        final String _tmp;
        _tmp = this.typeConverters.uuidToString(uuid);
        // A null converted uuid binds NULL, and uuid = NULL is never true in SQL, so nothing is
        // deleted.
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        this.database.beginTransaction();
        try {
            // Deleting a uuid that matches no row changes zero rows and is not an error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Returns the statement so the next deleteByUuid call can reuse it; without this, the
            // statement would stay held.
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public void insert(final WeightRecords weightRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A duplicate key or other constraint failure makes INSERT OR ABORT throw here, so
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            this.insertionAdapter.insert(weightRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList<WeightRecords> getBetweenDates(final Date startDate, final Date endDate) {
        // BETWEEN is inclusive at both ends on the stored timestamps, so a record dated exactly
        // endDate is included; if startDate is later than endDate, nothing matches.
        final String _sql = "SELECT * FROM weight_record WHERE (date BETWEEN  ? AND ?) ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        final Long _tmp;
        _tmp = this.typeConverters.dateToTimestamp(startDate);
        // If either bound is NULL, the BETWEEN test is NULL for every row and the result is an
        // empty list.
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
            // SELECT * gives no fixed column order, so each index is looked up by name, and a
            // missing column throws.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Presized to the row count; the list is empty, never null, when no row falls in
            // range.
            final ArrayList<WeightRecords> _result = new ArrayList<WeightRecords>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WeightRecords _item;
                final Date _tmpDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = this.typeConverters.timestampToDate(_tmp_2);
                final double _tmpWeight;
                _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final UUID _tmpUuid;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUuid = this.typeConverters.stringToUuid(_tmp_3);
                _item = new WeightRecords(_tmpDate,_tmpWeight,_tmpNotes,_tmpUuid);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WeightRecordPagingSource getAllPagingSource() {
        // This projection order must match the fixed indices in
        // WeightRecordPagingSource.convertRows.
        final String _sql = "SELECT `weight_record`.`date` AS `date`, `weight_record`.`weight` AS `weight`, `weight_record`.`notes` AS `notes`, `weight_record`.`uuid` AS `uuid`, `weight_record`.`id` AS `id` FROM weight_record ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query is not run or released here; the paging source runs it once per page with its
        // own limit and offset, and the table name lets it be invalidated when weight_record
        // changes.
        return new WeightRecordPagingSource(this, _statement, this.database,
                "weight_record");
    }

    @Override
    public WeightRecords getByUuid(final UUID uuid) {
        // If several rows share the uuid, only the first one the cursor returns is mapped.
        final String _sql = "SELECT * FROM weight_record WHERE uuid == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        _tmp = this.typeConverters.uuidToString(uuid);
        if (_tmp == null) {
            // A null converted uuid binds NULL, which uuid == NULL never matches, so the method
            // returns null.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final WeightRecords _result;
            if(_cursor.moveToFirst()) {
                final Date _tmpDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = this.typeConverters.timestampToDate(_tmp_1);
                final double _tmpWeight;
                _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final UUID _tmpUuid;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUuid = this.typeConverters.stringToUuid(_tmp_2);
                _result = new WeightRecords(_tmpDate,_tmpWeight,_tmpNotes,_tmpUuid);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                // No matching row returns null rather than throwing.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
