/*
 * Edit and delete callbacks for a DietaryInfo item, each passing the item and the View involved.
 */
package ui.listeners

import android.view.View
import com.bratalia.healthrecords.model.entity.DietaryInfo

interface DietaryInfoListener {
    fun onEditClick(item: DietaryInfo, view: View)
    fun onDeleteClick(item: DietaryInfo, view: View)
}
