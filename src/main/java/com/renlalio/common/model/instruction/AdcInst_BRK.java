package com.renlalio.common.model.instruction;

/**
 BRK_definition

<B>Instruction Summary:</B>

The Break instruction breaks out of a For Loop instruction.

BRK_end
*/

public class AdcInst_BRK extends AdcFunctionBlock
{
    /**
     * enable starts false and loopName starts null. copy() carries a null loopName over as null.
     */
    private boolean enable = false;
    // the name label of the For Loop to break 
    private String loopName = null;
    
    public AdcInst_BRK()
    {
        super();
    }
    
    // +++++++++++++++++++++++++++++
    /**
     Constructor
     @param name name for set
     */
    // ---------------------------------------------
    public AdcInst_BRK(String name)
    {
        super(name);
    }
    
    // ++++++++++++++++++++++++++++++++++++++++++++
    /**
     Initialize model data for Instruction.  Give instruction a default name.
     @return AdcInst_BRK
     */
    // ---------------------------------------------------
    public static AdcInst_BRK DefaultInstance()
    {
        // Each call builds a new instance and passes the name "For Loop Break" to the superclass
        // constructor.
        return new AdcInst_BRK("For Loop Break");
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
     * @return the loopName
     */
    // ---------------------------------------------------
    public String getLoopName()
    {
        return loopName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param value the enable to set
     */
    // ---------------------------------------------------
    public void setEnable(boolean value)
    {
        enable = value;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param value the loopName to set
     */
    // ---------------------------------------------------
    public void setLoopName(String value)
    {
        // Stored exactly as given, including null or an empty string. No check is made here.
        loopName = value;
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
        return copy(new AdcInst_BRK());
    }
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Copy the values from another object
     */
    // ---------------------------------------------------
    public Object copy(Object from)
    {
        if ( from instanceof AdcInst_BRK)
        {
            AdcInst_BRK brk = (AdcInst_BRK) from;

            // Values go from this object into the given one, whatever the parameter name says.
            brk.enable = enable;        // enable   
            // new String gives the target its own String object with the same characters. A null
            // name stays null, so it does not throw.
            brk.loopName = loopName == null ? null : new String(loopName);
        }
        // Runs after the fields above are written, and runs for any argument type.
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
        return "BRK";
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     Generate code for this instruction.
     @return the instruction mnemonic.
     */
    // ---------------------------------------------------
    public String generateCode()
    {
        return "BRK";
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    /** 
     * Return a string version of this instruction
     */
    // --------------------------------------------------------------------
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_BRK::");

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
        // no data
        return new AdcDataOperand[0];
    }

    //---------------------------------------------------------------------------------
    /** 
     * Create what will display on the Monitor panel.
     * 
     *  @return Object for whatever is to be displayed on the panel
     */ 
    //---------------------------------------------------------------------------------
    public Object getMonitorDisplayValues()
    {       
        // Nothing is shown on the monitor panel for this instruction.
        return null;
    } 
}
