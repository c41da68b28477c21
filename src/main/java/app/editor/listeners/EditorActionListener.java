/*
 * Handles the keyboard done action on three numeric input screens, picked by the mode given at
 * construction: 0 for the diet target, 1 for the water target, any other value for weight. Each
 * branch casts the held activity to its screen type, parses the field text and writes a bounded
 * value back into that activity's observable state. The activity passed in must match the mode, or
 * the cast throws on the first editor action.
 */
package app.editor.listeners;

/**
 * Editor action listener that clamps the entered target or weight when the done action is sent.
 */
public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener {

    /**
     * Selects the branch in onEditorAction. Only 0 and 1 are tested, so every other value,
     * negative ones included, takes the weight branch.
     */
    public final int mode;
    public final com.vallelia.base.BaseDataBindingActivity activity;

    public EditorActionListener(com.vallelia.base.BaseDataBindingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Only the done action is handled. Every branch returns false, so the event is never
     * consumed and the default handling of the action still runs.
     */
    @Override
    public final boolean onEditorAction(android.widget.TextView textView, int actionId, android.view.KeyEvent keyEvent) {
        // Shared by the water and weight branches and reset to false on each call; it is true only
        // when the field holds at least one character.
        boolean hasText = false;
        switch (mode) {
            case 0:
                com.bratalia.healthrecords.ui.record.diet.target.DietTargetActivity dietActivity = (com.bratalia.healthrecords.ui.record.diet.target.DietTargetActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dietActivity, "this$0");
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                    CharSequence text = textView.getText();
                    // Only a lower bound is applied here: "7" becomes "10", while "2500" is left
                    // as typed. Empty text skips parsing and leaves the target untouched.
                    if (!(text.toString().length() == 0) && java.lang.Integer.parseInt(textView.getText().toString()) < 10) {
                        dietActivity.getViewModel().targetText.set(java.lang.String.valueOf(10));
                    }
                }
                return false;
            case 1:
                com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity waterActivity = (com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(waterActivity, "this$0");
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                    CharSequence text2 = textView.getText();
                    if (!(text2.toString().length() == 0)) {
                        hasText = true;
                    }
                    if (hasText) {
                        int parseInt = java.lang.Integer.parseInt(textView.getText().toString());
                        // Bounds the water target to 10..1500: "2000" gives 1500 and "5" gives 10.
                        // The bounded number feeds both the float target and the background
                        // choice, so the two always agree.
                        if (parseInt > 1500) {
                            parseInt = 1500;
                        }
                        if (parseInt < 10) {
                            parseInt = 10;
                        }
                        waterActivity.getUiStates().targetValue.set((float) parseInt);
                        waterActivity.applyBackgroundForValue(parseInt);
                    } else {
                        // An empty field sets the target to 0, below the usual lower bound of 10,
                        // and picks the background for 0.
                        waterActivity.getUiStates().targetValue.set(0.0f);
                        waterActivity.applyBackgroundForValue(0);
                    }
                }
                return false;
            default:
                com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity weightActivity = (com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weightActivity, "this$0");
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                    CharSequence text3 = textView.getText();
                    if (!(text3.toString().length() == 0)) {
                        hasText = true;
                    }
                    if (hasText) {
                        float parseFloat = java.lang.Float.parseFloat(textView.getText().toString());
                        // Bounds the weight to 10.0..999.9: "1200" becomes 999.9 and "8.5" becomes
                        // 10.0. The number and its text are both set, so the field shows the
                        // bounded value.
                        if (parseFloat > 999.9d) {
                            parseFloat = 999.9f;
                        }
                        if (parseFloat < 10.0d) {
                            parseFloat = 10.0f;
                        }
                        weightActivity.getUiStates().value.set(parseFloat);
                        weightActivity.getUiStates().valueText.set(String.valueOf(parseFloat));
                    } else {
                        // When the field is empty only the number is reset to 0. valueText keeps
                        // its previous content.
                        weightActivity.getUiStates().value.set(0.0f);
                    }
                }
                return false;
        }
    }
}
