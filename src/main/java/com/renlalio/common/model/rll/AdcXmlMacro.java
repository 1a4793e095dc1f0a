/*
 * Builds a debug string for a macro read from XML. Name, type, author and rung count go on one
 * line, and the inherited rung list goes on the next.
 */
package com.renlalio.common.model.rll;

import unnamed.Macro;

public class AdcXmlMacro extends Macro
{
    public final String toString()
    {
        java.lang.StringBuffer buf = new java.lang.StringBuffer();
        buf.append("\nAdcXmlMacro::");
        buf.append("name=");
        buf.append(getName());
        buf.append(",type=");
        buf.append(getType());
        buf.append(",author=");
        buf.append(getAuthor());
        buf.append(",numRungs=");
        buf.append(sizeOfRungs());
        buf.append("\nrungs=");
        buf.append(getRungs());
        return buf.toString();
    }
}
