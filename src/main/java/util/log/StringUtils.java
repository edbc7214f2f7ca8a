/*
 * Static helpers: a small file logger, string checks, SHA-1 hex, a length-prefixed gzip Base64
 * encoder, primitive boxing, a choice of ReportCallback by device brand, and an ObjectConstructor
 * that yields concurrent maps. The logger's three static fields are set by init and read by
 * writeLog, which records nothing until the file name and header are non-blank, so init must run
 * first. log and logThrowable each wrap one entry and hand it to writeLog; these and init share
 * the class lock, so lines from one process are not interleaved.
 */
package util.log;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.welsalia.common.SystemPropertyReader;
import com.google.gson.internal.ObjectConstructor;

import app.device.DeviceInfoProvider;
import brand.HuaweiHelper;
import brand.LenovoHelper;
import brand.OppoHelper;
import brand.SamsungHelper;
import logging.LogUtils;
import report.ReportCallback;
import vendor.VivoHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

public final class StringUtils implements ObjectConstructor {

    public static String logDir = "";
    public static String logFileName = "";
    public static String logHeader = "";

    public static String getSystemProperty(final String key) {
        String value = "";
        try {
            // Reads the hidden platform property API by reflection; any failure, such as the class
            // or method being absent, leaves the empty string.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            value = (String) method.invoke(null, key);
        } catch (final Throwable throwable) {
        }
        return value;
    }

    /**
     * A null map, an absent key and a null value all give an empty string.
     */
    public static String getMapValue(Map<String, String> map, String key) {
        if (map == null) {
            return "";
        }
        final String value = map.get(key);
        return value == null ? "" : value;
    }

