/*
 * Boolean NOR block with two boolean inputs and an output operand. The id constructor also calls
 * init(), but the no-arg constructor that clone uses does not, so a clone gets only what copy and
 * super.copy set. initNumRungs asks for two rung placements. getCurrentStatus turns the output
 * tag's current value into Integer 1 or 0.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_NORB
extends AdcFunctionBlock
{
    private boolean input1=false;
    private boolean input2=false;
    private AdcDataOperand output=null;

    public AdcInst_NORB( )
    {
        super();
    }

    /**
     * init() runs after super(id), so anything it relies on from the superclass constructor is
     * already in place.
     */
    public AdcInst_NORB( String id )
    {
        super(id);
        init();
    }


    public static AdcInst_NORB DefaultInstance()
    {        
        return new AdcInst_NORB("NORB Boolean");
    }
    
    public boolean getInput1()
    {
        return this.input1;
    }

    public boolean getInput2()
    {
        return this.input2;
    }

    public AdcDataOperand getOutput()
    {
        return this.output;
    }

    public void setInput1(boolean input1)
    {
        this.input1 = input1;
    }

    public void setInput2(boolean input1)
    {
        this.input2 = input1;
    }

    public void setOutput(AdcDataOperand output)
    {
        this.output = output;
    }
    
    public Object clone() 
    {
        return(copy(new AdcInst_NORB()));
    }

    /**
     * The inputs are plain booleans copied by value, while a non-null output is set to its clone()
     * result.
     */
    public Object copy(Object anObject)
    {
        if ( anObject instanceof AdcInst_NORB )
        {
            AdcInst_NORB object = (AdcInst_NORB)anObject;
            object.input1  = this.input1;
            object.input2  = this.input2;
            object.output  = (AdcDataOperand)(((this.output  != null) ? this.output.clone()   : null));
        }

        return(super.copy(anObject));
    }

    /**
     * Requests two rung placements through initRungPlacements(2).
     */
    public void initNumRungs()
    {
        initRungPlacements(2);
    }

    public String getInstructionName()
    {
        return "NORB";
    }

    public String generateCode()
    {
        return "NORB";
    }
 
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NORB::");
        buffer.append(super.toString());
        return(buffer.toString());
    }

    /**
     * Never returns null, because every branch assigns status. The result is 1 only when the
     * output is set, its data is an AdcAbstractTag and isValueOn accepts that tag's current value.
     * An unset output or non-tag data gives 0, the same as an off value.
     */
    public Object getCurrentStatus() 
    {
        Integer status = null;
        
        AdcDataOperand outputOperand = getOutput();
        if((outputOperand != null) && (outputOperand.getData() instanceof AdcAbstractTag))
        {
            if(isValueOn(getCurrentValue((AdcAbstractTag)outputOperand.getData(),false)))
                status = new Integer(1);
            else
                status = new Integer(0);
        }
        else
            status = new Integer(0);
        
        return(status);
    }
    
    /**
     * Always one slot, which is null while no output is set.
     */
    public AdcDataOperand[] getStatusOperands() {
        return new AdcDataOperand[] { getOutput() };
    }

    public Object getMonitorDisplayValues() {
        return null;
    }
}
