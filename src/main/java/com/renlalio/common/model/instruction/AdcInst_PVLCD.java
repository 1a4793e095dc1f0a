/*
 * Holds the settings of a PV 1500 LCD instruction: an enable bit, a scroll period that defaults to
 * 4, and a Vector of display entries that starts as null. copy duplicates the scalar fields and
 * the Vector, then passes the target to the base class copy.
 */
package com.renlalio.common.model.instruction;

import java.util.Vector;

/**
 * \ingroup instruction
 *        <P>
 *        This defines the PV 1500 LCD function.
 */

public class AdcInst_PVLCD extends AdcFunctionBlock
{

	/**
	 * The enable software bit
	 */
	private boolean enable = false;
	
	/**
	 * The scroll period
	 */
	private int scrollPeriod = 4;
	
	/**
	 * The display entries.
	 */
	private  Vector  display = null; 
	
    public AdcInst_PVLCD()
	{ 
	  super();
	} 

	public AdcInst_PVLCD(String tagName)
	{ 
	  super(tagName);
	} 

 	public static AdcInst_PVLCD DefaultInstance()
	{ 
  	  return new AdcInst_PVLCD("PV 1500 LCD");
	} 
	
	public boolean getEnable()
	{
		return enable;
	}
	
	public int getScrollPeriod()
	{
		return scrollPeriod;
	}
	
 	public Vector getDisplay()
 	{
 		// This is null until setDisplay is called. Otherwise it is the live Vector, so changes
 		// made through it alter this instruction.
 		return display;
 	}
	
	
	public void setEnable(boolean newenable)
	{
		enable = newenable;
	}
	
	public void setScrollPeriod(int period)
	{
		scrollPeriod = period;
	}	
	
	public void setDisplay(Vector opts)
	{
		 display = opts;
	}		
			
	@Override
	public Object clone()
	{
		return copy(new AdcInst_PVLCD());
	}
	
	@Override
	public Object copy(Object tag)
	{
		if (tag instanceof AdcInst_PVLCD)
		{
			AdcInst_PVLCD dbue = (AdcInst_PVLCD)tag;
			// Vector.clone copies only the list, so the original and the copy share the same entry
			// objects.
			dbue.display = (display!=null)?(Vector)display.clone():null;
			dbue.enable = enable;
			dbue.scrollPeriod = scrollPeriod;
		}
		return super.copy(tag);
	} 
 	
	@Override
	public String getInstructionName()
	{
		return "PVLCD";
	}
	
	public String generateCode()
	{		
		return "PVLCD";
	}
	
	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_PVLCD:");
		sb.append(super.toString());
		return sb.toString();		
	}
	

}
