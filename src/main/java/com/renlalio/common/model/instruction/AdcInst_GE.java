/*
 * A comparison contact that is on when the operand value is greater than or equal to its compare
 * target. Constructors that take a target pass it to setCompareTarget after the superclass
 * constructor has run.
 */
package com.renlalio.common.model.instruction;

/*
 * GE Contact.
 * 
 */
public class AdcInst_GE extends AdcCompareContact
{
	public AdcInst_GE()
	{
		super();
	}
	public AdcInst_GE(String name)
	{
		super(name);
	}
	public AdcInst_GE(String name, AdcDataOperand target)
	{
		super(name);
		setCompareTarget(target);
	}
	public AdcInst_GE(String name, String label)
	{
		super(name, label);
	}
	public AdcInst_GE(String name, String label, AdcDataOperand target)
	{
		super(name, label);
		setCompareTarget(target);
	}
	public static AdcInst_GE DefaultInstance()
	{
		return new AdcInst_GE("GE", "Greater Than & Equal To Comparative Contact");
	}
	/**
	 * Yields Integer 1 when dataOperand >= target, 0 otherwise, and null if either is not a
	 * Number.
	 */
	public Object getCompareStatus(Object dataOperand, Object target)
	{
		Integer value = null;

		if ((dataOperand instanceof Number)
				&& (target instanceof Number))
		{
			// Both sides are compared as doubles, so mixed number types work. For example, Integer
			// 5 against Double 5.0 gives 1, and Long 4 against Integer 5 gives 0.
			if (((Number) dataOperand).doubleValue() >= ((Number) target).doubleValue())
			{
				value = new Integer(1);
			}
			else
			{
				value = new Integer(0);
			}
		}
		return value;
	}

	public Object clone()
	{
		AdcInst_GE copy = new AdcInst_GE();
		return copy(copy);
	}

	public Object copy(Object object)
	{
		if (object instanceof AdcInst_GE)
		{
			AdcInst_GE that = (AdcInst_GE) object;
			// The inherited target is cloned so the copy does not share it; super.copy then
			// handles the rest.
			that.compareTarget = (AdcDataOperand) ((this.compareTarget != null) ? this.compareTarget.clone(): null);
		}
		return super.copy(object);
	}

	public String getInstructionName()
	{
		return "GE";
	}
	public String generateCode()
	{
		return "GE";
	}

	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_GE");		
		buffer.append("::");		
		// The target is printed before the inherited text, whereas the other instructions here
		// begin with the superclass text.
		buffer.append("compareTarget=");
		buffer.append(getCompareTarget());
		buffer.append(", ");
		buffer.append(super.toString());	
		return buffer.toString();		
	}
}
