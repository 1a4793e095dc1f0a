/*
 * Holds the settings of a pulse-stretcher instruction: enable and pause bits, an input module
 * name, input and output numbers, and operands for the minimum input on-time and the desired
 * output on-time. Only the two time settings are operands; the other settings are plain values
 * with no range checks. clone fills a fresh instance through copy, which duplicates each field and
 * clones the operands, then passes the target to the base class copy. Unlike the other
 * instructions in this package, it overrides initNumRungs and asks for two rung placements.
 */
package com.renlalio.common.model.instruction;

/**
 * \ingroup instruction
 *        <P>
 *        This defines the PSTR function.
 */
public class AdcInst_PSTR extends AdcFunctionBlock
{

	/**
	 * The enable software bit
	 */
	private boolean enable = false;
	
	/**
	 * The enable pause bit
	 */
	private boolean pause = false;
	
	/**
	 * The input module name
	 */
	private String inpModName = "";
	
	/**
	 * The input number
	 */
	private int inputNum;
	
	/**
	 * The output number
	 */
	private int outputNum;
	
	/**
	 * The Minimum Input On Time Name tag name
	 */
	private AdcDataOperand minInpTimeName = null;
	
	/**
	 * The Desired Output On Time Name tag name
	 */
	private AdcDataOperand desiredOutTimeName = null;	
	
    public AdcInst_PSTR() 
	{
	  super();
	} 

	public AdcInst_PSTR(String tagName)
	{ 
		super(tagName);
	} 
        
 	public static AdcInst_PSTR DefaultInstance()
	{ 
  	  // Creates an instance named "Pulse Stretcher" with both bits false, an empty module name,
  	  // numbers at zero and no operands.
  	  return new AdcInst_PSTR("Pulse Stretcher");
	} 
	
	public boolean getEnable()
	{
		return enable;
	}
	
	public boolean getPause()
	{
		return pause;
	}

	public String getInpModName()
	{
		return inpModName;
	}

	public int getInputNum()
	{
		return inputNum;
	}

	public int getOutputNum()
	{
		return outputNum;
	}

	public AdcDataOperand getMinInpTimeName()
	{
		return minInpTimeName;
	}
	
	public AdcDataOperand getDesiredOutTimeName()
	{
		return desiredOutTimeName;
	}

	public void setEnable(boolean newenable)
	{
		enable = newenable;
	}

	public void setPause(boolean newpause)
	{
		pause = newpause;
	}

	public void setInpModName(String newInpModName)
	{
		inpModName = newInpModName;
	}

	public void setInputNum(int num)
	{
		inputNum = num;
	}

	public void setOutputNum(int num)
	{
		outputNum = num;
	}

	public void setMinInpTimeName(AdcDataOperand minInpTimeName)
	{
		this.minInpTimeName = minInpTimeName;
	}
	
	public void setDesiredOutTimeName(AdcDataOperand desiredOutTimeName)
	{
		this.desiredOutTimeName = desiredOutTimeName;
	}

	@Override
	public void initNumRungs()
	{
		initRungPlacements(2);
	}
	
	@Override
	public Object clone()
	{
		return copy(new AdcInst_PSTR());
	}
	
	@Override
	public Object copy(Object tag)
	{
		if (tag instanceof AdcInst_PSTR)
		{
			AdcInst_PSTR dbue = (AdcInst_PSTR)tag;
			dbue.enable = enable;
			dbue.pause = pause;
			// inpModName must not be null at this point, because new String(null) throws
			// NullPointerException. The field starts as "", but setInpModName accepts null.
			dbue.inpModName = new String(inpModName);
			dbue.inputNum = inputNum;
			dbue.outputNum = outputNum;
			// Each operand is cloned so that editing the copy leaves this instruction's operands
			// untouched. An unset operand stays null.
			dbue.minInpTimeName = (AdcDataOperand)((minInpTimeName!=null) ? minInpTimeName.clone():null);
			dbue.desiredOutTimeName = (AdcDataOperand)((desiredOutTimeName!=null) ? desiredOutTimeName.clone():null);
			
		}
		// Fields of this class are written first; the base class copy then receives the target,
		// and its result is returned.
		return super.copy(tag);
	} 
 	
	@Override
	public String getInstructionName()
	{
		return "PSTR";
	}

	public String generateCode()
	{
		return "PSTR";
	}		
	
	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_PSTR::");
		sb.append(super.toString());
		return sb.toString();		
	}

	
}
