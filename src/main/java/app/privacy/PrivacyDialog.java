/*
 * Prepares the privacy consent dialog. It inflates privacy_dialog, fills two text views with
 * messages in which the user agreement and privacy policy titles are tappable links, and attaches
 * the agree and refuse button handlers. The constructor only sets up builder and rootView. It
 * never creates or shows an AlertDialog, so the dialog field stays null unless assigned, and the
 * button handlers dismiss whatever is stored there. The listener receives onAgree directly from
 * the agree button, or receives onAgree or onRefuse through NoJoinDialog after the refuse button.
 */
package app.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dotools.dtcommon.R;

public final class PrivacyDialog implements NoJoinDialog.PrivacyDialogCallback {
    /**
     * Created with the privacy dialog style; rootView is not attached to it in this constructor.
     */
    public AlertDialog.Builder builder;
    public AlertDialog dialog = null;
    /**
     * Each span instance is attached to titles in both the top and the bottom text.
     */
    public PrivacyLinkSpan agreementSpan;
    public PrivacyLinkSpan privacySpan;
    public View rootView;
    /**
     * Receives the final decision and stays null until the caller sets it.
     */
    public PrivacyDialogListener listener = null;

    /**
     * 点击监听
     */
    public interface PrivacyDialogListener {
        void onAgree();
        void onRefuse();
    }


    public PrivacyDialog(Context context, String addTitle) {
        builder = new AlertDialog.Builder(context, R.style.Privacy_Dialog_Style);
        rootView = LayoutInflater.from(context).inflate(R.layout.privacy_dialog, null, false);
        // Each of these views must exist in privacy_dialog, or the first call on it throws
        // NullPointerException.
        LinearLayout bodyLayout = rootView.findViewById(R.id.privacy_body);
        TextView operatorTextView = rootView.findViewById(R.id.user_privacy_ok);
        TextView cancelTextView = rootView.findViewById(R.id.user_privacy_none);
        TextView textView = rootView.findViewById(R.id.msg);
        TextView contentTextView = rootView.findViewById(R.id.content);
        TextView botTextView = rootView.findViewById(R.id.privacy_bot_text);

        agreementSpan = new PrivacyLinkSpan(context, true);
        privacySpan = new PrivacyLinkSpan(context, false);
        SpannableString ss1 = new SpannableString("在您使用本软件前，请您务必认真阅读并理解");
        SpannableString ss2 = new SpannableString("《用户协议》");
        SpannableString ss3 = new SpannableString("和");
        SpannableString ss4 = new SpannableString("《隐私政策》");

        // Spans indices 1 to 5 of the six-character title, so the four characters inside the
        // brackets are clickable and the brackets are not. The offsets must change if the title
        // text changes length.
        ss2.setSpan(agreementSpan, 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss4.setSpan(privacySpan, 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ss1);
        spannableStringBuilder.append(ss2);
        spannableStringBuilder.append(ss3);
        spannableStringBuilder.append(ss4);

        // A non-null addTitle switches to the extended form: a fixed-height body with margins, the
        // content view showing addTitle, and a longer explanatory sentence.
        if (addTitle != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Converts dp to px with rounding. At density 2.75, 400 × 2.75 + 0.5 = 1100.5, which
            // truncates to 1100 px.
            int height = (int) (scale * 400 + 0.5F);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, height);
            // 20 dp on each side. At density 2.75, 20 × 2.75 + 0.5 = 55.5, which truncates to 55
            // px.
            int margin = (int) (scale * 20 + 0.5F);
            layoutParams.setMargins(margin, margin, margin, margin);
            bodyLayout.setLayoutParams(layoutParams);
            contentTextView.setText(addTitle);
            SpannableString s4 = new SpannableString("以了解我们的服务内容和您相关个人信息的处理规则，我们将严格按照隐私声明服务协议为您提供服务，保护您的个人信息。当您使用本应用或应用在后台运行，我们会收集部分信息和权限，具体信息如下");
            spannableStringBuilder.append(s4);
        } else {
            // Without addTitle the content view is hidden and a short closing sentence follows the
            // links.
            contentTextView.setVisibility(View.GONE);
            SpannableString s4 = new SpannableString("您接受并同意条款后即可开始使用本产品。");
            spannableStringBuilder.append(s4);
        }

        SpannableString ss5 = new SpannableString("如果您同意");
        SpannableString s6 = new SpannableString("《用户协议》");
        SpannableString s7 = new SpannableString("和");
        SpannableString s8 = new SpannableString("《隐私政策》");
        SpannableString s9 = new SpannableString("，请点击\"同意隐私政策并继续\"开始使用我们的产品。");

        // Same offsets 1 to 5 and the same span objects as the top text, so both title links open
        // the same screens.
        s6.setSpan(agreementSpan, 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s8.setSpan(privacySpan, 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(ss5);
        spannableStringBuilder2.append(s6);
        spannableStringBuilder2.append(s7);
        spannableStringBuilder2.append(s8);
        spannableStringBuilder2.append(s9);

        textView.setText(spannableStringBuilder);
        // ClickableSpan.onClick fires on taps only with a LinkMovementMethod set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // White replaces the default pressed-link highlight.
        textView.setHighlightColor(Color.WHITE);

        botTextView.setText(spannableStringBuilder2);
        botTextView.setMovementMethod(LinkMovementMethod.getInstance());
        botTextView.setHighlightColor(Color.WHITE);

        // 设置按钮
        operatorTextView.setOnClickListener(new PrivacyAgreeClickListener(this));
        // The context is kept so the refuse handler can build the follow-up NoJoinDialog.
        cancelTextView.setOnClickListener(new PrivacyCancelClickListener(this, context));
    }
}
