/*
 * Represents a ladder program read from XML. It adds a program type number and a scan that finds
 * the furthest last-element position across its defined rungs.
 */
package com.renlalio.common.model.rll;

public class AdcXmlRllProgram extends AdcRllProgram
{
  // ******* Define Instance variables and default values
  private int pgmType = 0;
  
    //***** Constructor
    public AdcXmlRllProgram()
    {
        super();
    }
    
    public AdcXmlRllProgram(int pgmType)
    {
        this();
        setPgmType(pgmType);
    }
    
    // ***** Selectors
    public int getPgmType()
    {
        return pgmType;
    }
    
    // ***** Mutators
    public void setPgmType(int pgmType)
    {
        this.pgmType = pgmType;
    }

    /**
     * Skips null and undefined rungs. Every defined rung must be an AdcXmlRllRung whose last
     * element is an AdcXmlRllElement. Returns the largest position found, for example 7 for last
     * positions 3, 7 and 5. Because the running maximum starts at 0, the result is 0 when no rung
     * qualifies or all positions are negative.
     */
    public int getLongestLastPosition()
    {
        AdcXmlRllRung rung;
        AdcXmlRllElement elem;
        int pos;
        int position = 0;
        int size = 0;
        
        for( int i = 0; i < sizeOfRungs(); i++ )
        {
            rung = (AdcXmlRllRung)getRung(i);
            if( rung == null )
                continue;
            if( !rung.isDefinedRung() )
                continue;
            elem = (AdcXmlRllElement)rung.getLastElement();
            pos = elem.getPosition();
            if( pos > position )
                position = pos;
        }
        return position;
    }

    public final String toString()
    {
        java.lang.StringBuffer buf = new java.lang.StringBuffer();
        buf.append("\nAdcXmlRllProgram::");
        buf.append("pgmType=");
        buf.append(getPgmType());
        buf.append(",numRungs=");
        buf.append(sizeOfRungs());
        buf.append(",rungs=");
        buf.append(getRungs());
        return buf.toString();
    }
}
