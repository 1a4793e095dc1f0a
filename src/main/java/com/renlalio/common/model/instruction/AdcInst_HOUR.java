package com.renlalio.common.model.instruction;

/**
 * This instruction class represents the HOUR function block.
 *
 * This instruction is used to increment or decrement by one hour.
 */
public class AdcInst_HOUR extends AdcFunctionBlock
{
    /** If true, increment the timer. */
    private boolean incEnable = false;

    /** If true, decrement the timer. */
    private boolean decEnable = false;

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Creates an instruction with default values.
     */
    public AdcInst_HOUR()
    {
    }

    /**
     * Constructs an instruction with the specified name.
     * @param name the name of the instruction
     */
    public AdcInst_HOUR(String name)
    {
        super(name);
        // Only this named constructor calls init(). An instance made with the no-argument
        // constructor, such as the one clone() creates, is not initialized here.
        init();
    }

    /**
     * Returns a HOUR function block with the default values set.
     * @return the new instruction
     */
    public static AdcInst_HOUR DefaultInstance()
    {
        return new AdcInst_HOUR("Inc/Dec 1 Hour");
    }

    /////////////////////////////////////////////////////////////////////////

    /**
     * Gets the increment timer enable condition.
     * @return <CODE>true</CODE> if the timer should be incremented, <CODE>
     *         false</CODE> otherwise.
     */
    public boolean getIncEnable()
    {
        return incEnable;
    }

    /**
     * Gets the decrement timer enable condition.
     * @return <CODE>true</CODE> if the timer should be decremented, <CODE>
     *         false</CODE> otherwise.
     */
    public boolean getDecEnable()
    {
        return decEnable;
    }

    /***
     * Sets the increment enable condition.
     * @param bIncEnableBit <CODE>true</CODE> if the timer should be incremented,
     *                      <CODE>false</CODE> otherwise
     */
    public void setIncEnable(boolean bIncEnableBit)
    {
        this.incEnable = bIncEnableBit;
    }

    /**
     * Sets the decrement enable condition.
     * @param bDecEnableBit <CODE>true</CODE> if the timer should be decremented,
     *                      <CODE>false</CODE> otherwise
     */
    public void setDecEnable(boolean bDecEnableBit)
    {
        this.decEnable = bDecEnableBit;
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Initializes the rung placements for the operands used within this
     * instruction.
     */
    public void initNumRungs()
    {
        // Reserves two rung placements for this block's operands.
        initRungPlacements(2);
    }

    /**
     * Clones this instance of HOUR.
     */
    public Object clone()
    {
        // The new instance comes from the no-argument constructor, so init() never runs for it.
        // Its state comes from copy() instead.
        return copy(new AdcInst_HOUR());
    }

    /**
     * Copies the specified source of type AdcInst_HOUR into this object.
     * @param source an instance of <code>Object</code> containing an
     *        instance of AdcInst_HOUR to copy into this object.
     */
    public Object copy(Object source)
    {
        // Despite the parameter name, values flow from this object into the argument, which is the
        // target. An argument that is not an HOUR receives only what super.copy() handles.
        if (source instanceof AdcInst_HOUR)
        {
            AdcInst_HOUR copy = (AdcInst_HOUR) source;
            copy.decEnable = this.decEnable;
            copy.incEnable = this.incEnable;
        }
        return super.copy(source);
    }

    /**
     * Gets the name associated with an instruction.
     *
     * @return name associated with the instruction.
     */
    public String getInstructionName()
    {
        return "HOUR";
    }

    // Returns this instructions own generated code.
    public String generateCode()
    {
        return "HOUR";
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        // The leading newline puts each instruction's text on its own line when several are
        // printed together.
        sb.append("\nAdcInst_HOUR::");
        sb.append(super.toString());
        return sb.toString();
    }

    public Object getCurrentStatus() {
        return null;
    }

    /**
     * Returns an empty array rather than null, so callers can loop over the result without a null
     * check.
     */
    public AdcDataOperand[] getStatusOperands()
    {
      // This instruction has no status operands
      return new AdcDataOperand[ 0 ];
    }

    public Object getMonitorDisplayValues()
    {
      // This instruction has no status operands
      return null;
    }
}
