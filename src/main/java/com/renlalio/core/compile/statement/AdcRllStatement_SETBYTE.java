/*
 * Subclass of AdcRllStatement_SETWORD that adds nothing and inherits its size, output and text.
 */
package com.renlalio.core.compile.statement;

public class AdcRllStatement_SETBYTE extends AdcRllStatement_SETWORD {
}
