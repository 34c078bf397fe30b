/*
 * Declares an empty public class with no fields, methods or declared supertype.
 */
package com.lorveto.recyclerviewproject.listner;

public class InMobiCommonNativeAdEventListener {
}
