package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This is the AdcInst_BVSC class which perform the blended Velocity S-Curve moves.
 */
public class AdcInst_BVSC extends AdcFunctionBlock {

    /// An enable rung input condition; default = false.
    private boolean enable = false;
    /// A pause rung input condition; default = false.
    private boolean pause = false;
    /// A reset rung input condition; default = false.
    private boolean reset = false;
    /// A name of a high-speed module.
    private String outModName = "";
    /// A channel of the hs module.
    private int outChNum;
    /// A target move direction name (AdcDataOperand).
    private AdcDataOperand targetMoveDirName = null;
    /// Currently executing segment number.
    private int curnSegNum;
    /// How to stop at the end of move; default = 0.
    private int stopAction = 0;
    /// A ramp to stop name (AdcDataOperand).
    private AdcDataOperand rampToStopName = null;
    /// A list of segments of the move.
    private ArrayList segments = null;
    /// Enable/disable minimum output speed; default = false.
    private boolean outMinSpeedOption = false;
    /// A minimum output speed.
    private float outMinSpeed;
    /// Enable/disable registration option; default = false.
    private boolean regInpOption = false;
    /// Input number for registration option.
    private int inputNum;
    /// Registration action; default = 0.
    private int regAction = 0;
    /// A registration output number.
    private int outputNum;
    /// A pulse time name (AdcDataOperand).
    private AdcDataOperand outPulseTimeName = null;
    /// A decelerate time name (AdcDataOperand).
    private AdcDataOperand decelTimeName = null;
    /// Current position capture at registration trigger status.
    private int capturePosNum;
    /// A capture position name (AdcDataOperand).
    private AdcDataOperand capturePosName = null;
    /// A delay registration action name (AdcDataOperand).
    private AdcDataOperand regDelayName = null;

    /**
     * Default Constructor
     */
    public AdcInst_BVSC() { }

    /**
     * Construct the instruction with a name.
     * @param name The alias name to assign the instruction.
     */
    public AdcInst_BVSC(String name) {
        super(name);
    }

    /**
     * Construct a default instance of the instruction.
     */
    public static AdcInst_BVSC DefaultInstance() {
        return new AdcInst_BVSC("Blended Velocity S-Curve");
    }

    /**
     * Get an enable rung input condition.
     */
    public boolean getEnable() {
        return this.enable;
    }

    /**
     * Get a pause rung input condition.
     */
    public boolean getPause() {
        return this.pause;
    }

    /**
     * Get a reset rung input condition.
     */
    public boolean getReset() {
        return this.reset;
    }

    /**
     * Get a module referenced by the instruction.
     */
    public String getOutModName() {
        return outModName;
    }

    /**
     * Get a channel of the hs module.
     */
    public int getOutChNum() {
        return outChNum;
    }

    /**
     * Get a target move direction name.
     */
    public AdcDataOperand getTargetMoveDirName() {
        // Unlike the BVMOVE getters, the operand is returned as stored, without
        // validateDataOperand, and may be null.
        return targetMoveDirName;
    }

    /**
     * Get a currently executing segment number.
     */
    public int getCurnSegNum() {
        return curnSegNum;
    }

    /**
     * Get a stop action.
     */
    public int getStopAction() {
        return stopAction;
    }

    /**
     * Get a ramp to stop name.
     */
    public AdcDataOperand getRampToStopName() {
        return rampToStopName;
    }

    /**
     * Get segments list.
     */
    public ArrayList getSegments() {
        // Returns the live list, not a copy. It is null until init() or setSegments() runs.
        return segments;
    }

    /**
     * Get a minimum output speed enable/disable option.
     */
    public boolean getOutMinSpeedOption() {
        return outMinSpeedOption;
    }

    /**
     * Get a minimum output speed.
     */
    public float getOutMinSpeed() {
        return outMinSpeed;
    }

    /**
     * Get a registration option status.
     */
    public boolean getRegInpOption() {
        return regInpOption;
    }

    /**
     * Get a reqistration input.
     */
    public int getInputNum() {
        return inputNum;
    }

    /**
     * Get a registration action.
     */
    public int getRegAction() {
        return regAction;
    }

    /**
     * Get a output number associated with the registration.
     */
    public int getOutputNum() {
        return outputNum;
    }

    /**
     * Get an output pulse time name.
     */
    public AdcDataOperand getOutPulseTimeName() {
        return outPulseTimeName;
    }

    /**
     * Get a decelerate time name.
     */
    public AdcDataOperand getDecelTimeName() {
        return decelTimeName;
    }

    /**
     * Get a current position capture at registration trigger status.
     */
    public int getCapturePosNum() {
        return capturePosNum;
    }

    /**
     * Get a capture position name.
     */
    public AdcDataOperand getCapturePosName() {
        return capturePosName;
    }

    /**
     * Get a delay registration action name.
     */
    public AdcDataOperand getRegDelayName() {
        return regDelayName;
    }

    /**
     * Return the non-modifiable name of the instruction.
     */
    public String getInstructionName() {
        return "BVSC";
    }

    /**
     * Set an enable rung input condition.
     */
    public void setEnable(boolean state) {
        this.enable = state;
    }

    /**
     * Set a pause rung input condition.
     */
    public void setPause(boolean state) {
        this.pause = state;
    }

    /**
     * Set a reset rung input condition.
     */
    public void setReset(boolean state) {
        this.reset = state;
    }

    /**
     * Set a module name for the instruction.
     */
    public void setOutModName(String value) {
        this.outModName = value;
    }

    /**
     * Set a channel number for the instruction.
     */
    public void setOutChNum(int value) {
        this.outChNum = value;
    }

