package listener

import app.datastore.util.DataStoreUtils
import app.privacy.PrivacyDialog
import com.bratalia.healthrecords.ui.splash.SplashActivity
import com.bratalia.healthrecords.util.AppContextHolder
import com.dotools.umlibrary.UMPostUtils

/**
 * The splash screen's answer to the privacy dialog: agreeing ends the first run, starts analytics and
 * goes on as a later start would; refusing finishes the splash screen.
 */
class PrivacyDialogAgreementListener(private val activity: SplashActivity) : PrivacyDialog.PrivacyDialogListener {
    override fun onAgree() {
        DataStoreUtils.saveSync(AppContextHolder.getApplication()!!, "is_first", false)
        UMPostUtils.initAuto(activity.applicationContext)
        activity.postDelayed(activity.jumpTask!!, 0)
    }

    override fun onRefuse() {
        activity.finish()
    }
}
