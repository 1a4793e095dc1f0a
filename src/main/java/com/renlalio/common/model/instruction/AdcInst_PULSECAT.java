/*
 * Holds the settings of a pulse-catch instruction: an enable bit, a CTRIO module name, and four
 * operands for the input, the input and output pulse times, and the output. All the operands start
 * null and are set only through their setters. Only the output is reported by getStatusOperands.
 * clone fills a fresh instance through copy, which keeps the null state of each field, clones the
 * operands that are set, then hands the target to the base class copy.
 */
package com.renlalio.common.model.instruction;

/**
 * \ingroup instruction
 *        <P>
 *        This defines the Pulse Catch function.
 */

public class AdcInst_PULSECAT extends AdcFunctionBlock
{

	/**
	 * The enable software bit
	 */
	private boolean enable = false;
	
	/**
	 * The CTRIO module name
	 */
	private String ctrioModName = null;
	
	/**
	 * The input toggle
	 */
	private AdcDataOperand  input = null;
	
	/**
	 * The input pulse time
	 */
	private AdcDataOperand  inputPulstTime = null;
	
	/**
	 * The output pulse time
	 */
	private AdcDataOperand  outputPulstTime = null;
	
	/**
	 * The output toggle
	 */
	private AdcDataOperand  output = null;
	
    public AdcInst_PULSECAT()
	{ 
	  super();
	} 

	public AdcInst_PULSECAT(String tagName)
	{ 
	  super(tagName);
	} 

 	public static AdcInst_PULSECAT DefaultInstance()
	{ 
  	  return new AdcInst_PULSECAT("Pulse Catch");
	} 
	
	public boolean getEnable()
	{
		return enable;
	}
	
	public String getCtrioModName()
	{
		return ctrioModName;
	}
	
	public AdcDataOperand getInput()
	{
		return input;
	}
	
	public AdcDataOperand getInputPulstTime()
		{
			return inputPulstTime;
		}

	public AdcDataOperand getOutputPulstTime()
		{
			return outputPulstTime;
		}

	public AdcDataOperand getOutput()
	{
		return output;
	}

	@Override
	public AdcDataOperand[] getStatusOperands(){
		// The array always holds one element, which is null while the output is unset.
		return new AdcDataOperand[]{getOutput()};
	}
	
	
	public void setEnable(boolean newenable)
	{
		enable = newenable;
	}
	
	public void setCtrioModName(String name)
	{
		ctrioModName = name;
	}	
	
	public void setInput(AdcDataOperand name)
	{
		input = name;
	}		
	
	public void setInputPulstTime(AdcDataOperand name)
		{
			inputPulstTime = name;
		}		
	
	public void setOutputPulstTime(AdcDataOperand name)
		{
			outputPulstTime = name;
		}		
	
	public void setOutput(AdcDataOperand name)
	{
		output = name;
	}		
			
	@Override
	public Object clone()
	{
		return copy(new AdcInst_PULSECAT());
	}
	
	@Override
	public Object copy(Object tag)
	{
		if (tag instanceof AdcInst_PULSECAT)
		{
			AdcInst_PULSECAT dbue = (AdcInst_PULSECAT)tag;
			// Unlike the module name in the pulse stretcher and pulse-to-rate instructions, a null
			// name is allowed here and carried over as null.
			dbue.ctrioModName = (ctrioModName!=null)?new String(ctrioModName):null;
			dbue.enable = enable;
			dbue.input = (input!=null)?(AdcDataOperand)input.clone():null;
			dbue.inputPulstTime = (inputPulstTime!=null)?(AdcDataOperand)inputPulstTime.clone():null;
			dbue.output = (output!=null)?(AdcDataOperand)output.clone():null;
			dbue.outputPulstTime = (outputPulstTime!=null)?(AdcDataOperand)outputPulstTime.clone():null;
			
		}
		// This class's fields are copied before the base class copy runs, and that call's result
		// is returned.
		return super.copy(tag);
	} 
 	
	@Override
	public String getInstructionName()
	{
		return "PULSECAT";
	}
	
	public String generateCode()
	{		
		return "PULSECAT";
	}
	
	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_PULSECAT::");
		sb.append(super.toString());
		return sb.toString();		
	}
	

}
