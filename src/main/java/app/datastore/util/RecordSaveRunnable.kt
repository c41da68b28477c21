/*
 * Runs one of two unrelated jobs chosen by paramType, reading its inputs from four untyped slots
 * whose meaning depends on that choice. For 0, 1 and 2 it renders a card to a PNG file, requests a
 * media scan and attaches the bitmap to an image's click listener. These three cases differ only
 * in the number passed to the listeners. Any other value posts weight-edit events, notifies the
 * messenger and finishes the activity.
 */
package app.datastore.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.drawToBitmap
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import app.variants.Variants
import com.dotools.umlibrary.UMPostUtils
import com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity

class RecordSaveRunnable(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val paramType: Int) : Runnable{
    override fun run() {
        when(paramType){
            0->{
                // Each cast throws ClassCastException if the caller filled the slots in another
                // order or with other types.
                val cardView = first as CardView
                val pathRef = second as ObjectRef<String>
                val context = third as Context
                val image = fourth as ImageView
                // drawToBitmap throws IllegalStateException if the card has not been laid out yet.
                val bitmap = cardView.drawToBitmap()
                saveBitmap(bitmap, pathRef.element, Bitmap.CompressFormat.PNG)
                // The scan is requested only after saveBitmap returns, using the path the
                // ObjectRef holds at that moment.
                MediaStorage.scanMediaFile(context, pathRef.element, MediaScanCompletedListener(context, 0))
                image.setOnClickListener(BitmapRecycleListener(bitmap, 0))
            }
            1 ->{
                val cardView = first as CardView
                val pathRef = second as ObjectRef<String>
                val context = third as Context
                val image = fourth as ImageView
                val bitmap = cardView.drawToBitmap()
                saveBitmap(bitmap, pathRef.element, Bitmap.CompressFormat.PNG)
                MediaStorage.scanMediaFile(context, pathRef.element, MediaScanCompletedListener(context, 1))
                image.setOnClickListener(BitmapRecycleListener(bitmap, 1))
            }
            2->{
                val cardView = first as CardView
                val pathRef = second as ObjectRef<String>
                val context = third as Context
                val image = fourth as ImageView
                val bitmap = cardView.drawToBitmap()
                saveBitmap(bitmap, pathRef.element, Bitmap.CompressFormat.PNG)
                MediaStorage.scanMediaFile(context, pathRef.element, MediaScanCompletedListener(context, 2))
                image.setOnClickListener(BitmapRecycleListener(bitmap, 2))
            }
            //WeightAddRecord
            else ->{
                val isDateChanged = first as BooleanRef
                val activity = second as WeightAddRecordAndTargetActivity
                val isWeightChanged = third as BooleanRef
                val isNoteChanged = fourth as BooleanRef
                // The same params map goes with the date event and with the final event.
                val params = hashMapOf("type" to  "weight")
                if (isDateChanged.element){
                    UMPostUtils.onEventMap(activity.applicationContext, "xgrq", params)
                }
                if (isWeightChanged.element){
                    UMPostUtils.onEvent(activity.applicationContext, "xgdqtz")
                }
                if (isNoteChanged.element){
                    UMPostUtils.onEvent(activity.applicationContext, "xgtzbzs")
                }
                // This event is posted on every pass through this branch, whether or not any flag
                // was set.
                UMPostUtils.onEventMap(activity.applicationContext , "xgjl", params)
                activity.messenger.input(Variants.WeightRecordsChanged)
                activity.finish()
            }
        }
    }
}
