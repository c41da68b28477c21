/*
 * Called again and again while a LongClickButton is held, it turns each call into one step on the
 * held activity. Mode 0 changes the water target and any other mode changes the weight. The view
 * id sets the direction: img_min lowers the value, img_add raises it, and any other id does
 * nothing. The activity is cast on each call, so it must match the mode.
 */
package app.longclick.listeners;

/**
 * Repeats the decrease or increase action while one of the buttons is held down.
 */
public final class LongClickRepeatAdapter implements com.bratalia.healthrecords.ui.view.LongClickButton.LongClickRepeatListener {

    /**
     * Only 0 is tested, so every other value selects the weight screen.
     */
    public final int mode;
    public final com.vallelia.base.BaseDataBindingActivity activity;

    public LongClickRepeatAdapter(com.vallelia.base.BaseDataBindingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void repeatAction(android.view.View view) {
        switch (mode) {
            case 0: {
                com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity waterActivity = (com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(waterActivity, "this$0");
                if (view.getId() == com.bratalia.healthrecords.R.id.img_min) {
                    waterActivity.decreaseTarget();
                } else if (view.getId() == com.bratalia.healthrecords.R.id.img_add) {
                    waterActivity.increaseTarget();
                }
                break;
            }
            default: {
                com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity weightActivity = (com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weightActivity, "this$0");
                if (view.getId() == com.bratalia.healthrecords.R.id.img_min) {
                    weightActivity.decreaseWeight();
                } else if (view.getId() == com.bratalia.healthrecords.R.id.img_add) {
                    weightActivity.increaseWeight();
                }
                break;
            }
        }
    }
}
