/* Stand-in for com.dotools.dtcommon's PrivacyPolicyActivity: a plain page with the title of the document. */
package com.dotools.dtcommon.privacy

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.dotools.dtcommon.R

class PrivacyPolicyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.dtcommon_privacy) })
    }
}
