/*
 * Builds one comma-separated header line from five strings plus the current time and a fixed tool
 * tag.
 */
package util.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogHeader {
    public final String info5;
    public final String info1;
    public final String info2;
    public final String info3;
    public final String info4;

    public LogHeader(final String info1, final String info2, final String info3, final String info4, final String info5) {
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
        this.info5 = info5;
    }

    @Override
    public final String toString() {
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // The time is read again on each toString, as 17 digits down to milliseconds.
        final String time = formatter.format(Calendar.getInstance().getTime());

        // non-blank values are cut to at most 20 characters
        String info3 = this.info3;
        // Example: a 25-character value keeps its first 20; blank or shorter values, null
        // included, pass through unchanged.
        if (!StringUtils.isBlank(info3) && info3.length() >= 20) {
            info3 = info3.substring(0, 20);
        }
        String info4 = this.info4;
        if (!StringUtils.isBlank(info4) && info4.length() >= 20) {
            info4 = info4.substring(0, 20);
        }
        String info5 = this.info5;
        if (!StringUtils.isBlank(info5) && info5.length() >= 20) {
            info5 = info5.substring(0, 20);
        }

        // Order is time, info1, info2, the fixed tag, then info3 to info5 after cutting; a null
        // field prints as "null" and no value is escaped, so a comma inside one shifts the later
        // columns.
        return new StringBuffer(time)
                .append((",") + this.info1)
                .append((",") + this.info2)
                .append(",APPSecuritySDK-ALIPAYSDK,3.4.0.202311031119")
                .append((",") + info3)
                .append((",") + info4)
                .append((",") + info5)
                .toString();
    }
}
