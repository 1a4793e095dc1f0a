/*
 * Holds the settings of an S-curve pulse output instruction. These are enable and pause flags, a
 * module name string, and twelve operands: output, pulse total, start, target and end frequency,
 * start direction, main and S-curve accel and decel times, and output enabled and complete. Both
 * constructors call initRungPlacements(2) after the superclass constructor, so instances made by
 * clone get the same setup. copy fills a target with the flags, a new String for the name and
 * clones of every operand, then runs the superclass copy. Only the output operand is reported for
 * status.
 */
package com.renlalio.common.model.instruction;

/**
 *  Class to implement the S-Curve Out function block instruction
 */
public class AdcInst_CURVOUT extends AdcFunctionBlock 
{
    private boolean enable = false;
    private boolean pause = false;

    /**
     * Kept as a plain String rather than an operand; copy gives the target a distinct String with
     * the same text.
     */
    private String ctrioModName = null;
    private AdcDataOperand output = null;
    private AdcDataOperand totalPulse = null;
    private AdcDataOperand startFreq = null;
    private AdcDataOperand targetFreq = null;
    private AdcDataOperand endFreq = null;
    private AdcDataOperand startDir = null;
    private AdcDataOperand mainAccelTime = null;
    private AdcDataOperand mainDecelTime = null;
    private AdcDataOperand sCurveMainAccel = null;
    private AdcDataOperand sCurveMainDecel = null;
    private AdcDataOperand outputEnabled = null;
    private AdcDataOperand outputComplete = null;

    public AdcInst_CURVOUT(String name) { 

        super(name); 

        // Runs after super(name) has finished, and the no-arg constructor does the same, so every
        // instance, clones included, gets it.
        initRungPlacements(2);
    }

    public AdcInst_CURVOUT() { 

        super(); 

        initRungPlacements(2);
    }

    public static AdcInst_CURVOUT DefaultInstance() {
        return new AdcInst_CURVOUT("S-Curve Out");
    }

    public boolean getEnable() { return enable; }
    public boolean getPause() { return pause; }
    public String getCtrioModName() { return ctrioModName; }
    public AdcDataOperand getOutput() { return output; }
    public AdcDataOperand getTotalPulse() { return totalPulse; }
    public AdcDataOperand getStartFreq() { return startFreq; }
    public AdcDataOperand getTargetFreq() { return targetFreq; }
    public AdcDataOperand getEndFreq() { return endFreq; }
    public AdcDataOperand getStartDir() { return startDir; }
    public AdcDataOperand getMainAccelTime() { return mainAccelTime; }
    public AdcDataOperand getMainDecelTime() { return mainDecelTime; }
    /**
     * The accessor pair is spelled getSCurveMainAcce and setSCurveMainAcce while the field is
     * sCurveMainAccel, so bean-style introspection sees the property as sCurveMainAcce.
     */
    public AdcDataOperand getSCurveMainAcce() { return sCurveMainAccel; }
    public AdcDataOperand getSCurveMainDecel() { return sCurveMainDecel; }
    public AdcDataOperand getOutputEnabled() { return outputEnabled; }
    public AdcDataOperand getOutputComplete() { return outputComplete; }

    @Override
    public AdcDataOperand[] getStatusOperands() {

        // A one-element array holding the output operand; if none is set, the array holds null
        // rather than being empty.
        AdcDataOperand params[] = { getOutput() };

        return params;
    }

    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    public void setPause(boolean pause)
    {
        this.pause = pause;
    }

    public void setCtrioModName(String ctrioModName)
    {
        this.ctrioModName = ctrioModName;
    }

    /**
     * Setters keep the caller's operand itself, so later changes to it show through here; only
     * copy makes clones.
     */
    public void setOutput(AdcDataOperand output)
    {
        this.output = output;
    }

    public void setTotalPulse(AdcDataOperand totalPulse)
    {
        this.totalPulse = totalPulse;
    }

