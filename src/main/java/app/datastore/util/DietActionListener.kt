package app.datastore.util

import com.bratalia.healthrecords.model.entity.DietaryInfo

/**
 * Callbacks for editing, deleting or choosing a diet entry.
 */
interface DietActionListener {
    fun onEdit(dietaryInfo: DietaryInfo)
    fun onDelete(dietaryInfo: DietaryInfo)
    fun onSelect(position: Int, text: String)
}
