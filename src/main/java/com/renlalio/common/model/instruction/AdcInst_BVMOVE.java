/*
 * Holds the settings of a blended velocity move function block: module and channel selection,
 * stop, S-curve, registration and output options, nine single data operands, and four parallel
 * per-step vectors sized by stepCount. getStepTable and setStepTable convert between those vectors
 * and a table of five-cell rows, filling defaults for short vectors and null cells. The operand
 * getters pass each stored operand through validateDataOperand, and getTunableOperands and
 * getStatusOperands build fixed-order lists from those getters. clone makes an instance with the
 * no-arg constructor, then copy overwrites every field of this class before the superclass copy
 * runs.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import unnamed.HighSpeedIoHelper;

/**
 * This is the AdcInst_BVMOVE class which perform the blended velocity moves.
 */
public class AdcInst_BVMOVE extends AdcFunctionBlock implements HsModelIfc {

    /**
     * Shared by all instances and not final. Changing it changes the initial vector capacity and
     * the row count of getStepTable and setStepTable, but getTunableOperands still pads to fixed
     * blocks of 16.
     */
    public static int stepCount = 16;

    private boolean enable;
    private boolean sCurveOpt;
    private boolean enableRegSetupOpt;
    private boolean turnOnOutputOpt;
    private boolean decelToStopOpt;
    private boolean captureStoreCurrPosOpt;
    private boolean enableRegDelay;

    private int addressingOpt;
    private int stopOpt;
    private int sCurvePerc;
    private int decelRate;
    private int channelNbr;
    private int outputType;
    private int inputEdge;
    private int regInput;
    private int turnOnOutput;

    private String moduleName;
    private String channelName;
    private String captureStoreTag;

    private AdcDataOperand delayRegAction;
    private AdcDataOperand outputPulseTime;
    private AdcDataOperand decelToStop;
    private AdcDataOperand moveStatus;
    private AdcDataOperand currentSegment;
    private AdcDataOperand capturePosition;
    private AdcDataOperand eventCount;
    private AdcDataOperand inProgressBit;
    private AdcDataOperand completeBit;

    /**
     * Holds Integer directions, while the other three step vectors hold AdcDataOperand entries, as
     * the casts in getStepTable and setStepTable require. Index n of each vector describes step
     * n+1.
     */
    private Vector directionValues;
    private Vector velocityValues;
    private Vector rampRateValues;
    private Vector jerkValues;

    /**
     * Takes no name and is what clone uses, so every default set here is then overwritten by copy.
     */
    public AdcInst_BVMOVE() {
        this.moduleName = "";
        // The only numeric option that starts non-zero.
        this.addressingOpt = 1;
        this.stopOpt = 0;
        this.sCurvePerc = 0;
        this.decelRate = 0;
        this.sCurveOpt = false;
        this.enableRegSetupOpt = false;
        this.turnOnOutputOpt = false;
        this.delayRegAction = null;
        this.outputPulseTime = null;
        this.outputType = 0;
        this.decelToStopOpt = false;
        this.captureStoreCurrPosOpt = false;
        this.enableRegDelay = false;
        this.enable = false;
        this.channelNbr = 0;
        this.inputEdge = 0;
        this.regInput = 0;
        this.turnOnOutput = 0;
        this.channelName = null;
        this.captureStoreTag = null;
        this.decelToStop = null;
        this.moveStatus = null;
        this.currentSegment = null;
        this.capturePosition = null;
        this.eventCount = null;
        this.inProgressBit = null;
        this.completeBit = null;
        // The step vectors start empty, so getStepTable reports default cells for all 16 steps
        // until a table or vector is set.
        this.directionValues = new Vector(stepCount);
        this.velocityValues = new Vector(stepCount);
        this.rampRateValues = new Vector(stepCount);
        this.jerkValues = new Vector(stepCount);
    }

