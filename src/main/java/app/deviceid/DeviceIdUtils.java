/*
 * Static helpers built around device identification. selectIdProvider inspects Build fields,
 * system properties and installed packages to pick an identifier provider, falls back through
 * generic providers, and caches the choice in the static provider field, so later calls skip the
 * device checks. getSingleton lazily wires one shared ReportClient into DeviceInfoProvider. The
 * remaining helpers are independent: they parse "key={value};" strings, compute SHA-1 hex, clear a
 * property plus its file on external storage, build US-locale date formats, create an
 * unsynchronized lazy lookup and test for media content URIs.
 */
package app.deviceid;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.welsalia.common.SystemPropertyReader;

import app.device.DeviceInfoProvider;

import idapi.IDeviceIdProvider;

import idimpl.AsusIdProvider;
import idimpl.CoolpadIdProvider;
import idimpl.DefaultIdProvider;
import idimpl.FallbackIdProvider;
import idimpl.FreemeIdProvider;
import idimpl.HuaweiIdProvider;
import idimpl.MeizuIdProvider;
import idimpl.MsaIdProvider;
import idimpl.NubiaIdProvider;
import idimpl.OppoIdProvider;
import idimpl.PrizeIdProvider;
import idimpl.SamsungIdProvider;
import idimpl.VivoIdProvider;
import idimpl.XiaomiIdProvider;

import java.io.File;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import logging.LogUtils;

import report.ReportClient;

import stats.BizLogger;

import storage.StorageChecker;

import text.StringUtils;

import trace.TraceContext;

public final class DeviceIdUtils {

    /**
     * Holds the provider chosen by selectIdProvider; once non-null, every later call returns it
     * unchanged.
     */
    public static IDeviceIdProvider provider = null;
    public static Method cachedMethod = null;

