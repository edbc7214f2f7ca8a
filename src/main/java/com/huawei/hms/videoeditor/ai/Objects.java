package com.huawei.hms.videoeditor.ai;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Objects
 */
public class Objects {

    /**
     * Determines whether the given two objects are equal.
     *
     * @param one An object.
     * @param two Another object.
     * @return true if the given two objects are equal, else false
     */
    public static boolean equal(Object one, Object two) {
        return (one == two) || (one != null && one.equals(two));
    }

    /**
     * Determines the hashcode of the given input objects.
     *
     * @param objects objects
     * @return A hashcode for the given input objects.
     */
    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }

    /**
     * Generate a ToStringHelper that can automatically generate a string for an object.
     *
     * @param object An object.
     * @return Generate a ToStringHelper that does not have initialization properties but initialization object attributes.
     */
    public static Objects.ToStringHelper toStringHelper(Object object) {
        return new Objects.ToStringHelper(object);
    }

    public static final class ToStringHelper {
        private Map<String, Object> attributes;
        private Object object;

        /**
         * Add custom property values
         *
         * @param name  Property name
         * @param value object
         * @return return ToStringHelper
         */
        public Objects.ToStringHelper attribute(String name, Object value) {
            this.attributes.put(name, value);
            return this;
        }

        /**
         * Returns a string representation of the object.
         *
         * @return A string representation of the object.
         */
        @Override
        public String toString() {
            StringBuffer result = new StringBuffer(71);
            result.append(this.object.getClass().getName());
            result.append("{");
            for (Map.Entry<String, Object> entry : this.attributes.entrySet()) {
                String name = entry.getKey();
                Object val = entry.getValue();
                if (val == null) {
                    result.append(name + "=null");
                } else if (this.object.getClass().isPrimitive()) {
                    result.append(name + "=" + val.toString());
                } else {
                    result.append(name + "={" + val.toString() + "}");
                }
                result.append(",");
            }
            if (result.charAt(result.length() - 1) == ',') {
                result.deleteCharAt(result.length() - 1);
            }
            result.append("}");
            return result.toString();
        }

        private ToStringHelper(Object object) {
            this.attributes = new LinkedHashMap<>();
            this.object = object;
        }
    }
}