    /**
     * Construct the instruction with a name.
     *
     * @param name The alias name to assign the instruction.
     */
    public AdcInst_BVMOVE(String name) {
        // Repeats the no-arg defaults field by field, so a default changed in one constructor must
        // be changed in the other, or instances built the two ways start from different values.
        super(name);
        this.moduleName = "";
        this.addressingOpt = 1;
        this.stopOpt = 0;
        this.sCurvePerc = 0;
        this.decelRate = 0;
        this.sCurveOpt = false;
        this.enableRegSetupOpt = false;
        this.turnOnOutputOpt = false;
        this.delayRegAction = null;
        this.outputPulseTime = null;
        this.outputType = 0;
        this.decelToStopOpt = false;
        this.captureStoreCurrPosOpt = false;
        this.enableRegDelay = false;
        this.enable = false;
        this.channelNbr = 0;
        this.inputEdge = 0;
        this.regInput = 0;
        this.turnOnOutput = 0;
        this.channelName = null;
        this.captureStoreTag = null;
        this.decelToStop = null;
        this.moveStatus = null;
        this.currentSegment = null;
        this.capturePosition = null;
        this.eventCount = null;
        this.inProgressBit = null;
        this.completeBit = null;
        this.directionValues = new Vector(stepCount);
        this.velocityValues = new Vector(stepCount);
        this.rampRateValues = new Vector(stepCount);
        this.jerkValues = new Vector(stepCount);
    }

    /**
     * Construct a default instance of the instruction.
     */
    public static AdcInst_BVMOVE DefaultInstance() {
        // The string passed here is the alias name, not the value returned by getInstructionName.
        return new AdcInst_BVMOVE("Blended Velocity Move");
    }

    public boolean getEnable() {
        return enable;
    }

    public int getAddressingOpt() {
        return addressingOpt;
    }

    public int getStopOpt() {
        return stopOpt;
    }

    public int getChannelNbr() {
        return channelNbr;
    }

    /**
     * Return the s-curve percentage.
     * @see #sCurveOpt
     */
    public int getSCurvePerc() {
        return sCurvePerc;
    }

    public int getDecelRate() {
        return decelRate;
    }

    public int getRegInput() {
        return regInput;
    }

    public int getInputEdge() {
        return inputEdge;
    }

    public int getOutputType() {
        return outputType;
    }

    public int getTurnOnOutput() {
        return turnOnOutput;
    }

    public String getTurnOnOutputText() {
        // Looks the text up with the current moduleName, so the same output number can read
        // differently after the module changes.
        return HighSpeedIoHelper.getOutputDescription(getModuleName(), getTurnOnOutput());
    }

    public String getRegInputText() {
        return HighSpeedIoHelper.getInputDescription(getModuleName(), getRegInput());
    }

