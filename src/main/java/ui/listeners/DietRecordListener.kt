/*
 * Callbacks for a diet record item, item click and del, each given the DietTypeEnum value, the
 * ShowDietRecordInfo and the View that raised it.
 */
package ui.listeners

import android.view.View
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum

interface DietRecordListener {
    fun onItemClick(dietTypeEnum: DietTypeEnum, item: DietRecordItemDataShow.ShowDietRecordInfo, view: View)
    fun del(dietTypeEnum: DietTypeEnum, item: DietRecordItemDataShow.ShowDietRecordInfo, view: View)
}
