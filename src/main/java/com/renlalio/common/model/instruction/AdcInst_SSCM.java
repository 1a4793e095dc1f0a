/*
 * Models a simple S-curve move instruction as a holder of settings: enable, pause and reset flags,
 * an output module and channel, and data operands for velocity, speed, acceleration and
 * deceleration ramps and direction. It also keeps a stop action with its ramp operand, and
 * registration input and output options with timing and capture operands. The setters store values
 * without checks. initNumRungs asks the parent for three rung placements. clone fills a blank
 * instance through copy, which clones each operand, copies the flags and numbers, and then defers
 * to the parent copy; the name and the mnemonic are both the fixed text SSCM.
 */
package com.renlalio.common.model.instruction;

/**
 * Class: AdcInst_SSCM.
 */
public class AdcInst_SSCM extends AdcFunctionBlock
{
    // Objects.
    private boolean enable = false;
    /**
     * pause and reset start false and, like enable, are plain flags that copy carries over as they
     * are.
     */
    private boolean pause = false;
    private boolean reset = false;

    /**
     * The output module name starts as an empty string; the channel number has no initializer, so
     * it defaults to 0.
     */
    private String outModName = "";
    private int outChNum;

    /**
     * The motion operands stay null until set, and copy keeps a null as null.
     */
    private AdcDataOperand targetVelName = null;
    private AdcDataOperand maxSpeedName = null;
    private AdcDataOperand linearAccelRampName = null;
    private AdcDataOperand linearDecelRampName = null;
    private AdcDataOperand scurveDecelRampName = null;
    private AdcDataOperand targetMoveDirName = null;

    /**
     * stopAction is a raw integer code, default 0, kept next to the ramp-to-stop operand that goes
     * with it.
     */
    private int stopAction = 0;
    private AdcDataOperand rampToStopName = null;

    /**
     * The registration input flag and the input number are stored separately; inputNum is kept and
     * copied whatever the flag holds.
     */
    private boolean regInpOption = false;
    private int inputNum;

    /**
     * regAction is a raw code, default 0, paired with outputNum in the same way.
     */
    private int regAction = 0;
    private int outputNum;

    /**
     * Registration timing and capture operands; like the others, they are null until set.
     */
    private AdcDataOperand outPulseTimeName = null;
    private AdcDataOperand decelTimeName = null;
    private AdcDataOperand capturePosName = null;
    private AdcDataOperand regDelayName = null;


    // Constructs an instruction of class: AdcInst_SSCM.
    public AdcInst_SSCM()
    {
        // The no-argument form leaves naming to the parent and is the form clone uses.
        super();
    }

    public AdcInst_SSCM(String name)
    {
        super(name);
    }


    // Return a default instance of this class.
    public static AdcInst_SSCM DefaultInstance()
    {
        // Gives new instances their display name through the parent constructor.
        return new AdcInst_SSCM("Simple S-Curve Move");
    }

    // Getters and Setters.
    public boolean getEnable() { return enable; }
    public boolean getPause() { return pause; }
    public boolean getReset() { return reset; }
    public String getOutModName() { return outModName; }
    public int getOutChNum() { return outChNum; }
    /**
     * These getters return the stored operand objects themselves, not copies, so edits through
     * them change this instruction.
     */
    public AdcDataOperand getTargetVelName() { return targetVelName; }
    public AdcDataOperand getMaxSpeedName() { return maxSpeedName; }
    public AdcDataOperand getLinearAccelRampName() { return linearAccelRampName; }
    public AdcDataOperand getLinearDecelRampName() { return linearDecelRampName; }
    public AdcDataOperand getScurveDecelRampName() { return scurveDecelRampName; }
    public AdcDataOperand getTargetMoveDirName() { return targetMoveDirName; }
    public int getStopAction() { return stopAction; }
    public AdcDataOperand getRampToStopName() { return rampToStopName; }
    public boolean getRegInpOption() { return regInpOption; }
    public int getInputNum() { return inputNum; }
    public int getRegAction() { return regAction; }
    public int getOutputNum() { return outputNum; }
    public AdcDataOperand getOutPulseTimeName() { return outPulseTimeName; }
    public AdcDataOperand getDecelTimeName() { return decelTimeName; }
    public AdcDataOperand getCapturePosName() { return capturePosName; }
    public AdcDataOperand getRegDelayName() { return regDelayName; }