    /**
     * Clears the system property and deletes its config file on external storage.
     * Returns "" when the file was deleted, otherwise null.
     */
    public static String clearSystemConfig(String key) {
        // Any Throwable from clearing the property is swallowed so that the file deletion below
        // still runs.
        try {
            System.clearProperty(key);
        } catch (Throwable unused) { }
        String result = "";
        if (StringUtils.isEmpty("")) {
            // Resolved against the external storage root, giving "<root>/.SystemConfig/<key>".
            String path = ".SystemConfig" + File.separator + key;
            try {
                if (StorageChecker.isAvailable()) {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), path);
                    if (file.exists()) {
                        file.delete();
                        // Returns "" as soon as the file existed, whatever delete() reported.
                        return result;
                    }
                }
            } catch (Exception e) { }
            // Reached when storage is unavailable, the file is absent or an exception occurred.
            result = null;
        }
        return result;
    }

    public static String extractKeyValue(String text, String key) {
        try {
            // The key is inserted into the regex unescaped, so metacharacters in it change the
            // match. Group 2 stops at the first '}': for "resultStatus={9000};memo={ok}" and key
            // "memo" the result is "ok".
            Matcher matcher = Pattern.compile("(^|;)" + key + "=\\{([^}]*?)\\}").matcher(text);
            if (matcher.find()) {
                return matcher.group(2);
            }
        } catch (Throwable throwable) {
            LogUtils.error(throwable);
        }
        // "?" marks both "no match" and any failure, such as an invalid key pattern or null text.
        return "?";
    }

    public static HashMap parseKeyValues(String text) {
        // A ';' inside a value splits that entry in two, so values must not contain ';'.
        String[] split = text.split(";");
        HashMap hashMap = new HashMap();
        for (String entry : split) {
            // An entry without "={" makes indexOf return -1 and substring throw. Empty text does
            // this too, because it splits into one empty entry. Callers must catch this.
            String substring = entry.substring(0, entry.indexOf("={"));
            String prefix = substring + "={";
            int indexOf = entry.indexOf(prefix);
            // The value runs from after the first "key={" to the last '}', so "memo={a}b}" yields
            // "a}b". A repeated key keeps its last value.
            hashMap.put(substring, entry.substring(prefix.length() + indexOf, entry.lastIndexOf("}")));
        }
        return hashMap;
    }

    public static HashMap buildPayResult(TraceContext traceContext, String text) {
        // The default map, with a CANCELED-based resultStatus and memo and an empty result,
        // survives only if parsing throws.
        com.alipay.sdk.m.j.c_2 from = com.alipay.sdk.m.j.c_2.b(com.alipay.sdk.m.j.c_2.CANCELED.b());
        HashMap hashMap = new HashMap();
        hashMap.put("resultStatus", Integer.toString(from.b()));
        hashMap.put("memo", from.a());
        hashMap.put("result", "");
        try {
            // A successful parse replaces the defaults wholesale rather than merging, so keys
            // absent from the text are absent from the result.
            hashMap = parseKeyValues(text);
        } catch (Throwable throwable) {
            BizLogger.error(traceContext, "biz", "FormatResultEx", throwable);
        }
        return hashMap;
    }

    public static String sha1Hex(String text) {
        try {
            // Empty input returns null, as does any exception, including an unsupported digest or
            // encoding.
            if (StringUtils.isEmpty(text)) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(text.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // For a negative byte, "%02x" formats the unsigned value, so -1 becomes "ff". The
                // result is always 40 lowercase hex characters.
                builder.append(String.format("%02x", digest[i]));
            }
            return builder.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    public static DeviceInfoProvider getSingleton(Context context, String config) {
        // A null context returns null without creating or changing any shared state.
        if (context == null) {
            return null;
        }
        // The ReportClient is created at most once under its class lock, so config only matters on
        // the first creation. It is assigned to DeviceInfoProvider.reportClient before the
        // instance that uses it is built.
        if (DeviceInfoProvider.instance == null) {
            ReportClient client;
            synchronized (ReportClient.class) {
                if (ReportClient.instance == null) {
                    ReportClient.instance = new ReportClient(context, config);
                }
                client = ReportClient.instance;
            }
            DeviceInfoProvider.reportClient = client;
            DeviceInfoProvider.instance = new DeviceInfoProvider();
        }
        return DeviceInfoProvider.instance;
    }

    /**
     * Picks a vendor-specific id provider; falls back to the generic providers
     * when none matches or the chosen one is not supported.
     */
    public static IDeviceIdProvider selectIdProvider(Context context) {
        boolean isLenovo;
        IDeviceIdProvider defaultIdProvider;
        // Normalizing to the application context keeps the cached provider from holding a
        // shorter-lived context.
        if (context != null && !(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        IDeviceIdProvider cached = provider;
        if (cached != null) {
            return cached;
        }
        // The branches are tested in order and the first match wins. For example, a device
        // reporting manufacturer "Xiaomi" never reaches the MIUI property check.
        if (Build.MANUFACTURER.equalsIgnoreCase("LENOVO") || Build.BRAND.equalsIgnoreCase("LENOVO") || Build.BRAND.equalsIgnoreCase("ZUK")) {
            isLenovo = true;
        } else {
            isLenovo = false;
        }
        if (isLenovo || Build.MANUFACTURER.equalsIgnoreCase("MOTOLORA") || Build.BRAND.equalsIgnoreCase("MOTOLORA")) {
            defaultIdProvider = new DefaultIdProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("MEIZU") || Build.BRAND.equalsIgnoreCase("MEIZU") || Build.DISPLAY.toUpperCase().contains("FLYME")) {
            defaultIdProvider = new MeizuIdProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("NUBIA") || Build.BRAND.equalsIgnoreCase("NUBIA")) {
            defaultIdProvider = new NubiaIdProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("XIAOMI") || Build.BRAND.equalsIgnoreCase("XIAOMI") || Build.BRAND.equalsIgnoreCase("REDMI")) {
            defaultIdProvider = new XiaomiIdProvider(context);
        } else if (!TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.miui.ui.version.name", "")) || Build.MANUFACTURER.equalsIgnoreCase("BLACKSHARK") || Build.BRAND.equalsIgnoreCase("BLACKSHARK")) {
            defaultIdProvider = new XiaomiIdProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG") || Build.BRAND.equalsIgnoreCase("SAMSUNG")) {
            defaultIdProvider = new SamsungIdProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("VIVO") || Build.BRAND.equalsIgnoreCase("VIVO") || !TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.vivo.os.version", ""))) {
            defaultIdProvider = new VivoIdProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("ASUS") || Build.BRAND.equalsIgnoreCase("ASUS")) {
            defaultIdProvider = new AsusIdProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HONOR") || !TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.build.version.emui", ""))) {
            defaultIdProvider = new HuaweiIdProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("REALME") || !TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.build.version.opporom", ""))) {
            defaultIdProvider = new OppoIdProvider(context);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("ONEPLUS") || Build.BRAND.equalsIgnoreCase("ONEPLUS")) {
            defaultIdProvider = new OppoIdProvider(context);
        } else {
            // getPackageInfo throws when the package is missing, which leaves this flag false. A
            // null context also ends up here through the caught exception.
            boolean isCoolpadServicePresent = false;
            try {
                context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
                isCoolpadServicePresent = true;
            } catch (Exception e) { }
            if (isCoolpadServicePresent) {
                defaultIdProvider = new CoolpadIdProvider(context);
            } else if (SystemPropertyReader.getProperty("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE")) {
                defaultIdProvider = new PrizeIdProvider(context);
            } else if (!TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.build.freeme.label", ""))) {
                defaultIdProvider = new FreemeIdProvider(context);
            } else {
                defaultIdProvider = null;
            }
        }

        // The field is set even when the choice is null or unsupported; in those cases it is
        // overwritten below.
        provider = defaultIdProvider;
        if (defaultIdProvider != null && defaultIdProvider.isSupported()) {
            return provider;
        }
        // The fallback order is MSA, then the generic fallback, then SystemPropertyReader. The
        // last one is used without a support check, so this path never returns null.
        MsaIdProvider msaIdProvider = new MsaIdProvider(context);
        IDeviceIdProvider result = msaIdProvider;
        if (!msaIdProvider.isSupported()) {
            FallbackIdProvider fallbackIdProvider = new FallbackIdProvider(context);
            result = fallbackIdProvider;
            if (!fallbackIdProvider.isSupported()) {
                result = new SystemPropertyReader();
            }
        }
        provider = result;
        return result;
    }

    public static java.text.SimpleDateFormat createDateFormat(int dateStyle, int timeStyle) {
        String datePattern;
        // Styles 0 to 3 correspond to DateFormat FULL, LONG, MEDIUM and SHORT. Any other value
        // throws instead of defaulting.
        switch (dateStyle) {
            case 0:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                datePattern = "MMMM d, yyyy";
                break;
            case 2:
                datePattern = "MMM d, yyyy";
                break;
            case 3:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }

        String timePattern;
        switch (timeStyle) {
            // FULL and LONG share a time pattern that includes the zone. A call with (2, 3) yields
            // "MMM d, yyyy h:mm a".
            case 0:
            case 1:
                timePattern = " h:mm:ss a z";
                break;
            case 2:
                timePattern = " h:mm:ss a";
                break;
            case 3:
                timePattern = " h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }

        // Locale.US is fixed, so month names and AM/PM markers ignore the device locale. Each call
        // returns a new formatter.
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(datePattern + timePattern, java.util.Locale.US);
        return formatter;
    }

    public static Lazy lazyInject(Class clazz) {
        // LazyThreadSafetyMode.NONE does no locking on first access, so the returned Lazy should
        // only be read from one thread.
        return (Lazy) LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new org.koin.java.a_2(clazz, null, null)
        );
    }

    public static boolean isMediaUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        if ("content".equals(uri.getScheme()) && "media".equals(uri.getAuthority())) {
            return true;
        }
        return false;
    }

}
