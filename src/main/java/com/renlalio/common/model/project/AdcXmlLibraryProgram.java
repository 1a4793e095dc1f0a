/*
 * Turns a library program read from XML into a multi-line debug string with its name, directory,
 * author, creation time and program, each read through inherited getters.
 */
package com.renlalio.common.model.project;

public class AdcXmlLibraryProgram extends AdcLibraryProgram
{
    public final String toString()
    {
        java.lang.StringBuffer buf = new java.lang.StringBuffer();
        buf.append("\nAdcXmlLibraryProgram::");
        buf.append("\n\tprogramName:");
        buf.append(getProgramName());
        buf.append("\n\tdirectoryName:");
        buf.append(getDirectoryName());
        buf.append("\n\tauthor:");
        buf.append(getAuthor());
        buf.append("\n\tcreateTime:");
        buf.append(getCreateTime());
        buf.append("program=");
        buf.append(getProgram());
        return buf.toString();
    }
}