    public void setEnable(boolean enable)   { this.enable = enable; }
    public void setPause(boolean pause)     { this.pause = pause; }
    public void setReset(boolean reset)     { this.reset = reset; }
    public void setOutModName(String outModName) { this.outModName = outModName; }
    public void setOutChNum(int outChNum) { this.outChNum = outChNum; }
    public void setTargetVelName(AdcDataOperand targetVelName) { this.targetVelName = targetVelName; }
    public void setMaxSpeedName(AdcDataOperand maxSpeedName) { this.maxSpeedName = maxSpeedName; }
    public void setLinearAccelRampName(AdcDataOperand linearAccelRampName) { this.linearAccelRampName = linearAccelRampName; }
    public void setLinearDecelRampName(AdcDataOperand linearDecelRampName) { this.linearDecelRampName = linearDecelRampName; }
    public void setScurveDecelRampName(AdcDataOperand scurveDecelRampName) { this.scurveDecelRampName = scurveDecelRampName; }
    public void setTargetMoveDirName(AdcDataOperand targetMoveDirName) { this.targetMoveDirName = targetMoveDirName; }
    public void setStopAction(int stopAction) { this.stopAction = stopAction; }
    public void setRampToStopName(AdcDataOperand rampToStopName) { this.rampToStopName = rampToStopName; }
    public void setRegInpOption(boolean regInpOption) { this.regInpOption = regInpOption; }
    public void setInputNum(int inputNum) { this.inputNum = inputNum; }
    public void setRegAction(int regAction) { this.regAction = regAction; }
    public void setOutputNum(int outputNum) { this.outputNum = outputNum; }
    public void setOutPulseTimeName(AdcDataOperand outPulseTimeName) { this.outPulseTimeName = outPulseTimeName; }
    public void setDecelTimeName(AdcDataOperand decelTimeName) { this.decelTimeName = decelTimeName; }
    public void setCapturePosName(AdcDataOperand capturePosName) { this.capturePosName = capturePosName; }
    public void setRegDelayName(AdcDataOperand regDelayName) { this.regDelayName = regDelayName; }

    // Setup the Rungs for this Instruction.
    public void initNumRungs()
    {
        // Three rungs are reserved for this instruction; the parent's initRungPlacements receives
        // the count.
        int numRungs = 3;
        initRungPlacements(numRungs);
    }

    // Return an exact copy of this instruction.
    public Object clone()
    {
        // copy fills the SSCM fields on the fresh instance and then returns the result of the
        // parent copy.
        return copy(new AdcInst_SSCM());
    }

    // Copy the contents of this object to the one passed in.
    public Object copy(Object instruction)
    {
        // Only an SSCM target gets these fields; any other target receives the parent copy alone.
        if (instruction instanceof AdcInst_SSCM)
        {
            AdcInst_SSCM inst = (AdcInst_SSCM) instruction;
            inst.enable = this.enable;
            inst.pause = this.pause;
            inst.reset = this.reset;
            // new String makes a distinct String object that holds the current module name.
            inst.outModName = new String (this.outModName);
            inst.outChNum = this.outChNum;
            // Each operand is deep-copied through its own clone, so later edits to the copy's
            // operands leave this instance unchanged.
            inst.targetVelName = (this.targetVelName != null) ? (AdcDataOperand) this.targetVelName.clone() : null;
            inst.maxSpeedName = (this.maxSpeedName != null) ? (AdcDataOperand) this.maxSpeedName.clone() : null;
            inst.linearAccelRampName = (this.linearAccelRampName != null) ? (AdcDataOperand) this.linearAccelRampName.clone() : null;
            inst.linearDecelRampName = (this.linearDecelRampName != null) ? (AdcDataOperand) this.linearDecelRampName.clone() : null;
            inst.scurveDecelRampName = (this.scurveDecelRampName != null) ? (AdcDataOperand) this.scurveDecelRampName.clone() : null;
            inst.targetMoveDirName = (this.targetMoveDirName != null) ? (AdcDataOperand) this.targetMoveDirName.clone() : null;
            // Integer codes and numbers are value types and are assigned directly.
            inst.stopAction = this.stopAction;
            inst.rampToStopName = (this.rampToStopName != null) ? (AdcDataOperand) this.rampToStopName.clone() : null;
            inst.regInpOption = this.regInpOption;
            inst.inputNum     = this.inputNum;
            inst.regAction = this.regAction;
            inst.outputNum = this.outputNum;
            inst.outPulseTimeName = (this.outPulseTimeName != null) ? (AdcDataOperand) this.outPulseTimeName.clone() : null;
            inst.decelTimeName = (this.decelTimeName != null) ? (AdcDataOperand) this.decelTimeName.clone() : null;
            inst.capturePosName = (this.capturePosName != null) ? (AdcDataOperand) this.capturePosName.clone() : null;
            inst.regDelayName = (this.regDelayName != null) ? (AdcDataOperand) this.regDelayName.clone() : null;
        }
        // The parent copy runs after the subclass fields, and its result is the object returned.
        return super.copy(instruction);
    }

    // Return the Instruction name.
    public String getInstructionName()
    {
        return "SSCM";
    }

    // Return the ladder code mnemonic for this instruction.
    public String generateCode()
    {
        return "SSCM";
    }

    /**
     * final keeps the newline and class prefix ahead of the parent's text for every subclass.
     */
    public final String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("\nAdcInst_SSCM::");
        buf.append(super.toString());

        return buf.toString();
    }
}
