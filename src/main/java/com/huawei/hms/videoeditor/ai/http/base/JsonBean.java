/*
 * Base class for JSON-mapped beans that carries a lazily created map of extra fields. The map is
 * marked not to be serialized. clone gives each copy its own map.
 */
package com.huawei.hms.videoeditor.ai.http.base;

import com.huawei.hms.videoeditor.ai.util.KeepOriginal;

import java.util.HashMap;

import json.FieldOption;

@KeepOriginal
public class JsonBean implements Cloneable {
    @FieldOption(serialize = false)
    public HashMap<String, Object> allCustomField;

    @Override
    public Object clone() throws CloneNotSupportedException {
        JsonBean result = (JsonBean) super.clone();
        // HashMap.clone is shallow, so the copy gets its own keys but shares the value objects
        // with the original.
        if (allCustomField != null) {
            result.allCustomField = (HashMap<String, Object>) allCustomField.clone();
        }
        return result;
    }

    public final HashMap<String, Object> fetchAllCustomField() {
        // The map is created on first access, so callers never get null from this method.
        if (allCustomField == null) {
            allCustomField = new HashMap<>();
        }
        return allCustomField;
    }
}
