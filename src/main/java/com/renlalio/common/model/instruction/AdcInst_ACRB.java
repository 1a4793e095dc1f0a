/*
 * Holds a clear-receive-buffer block whose only settings are an enable flag and a port name. It
 * has no data operands, so its status operand array is empty and its current status and monitor
 * values are null. clone passes a blank instance to copy, which copies both fields and then runs
 * the superclass copy.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_ACRB extends AdcFunctionBlock
{
  private boolean enable          = false;
  private String  portName        = null;

public AdcInst_ACRB() {super();}
public AdcInst_ACRB(String inst){super(inst);}

public static AdcInst_ACRB DefaultInstance() {
  return new AdcInst_ACRB("Clear Receive Buffer");
}

public boolean getEnable() {return enable;}
public String getPortName() {return portName;}

public void setEnable(boolean enableValue) {enable = enableValue;}
public void setPortName(String string) {portName = string;}

/**
 * Overridden clone method for a AdcInst_ACRB.
 * 
 * @return Object clone
 */
public Object clone()
{
	AdcInst_ACRB rval = new AdcInst_ACRB();

	rval = (AdcInst_ACRB) copy(rval);

	return rval;
}

/**
 * Overridden copy method for a AdcInst_ACRB.
 * 
 * @param dest the dest
 * @return Object copy
 */
public Object copy(Object dest)
{
	Object rval;
	
	if (dest instanceof AdcInst_ACRB)
	{
		AdcInst_ACRB inst = (AdcInst_ACRB) dest;
		
		inst.enable = this.enable;
		// new String makes a separate String object with the same characters, and a null name
		// stays null.
		inst.portName = ( null != this.portName ? new String(this.portName) : null );
	}

	rval = super.copy(dest);

	return rval;
}

public String getInstructionName()
{return "ACRB";}

public String generateCode() {return "ACRB";}

  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("\nAdcInst_ACRB::");
    sb.append(super.toString());
    return sb.toString();
  }


  public Object getCurrentStatus() {
    return null;
  }

  public AdcDataOperand[] getStatusOperands() {
      // Always an empty array, never null, because this block has no operands to report.
      return new AdcDataOperand[] {};
  }

  public Object getMonitorDisplayValues() {
    return null;
  }
}
