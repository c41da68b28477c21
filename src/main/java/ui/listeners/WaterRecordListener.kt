/*
 * Edit and delete callbacks for a WaterRecords item, each passing the item and the View involved.
 */
package ui.listeners

import android.view.View
import com.bratalia.healthrecords.model.entity.WaterRecords

interface WaterRecordListener {
    fun onEditClick(item: WaterRecords, view: View)
    fun onDeleteClick(item: WaterRecords, view: View)
}
