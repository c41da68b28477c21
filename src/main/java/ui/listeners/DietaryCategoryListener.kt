/*
 * Single callback that reports a click on a DietaryCategory, together with the View clicked.
 */
package ui.listeners

import android.view.View
import com.bratalia.healthrecords.model.entity.DietaryCategory

interface DietaryCategoryListener {
    fun onCategoryClick(item: DietaryCategory, view: View)
}
