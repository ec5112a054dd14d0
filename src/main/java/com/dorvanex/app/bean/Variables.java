/*
 * Holds one mutable static millisecond value shared across the app; it stays zero until some code
 * assigns it.
 */
package com.dorvanex.app.bean;

public class Variables {
    public static long SMART_EDIT_TEXT_MILLISECOND;
}
