/*
 * Runs a two-step weight setup on the guide screen, with the step held in the activity's
 * hasChanged flag. The first confirm saves the ruler value as initial_weight, switches the screen
 * to step 2/2 for the dream weight, moves the ruler to 100 and shows the back view. The second
 * confirm stores dream_weight, writes is_guide as false, starts MainActivity and finishes the
 * guide. Going back reloads initial_weight into the ruler, restores the step 1/2 texts and clears
 * hasChanged. Each view field is checked first and throws an uninitialized-property exception if
 * it was never set.
 */
package app.guide.listeners;

import com.bratalia.healthrecords.R;

/**
 * Click listener of the guide screen: mode 0 goes back from the second step to the first,
 * any other mode confirms the current step.
 */
public final class GuideButtonListener implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for the back view, any other value for the confirm button.
     */
    public final int mode;
    public final com.bratalia.healthrecords.ui.guide.GuideActivity activity;

    public GuideButtonListener(com.bratalia.healthrecords.ui.guide.GuideActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (mode) {
            case 0: {
                com.bratalia.healthrecords.ui.guide.GuideActivity guideActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                android.widget.TextView subtitleView = guideActivity.subtitleView;
                if (subtitleView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("title");
                    throw null;
                }
                subtitleView.setText("1/2");
                com.bratalia.healthrecords.ui.view.RuleView ruleView = guideActivity.rule;
                if (ruleView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rule");
                    throw null;
                }
                // Reads the weight saved by the first confirm. With nothing saved yet the default
                // 0.0 is used, so the ruler moves to 0.
                double d = app.datastore.util.DataStoreUtils.readSync(com.bratalia.healthrecords.util.AppContextHolder.INSTANCE.getApplication(), "initial_weight", java.lang.Double.valueOf(0.0d));
                ruleView.setCurrentValue((float) d);
                android.widget.TextView unitView = guideActivity.unitView;
                if (unitView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentWeightTitle");
                    throw null;
                }
                unitView.setText(guideActivity.getString(R.string.guide_current_weight));
                android.widget.TextView okView = guideActivity.ok;
                if (okView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ok");
                    throw null;
                }
                okView.setText(guideActivity.getString(R.string.guide_next_step));
                // Clearing the flag makes the next confirm take the first-step branch again, so
                // initial_weight is saved anew instead of the guide ending.
                guideActivity.hasChanged = false;
                // The first confirm shows the back button again.
                view.setVisibility(android.view.View.INVISIBLE);
                break;
            }
            default: {
                com.bratalia.healthrecords.ui.guide.GuideActivity guideActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                // hasChanged is false until the first confirm, so this branch handles step one and
                // the else branch handles step two.
                if (!guideActivity.hasChanged) {
                    android.widget.ImageView imageView = guideActivity.back;
                    if (imageView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("back");
                        throw null;
                    }
                    // Shows the back view only once there is a step to return to.
                    imageView.setVisibility(android.view.View.VISIBLE);
                    com.bratalia.healthrecords.ui.view.RuleView ruleView2 = guideActivity.rule;
                    if (ruleView2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rule");
                        throw null;
                    }
                    // The ruler is read before it is moved to 100 further down. Reading it after
                    // that call would save 100 as the initial weight.
                    double currentValue = ruleView2.getCurrentValue();
                    app.datastore.util.DataStoreUtils.saveSync(com.bratalia.healthrecords.util.AppContextHolder.INSTANCE.getApplication(), "initial_weight", java.lang.Double.valueOf(currentValue));
                    guideActivity.hasChanged = true;
                    android.widget.TextView okView = guideActivity.ok;
                    if (okView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ok");
                        throw null;
                    }
                    okView.setText(guideActivity.getString(R.string.guide_continue));
                    android.widget.TextView subtitleView = guideActivity.subtitleView;
                    if (subtitleView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("title");
                        throw null;
                    }
                    subtitleView.setText("2/2");
                    android.widget.TextView unitView = guideActivity.unitView;
                    if (unitView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentWeightTitle");
                        throw null;
                    }
                    unitView.setText(guideActivity.getString(R.string.guide_dream_weight));
                    com.bratalia.healthrecords.ui.view.RuleView ruleView3 = guideActivity.rule;
                    if (ruleView3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rule");
                        throw null;
                    }
                    // Puts the ruler at 100 as the starting point for the dream weight, whatever
                    // initial weight was chosen.
                    ruleView3.setCurrentValue(100.0f);
                    break;
                } else {
                    // Marks the guide as done before storing the final value and leaving. finish()
                    // closes the guide after MainActivity has been started.
                    app.datastore.util.DataStoreUtils.saveSync(com.bratalia.healthrecords.util.AppContextHolder.INSTANCE.getApplication(), "is_guide", java.lang.Boolean.FALSE);
                    com.bratalia.healthrecords.ui.view.RuleView ruleView = guideActivity.rule;
                    if (ruleView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rule");
                        throw null;
                    }
                    double currentValue = ruleView.getCurrentValue();
                    app.datastore.util.DataStoreUtils.saveSync(com.bratalia.healthrecords.util.AppContextHolder.INSTANCE.getApplication(), "dream_weight", java.lang.Double.valueOf(currentValue));
                    guideActivity.startActivity(new android.content.Intent(guideActivity.getApplicationContext(), com.bratalia.healthrecords.ui.main.MainActivity.class));
                    guideActivity.finish();
                    break;
                }
            }
        }
    }
}
