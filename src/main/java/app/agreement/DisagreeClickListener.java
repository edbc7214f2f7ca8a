/*
 * Handles a tap on the disagree control by first dismissing the privacy policy dialog and then
 * finishing the activity it was shown over.
 */
package app.agreement;

import android.app.Activity;
import android.view.View;

/**
 * 不同意监听器
 */
public final class DisagreeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final PrivacyPolicyDialog dialog;

    public DisagreeClickListener(PrivacyPolicyDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
