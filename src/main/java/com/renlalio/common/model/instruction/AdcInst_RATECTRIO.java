/*
 * Holds the settings of a CTRIO rate instruction: an enable bit, a module name, an output operand,
 * a rate action code, and a float setpoint and deadband. Only the output is an operand, so it is
 * the single item reported for status. The setpoint and deadband are plain numbers, not tags.
 * clone fills a fresh instance through copy, which copies the primitives, duplicates the name if
 * it is set, clones the output, then calls the base class copy.
 */
package com.renlalio.common.model.instruction;

/**
 * \ingroup instruction
 *        <P>
 *        This defines the Rate from CTRIO function.
 */

public class AdcInst_RATECTRIO extends AdcFunctionBlock
{

	/**
	 * The enable software bit
	 */
	private boolean enable = false;
	
	/**
	 * The CTRIO module name
	 */
	private String moduleName = null;
	
	/**
	 * The output
	 */
	private AdcDataOperand  output = null;
	
	/**
	 * The rate action
	 */
	private int rateAction = 0;
	
	/**
	 * The setpoint
	 */
	private float  setpoint = 0;
	
	/**
	 * The deadband
	 */
	private float  deadband = 0;
	
	
    public AdcInst_RATECTRIO()
	{ 
	  super();
	} 

	public AdcInst_RATECTRIO(String tagName)
	{ 
	  super(tagName);
	} 

 	public static AdcInst_RATECTRIO DefaultInstance()
	{ 
  	  return new AdcInst_RATECTRIO("CTRIO Rate");
	} 
	
	public boolean getEnable()
	{
		return enable;
	}
	
	public String getModuleName()
	{
		return moduleName;
	}
	
	public AdcDataOperand getOutput()
	{
		return output;
	}
	
	public int  getRateAction()
	{
		return rateAction;
	}
	
	public float getSetpoint()
	{
		return setpoint;
	}
	
	public float getDeadband()
	{
		return deadband;
	}
	
	//Show the output value in the monitor mode.
	@Override
	public AdcDataOperand[] getStatusOperands(){
		// The array always has one element, which is null while the output is unset.
		return new AdcDataOperand[]{getOutput()};
	}
	
	public void setEnable(boolean newenable)
	{
		enable = newenable;
	}
	
	public void setModuleName(String name)
	{
		moduleName = name;
	}	
	
	public void setOutput(AdcDataOperand name)
	{
		output = name;
	}		
	
	public void setRateAction(int num)
	{
		rateAction = num;
	}		
	
	public void setSetpoint(float temp)
	{
		setpoint = temp;
	}		

	public void setDeadband(float temp)
	{
		deadband = temp;
	}	
	
	
	@Override
	public Object clone()
	{
		return copy(new AdcInst_RATECTRIO());
	}
	
	@Override
	public Object copy(Object tag)
	{
		if (tag instanceof AdcInst_RATECTRIO)
		{
			AdcInst_RATECTRIO dbue = (AdcInst_RATECTRIO)tag;
			dbue.enable = enable;
			dbue.deadband = deadband;
			// A null module name is allowed and stays null in the copy.
			dbue.moduleName = (moduleName!=null)?new String(moduleName):null;
			dbue.output = (output!=null)? (AdcDataOperand)output.clone():null;
			dbue.rateAction = rateAction;
			dbue.setpoint = setpoint;
			
		}
		return super.copy(tag);
	} 
 	
	@Override
	public String getInstructionName()
	{
		// The mnemonic is "CTRIORATE" rather than the class-name suffix, and generateCode returns
		// the same string.
		return "CTRIORATE";
	}
	
	public String generateCode()
	{		
		return "CTRIORATE";
	}
	
	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_RATECTRIO::");
		sb.append(super.toString());
		return sb.toString();		
	}
	

}
