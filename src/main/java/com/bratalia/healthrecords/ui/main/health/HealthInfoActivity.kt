/*
 * Shows one article of health information, chosen by the "mode" extra of the launching intent. On
 * creation it logs an analytics event and wires the back button. It then fills a title and a body
 * TextView with a matching pair of string resources.
 */
package com.bratalia.healthrecords.ui.main.health

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.base.BaseActivity
import com.bratalia.healthrecords.R
import app.popup.DispatchClickListener

class HealthInfoActivity : BaseActivity() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_info)
        // The event is sent through UMPostUtils each time the screen is created.
        UMPostUtils.onEvent(applicationContext, "ydwzs")
        // 初始化view
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(DispatchClickListener(this, 7))

        val tvInfoTitle = findViewById<TextView>(R.id.tv_info_title)
        val tvInfoText = findViewById<TextView>(R.id.tv_info_text)

        // A missing extra falls back to DEFAULT_MODE, which is 0, the general health text. Modes 1
        // to 4 select weight, running, blood pressure and heart rate. Any other value leaves both
        // views showing the layout's own text.
        when (intent.getIntExtra("mode", DEFAULT_MODE)) {
            0 -> {
                tvInfoTitle.text = getString(R.string.str_health_title)
                tvInfoText.text = getString(R.string.str_health_content)
            }
            1 -> {
                tvInfoTitle.text = getString(R.string.str_weight_title)
                tvInfoText.text = getString(R.string.str_weight_content)
            }
            2 -> {
                tvInfoTitle.text = getString(R.string.str_run_title)
                tvInfoText.text = getString(R.string.str_run_content)
            }
            3 -> {
                tvInfoTitle.text = getString(R.string.str_blood_pressure_title)
                tvInfoText.text = getString(R.string.str_blood_pressure_content)
            }
            4 -> {
                tvInfoTitle.text = getString(R.string.str_heart_rate_title)
                tvInfoText.text = getString(R.string.str_heart_rate_content)
            }
        }

    }

}
