/*
 * Holds the operands of a FOR loop block: an enable flag, a loop name, the number of cycles to
 * run, and status and present-count outputs. The operand getters pass the stored values through
 * validateDataOperand before returning them. The number of cycles is the only operand offered for
 * tuning, under the label "Number of Loops". clone() hands a fresh instance to copy(), which
 * clones each operand and copies the name before the superclass copy runs.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_FOR extends AdcFunctionBlock
{
	private boolean 			enable 						= false;
	private String 				loopName 					= null;
	private AdcDataOperand 		numberOfCycles 				= null;
	private AdcDataOperand 		loopStatus 					= null;
	private AdcDataOperand 		presentCount 				= null;
	
	public AdcInst_FOR()
	{
		super();
	}
	
	public AdcInst_FOR(String name)
	{
		super(name);
	}

	public static AdcInst_FOR DefaultInstance()
	{
		return new AdcInst_FOR("For Loop");
	}

	public boolean getEnable()
	{
		return enable;
	}
	
	public String getLoopName()
	{
		return loopName;
	}

	public AdcDataOperand getNumberOfCycles()
	{
		return validateDataOperand(numberOfCycles);
	}

	public AdcDataOperand getLoopStatus()
	{
		return validateDataOperand(loopStatus);
	}

	public AdcDataOperand getPresentCount()
	{
		return validateDataOperand(presentCount);
	}
	
	public void setEnable(boolean enable)
	{
		this.enable = enable;
	}
	
	public void setLoopName(String loopName)
	{
		this.loopName = loopName;
	}

	public void setNumberOfCycles(AdcDataOperand numberOfCycles)
	{
		this.numberOfCycles = numberOfCycles;
	}

	public void setLoopStatus(AdcDataOperand loopStatus)
	{
		this.loopStatus = loopStatus;
	}

	public void setPresentCount(AdcDataOperand presentCount)
	{
		this.presentCount = presentCount;
	}

	public Object clone()
	{
		AdcInst_FOR copy = new AdcInst_FOR();
		return copy(copy);
	}

	public Object copy(Object object)
	{
		if (object instanceof AdcInst_FOR)
		{
			AdcInst_FOR that = (AdcInst_FOR) object;
			that.enable = this.enable;
			that.loopName = (this.loopName != null) ? new String(this.loopName) : null;
			that.loopStatus = (AdcDataOperand) ((this.loopStatus != null) ? this.loopStatus.clone(): null);
			that.numberOfCycles = (AdcDataOperand) ((this.numberOfCycles != null) ? this.numberOfCycles.clone(): null);
			that.presentCount = (AdcDataOperand) ((this.presentCount != null) ? this.presentCount.clone(): null);
		}
		return super.copy(object);
	}
	/**
	 * Pairs each label with the operand at the same position, so both lists must keep the same
	 * length and order.
	 */
	public Vector getTunableOperands()
	{
		return pairConstTags(
			Arrays.asList(new String[] { "Number of Loops"} ),
			Arrays.asList(new AdcDataOperand[] { getNumberOfCycles() }));
	}

	public String getInstructionName()
	{
		return "FOR";
	}
	public String generateCode()
	{
		return "FOR";
	}

	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_FOR");		
		buffer.append("::");		
		buffer.append(super.toString());	
		return buffer.toString();		
	}
	/**
	 * This block produces no status or monitor values; both overrides return null.
	 */
	@Override
	public Object getCurrentStatus()
	{
		return null;
	}
	/**
	 * Returns the cycle count and present count only; loopStatus is left out.
	 */
	public AdcDataOperand[] getStatusOperands()
	{
		return new AdcDataOperand[]
		{ 
			getNumberOfCycles(),
			getPresentCount()
		};
	}
	@Override
	public Object getMonitorDisplayValues()
	{
		return null;
	}
}
