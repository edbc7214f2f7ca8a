// Android support library (pre-AndroidX, not served here; grantor 2.5 is built on it): the activity base of grantor's permission screen, which is AndroidX's AppCompatActivity.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
