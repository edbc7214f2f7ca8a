// Android support library (pre-AndroidX, not served here; grantor 2.5 is built on it): the permission check grantor makes, which is AndroidX's PermissionChecker.
package android.support.v4.content;

import android.content.Context;

public final class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
