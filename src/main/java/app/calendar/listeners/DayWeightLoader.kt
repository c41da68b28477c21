/*
 * Loads one calendar day's weight records and turns each into a display row that gives the size
 * and direction of its change. load turns timeMillis into that day's start and end and queries the
 * DAO through getWeightRecords. It then compares each record with the record that follows it in
 * the returned list, and compares the final record with the stored initial weight. The requester
 * gets a single ResultDayWeightRecord holding the rows, or holding null when nothing was found.
 */
package app.calendar.listeners

import app.convert.DatabaseHolder
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats
import com.bratalia.healthrecords.model.bean.WeightDataShow
import com.bratalia.healthrecords.model.entity.WeightRecords
import com.bratalia.healthrecords.ui.main.calendar.CalendarAction
import com.bratalia.healthrecords.ui.main.calendar.CalendarRequester
import com.bratalia.healthrecords.util.AppContextHolder
import com.bratalia.healthrecords.util.Util
import java.util.Date
import kotlin.math.abs

class DayWeightLoader(private val requester: CalendarRequester, private val timeMillis: Long) {

    suspend fun load() {
        val parts = DateFormats.parseIsoDateParts(timeMillis)
        val startDate = DateFormats.getStartTime(parts[0], parts[1], parts[2])
        val endDate = DateFormats.getEndTime(parts[0], parts[1], parts[2])
        val records = getWeightRecords(startDate, endDate)

        // A null or empty query result sends null rather than an empty list.
        if (records.isNullOrEmpty()) {
            requester.sendResult(CalendarAction.ResultDayWeightRecord(null))
        } else {
            val showList = ArrayList<WeightDataShow>()
            records.forEachIndexed { index, weightRecords ->
                var next = records.getOrNull(index + 1)
                if (next != null) {
                    // The flag is 0 when the weights are equal, 1 when this record is heavier than
                    // the next and 2 when it is lighter. num1 holds the rounded size of the
                    // difference and stays 0.0 when they are equal. For example, 70.0 followed by
                    // 70.5 gives -0.5, so the flag is 2 and num1 is 0.5.
                    val num = weightRecords.weight - next.weight
                    var num1 = 0.0
                    val isIncrease: Int
                    if (num == 0.0) {
                        isIncrease = 0
                    } else if (num > 0) {
                        num1 = Util.roundToOneDecimal(num)
                        isIncrease = 1
                    } else {
                        num1 = Util.roundToOneDecimal(abs(num))
                        isIncrease = 2
                    }

                    showList.add(WeightDataShow(weightRecords, num1, isIncrease))
                } else {
                    // The last record is compared with the stored initial weight
                    val num = weightRecords.weight - DataStoreUtils.readSync(AppContextHolder.getApplication(), "initial_weight", 0.0)
                    var num1 = 0.0
                    val isIncrease: Int
                    if (num == 0.0) {
                        isIncrease = 0
                    } else if (num > 0) {
                        num1 = Util.roundToOneDecimal(num)
                        isIncrease = 1
                    } else {
                        num1 = Util.roundToOneDecimal(abs(num))
                        isIncrease = 2
                    }

                    showList.add(WeightDataShow(weightRecords, num1, isIncrease))
                }
            }
            requester.sendResult(CalendarAction.ResultDayWeightRecord(showList))
        }
    }

    private suspend fun getWeightRecords(
        startTime: Date, endTime: Date
    ): List<WeightRecords>? {
        return DatabaseHolder.weightRecordsDao.getBetweenDates(startTime, endTime)
    }

}
