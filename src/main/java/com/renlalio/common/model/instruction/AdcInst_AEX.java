/*
 * Holds the settings of an ASCII extract block: an enable flag, a byte-swap type code, and
 * operands for the source, start index, number of characters and destination. Each getter passes
 * its operand through validateDataOperand, while each setter stores the value as given.
 * getSwapTypeText turns a swap code into its label. clone passes a blank instance to copy, which
 * clones every non-null operand before the superclass copy runs. The three inputs are tunable, and
 * the status list adds the destination.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_AEX extends AdcFunctionBlock
{
  private boolean        enable        = false;
  private int            swapType      = 0;
  private AdcDataOperand sourceTag     = null;
  private AdcDataOperand indexNumber   = null;
  private AdcDataOperand numberOfBytes = null;
  private AdcDataOperand destTag       = null;

public AdcInst_AEX() {super();}
public AdcInst_AEX(String inst){super(inst);}

public static AdcInst_AEX DefaultInstance() {
 return new AdcInst_AEX("ASCII Extract");
}

public boolean getEnable() {return enable;}
public int getSwapType() {return swapType;}
public AdcDataOperand getSourceTag() {return validateDataOperand(sourceTag);}
public AdcDataOperand getIndexNumber() {return validateDataOperand(indexNumber);}
public AdcDataOperand getNumberOfBytes() {return validateDataOperand(numberOfBytes);}
public AdcDataOperand getDestTag() {return validateDataOperand(destTag);}
/**
 * Works from the index argument, not the stored swapType field, and its local variable hides that
 * field's name. A code of 1 or 2 gets its own label, and any other value, including the default 0,
 * gives "No Byte Swap".
 */
public String getSwapTypeText(int index)
{
    String swapType = "No Byte Swap";
    if (index==1)swapType ="All Characters";
    else if (index==2)swapType ="All But Null Characters";
    return swapType;
}

public void setEnable(boolean enableValue) {enable = enableValue;}
public void setSwapType(int swap_Value) {swapType = swap_Value;}
public void setSourceTag(AdcDataOperand source_Value) {sourceTag = source_Value;}
public void setIndexNumber(AdcDataOperand index_Value) {indexNumber = index_Value;}
public void setNumberOfBytes(AdcDataOperand numOfBytes_Value) {numberOfBytes = numOfBytes_Value;}
public void setDestTag(AdcDataOperand dest_Value) {destTag = dest_Value;}

/**
 * Overridden clone method for a AdcInst_AEX.
 * 
 * @return Object clone
 */
public Object clone()
{
	AdcInst_AEX rval = new AdcInst_AEX();

	rval = (AdcInst_AEX) copy(rval);

	return rval;
}

/**
 * Overridden copy method for a AdcInst_AEX.
 * 
 * @param dest the dest
 * @return Object copy
 */
public Object copy(Object dest)
{
	Object rval;
	
	// The fields are copied only when dest is an AdcInst_AEX. Otherwise only the superclass copy
	// applies.
	if (dest instanceof AdcInst_AEX)
	{
		AdcInst_AEX inst = (AdcInst_AEX) dest;
		
		// Each non-null operand is cloned, so the copy shares no operand objects with this
		// instance.
		inst.destTag = ( null != this.destTag ? (AdcDataOperand) this.destTag.clone() : null );
		inst.enable = this.enable;
		inst.indexNumber = ( null != this.indexNumber ? (AdcDataOperand) this.indexNumber.clone() : null );
		inst.numberOfBytes = ( null != this.numberOfBytes ? (AdcDataOperand) this.numberOfBytes.clone() : null );
		inst.sourceTag = ( null != this.sourceTag ? (AdcDataOperand) this.sourceTag.clone() : null );
		inst.swapType = this.swapType;
	}

	rval = super.copy(dest);

	return rval;
}

public Vector getTunableOperands()     
{
   // The labels and operands are matched by position. The destination operand is not tunable.
   return pairConstTags(Arrays.asList(new String []{"Source","Start Index","Number of Characters"}),
            Arrays.asList(new AdcDataOperand[] {getSourceTag(), getIndexNumber(), getNumberOfBytes()})); 
}

public String getInstructionName()
{return "AEX";}

public String generateCode() {return "AEX";} 

  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("\nAdcInst_AEX::");
    sb.append(super.toString());
    return sb.toString();
  }


  /**
   * Always four entries in a fixed order: source, start index, number of characters, destination.
   */
  public AdcDataOperand[] getStatusOperands() {
      return new AdcDataOperand[]
                                { 
                                    getSourceTag(),
                                    getIndexNumber(),
                                    getNumberOfBytes(),
                                    getDestTag()
                                };
  }
}
