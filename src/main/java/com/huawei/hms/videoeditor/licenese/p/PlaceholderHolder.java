/*
 * Declares an empty public class with no fields or methods.
 */
package com.huawei.hms.videoeditor.licenese.p;

public class PlaceholderHolder {
}