    public static ReportCallback getBrandHelper() {
        final String brand = Build.BRAND;

        if (TextUtils.isEmpty(brand)) {
            return null;
        }

        // Brand groups are tested in order, ignoring case, and the first match picks the helper.
        if (brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("honor") || brand.equalsIgnoreCase("华为")) {
            return new HuaweiHelper();
        } else if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("redmi") || brand.equalsIgnoreCase("meitu") || brand.equalsIgnoreCase("小米") || brand.equalsIgnoreCase("blackshark")) {
            return new SystemPropertyReader();
        } else if (brand.equalsIgnoreCase("vivo")) {
            return new VivoHelper();
        } else if (brand.equalsIgnoreCase("oppo") || brand.equalsIgnoreCase("oneplus") || brand.equalsIgnoreCase("realme")) {
            return new OppoHelper();
        } else if (brand.equalsIgnoreCase("lenovo") || brand.equalsIgnoreCase("zuk")) {
            return new LenovoHelper();
        } else if (brand.equalsIgnoreCase("nubia")) {
            return new DeviceInfoProvider();
        } else if (brand.equalsIgnoreCase("samsung")) {
            return new SamsungHelper();
        } else {
            // Unmatched brands reach this check before the last brand group: if either property is
            // non-empty a HuaweiHelper is returned even for a brand in that group; no match at all
            // gives null.
            final String emuiVersionProperty = getSystemProperty("ro.build.version.emui");
            final String harmonyVersionProperty = getSystemProperty("hw_sc.build.platform.version");
            final boolean isHarmonyOS = (!TextUtils.isEmpty(emuiVersionProperty) || !TextUtils.isEmpty(harmonyVersionProperty));
            if (isHarmonyOS) {
                return new HuaweiHelper();
            } else if (brand.equalsIgnoreCase("meizu") || brand.equalsIgnoreCase("mblu")) {
                return new LogUtils();
            }
            return null;
        }
    }

    synchronized static public void log(String logInfo) {
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(logInfo);
        writeLog(arrayList);
    }

    synchronized static public void init(String logDir, String logFileName, String logHeader) {
        StringUtils.logDir = logDir;
        StringUtils.logFileName = logFileName;
        StringUtils.logHeader = logHeader;
    }

    // throwable全部打印到日志中
    synchronized static public void logThrowable(final Throwable throwable) {
        // A null throwable still writes a line, with an empty entry.
        String stackInfo = "";
        if (throwable != null) {
            final StringWriter sw = new StringWriter();
            throwable.printStackTrace(new PrintWriter(sw));
            stackInfo = sw.toString();
        }
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(stackInfo);
        writeLog(arrayList);
    }

    synchronized static public void writeLog(ArrayList<String> logInfo) {

        // 日志文件名或日志头为空时，不作记录
        if (isBlank(logFileName) || isBlank(logHeader)) {
            return;
        }
        // Line format is the header, then ", item" for each entry, then a newline; for example
        // header "H" with items "a" and "b" gives "H, a, b".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(logHeader);
        for (String item : logInfo) {
            stringBuffer.append((", " + item));
        }
        stringBuffer.append("\n");
        try {
            File baseFile = new File(logDir);
            if (!baseFile.exists()) {
                // The results of mkdirs and createNewFile are not checked; a failure surfaces from
                // FileWriter and is swallowed below.
                baseFile.mkdirs();
            }
            final File logFile = new File(logDir, logFileName);

            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            Writer fw;
            long fileLength = logFile.length();
            // Example: a 51,000-byte file plus a 300-character line exceeds 51200, so the file is
            // rewritten holding only the new line.
            final long MAX_FILE_SIZE = 50 * 1024;
            // 超过上限时覆盖原文件
            if ((fileLength + stringBuffer.length()) <= MAX_FILE_SIZE) {
                fw = new FileWriter(logFile, true);
            } else {
                fw = new FileWriter(logFile);
            }

            try {
                fw.write(stringBuffer.toString());

                fw.flush();
            } finally {
                // Closed in finally so the file handle is released even if writing fails.
                fw.close();
            }
        } catch (Exception ignore) {
        }
    }

    public static boolean isBlank(final String string) {
        // Null, empty and all-whitespace strings count as blank, so " \t\n" is blank and " a " is
        // not.
        if (string != null) {
            final int length = string.length();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    // 任何不为空格的字符都返回false
                    if (!Character.isWhitespace(string.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean isEqual(final String string1, final String string2) {
        // Null-safe: two nulls are equal, and one null against a value is not.
        return string1 == null ? string2 == null : string1.equals(string2);
    }

    public static boolean isNotBlank(final String string) {
        return !isBlank(string);
    }

    public static String sha1(String value) {
        MessageDigest md;

        try {
            // Blank input and any exception both yield null rather than a hash.
            if (isBlank(value)) {
                return null;
            }

            md = MessageDigest.getInstance("SHA-1");
            md.update(value.getBytes("UTF-8"));
            byte[] bytes = md.digest();

            StringBuilder builder = new StringBuilder();
            // %02x on a byte gives two digits even when it is negative (-1 prints "ff"), so the
            // digest prints as 40 lowercase hex characters.
            for (int i = 0; i < bytes.length; i++)
                builder.append(String.format("%02x", bytes[i]));

            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String gzipBase64(String input) {

        // The 4-byte prefix holds input.length(), the count of UTF-16 chars rather than UTF-8
        // bytes, so "abc" gives 03 00 00 00.
        try {
            // 输入字符串的长度，写在头部
            byte[] sizes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(input.length()).array();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length());
            GZIPOutputStream gos = new GZIPOutputStream(bos);
            gos.write(input.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so bos must be read only after this.
            gos.close();
            bos.close();
            //  拼接字节长度到头部
            byte[] bBase = new byte[4 + bos.toByteArray().length];
            System.arraycopy(sizes, 0, bBase, 0, 4);
            System.arraycopy(bos.toByteArray(), 0, bBase, 4, bos.toByteArray().length);

            // URL_SAFE alone keeps padding and line breaks, since NO_PADDING and NO_WRAP are not
            // set; a null input throws into the catch and gives an empty string.
            return Base64.encodeToString(bBase, Base64.URL_SAFE);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper and returns any other
     * class, or null, unchanged.
     */
    public static Class boxedClass(Class<?> type) {
        if (type == int.class) {
            return Integer.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == char.class) {
            return Character.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == void.class) {
            return Void.class;
        } else {
            return type;
        }
    }

    @Override
    public Object construct() {
        // Each call builds a new empty map; ConcurrentHashMap rejects null keys and values, so a
        // map filled through it cannot hold them.
        return new ConcurrentHashMap();
    }
}