    /**
     * Set a target move direction name for the instruction.
     */
    public void setTargetMoveDirName(AdcDataOperand value) {
        this.targetMoveDirName = value;
    }

    /**
     * Set a currently executing segment number for the instruction.
     */
    public void setCurnSegNum(int value) {
        this.curnSegNum = value;
    }

    /**
     * Set a stop action for the instruction.
     */
    public void setStopAction(int value) {
        this.stopAction = value;
    }

    /**
     * Set a ramp to stop name for the instruction.
     */
    public void setRampToStopName(AdcDataOperand value) {
        this.rampToStopName = value;
    }

    /**
     * Set segments list for the instruction.
     */
    public void setSegments(ArrayList value) {
        this.segments = value;
    }

    /**
     * Set a minimum output speed enable/disable option for the instruction.
     */
    public void setOutMinSpeedOption(boolean value) {
        this.outMinSpeedOption = value;
    }

    /**
     * Set a minimum output speed for the instruction.
     */
    public void setOutMinSpeed(float value) {
        this.outMinSpeed = value;
    }

    /**
     * Set a registration option status for the instruction.
     */
    public void setRegInpOption(boolean value) {
        this.regInpOption = value;
    }

    /**
     * Set a reqistration input for the instruction.
     */
    public void setInputNum(int value) {
        this.inputNum = value;
    }

    /**
     * Set a registration action for the instruction.
     */
    public void setRegAction(int value) {
        this.regAction = value;
    }

    /**
     * Set a output number associated with the registration for the instruction.
     */
    public void setOutputNum(int value) {
        this.outputNum = value;
    }

    /**
     * Set an output pulse time name for the instruction.
     */
    public void setOutPulseTimeName(AdcDataOperand value) {
        this.outPulseTimeName = value;
    }

    /**
     * Set a decelerate time name for the instruction.
     */
    public void setDecelTimeName(AdcDataOperand value) {
        this.decelTimeName = value;
    }

    /**
     * Set a current position capture at registration trigger status for the instruction.
     */
    public void setCapturePosNum(int value) {
        this.capturePosNum = value;
    }

    /**
     * Set a capture position name for the instruction.
     */
    public void setCapturePosName(AdcDataOperand value) {
        this.capturePosName = value;
    }

    /**
     * Set a delay registration action name for the instruction.
     */
    public void setRegDelayName(AdcDataOperand value) {
        this.regDelayName = value;
    }

    /**
     * The segment list exists only after init(). Until then getSegments() returns null. Calling
     * init() again replaces any existing segments with fresh ones.
     */
    public void init() {
        super.init();

        setSegments( new ArrayList() );
        // The move always starts with 12 empty segments.
        for ( int i = 0; i < 12; i++ ) {
            this.segments.add( new AdcHsSegmentData() );
        }
    }

    /**
     * Set the instruction to have three rungs.
     */
    public void initNumRungs() {
        // 3 rungs.
        initRungPlacements(3);
    }

    /**
     * Create a copy of this instruction.
     */
    public Object clone() {
        return copy( new AdcInst_BVSC() );
    }

    /**
     * Allow subclasses to copy any additional data.
     */
    public Object copy(Object copy) {
        if( copy instanceof AdcInst_BVSC ) {
            AdcInst_BVSC theCopy = (AdcInst_BVSC) copy;
            theCopy.enable = enable;
            theCopy.pause = pause;
            theCopy.reset = reset;

            // new String throws on null, so outModName must not be null when copying, even though
            // setOutModName accepts null.
            theCopy.outModName = new String( outModName );
            theCopy.outChNum = outChNum;
            // Operand fields are cloned, not shared. A null stays null.
            theCopy.targetMoveDirName = (AdcDataOperand) (targetMoveDirName != null ? targetMoveDirName.clone() : null);
            theCopy.curnSegNum = curnSegNum;
            theCopy.stopAction = stopAction;
            theCopy.rampToStopName = (AdcDataOperand) (rampToStopName != null ? rampToStopName.clone() : null);
            theCopy.outMinSpeedOption = outMinSpeedOption;
            theCopy.outMinSpeed = outMinSpeed;
            theCopy.regInpOption = regInpOption;
            theCopy.inputNum = inputNum;
            theCopy.regAction = regAction;
            theCopy.outputNum = outputNum;
            theCopy.outPulseTimeName = (AdcDataOperand) (outPulseTimeName != null ? outPulseTimeName.clone() : null);
            theCopy.decelTimeName = (AdcDataOperand) (decelTimeName != null ? decelTimeName.clone() : null);
            theCopy.capturePosNum = capturePosNum;
            theCopy.capturePosName = (AdcDataOperand) (capturePosName != null ? capturePosName.clone() : null);
            theCopy.regDelayName = (AdcDataOperand) (regDelayName != null ? regDelayName.clone() : null);
            // The segment list is copied element by element. Each segment is cloned and null
            // entries stay null, so the copy can edit segments without touching this instance. A
            // null list stays null.
            if ( segments == null ) {
                theCopy.segments = null;
            } else {
                theCopy.segments = new ArrayList();
                for ( Iterator iter = segments.iterator(); iter.hasNext(); ) {
                    AdcHsSegmentData segData = (AdcHsSegmentData) iter.next();
                    theCopy.segments.add( (segData == null) ? null : segData.clone() );
                }
            }
        }
        return super.copy( copy );
    }

    /**
     * Create the code for the instruction.
     */
    public String generateCode() {
        return "BVSC";
    }

    /**
     * Return the string representation of this object.
     */
    public final String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("\nAdcInst_BVSC::");

        // Only the base class state is shown; none of the move fields appear.
        ret.append(super.toString());

        return ret.toString();
    }
}
