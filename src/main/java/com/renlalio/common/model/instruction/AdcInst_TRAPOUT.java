package com.renlalio.common.model.instruction;

/** Definition for the TrapOut function block */
public class AdcInst_TRAPOUT extends AdcFunctionBlock
{

    /**
     * The two flags default to false. Every operand below stays null until its setter runs, and
     * copy keeps a null as null.
     */
    private boolean enable = false; // Input
    private boolean pause = false; // Input
    private String ctrioModName = null; // CTRIO module name (Input)
    private AdcDataOperand output = null; // Channel - Data Connection (Output)
    private AdcDataOperand totalPulse = null; // Aux Input 1
    private AdcDataOperand startFreq = null; // Aux Input 2
    private AdcDataOperand targetFreq = null; // Aux Input 3
    private AdcDataOperand endFreq = null; // Aux Input 4
    private AdcDataOperand startDir = null; // Aux Input 5
    private AdcDataOperand mainAccelTime = null; // Aux Input 6
    private AdcDataOperand mainDecelTime = null; // Aux Input 7
    /**
     * outputEnabled and outputComplete are auxiliary outputs, but getStatusOperands does not
     * report them.
     */
    private AdcDataOperand

    outputEnabled = null; // Aux Output 1
    private AdcDataOperand

    outputComplete = null; // Aux Output 2

    /**
     * Default Constructor
     */
    public AdcInst_TRAPOUT()
    {
        super();
        // Two rung placements are reserved here. clone builds through this constructor, so a clone
        // gets the same placements before copy fills it.
        initRungPlacements(2);
    }

    /**
     * Constructor
     *
     * @param as_Name
     *            Name of the function instruction
     */
    public AdcInst_TRAPOUT(String as_Name)
    {
        super(as_Name);
        // The named constructor must reserve the same two placements, so that default instances
        // and clones match.
        initRungPlacements(2);
    }

    /**
     * Static method to create a default instance
     *
     * @return AdcInst_TRAPOUT
     */
    public static AdcInst_TRAPOUT DefaultInstance()
    {
        // "Trapezoid Out" is only the display name. The instruction name stays "TRAPOUT".
        return new AdcInst_TRAPOUT("Trapezoid Out");
    }

    /**
     * clone a Model by member copy. The clone method will automatically allocate space for the
     * object to be created by directly invoking its default constructor.
     *
     * @return java.lang.Object
     */
    @Override
    public Object clone()
    {
        return copy(new AdcInst_TRAPOUT());
    }

    /**
     * copy this object to the destination object passed.
     *
     * @param ao_Model
     *            java.lang.Object
     * @return java.lang.Object
     */
    @Override
    public Object copy(Object ao_Model)
    {
        // A destination of another type gets only the superclass copy below. None of the TrapOut
        // fields are touched.
        if (ao_Model instanceof AdcInst_TRAPOUT)
        {
            AdcInst_TRAPOUT lao_TrapOut = (AdcInst_TRAPOUT) ao_Model;
            // The copy gets its own String instance. A null module name stays null.
            lao_TrapOut.ctrioModName = ctrioModName == null ? null : new String(ctrioModName); // Member
            // Copy
            lao_TrapOut.enable = enable; // Member copy
            // Each operand goes through its own clone() rather than sharing the reference, and a
            // null stays null. Any operand added later needs the same treatment here.
            lao_TrapOut.endFreq = endFreq == null ? null : (AdcDataOperand) endFreq.clone(); // Clone
            lao_TrapOut.mainAccelTime = mainAccelTime == null ? null : (AdcDataOperand) mainAccelTime
                .clone(); // clone
            lao_TrapOut.mainDecelTime = mainDecelTime == null ? null : (AdcDataOperand) mainDecelTime
                .clone(); // clone
            lao_TrapOut.output = output == null ? null : (AdcDataOperand) output.clone(); // clone
            lao_TrapOut.outputComplete = outputComplete == null ? null : (AdcDataOperand) outputComplete
                .clone(); // clone
            lao_TrapOut.outputEnabled = outputEnabled == null ? null : (AdcDataOperand) outputEnabled
                .clone(); // clone
            // pause and enable are primitives, so plain assignment fully copies them.
            lao_TrapOut.pause = pause; // Member copy
            lao_TrapOut.startDir = startDir == null ? null : (AdcDataOperand) startDir.clone(); // clone
            lao_TrapOut.startFreq = startFreq == null ? null : (AdcDataOperand) startFreq.clone(); // clone
            lao_TrapOut.targetFreq = targetFreq == null ? null : (AdcDataOperand) targetFreq.clone(); // clone
            lao_TrapOut.totalPulse = totalPulse == null ? null : (AdcDataOperand) totalPulse.clone(); // clone
        }
        // super.copy runs after the subclass fields are set, and its result is what the caller
        // gets back.
        return super.copy(ao_Model);
    }

    /**
     * Gets the enable flag as it pertains to the input
     *
     * @return boolean
     */
    public boolean getEnable()
    {
        // These getters return the stored fields as they are, without validateDataOperand. An
        // unset operand comes back as null.
        return enable;
    }

    /**
     * Gets the Pause flag as it pertains to the input
     *
     * @return boolean
     */
    public boolean getPause()
    {
        return pause;
    }

    /**
     * Gets the CTRIO module name for this function block
     *
     * @return String
     */
    public String getCtrioModName()
    {
        return ctrioModName;
    }

