/*
 * Span that marks one policy title inside the consent text: a tap opens the matching agreement
 * page in the in-app web page, and drawing paints the title in the theme's primary color with no
 * underline.
 */
package app.agreement;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.welsalia.common.module.web.WebPageFragment;
import com.welsalia.common.util.AgreementUrls;

/**
 * 可点击文字监听器
 */
public final class PolicyClickableSpan extends ClickableSpan {
    public final Context context;
    public final String title;
    public final int type;

    public PolicyClickableSpan(Context context, int type, String title) {
        this.context = context;
        this.type = type;
        this.title = title;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        // Type 0 opens the user agreement, and any other value opens the privacy policy.
        WebPageFragment.open(context, type == 0 ? AgreementUrls.USER_AGREEMENT : AgreementUrls.PRIVACY_POLICY, title, false, null, true, true);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        try {
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
            // Falls back to green when the theme has no colorPrimary; the array asks for that one
            // attribute, so index 0 is it, and it is recycled right after reading.
            int colorPrimary = typedArray.getColor(0, Color.GREEN);
            ds.setColor(colorPrimary);
            typedArray.recycle();
            ds.setUnderlineText(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
