/*
 * Pages through the all-records query for Room's limit/offset paging, turning each page's cursor
 * rows into WeightRecords objects. The superclass runs the query with a limit and offset per page
 * and passes the result to convertRows. The DAO is kept only for its shared Converters, so dates
 * and uuids decode the same way as in WeightRecordDaoImpl.
 */
package app.weight.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.bratalia.healthrecords.model.entity.WeightRecords;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("unchecked")
public final class WeightRecordPagingSource extends LimitOffsetPagingSource<WeightRecords> {
    /**
     * Held only to reach typeConverters; no queries run through it.
     */
    public final WeightRecordDaoImpl weightDao;

    public WeightRecordPagingSource(WeightRecordDaoImpl weightDao, RoomSQLiteQuery query,
            RoomDatabase database, String... table) {
        super(query, database, table);
        this.weightDao = weightDao;
    }

    @Override
    public List<WeightRecords> convertRows(Cursor cursor) {
        // These fixed positions rely on the projection order built in getAllPagingSource (date,
        // weight, notes, uuid, id); reordering that SELECT without changing these indices would
        // misread columns.
        final int cursorIndexOfDate = 0;
        final int cursorIndexOfWeight = 1;
        final int cursorIndexOfNotes = 2;
        final int cursorIndexOfUuid = 3;
        final int cursorIndexOfId = 4;

        final List<WeightRecords> result =
                new ArrayList<WeightRecords>(cursor.getCount());
        // Reads from the cursor's current position to its end, so an empty page gives an empty
        // list.
        while (cursor.moveToNext()) {
            final Date tmpDate;
            final Long tmp = cursor.isNull(cursorIndexOfDate) ?
                    null :
                    cursor.getLong(cursorIndexOfDate);
            tmpDate = weightDao.typeConverters.timestampToDate(tmp);
            final double tmpWeight;
            tmpWeight = cursor.getDouble(cursorIndexOfWeight);
            final String tmpNotes;
            if (cursor.isNull(cursorIndexOfNotes)) {
                tmpNotes = null;
            } else {
                tmpNotes = cursor.getString(cursorIndexOfNotes);
            }
            final UUID tmpUuid;
            final String tmp_1;
            if (cursor.isNull(cursorIndexOfUuid)) {
                tmp_1 = null;
            } else {
                tmp_1 = cursor.getString(cursorIndexOfUuid);
            }
            tmpUuid = weightDao.typeConverters.stringToUuid(tmp_1);
            // The id is not a constructor argument, so it is read and applied with setId after the
            // object is built.
            final WeightRecords _item = new WeightRecords(tmpDate, tmpWeight, tmpNotes, tmpUuid);
            final long tmpId;
            tmpId = cursor.getLong(cursorIndexOfId);
            _item.setId(tmpId);
            result.add(_item);
        }
        return result;
    }
}
