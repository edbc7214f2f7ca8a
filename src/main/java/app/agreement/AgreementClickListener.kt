/*
 * Handles the accept tap on the privacy dialog: it saves consent in the app's shared preferences,
 * starts module initialization through the application, then closes the dialog.
 */
package app.agreement

import android.content.Context
import android.view.View
import com.welsalia.common.AhzyApplication
import com.welsalia.common.module.AhzyActivity
import com.welsalia.common.module.ConsentActivityHolder
import com.welsalia.common.module.ModuleInitializer

class AgreementClickListener(
    val dialog: PrivacyPolicyDialog,
    val activityHolder: ConsentActivityHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The held activity must be an AhzyActivity, or the cast throws before anything is saved.
        val activity = activityHolder.activity as AhzyActivity
        //记录是否同意隐私权限
        val sharedPreferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean("sp_is_agreement", true).apply()
        //调用模块初始化
        (activity.application as AhzyApplication).launch(ModuleInitializer(activity, null))
        dialog.dismiss()

    }


}
