/*
 * Represents a rung read from XML. The four-argument constructor sets the rung and subrung
 * numbers, comment and disabled flag through inherited setters, and toString renders them for
 * debugging.
 */
package com.renlalio.common.model.rll;

import unnamed.Rung;

public class AdcXmlRllRung extends Rung
{
    //***** Constructors
    public AdcXmlRllRung()
    {
        super();
    }

    public AdcXmlRllRung(
        int rn,
        int srn,
        String comment,
        boolean disabled)
    {
        super();
        setRungNumber(rn);
        setSubRungNumber(srn);
        setComment(comment);
        setDisabled(disabled);
    }

    public  final String toString()
    {
        java.lang.StringBuffer buf = new java.lang.StringBuffer();
        buf.append("\nAdcXmlRllRung::");
        buf.append("rungNumber=");
        buf.append(getRungNumber());
        buf.append(",subRungNumber=");
        buf.append(getSubRungNumber());
        buf.append(",numInstructions=");
        buf.append(sizeOfRung());
        buf.append("\ncomment="); 
        buf.append(getComment());
        buf.append("\nelements="); 
        // Only the first sizeOfRung() entries of the element list are printed. subList throws if
        // that count exceeds the list's length.
        buf.append(getElements().subList(0, sizeOfRung()));
        return buf.toString();
    }
}