    public String getInputEdgeText() {
        // Only 0 reads as Rising; every other value, including negatives, reads as Falling.
        if (getInputEdge() == 0)
            return "Rising";
        return "Falling";
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCaptureStoreTag() {
        return captureStoreTag;
    }

    public boolean getSCurveOpt() {
        return this.sCurveOpt;
    }

    public boolean getTurnOnOutputOpt() {
        return this.turnOnOutputOpt;
    }

    public boolean getEnableRegDelay() {
        return this.enableRegDelay;
    }

    public boolean getDecelToStopOpt() {
        return this.decelToStopOpt;
    }

    public boolean getCaptureStoreCurrPosOpt() {
        return this.captureStoreCurrPosOpt;
    }

    public AdcDataOperand getMoveStatus() {
        // Returns whatever validateDataOperand gives for the stored field, which need not be the
        // same object that toString prints.
        return validateDataOperand(moveStatus);
    }

    public AdcDataOperand getCurrentSegment() {
        return validateDataOperand(currentSegment);
    }

    public boolean getEnableRegSetupOpt() {
        return this.enableRegSetupOpt;
    }

    public AdcDataOperand getDelayRegAction() {
        return validateDataOperand(delayRegAction);
    }

    public AdcDataOperand getOutputPulseTime() {
        return validateDataOperand(outputPulseTime);
    }

    public AdcDataOperand getDecelToStop() {
        return validateDataOperand(decelToStop);
    }

    /**
     * Returns the live vector, so edits made through it change this instance's step data directly.
     */
    public Vector getDirectionValues() {
        return this.directionValues;
    }

    public Vector getVelocityValues() {
        return this.velocityValues;
    }

    public Vector getRampRateValues() {
        return this.rampRateValues;
    }

    public Vector getCurveValues() {
        return null;
    }

    public Vector getJerkValues() {
        return this.jerkValues;
    }

    public AdcDataOperand getCapturePosition() {
        return validateDataOperand(capturePosition);
    }

    public AdcDataOperand getEventCount() {
        return validateDataOperand(eventCount);
    }

    public AdcDataOperand getInProgressBit() {
        return validateDataOperand(inProgressBit);
    }

    public AdcDataOperand getCompleteBit() {
        return validateDataOperand(completeBit);
    }

    /**
     * Builds stepCount rows of [step number, direction, velocity, ramp rate, jerk], numbering
     * steps from 1. With a direction vector of 3 entries, row index 5 becomes [6, 1, ...] because
     * index 5 is past the end.
     */
    public Vector getStepTable() {
        Vector ret = new Vector();
        for(int lc=0;lc<stepCount;lc++) {
            Vector currentRow = new Vector();
            currentRow.add(Integer.valueOf(lc+1));
            // The size checks let vectors shorter than stepCount, such as ones passed to
            // setDirectionValues, still produce a full table.
            if(getDirectionValues().size() > lc) {
                // a step stored with direction 4 is shown with direction 1
                if(((Integer) (getDirectionValues().get(lc))).intValue() == 4) {
                    currentRow.add(Integer.valueOf(1));
                } else {
                    currentRow.add(getDirectionValues().get(lc));
                }
            } else {
                // A missing direction gets the same 1 that a stored 4 is shown as.
                currentRow.add(Integer.valueOf(1));
            }
            if(getVelocityValues().size() > lc) {
                // Each entry must be an AdcDataOperand, or the cast throws ClassCastException.
                currentRow.add(validateDataOperand(((AdcDataOperand) (getVelocityValues().get(lc)))));
            } else {
                // A null cell keeps every row at five cells, so column indexes stay fixed for
                // setStepTable.
                currentRow.add(null);
            }

            if(getRampRateValues().size() > lc) {
                currentRow.add(validateDataOperand(((AdcDataOperand) (getRampRateValues().get(lc)))));
            } else {
                currentRow.add(null);
            }

            if(getJerkValues().size() > lc) {
                currentRow.add(validateDataOperand(((AdcDataOperand) (getJerkValues().get(lc)))));
            } else {
                currentRow.add(null);
            }
            ret.add(currentRow);
        }
        return ret;
    }

    /**
     * Expects a table shaped like getStepTable's result: at least stepCount rows, each with cells
     * 1 to 4. Cell 0, the step number, is ignored.
     */
    public void setStepTable(Vector stepValues) {
        // Fresh vectors replace the old ones, so vectors earlier handed out by the getters or
        // passed to the setters are detached from this instance.
        this.directionValues = new Vector(stepCount);
        this.velocityValues = new Vector(stepCount);
        this.rampRateValues = new Vector(stepCount);
        this.jerkValues = new Vector(stepCount);

        for(int lc=0;lc<stepCount;lc++) {
            // Fewer than stepCount rows, or a row shorter than five cells, makes Vector.get throw
            // ArrayIndexOutOfBoundsException partway through, after the old vectors have already
            // been replaced.
            Vector row = (Vector) stepValues.get(lc);

            // A null direction cell is stored as 4, which getStepTable later shows as 1.
            Integer direction = new Integer(4);
            if(row.get(1) != null) {
                direction = (Integer) row.get(1);
            }
            // Indexes run 0 upward on a new, empty vector, so each insert at lc is an append.
            this.directionValues.add(lc,direction);

            // Operands are stored without cloning, so the caller's table and this instance share
            // the same operand objects.
            this.velocityValues.add(lc,(AdcDataOperand) row.get(2));
            this.rampRateValues.add(lc,(AdcDataOperand) row.get(3));
            this.jerkValues.add(lc,(AdcDataOperand) row.get(4));
        }
    }

    public void setEnable(boolean value) {
        enable = value;
    }

    /**
     * Keeps the caller's vector itself, with no copy and no size check; getTunableOperands still
     * assumes at most 16 entries.
     */
    public void setDirectionValues(Vector value) {
        directionValues = value;
    }

    public void setVelocityValues(Vector value) {
        this.velocityValues = value;
    }

    public void setRampRateValues(Vector value) {
        this.rampRateValues = value;
    }

    public void setCurveValues(Vector value) {
    }

    public void setJerkValues(Vector value) {
        this.jerkValues = value;
    }

    public void setAddressingOpt(int value) {
        this.addressingOpt = value;
    }

    public void setStopOpt(int value) {
        this.stopOpt = value;
    }

    public void setOutputType(int value) {
        this.outputType = value;
    }

    public void setChannelNbr(int value) {
        channelNbr = value;
    }

    /**
     * Update the s-curve percentage
     * @param value The new s-curve percentage.
     */
    public void setSCurvePerc(int value) {
        sCurvePerc = value;
    }

    public void setDecelRate(int value) {
        this.decelRate = value;
    }

    public void setRegInput(int value) {
        this.regInput = value;
    }

    public void setInputEdge(int value) {
        this.inputEdge = value;
    }

    public void setTurnOnOutput(int value) {
        this.turnOnOutput = value;
    }

    /**
     * Change the instruction's module name.
     * @param name The new instruction module name.
     */
    public void setModuleName(String name) {
        this.moduleName = name;
    }

    /**
     * Change the instruction's channel name.
     * @param name The new instruction channel name.
     */
    public void setChannelName(String name) {
        this.channelName = name;
    }

    public void setCaptureStoreTag(String name) {
        this.captureStoreTag = name;
    }

    public void setSCurveOpt(boolean value) {
        this.sCurveOpt = value;
    }

    public void setTurnOnOutputOpt(boolean value) {
        this.turnOnOutputOpt = value;
    }

    public void setDecelToStopOpt(boolean value) {
        this.decelToStopOpt = value;
    }

    public void setEnableRegDelay(boolean value) {
        this.enableRegDelay = value;
    }

    public void setCaptureStoreCurrPosOpt(boolean value) {
        this.captureStoreCurrPosOpt = value;
    }

    public void setEnableRegSetupOpt(boolean value) {
        this.enableRegSetupOpt = value;
    }

    public void setMoveStatus(AdcDataOperand value) {
        this.moveStatus = value;
    }

    public void setCurrentSegment(AdcDataOperand value) {
        this.currentSegment = value;
    }

    public void setDelayRegAction(AdcDataOperand value) {
        this.delayRegAction = value;
    }

    public void setOutputPulseTime(AdcDataOperand value) {
        this.outputPulseTime = value;
    }

    public void setDecelToStop(AdcDataOperand value) {
        this.decelToStop = value;
    }

    public void setCapturePosition(AdcDataOperand value) {
        this.capturePosition = value;
    }

    public void setEventCount(AdcDataOperand value) {
        this.eventCount = value;
    }

    public void setInProgressBit(AdcDataOperand value) {
        this.inProgressBit = value;
    }

    public void setCompleteBit(AdcDataOperand value) {
        this.completeBit = value;
    }

    /**
     * Create a copy of this instruction.
     * @return The copy of the instance.
     */
    public Object clone() {
        // The no-arg constructor supplies the target object, so any field copy skips stays at its
        // default in the clone.
        return copy(new AdcInst_BVMOVE());
    }

    public Object copy(Object copy) {
        // When the target is not an AdcInst_BVMOVE, only the superclass copy runs.
        if( copy instanceof AdcInst_BVMOVE ) {
            AdcInst_BVMOVE bvcopy = (AdcInst_BVMOVE) copy;
            bvcopy.enable = this.enable;
            bvcopy.sCurveOpt = this.sCurveOpt;
            bvcopy.enableRegSetupOpt = this.enableRegSetupOpt;
            bvcopy.turnOnOutputOpt = this.turnOnOutputOpt;
            bvcopy.decelToStopOpt = this.decelToStopOpt;
            bvcopy.enableRegDelay = this.enableRegDelay;
            bvcopy.captureStoreCurrPosOpt = this.captureStoreCurrPosOpt;
            bvcopy.addressingOpt = this.addressingOpt;
            bvcopy.stopOpt = this.stopOpt;
            bvcopy.sCurvePerc = this.sCurvePerc;
            bvcopy.decelRate = this.decelRate;
            bvcopy.channelNbr = this.channelNbr;
            bvcopy.regInput = this.regInput;
            bvcopy.inputEdge = this.inputEdge;
            bvcopy.outputType = this.outputType;
            bvcopy.turnOnOutput = this.turnOnOutput;

            // Strings are immutable, so sharing the same instances between original and copy is
            // enough.
            bvcopy.moduleName = this.moduleName;
            bvcopy.channelName = this.channelName;
            bvcopy.captureStoreTag = this.captureStoreTag;

            // Directions are Integers, so a shallow Vector.clone is enough; the operand step
            // vectors get their operands cloned, like the single operands below.
            bvcopy.directionValues = (Vector) (directionValues != null ? directionValues.clone() : null);
            bvcopy.velocityValues = (velocityValues != null ? new Vector(cloneTags(velocityValues)) : null);
            bvcopy.rampRateValues = (rampRateValues != null ? new Vector(cloneTags(rampRateValues)) : null);
            bvcopy.jerkValues = (jerkValues != null ? new Vector(cloneTags(jerkValues)) : null);

            bvcopy.currentSegment = (AdcDataOperand) (currentSegment != null ? currentSegment.clone() : null);
            bvcopy.moveStatus = (AdcDataOperand) (moveStatus != null ? moveStatus.clone() : null);
            bvcopy.delayRegAction = (AdcDataOperand) (delayRegAction != null ? delayRegAction.clone() : null);
            bvcopy.outputPulseTime = (AdcDataOperand) (outputPulseTime != null ? outputPulseTime.clone() : null);
            bvcopy.decelToStop = (AdcDataOperand) (decelToStop != null ? decelToStop.clone() : null);
            bvcopy.capturePosition = (AdcDataOperand) (capturePosition != null ? capturePosition.clone() : null);
            bvcopy.eventCount = (AdcDataOperand) (eventCount != null ? eventCount.clone() : null);
            bvcopy.inProgressBit = (AdcDataOperand) (inProgressBit != null ? inProgressBit.clone() : null);
            bvcopy.completeBit = (AdcDataOperand) (completeBit != null ? completeBit.clone() : null);
        }
        // Runs after this class's fields are set and returns the superclass result as the copy.
        return super.copy(copy);
    }

    /**
     * Lays out 51 slots: velocities at 0-15, ramp rates at 16-31, jerks at 32-47, then delay,
     * pulse time and decel operands at 48-50. Step entries are added as stored, without
     * validateDataOperand, unlike the three single operands.
     */
    public Vector getTunableOperands() {
        // Copies the velocity vector into a new list, so the padding below never alters the stored
        // vector; a null velocity vector throws NullPointerException here.
        List tunableOperands = new Vector(getVelocityValues());
        // With 3 velocities, slots 3 to 15 get null, so "Ramp Rate 1" still lines up with slot 16.
        // A vector longer than 16 gets no padding and pushes every later operand past its label.
        while (tunableOperands.size() < 16) {
            tunableOperands.add(null);
        }
        tunableOperands.addAll(getRampRateValues());
        while (tunableOperands.size() < 32) {
            tunableOperands.add(null);
        }
        tunableOperands.addAll( getJerkValues() );
        while (tunableOperands.size() < 48) {
            tunableOperands.add(null);
        }
        // These go through the validated getters and must stay in this order to match the last
        // three labels.
        tunableOperands.add( getDelayRegAction() );
        tunableOperands.add( getOutputPulseTime() );
        tunableOperands.add( getDecelToStop() );
        // The 51 labels assume 16 entries per step vector, so a shorter vector is padded with
        // nulls and each label keeps its operand.
        return pairConstTags( Arrays.asList( new String[]
            { "Velocity 1", "Velocity 2", "Velocity 3", "Velocity 4", "Velocity 5", "Velocity 6", "Velocity 7", "Velocity 8",
              "Velocity 9", "Velocity 10", "Velocity 11", "Velocity 12", "Velocity 13", "Velocity 14", "Velocity 15", "Velocity 16",
              "Ramp Rate 1", "Ramp Rate 2", "Ramp Rate 3", "Ramp Rate 4", "Ramp Rate 5", "Ramp Rate 6", "Ramp Rate 7", "Ramp Rate 8",
              "Ramp Rate 9", "Ramp Rate 10", "Ramp Rate 11", "Ramp Rate 12", "Ramp Rate 13", "Ramp Rate 14", "Ramp Rate 15", "Ramp Rate 16",
              "Jerk 1", "Jerk 2", "Jerk 3", "Jerk 4", "Jerk 5", "Jerk 6", "Jerk 7", "Jerk 8", "Jerk 9", "Jerk 10", "Jerk 11", "Jerk 12",
              "Jerk 13", "Jerk 14", "Jerk 15", "Jerk 16", "Delay Registration Action by", "Output Pulse Time", "Decel to a Stop" } ),
            tunableOperands );
    }

    /**
     * Return the non-modifiable name of the instruction.
     */
    public String getInstructionName() {
        // generateCode returns this same mnemonic.
        return "BVMOVE";
    }

    /**
      * Create the code for the instruction.
      */
     public String generateCode() {
        return "BVMOVE";
     }

    /**
     * Return the string representation of this object.
     */
    public final String toString() {
        // Prints the superclass text followed by seven raw operand fields and outputType; options,
        // step vectors and the other fields are left out.
        StringBuffer ret = new StringBuffer();
        ret.append("\nAdcInst_BVMOVE::");

        ret.append(super.toString());

        ret.append(", delayRegAction=");
        ret.append(delayRegAction);

        ret.append(", outputPulseTime=");
        ret.append(outputPulseTime);

        ret.append(", currentSegment=");
        ret.append(currentSegment);

        ret.append(", moveStatus=");
        ret.append(moveStatus);

        ret.append(", decelToStop=");
        ret.append(decelToStop);

        ret.append(", capturePosition=");
        ret.append(capturePosition);

        ret.append(", output type=");
        ret.append(outputType);

        ret.append(", event count=");
        ret.append(eventCount);

        return ret.toString();
    }

    public Object getCurrentStatus() {
        // No status object is built for this instruction; status comes through getStatusOperands.
        return null ;
    }

    public AdcDataOperand[] getStatusOperands() {
        // Returns nine operands in a fixed order, each through its validated getter; the delay,
        // pulse time and decel operands also appear at the end of getTunableOperands.
        return new AdcDataOperand[] { getDelayRegAction(),
                                    getMoveStatus(),
                                    getCurrentSegment(),
                                    getCapturePosition(),
                                    getEventCount(),
                                    getInProgressBit(),
                                    getCompleteBit(),
                                    getOutputPulseTime(),
                                    getDecelToStop() };
    }
}
