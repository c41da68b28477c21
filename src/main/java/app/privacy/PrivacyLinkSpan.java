/*
 * A clickable text span that opens the agreement screen or the privacy policy screen when tapped,
 * and draws its text blue and underlined. The showAgreement flag fixed at construction picks the
 * screen: true opens AgreementActivity, false PrivacyPolicyActivity.
 */
package app.privacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dotools.dtcommon.privacy.AgreementActivity;
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity;

public final class PrivacyLinkSpan extends ClickableSpan {
    public Context context;
    public boolean showAgreement;
    public PrivacyLinkSpan(Context context, boolean showAgreement) {
        this.context = context;
        this.showAgreement = showAgreement;
    }

    @Override
    public final void onClick(View widget) {
        if (showAgreement) {
            Intent intent = new Intent(context, AgreementActivity.class);
            // Started from the context given at construction, so each tap starts another instance.
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, PrivacyPolicyActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Super applies the default link colour and underline first; the lines after it override
        // the colour with blue and keep the underline set.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(true);
    }
}
