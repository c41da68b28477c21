/*
 * Edit and delete callbacks for a WeightRecords item, each passing the item and the View involved.
 */
package ui.listeners

import android.view.View
import com.bratalia.healthrecords.model.entity.WeightRecords

interface WeightRecordListener {
    fun onEditClick(item: WeightRecords, view: View)
    fun onDeleteClick(item: WeightRecords, view: View)
}
