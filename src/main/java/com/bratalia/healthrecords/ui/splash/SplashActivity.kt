package com.bratalia.healthrecords.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.vallelia.base.BaseActivity
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.util.AppContextHolder
import app.datastore.util.DataStoreUtils
import android.content.Intent
import com.bratalia.healthrecords.ui.guide.GuideActivity
import com.bratalia.healthrecords.ui.main.MainActivity
import app.privacy.PrivacyDialog
import listener.PrivacyDialogAgreementListener

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Back presses are consumed and do nothing while this screen is up.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        findViewById<TextView>(R.id.tvAppName).apply {
            text = packageManager.getApplicationLabel(applicationInfo).toString()
        }
        // An existing jumpTask is kept; only a missing one defaults to going on to the guide, until
        // it has been completed, else to the main screen, and finishing this activity.
        if (jumpTask == null) {
            jumpTask = Runnable {
                val guide = DataStoreUtils.readSync(AppContextHolder.getApplication(), "is_guide", true)
                startActivity(Intent(this, if (guide) GuideActivity::class.java else MainActivity::class.java))
                finish()
            }
        }
        // The result of readSync picks the branch: true shows the privacy dialog, false posts
        // jumpTask with no delay.
        if (DataStoreUtils.readSync(AppContextHolder.getApplication(), "is_first", true)) {
            var dialog = PrivacyDialog(this, getString(R.string.agreement_url))
            dialog.listener = PrivacyDialogAgreementListener(this)
            // Full-screen privacy dialog that can only be closed through its own buttons
            dialog.dialog = dialog.builder.setView(dialog.rootView).create()
            dialog.dialog.setCanceledOnTouchOutside(false)
            dialog.dialog.setCancelable(false)
            val attributes = dialog.dialog.window.attributes
            // MATCH_PARENT on both sides makes the dialog window fill the screen.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.CENTER
            dialog.dialog.window.attributes = attributes
            dialog.dialog.show()
        } else {
            postDelayed(jumpTask!!, 0)
        }
    }

    var jumpTask: Runnable? = null
    var counter = 0
}