    public void setStartFreq(AdcDataOperand startFreq)
    {
        this.startFreq = startFreq;
    }

    public void setTargetFreq(AdcDataOperand targetFreq)
    {
        this.targetFreq = targetFreq;
    }

    public void setEndFreq(AdcDataOperand endFreq)
    {
        this.endFreq = endFreq;
    }

    public void setStartDir(AdcDataOperand startDir)
    {
        this.startDir = startDir;
    }

    public void setMainAccelTime(AdcDataOperand mainAccelTime)
    {
        this.mainAccelTime = mainAccelTime;
    }

    public void setMainDecelTime(AdcDataOperand mainDecelTime)
    {
        this.mainDecelTime = mainDecelTime;
    }

    public void setSCurveMainAcce(AdcDataOperand sCurveMainAccel)
    {
        this.sCurveMainAccel = sCurveMainAccel;
    }

    public void setSCurveMainDecel(AdcDataOperand sCurveMainDecel)
    {
        this.sCurveMainDecel = sCurveMainDecel;
    }

    public void setOutputEnabled(AdcDataOperand outputEnabled)
    {
        this.outputEnabled = outputEnabled;
    }

    public void setOutputComplete(AdcDataOperand outputComplete)
    {
        this.outputComplete = outputComplete;
    }

    @Override
    public Object clone() {

        AdcInst_CURVOUT obj = new AdcInst_CURVOUT();
        return this.copy(obj);

    }

    @Override
    public Object copy(Object obj) {

        if (obj instanceof AdcInst_CURVOUT) 
        {
            // Despite its name, src is the target; each value flows from this instance into it.
            AdcInst_CURVOUT src = (AdcInst_CURVOUT) obj;            

            // new String yields a distinct object with the same text, and a null name stays null.
            src.ctrioModName = ctrioModName != null ? new String(ctrioModName) : null;
            src.enable = enable;
            // Each operand is cloned when present and left null otherwise, so the target shares
            // none with this instance. The fields are independent, so their order here does not
            // matter.
            src.endFreq= (AdcDataOperand) (endFreq != null ? endFreq.clone() : null);
            src.mainAccelTime = (AdcDataOperand) (mainAccelTime != null ? mainAccelTime.clone() : null);
            src.mainDecelTime= (AdcDataOperand) (mainDecelTime != null ? mainDecelTime.clone() : null);
            src.output = (AdcDataOperand) (output != null ? output.clone() : null);
            src.outputComplete = (AdcDataOperand) (outputComplete != null ? outputComplete.clone() : null);
            src.outputEnabled = (AdcDataOperand) (outputEnabled != null ? outputEnabled.clone() : null);
            src.pause = pause;
            src.sCurveMainAccel = (AdcDataOperand) (sCurveMainAccel != null ? sCurveMainAccel.clone() : null);
            src.sCurveMainDecel = (AdcDataOperand) (sCurveMainDecel != null ? sCurveMainDecel.clone() : null);
            src.startDir = (AdcDataOperand) (startDir != null ? startDir.clone() : null);
            src.startFreq = (AdcDataOperand) (startFreq != null ? startFreq.clone() : null);
            src.targetFreq = (AdcDataOperand) (targetFreq != null ? targetFreq.clone() : null);
            src.totalPulse= (AdcDataOperand) (totalPulse != null ? totalPulse.clone() : null);
        }

        // Runs for any obj, including one that is not an AdcInst_CURVOUT; such an obj keeps its
        // own fields untouched.
        return super.copy(obj);

    }
    @Override
    public String getInstructionName() { 
        return "CURVOUT"; 
    }

    public String generateCode() { return "CURVOUT"; }

    @Override
    public final String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_CURVOUT::");
        // Only the class label and the superclass string appear; none of this class's operands or
        // flags are printed.
        sb.append(super.toString());

        return sb.toString();

    }
}
