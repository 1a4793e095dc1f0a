/*
 * Models a word-level instruction block named NORW that holds an enable flag and four data
 * operands: two inputs, a reset and an output. These are set through plain accessors. clone makes
 * an empty no-arg instance and passes it to copy, which fills this class's fields and then
 * delegates to super.copy. Only the output is used at run time: getStatusOperands lists it,
 * getMonitorDisplayValues reads its tag's current value, and getCurrentStatus returns null.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_NORW
extends AdcFunctionBlock
{
    private boolean enable=false;
    private AdcDataOperand input1=null;
    private AdcDataOperand input2=null;
    private AdcDataOperand reset=null;
    private AdcDataOperand output=null;

    public AdcInst_NORW( )
    {
        super();
    }

    public AdcInst_NORW( String id )
    {
        super(id);
    }

    /**
     * Uses "NOR Word" as the id through the id constructor.
     */
    public static AdcInst_NORW DefaultInstance()
    {        
        return new AdcInst_NORW("NOR Word");
    }
    
    public boolean getEnable()
    {
	return(this.enable);
    }

    public AdcDataOperand getInput1()
    {
        return this.input1;
    }

    public AdcDataOperand getInput2()
    {
        return this.input2;
    }

    public AdcDataOperand getReset()
    {
        return this.reset;
    }

    public AdcDataOperand getOutput()
    {
        return this.output;
    }
    
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }
    
    public void setInput1(AdcDataOperand input1)
    {
        this.input1 = input1;
    }

    public void setInput2(AdcDataOperand input2)
    {
        this.input2 = input2;
    }

    public void setReset(AdcDataOperand reset)
    {
        this.reset = reset;
    }

    public void setOutput(AdcDataOperand output)
    {
        this.output = output;
    }
    
    public Object clone() 
    {
        return(copy(new AdcInst_NORW()));
    }

    /**
     * A non-null operand is replaced by its clone() result and a null one stays null. When
     * anObject is not an AdcInst_NORW these fields are skipped, and only super.copy runs and
     * supplies the return value.
     */
    public Object copy(Object anObject)
    {
        if ( anObject instanceof AdcInst_NORW )
        {
            AdcInst_NORW object = (AdcInst_NORW)anObject;
            object.enable  = this.enable;
            object.input1  = (AdcDataOperand)(((this.input1  != null) ? this.input1.clone()   : null));
            object.input2  = (AdcDataOperand)(((this.input2  != null) ? this.input2.clone()   : null));
            object.output  = (AdcDataOperand)(((this.output  != null) ? this.output.clone()   : null));
            object.reset   = (AdcDataOperand)(((this.reset   != null) ? this.reset.clone()    : null));
        }

        return(super.copy(anObject));
    }

    public String getInstructionName()
    {
        return "NORW";
    }

    public String generateCode()
    {
        return "NORW";
    }
    
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NORW::");
        buffer.append(super.toString());
        return(buffer.toString());
    }

    public Object getCurrentStatus() {
        return null;
    }

    /**
     * The array always has one slot, which holds null when no output is set.
     */
    public AdcDataOperand[] getStatusOperands() {
        return new AdcDataOperand[] { getOutput() };
    }
    
    /**
     * Returns null when the output is unset or its data is not an AdcAbstractTag. Otherwise it
     * returns getCurrentValue for that tag.
     */
    public Object getMonitorDisplayValues() {
        Object returnVal = null;
        AdcDataOperand outputOperand = getOutput();
        if(outputOperand != null) {
            Object data = outputOperand.getData();
            if (data instanceof AdcAbstractTag) {
                returnVal = getCurrentValue((AdcAbstractTag)data);
            }
        }
        return returnVal;
    }
}
