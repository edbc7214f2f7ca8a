// Android support library (pre-AndroidX, not served here; grantor 2.5 is built on it): the runtime permission request grantor makes, which is AndroidX's ActivityCompat.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
