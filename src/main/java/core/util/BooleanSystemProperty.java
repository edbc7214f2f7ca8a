/*
 * Reads one system property as a boolean through a PrivilegedAction whose run returns a boxed
 * Boolean.
 */
package core.util;

import java.security.PrivilegedAction;

public final class BooleanSystemProperty implements PrivilegedAction {

    public final boolean enabled;
    public final String propertyName;

    /**
     * @param propertyName Java system property
     */
    public BooleanSystemProperty(String propertyName) {
        super();
        this.enabled = true;
        this.propertyName = propertyName;
    }

    @Override
    public final Object run() {
        boolean enabled = this.enabled;
        try {
            // The default is "true", since enabled is always true here, and a null or empty name
            // throws into the catch, so both cases return true; " TRUE " parses as true, "yes" as
            // false.
            final String propValue = System.getProperty(this.propertyName, Boolean.toString(enabled));
            enabled = Boolean.parseBoolean(propValue.trim());
        } catch (IllegalArgumentException | NullPointerException e) {
        }
        return enabled;
    }
}
