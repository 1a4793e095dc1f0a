package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 BSWAP_definition

<B>Instruction Summary:</B>

The Byte Swap instruction model with an input and an output operand.

BSWAP_end
*/

public class AdcInst_BSWAP extends AdcFunctionBlock
{
    /**
     * enable starts false. input and output stay null until set, and both getters can return null.
     */
    private boolean enable = false;
    // VAR_INPUT
    private AdcDataOperand input = null;
    // VAR_OUTPUT
    private AdcDataOperand output = null;
    
    public AdcInst_BSWAP()
    {
        super();
    }

    // +++++++++++++++++++++++++++++
    /**
     Constructor
     @param name name for set
     */
    // ---------------------------------------------
    public AdcInst_BSWAP(String name)
    {
        super(name);
    }
    
    // ++++++++++++++++++++++++++++++++++++++++++++
    /**
     Initialize model data for Instruction.  Give instruction a default name.
     @return AdcInst_BSWAP
     */
    // ---------------------------------------------------
    public static AdcInst_BSWAP DefaultInstance()
    {
        // Each call builds a new instance and passes the name "Byte Swap" to the superclass
        // constructor.
        return new AdcInst_BSWAP("Byte Swap");
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the enable
     */
    // ---------------------------------------------------
    public boolean getEnable()
    {
        return enable;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the input
     */
    // ---------------------------------------------------
    public AdcDataOperand getInput()
    {
        return input;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the output
     */
    // ---------------------------------------------------
    public AdcDataOperand getOutput()
    {
        return output;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param eNABLE the enable to set
     */
    // ---------------------------------------------------
    public void setEnable(boolean eNABLE)
    {
        enable = eNABLE;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param input the input to set
     */
    // ---------------------------------------------------
    public void setInput(AdcDataOperand input)
    {
        // Keeps the operand object itself. Only copy() makes an independent clone.
        this.input = input;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param output the output to set
     */
    // ---------------------------------------------------
    public void setOutput(AdcDataOperand output)
    {
        this.output = output;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Return a copy of this object
     */
    // ---------------------------------------------------
    public Object clone()
    {
        // Writes this object's state into a fresh instance through copy(), then returns what
        // super.copy() gives back for it.
        return copy(new AdcInst_BSWAP());
    }
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Copy the values from another object
     */
    // ---------------------------------------------------
    public Object copy(Object from)
    {
        if ( from instanceof AdcInst_BSWAP)
        {
            AdcInst_BSWAP inst = (AdcInst_BSWAP) from;
            
            // Values go from this object into the given one, whatever the parameter name says.
            inst.enable = enable;
            
            // Both operands are cloned, so the copy does not share them with this object. A null
            // operand stays null.
            inst.input = (input == null ? null
                :(AdcDataOperand) input.clone() );
            
            inst.output = (output == null ? null
                :(AdcDataOperand) output.clone() );
        }
        // Runs for any argument type, after the fields above are written.
        return super.copy(from);
    }
    // ---------------------------------------------------------------
    /**
     * Get the internal instruction name.
     * @return the internal name in string format.
     */
    // -------------------------------------------------------------------
    public String getInstructionName()
    {
        return "BSWAP";
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     Generate code for this instruction.
     @return the instruction mnemonic.
     */
    // ---------------------------------------------------
    public String generateCode()
    {
        return "BSWAP";
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
    /** 
     * Return a string version of this instruction
     */
    // --------------------------------------------------------
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_BSWAP::");
        sb.append(super.toString());
        return sb.toString();
    }
    
    //---------------------------------------------------------------------------------
    /**
     * Get the monitor status value for instruction panel.
     * @return the status object.
     */ 
    //---------------------------------------------------------------------------------
    public Object getCurrentStatus()
    {

        // No status object is reported, so callers must handle null.
        return null;
    }
    
     // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     /**
     * get the data operands to the instruction that are monitored for values
     * read from the PLC, including output operands for results.
     * 
     * @return statusOPs is an AdcDataOperand Array of the data OPERANDS
     *  that the instruction monitor tracks. It may be the same as the
     *  getDataOperands, but some instructions may only monitor some of
     *  its data operands.
     * 
     */
    //---------------------------------------------------------------------------------
    public AdcDataOperand[] getStatusOperands()
    {
        // the output is what will be monitored
        AdcDataOperand [] ops = new AdcDataOperand[]{getOutput() };
        
        // The array always has exactly one element. That element is null when no output has been
        // set, so consumers must skip nulls.
        return ops;
    }

    //---------------------------------------------------------------------------------
    /** 
     * Create what will display on the Monitor panel: the current value of the
     * output tag, if any.
     * 
     *  @return Object for whatever is to be displayed on the panel
     */ 
    //---------------------------------------------------------------------------------
    public Object getMonitorDisplayValues()
    { 
        // Stays null when there is no output operand, when it holds no data, or when the data is
        // not an AdcAbstractTag.
        Object rtn = null;
        
        AdcDataOperand dop = getOutput();
        
        if (dop != null)
        {
            // getData may return objects of other kinds. Only a tag has a current value to show.
            Object o = dop.getData();
            
            if ( o != null && o instanceof AdcAbstractTag)
            {
                // Only the output is shown. The input operand is never read here.
                rtn = (getCurrentValue( (AdcAbstractTag) o));
            }
        }
        return rtn;
    } 
}
