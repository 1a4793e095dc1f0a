/*
 * A flasher coil that adds a flash rate operand to the inherited coil state. copy() clones the
 * rate before the coil superclass copies the rest, and toString appends the rate after the
 * inherited text.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_FLASH extends AdcCoil
{
	/**
	 * Starts as an operand built from the text "1000", so a new flasher has a rate before any
	 * setter runs.
	 */
	private AdcDataOperand flashRate = new AdcDataOperand("1000");
	
	public AdcInst_FLASH()
	{
		super();
	}
	public AdcInst_FLASH(String name)
	{
		super(name);
	}
	public AdcInst_FLASH(String name, String label)
	{
		super(name, label);
	}
	public static AdcInst_FLASH DefaultInstance()
	{
		return new AdcInst_FLASH("FLASH", "Flasher");
	}
	public AdcDataOperand getFlashRate()
	{
		return flashRate;
	}

	public void setFlashRate(AdcDataOperand flashRate)
	{
		this.flashRate = flashRate;
	}

	public Object clone()
	{
		AdcInst_FLASH copy = new AdcInst_FLASH();
		return copy(copy);
	}

	public Object copy(Object object)
	{
		if (object instanceof AdcInst_FLASH)
		{
			AdcInst_FLASH that = (AdcInst_FLASH) object;
			// The rate operand is cloned so the copy can be edited without touching this instance.
			that.flashRate = (this.flashRate != null ? (AdcDataOperand) this.flashRate.clone() : null);
		}
		return super.copy(object);
	}
	/**
	 * Reports only the coil's inherited operand; the flash rate is not among the status operands.
	 */
	public AdcDataOperand[] getStatusOperands()
	{
		return new AdcDataOperand[] { getOperand() };
	}

	public String getInstructionName()
	{
		return "FLASH";
	}
	public String generateCode()
	{
		return "FLASH";
	}
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_FLASH");		
		buffer.append("::");		
		buffer.append(super.toString());	
		buffer.append(", flashRate=");
		buffer.append(getFlashRate());
		return buffer.toString();		
	}
}