    /**
     * Gets the operand connected to the Output
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getOutput()
    {
        return output;
    }

    /**
     * Gets the operand connected to the Aux input TOTAL PULSE (Register)
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getTotalPulse()
    {
        return totalPulse;
    }

    /**
     * Gets the operand connected to the Aux input START FREQUENCY (Register)
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getStartFreq()
    {
        return startFreq;
    }

    /**
     * Gets the operand connected to the Aux input TARGET FREQUENCY (Register)
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getTargetFreq()
    {
        return targetFreq;
    }

    /**
     * Gets the operand connected to the Aux input END FREQUENCY (Register)
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getEndFreq()
    {
        return endFreq;
    }

    /**
     * Gets the operand connected to the Aux input START DIRECTION (Register)
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getStartDir()
    {
        return startDir;
    }

    /**
     * Gets the operand connected to the Aux input MAIN ACCEL TIME (Register)
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getMainAccelTime()
    {
        return mainAccelTime;
    }

    /**
     * Gets the operand connected to the Aux input MAIN DECEL TIME (Register)
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getMainDecelTime()
    {
        return mainDecelTime;
    }

    /**
     * Gets the operand connected to the Aux output OUTPUT ENABLED (Register)
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getOutputEnabled()
    {
        return outputEnabled;
    }

    /**
     * Gets the operand connected to the Aux output OUTPUT COMPLETE (Register)
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getOutputComplete()
    {
        return outputComplete;
    }

    /**
     * Gets all of the AdcGroupTags, AdcCoils to read/write status for this function block.
     *
     * @return AdcDataOperand[]
     */
    @Override
    public AdcDataOperand[] getStatusOperands()
    {
        // Only the main output is read or written for status. A null output still takes the single
        // slot.
        return new AdcDataOperand[]
            { getOutput() };
    }

    /**
     * Sets the enable flag as it pertains to the input
     *
     * @param ab_Enable
     *            a <code>boolean</code> value
     */
    public void setEnable(boolean ab_Enable)
    {
        enable = ab_Enable;
    }

    /**
     * Sets the Pause flag as it pertains to the input
     *
     * @param ab_Pause
     *            a <code>boolean</code> value
     */
    public void setPause(boolean ab_Pause)
    {
        pause = ab_Pause;
    }

    /**
     * Sets the CTRIO module name for this function block
     *
     * @param as_CtrioModName
     *            a <code>String</code> value
     */
    public void setCtrioModName(String as_CtrioModName)
    {
        ctrioModName = as_CtrioModName;
    }

    /**
     * Sets the AdcDataOperand connected to the Output
     *
     * @param ao_Output
     *            AdcDataOperand
     */
    public void setOutput(AdcDataOperand ao_Output)
    {
        output = ao_Output;
    }

    /**
     * Sets the operand connected to the Aux input TOTAL PULSE (Register)
     *
     * @param ao_TotalPulse
     *            AdcDataOperand
     */
    public void setTotalPulse(AdcDataOperand ao_TotalPulse)
    {
        totalPulse = ao_TotalPulse;
    }

    /**
     * Sets the operand connected to the Aux input START FREQUENCY (Register)
     *
     * @param ao_StartFreq
     *            AdcDataOperand
     */
    public void setStartFreq(AdcDataOperand ao_StartFreq)
    {
        startFreq = ao_StartFreq;
    }

    /**
     * Sets the operand connected to the Aux input TARGET FREQUENCY (Register)
     *
     * @param ao_TargetFreq
     *            AdcDataOperand
     */
    public void setTargetFreq(AdcDataOperand ao_TargetFreq)
    {
        targetFreq = ao_TargetFreq;
    }

    /**
     * Sets the operand connected to the Aux input END FREQUENCY (Register)
     *
     * @param ao_EndFreq
     *            AdcDataOperand
     */
    public void setEndFreq(AdcDataOperand ao_EndFreq)
    {
        endFreq = ao_EndFreq;
    }

    /**
     * Sets the operand connected to the Aux input START DIRECTION (Register)
     *
     * @param ao_StartDir
     *            AdcDataOperand
     */
    public void setStartDir(AdcDataOperand ao_StartDir)
    {
        startDir = ao_StartDir;
    }

    /**
     * Sets the operand connected to the Aux input MAIN ACCEL TIME (Register)
     *
     * @param ao_MainAccelTime
     *            AdcDataOperand
     */
    public void setMainAccelTime(AdcDataOperand ao_MainAccelTime)
    {
        mainAccelTime = ao_MainAccelTime;
    }

    /**
     * Sets the operand connected to the Aux input MAIN DECEL TIME (Register)
     *
     * @param ao_MainDecelTime
     *            AdcDataOperand
     */
    public void setMainDecelTime(AdcDataOperand ao_MainDecelTime)
    {
        mainDecelTime = ao_MainDecelTime;
    }

    /**
     * Sets the operand connected to the Aux output OUTPUT ENABLED (Register)
     *
     * @param ao_OuputEnabled
     *            AdcDataOperand
     */
    public void setOutputEnabled(AdcDataOperand ao_OuputEnabled)
    {
        outputEnabled = ao_OuputEnabled;
    }

    /**
     * Sets the operand connected to the Aux output OUTPUT COMPLETE (Register)
     *
     * @param ao_OutputComplete
     *            AdcDataOperand
     */
    public void setOutputComplete(AdcDataOperand ao_OutputComplete)
    {
        outputComplete = ao_OutputComplete;
    }

    /**
     * Returns the instruction name only.
     *
     * @return String
     */
    @Override
    public String getInstructionName()
    {
        return "TRAPOUT";
    }

    /**
     * Generates the export code for the instruction
     */
    public String generateCode()
    {
        return "TRAPOUT";
    }

    /**
     * Dumps the contents of the model
     *
     * @return java.lang.String
     */
    @Override
    public final String toString()
    {
        StringBuffer lo_Buf = new StringBuffer();
        lo_Buf.append("\nAdcInst_TRAPOUT::");
        lo_Buf.append(super.toString());
        return lo_Buf.toString();
    }

}
