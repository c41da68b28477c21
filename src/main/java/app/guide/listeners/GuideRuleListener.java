/*
 * Reacts to ruler value changes on two screens, picked by mode. Mode 0 casts the held activity to
 * the guide screen and shows the value as a whole number. Any other mode casts it to the water
 * screen and pushes the value as the new target. The activity must match the mode, or the cast
 * throws on the first change.
 */
package app.guide.listeners;

/**
 * Rule value listener: mode 0 shows the current weight of the guide screen,
 * any other mode updates the water target.
 */
public final class GuideRuleListener implements com.bratalia.healthrecords.ui.view.RuleView.OnValueChangedListener {

    public final int mode;
    public final com.vallelia.base.BaseActivity activity;

    public GuideRuleListener(com.vallelia.base.BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(float value) {
        switch (mode) {
            case 0: {
                com.bratalia.healthrecords.ui.guide.GuideActivity guideActivity = (com.bratalia.healthrecords.ui.guide.GuideActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                android.widget.TextView valueView = guideActivity.valueView;
                if (valueView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentWeightNum");
                    throw null;
                }
                // The cast truncates toward zero, so 65.8 is shown as "65".
                valueView.setText(java.lang.String.valueOf((int) value));
                break;
            }
            default: {
                com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity waterActivity = (com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(waterActivity, "this$0");
                // Truncating once keeps the background, the numeric target and its text on the
                // same whole number: 250.6 gives 250 for all three. No 10..1500 bound is applied
                // on this path.
                int target = (int) value;
                waterActivity.applyBackgroundForValue(target);
                waterActivity.getUiStates().targetValue.set((float) target);
                waterActivity.getUiStates().valueText.set(java.lang.String.valueOf(target));
                break;
            }
        }
    }
}
