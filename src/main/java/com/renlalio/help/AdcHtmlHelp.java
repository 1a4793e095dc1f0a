/*
 * Loads the native library on class load; exposes htmlHelp.
 */
package com.renlalio.help;

public class AdcHtmlHelp
{
    static {
        System.loadLibrary("AdcHtmlHelp");
    }

    public static native void htmlHelp(String pc);
    public static native void htmlHelp(String pc, int i);
}
