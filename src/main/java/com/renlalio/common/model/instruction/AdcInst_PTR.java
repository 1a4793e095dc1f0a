/*
 * Holds the settings of a pulse-to-rate instruction. These are an enable bit, an input module name
 * and channel number, and operands for the rate output, set point level, dead band and output. It
 * also keeps an alarm action and an output number as plain ints. The accessors only store and
 * return values and check no ranges. clone fills a fresh instance through copy, which copies the
 * primitives, duplicates the module name, clones each operand that is set, then passes the target
 * to the base class copy. getInstructionName and generateCode both return the same fixed mnemonic.
 */
package com.renlalio.common.model.instruction;

/**
 * \ingroup instruction
 *        <P>
 *        This defines the PTR function.
 */
public class AdcInst_PTR extends AdcFunctionBlock
{

	/**
	 * The enable software bit
	 */
	private boolean enable = false;
	
	/**
	 * The input module name
	 */
	private String inpModName = "";
	
	/**
	 * The Input Channel Number
	 */
	private int inpChNum;
	
	/**
	 * The Rate Value Name
	 */
	private AdcDataOperand rateValOutName = null;

	/**
	 * The Set Point Level Name
	 */
	private AdcDataOperand setPointLevelName = null;

	/**
	 * The Dead Band Name
	 */
	private AdcDataOperand deadBandName = null;

	/**
	 * The Alarm Action
	 */
	private int alarmAction;
	
	/**
	 * The output number
	 */
	private int outputNum;
	
	/**
	 * The Output Name
	 */
	private AdcDataOperand outputName = null;	
	
    public AdcInst_PTR() 
	{
	  super();
	} 

	public AdcInst_PTR(String tagName)
	{ 
		super(tagName);
	} 

 	public static AdcInst_PTR DefaultInstance()
	{ 
  	  // Creates an instance named "Pulse to Rate" with every field at its declared default: enable
  	  // false, an empty module name, zero numbers and no operands.
  	  return new AdcInst_PTR("Pulse to Rate");
	} 

	public boolean getEnable()
	{
		return enable;
	}
	
	public String getInpModName()
	{
		return inpModName;
	}

	public int getInpChNum()
	{
		return inpChNum;
	}
	
	public AdcDataOperand getRateValOutName()
	{
		return rateValOutName;
	}
	
	public AdcDataOperand getSetPointLevelName()
	{
		return setPointLevelName;
	}

	public AdcDataOperand getDeadBandName()
	{
		return deadBandName;
	}
	
	public int getAlarmAction()
	{
		return alarmAction;
	}	

	public int getOutputNum()
	{
		return outputNum;
	}
	
	public AdcDataOperand getOutputName()
	{
		return outputName;
	}

	public void setEnable(boolean newenable)
	{
		enable = newenable;
	}

	public void setInpModName(String newInpModName)
	{
		inpModName = newInpModName;
	}
	
	public void setInpChNum(int newInpChNum)
	{
		inpChNum = newInpChNum;
	}
	

	public void setRateValOutName(AdcDataOperand rateValName)
	{
		this.rateValOutName = rateValName;
	}

	public void setSetPointLevelName(AdcDataOperand setPointName)
	{
		this.setPointLevelName = setPointName;
	}	
	
	public void setDeadBandName(AdcDataOperand dbName)
	{
		this.deadBandName = dbName;
	}	
	
	public void setAlarmAction(int newAction)
	{
		alarmAction = newAction;
	}

	public void setOutputNum(int num)
	{
		outputNum = num;
	}

	public void setOutputName(AdcDataOperand outputName)
	{
		this.outputName = outputName;
	}	
	
	@Override
	public Object clone()
	{
		return copy(new AdcInst_PTR());
	}
	
	@Override
	public Object copy(Object tag)
	{
		if (tag instanceof AdcInst_PTR)
		{
			AdcInst_PTR dbue = (AdcInst_PTR)tag;
			dbue.enable = enable;
			// inpModName must not be null here, because new String(null) throws
			// NullPointerException. setInpModName accepts null, so the "" default alone does not
			// guarantee this.
			dbue.inpModName = new String(inpModName);
			dbue.inpChNum = inpChNum;
			// Each of the four operands is cloned separately, so a copy never shares an operand
			// object with this instance. An unset operand stays null.
			dbue.rateValOutName = (AdcDataOperand)((rateValOutName!=null) ? rateValOutName.clone():null);
			dbue.setPointLevelName = (AdcDataOperand)((setPointLevelName!=null) ? setPointLevelName.clone():null);
			dbue.deadBandName  = (AdcDataOperand)((deadBandName !=null) ? deadBandName .clone():null);
			dbue.alarmAction = alarmAction;
			dbue.outputNum = outputNum;
			dbue.outputName = (AdcDataOperand)((outputName!=null) ? outputName.clone():null);			
		}
		// The target already holds this class's fields when the base class copy runs, and that
		// call's result is returned.
		return super.copy(tag);
	} 
 	
	@Override
	public String getInstructionName()
	{
		return "PTR";
	}

	public String generateCode()
	{
		return "PTR";
	}		
	
	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_PTR::");
		sb.append(super.toString());
		return sb.toString();		
	}

	
}
