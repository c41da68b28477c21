/*
 * Binds six views from activity_guide, then gives each button and the ruler a listener built from
 * this activity plus an integer, so one listener class serves both buttons, told apart by 0 or 1.
 */
package com.bratalia.healthrecords.ui.guide

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.base.BaseActivity
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.ui.view.RuleView
import app.guide.listeners.GuideButtonListener
import app.guide.listeners.GuideRuleListener

class GuideActivity : BaseActivity() {

    /**
     * These views are public lateinit so listeners holding the activity can read them; touching
     * one before onCreate binds it throws.
     */
    lateinit var back: ImageView
    lateinit var ok: TextView
    lateinit var subtitleView: TextView
    lateinit var unitView: TextView
    lateinit var valueView: TextView
    lateinit var rule: RuleView

    @JvmField
    var hasChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)

        back = findViewById(R.id.leftButton)
        ok = findViewById(R.id.rightButton)
        subtitleView = findViewById(R.id.tv_weight_sub_hint)
        unitView = findViewById(R.id.tv_weight_unit)
        rule = findViewById(R.id.ruler_carriers)
        valueView = findViewById(R.id.tv_weight_hint)

        back.setOnClickListener(
            GuideButtonListener(this, 0)
        )

        ok.setOnClickListener(
            GuideButtonListener(this, 1)
        )

        rule.setOnValueChangedListener(
            GuideRuleListener(this, 0)
        )
    }
}
