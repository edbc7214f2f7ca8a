/*
 * Modal consent dialog shown over an activity. It builds one message in a TextView by setting a
 * lead sentence, then appending the two clickable titles, a joining word and the closing text, in
 * that order. The titles carry PolicyClickableSpan with type 0 and 1, so each opens its own page.
 * The agree button hands the dialog and holder to AgreementClickListener, while the disagree
 * control closes both dialog and activity. A static helper builds the same kind of tappable,
 * underline-free link for any URL.
 */
package app.agreement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welsalia.common.R;
import com.welsalia.common.module.ConsentActivityHolder;
import com.welsalia.common.module.web.WebPageFragment;

/**
 * 隐私政策弹窗
 */
public final class PrivacyPolicyDialog extends Dialog {


    /**
     * Builds the consent message. activityHolder goes only to the agree button's listener.
     */
    public PrivacyPolicyDialog(@NonNull Activity activity, ConsentActivityHolder activityHolder) {
        // The activity is both the dialog's context and the spans' context, so page opening and
        // theme lookups go through it.
        super(activity, R.style.mydialog);
        this.setContentView(R.layout.dialog_privacy_policy_layout);
        // Touches outside the window do not close the dialog.
        this.setCanceledOnTouchOutside(false);
        //初始化控件
        TextView tvMessage = this.findViewById(R.id.tv_message);
        tvMessage.setLineSpacing(8f, 1.0f);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans
        // appended below.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        //设置弹窗内容
        String mText = "您点击“同意“即表示您已阅读并同意";
        // setText must come first: the later append calls add to this text, and a setText after
        // them would drop the spans.
        tvMessage.setText(mText);
        //设置用户协议文字，并绑定点击事件
        String agTitle = "《用户协议》";
        SpannableString agSpannable = new SpannableString(agTitle);
        // The span covers the whole title, brackets included; type 0 selects the user agreement
        // page.
        agSpannable.setSpan(new PolicyClickableSpan(activity, 0, agTitle), 0, agTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.append(agSpannable);
        //添加拼接文字
        String mText2 = "以及";
        tvMessage.append(mText2);
        //设置隐私协议文字，并绑定点击事件
        String piTitle = "《隐私政策》";
        SpannableString piSpannable = new SpannableString(piTitle);
        piSpannable.setSpan(new PolicyClickableSpan(activity, 1, piTitle), 0, piTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.append(piSpannable);
        //添加拼接文字
        String mText3 = "我们依据最新的法律，向您说明该软件的隐私政策，特向您推送本提示。请您阅读并充分理解相关条款我们承诺： \n"
                + "保我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息;"
                + "如果未经您的授权．我们不会使用您的个人信息用于您未授权的其他途径或目的。";
        tvMessage.append(mText3);
        //绑定按钮监听器
        this.findViewById(R.id.btn_submit).setOnClickListener(new AgreementClickListener(this, activityHolder));
        //绑定不同意监听器
        this.findViewById(R.id.tv_disagree).setOnClickListener(new DisagreeClickListener(this, activity));
    }

    /**
     * 创建协议链接文本
     * <p>
     * 将指定文本设置为可点击的超链接，点击后用内置网页打开指定URL地址
     * <p>
     * 根据链接文本构建Android原生API要求的富文本对象，为整段文本添加单击事件
     *
     * @param text  链接文本
     * @param url   链接url
     * @param color 文本颜色（不为null则采用该颜色，为null则使用主题的colorPrimary颜色）
     * @return 原生API用的富文本对象
     */
    public static SpannableString createLinkText(Context context, String text, String url, Integer color) {
        // Each call makes a new span that captures context, url, text and color, and it covers the
        // whole text from 0 to its length.
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ClickableSpan() {
            @Override
            public final void onClick(@NonNull View widget) {
                WebPageFragment.open(context, url, text, false, null, true, true);
            }

            @Override
            public final void updateDrawState(@NonNull TextPaint ds) {
                try {
                    // With no color given and no colorPrimary in the theme, the text ends up
                    // green.
                    if (color != null) {
                        ds.setColor(color);
                    } else {
                        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
                        int colorPrimary = typedArray.getColor(0, Color.GREEN);
                        ds.setColor(colorPrimary);
                        typedArray.recycle();
                    }
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
