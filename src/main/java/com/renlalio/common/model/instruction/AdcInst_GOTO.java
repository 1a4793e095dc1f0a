/*
 * Holds the settings of a GOTO function block: a mode number, initial direction, two switch inputs
 * with edge transitions, channel and module naming, and nine data operands for speeds, rates, a
 * target position and status. Each operand getter passes its field through validateDataOperand,
 * and getTunableOperands and getStatusOperands build their lists from those getters, so they see
 * the same values. clone builds a blank instance and copy fills it, cloning each non-null operand
 * before super.copy handles the inherited members. setAccelDecelRate fills the separate accel and
 * decel operands only where they still hold an empty tag name.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * This class models the function block instruction GOTO.
 */
public class AdcInst_GOTO extends AdcFunctionBlock implements HsModelIfc {
    private boolean enable = false;
    private boolean setToPosOpt = false;
    private int channelNbr = 0;
    /**
     * Mode number read by getModeText and the four isXRequired checks; 0 through 3 have meaning
     * there, and 0 is the default "move to switch 1 then to switch 2" case.
     */
    private int modeType = 0;
    private int initialDirection = 0;
    private int switch1Input = 1;
    private int switch2Input = 1;
    private int edge1Trans = 0;
    private int edge2Trans = 0;
    private String moduleName = "";
    /**
     * Starts as null, unlike moduleName, which starts empty; copy passes the reference on as it
     * is.
     */
    private String channelName = null;

    /**
     * The only operand that neither getTunableOperands nor getStatusOperands lists, though copy
     * still clones it.
     */
    private AdcDataOperand gotoPhyLimit = null;
    private AdcDataOperand firstHomeSpeed = null;
    private AdcDataOperand returnHomeSpeed = null;
    private AdcDataOperand accelRate = null;
    private AdcDataOperand decelRate = null;
    private AdcDataOperand setPositionTo = null;
    private AdcDataOperand moveStatus = null;
    private AdcDataOperand inProgressBit = null;
    private AdcDataOperand completeBit = null;

    /**
     * Used by clone; the blank instance gets every field, inherited ones included, from copy
     * afterwards.
     */
    public AdcInst_GOTO() {
    }

    public AdcInst_GOTO(String desc) {
        super(desc);
    }

    // This factory-method-like method provides the default instance of this class.
    public static AdcInst_GOTO DefaultInstance() {
        // The description goes to the superclass constructor; every field of this class keeps its
        // declared default, so the mode is 0, the direction is 0 and both switch inputs are 1.
        return new AdcInst_GOTO("Find Home");
    }

    // GETTERS

    public boolean getEnable() {
        return enable;
    }

    public boolean getSetToPosOpt() {
        return this.setToPosOpt;
    }

    public String getSetToPosText() {
        String descText = "Set Position To";
        // A false flag swaps in the other label; there is no third case.
        if (!getSetToPosOpt()) {
            descText = "Don't Set Position";
        }
        return descText;
    }

    public String getModeText() {
        String modeTxt = null;
        // The leading digit in each label is one more than the stored mode: mode 2 gives "3-Move
        // to Switch 1 and Decel". Any value outside 1 to 3, including 0 or a negative number,
        // lands in default and reads as "1-".
        switch (getModeType()) {
            case 1: {
                modeTxt = "2-Move to Switch 1 and Halt";
            }
            break;
            case 2: {
                modeTxt = "3-Move to Switch 1 and Decel";
            }
            break;
            case 3: {
                modeTxt = "4-Move to Switch 1 and Return";
            }
            break;
            default: {
                modeTxt = "1-Move to Switch 1 then to Switch 2";
            }
        }
        return modeTxt;
    }

    /**
     * These checks take the mode as an argument instead of reading modeType, so a caller can test
     * a mode before storing it. Edge 2 is needed for modes 0 and 3, the same pair that
     * isSecondSpeedRequired accepts.
     */
    public boolean isEdge2Required( int modeType ) {
        if ((modeType == 0) ||
            (modeType == 3)) {
            return true;
        }

        return false;
    }

    public boolean isDecelRequired( int modeType ) {
        // Every defined mode except 1, the halt mode, needs a decel value; an undefined mode such
        // as 7 returns false.
        if ((modeType == 0) ||
            (modeType == 2) ||
            (modeType == 3)) {
            return true;
        }

        return false;
    }

    public boolean isSecondInputRequired( int modeType ) {
        // Only mode 0 uses the second switch input.
        if (modeType == 0) {
            return true;
        }

        return false;
    }

    public boolean isSecondSpeedRequired( int modeType ) {
        if ((modeType == 0) ||
            (modeType == 3)) {
            return true;
        }

        return false;
    }

    public int getModeType() {
        return this.modeType;
    }

    public int getInitialDirection() {
        return this.initialDirection;
    }

    public int getSwitch1Input() {
        return this.switch1Input;
    }

    public int getEdge1Trans() {
        return this.edge1Trans;
    }

    public int getSwitch2Input() {
        return this.switch2Input;
    }

    public int getEdge2Trans() {
        return this.edge2Trans;
    }

    public int getChannelNbr() {
        return this.channelNbr;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public AdcDataOperand getGotoPhyLimit() {
        return validateDataOperand(gotoPhyLimit);
    }

    public AdcDataOperand getFirstHomeSpeed() {
        return validateDataOperand(firstHomeSpeed);
    }

    public AdcDataOperand getReturnHomeSpeed() {
        return validateDataOperand(returnHomeSpeed);
    }

    public AdcDataOperand getAccelDecelRate() {
        // No combined field exists; this returns whatever validateDataOperand gives for null,
        // while the stored rates are read through getAccelRate and getDecelRate.
        return validateDataOperand(null);
    }

    public AdcDataOperand getAccelRate() {
        return validateDataOperand(accelRate);
    }

    public AdcDataOperand getDecelRate() {
        return validateDataOperand(decelRate);
    }

    public AdcDataOperand getSetPositionTo() {
        return validateDataOperand(setPositionTo);
    }

    public AdcDataOperand getMoveStatus() {
        return validateDataOperand(moveStatus);
    }

    public AdcDataOperand getInProgressBit() {
        return validateDataOperand(inProgressBit);
    }

    public AdcDataOperand getCompleteBit() {
        return validateDataOperand(completeBit);
    }

    // SETTERS

    public void setSetToPosOpt( boolean aSetToPosOpt ) {
        this.setToPosOpt = aSetToPosOpt;
    }

    public void setEnable( boolean aEnable ) {
        this.enable = aEnable;
    }

    public void setChannelNbr( int aChannelNbr ) {
        this.channelNbr = aChannelNbr;
    }

    public void setModeType( int aModeType ) {
        this.modeType = aModeType;
    }

    public void setInitialDirection( int aInitialDirection ) {
        this.initialDirection = aInitialDirection;
    }

    public void setSwitch1Input( int aSwitch1Input ) {
        this.switch1Input = aSwitch1Input;
    }

    public void setEdge1Trans( int aEdge1Trans ) {
        this.edge1Trans = aEdge1Trans;
    }

    public void setSwitch2Input( int aSwitch2Input ) {
        this.switch2Input = aSwitch2Input;
    }

    public void setEdge2Trans( int aEdge2Trans ) {
        this.edge2Trans = aEdge2Trans;
    }

    public void setModuleName( String modName ) {
        this.moduleName = modName;
    }

    public void setChannelName( String chName ) {
        this.channelName = chName;
    }

    public void setGotoPhyLimit( AdcDataOperand op ) {
        this.gotoPhyLimit = op;
    }

    public void setFirstHomeSpeed( AdcDataOperand opc ) {
        this.firstHomeSpeed = opc;
    }

    public void setReturnHomeSpeed( AdcDataOperand opc ) {
        this.returnHomeSpeed = opc;
    }

    public void setAccelDecelRate( AdcDataOperand op ) {
        // A null operand, or one with an empty tag name, changes nothing. Each rate is read
        // through its getter and is replaced only when that operand is non-null and its tag name
        // is empty, so a rate already bound to a tag is kept. For example, with accel tag "" and
        // decel tag "R1", only the accel rate becomes op. Where both are replaced, both fields
        // hold the same op object, not copies.
        if ((op != null) && !("".equals(op.getTagName()))) {
            AdcDataOperand opc = getAccelRate();

            if ((opc != null) && "".equals(opc.getTagName())) {
                setAccelRate(op);
            }

            opc = getDecelRate();

            if ((opc != null) && "".equals(opc.getTagName())) {
                setDecelRate(op);
            }
        }
    }

    public void setAccelRate( AdcDataOperand opc ) {
        this.accelRate = opc;
    }

    public void setDecelRate( AdcDataOperand opc ) {
        this.decelRate = opc;
    }

    public void setSetPositionTo( AdcDataOperand op ) {
        this.setPositionTo = op;
    }

    public void setMoveStatus( AdcDataOperand op ) {
        this.moveStatus = op;
    }

    public void setInProgressBit( AdcDataOperand op ) {
        this.inProgressBit = op;
    }

    public void setCompleteBit( AdcDataOperand op ) {
        this.completeBit = op;
    }

    /**
     * This method creates and returns a copy of this object.
     */
    @Override public Object clone() {
        // copy fills the fresh instance, including its inherited members through super.copy, so
        // the clone needs no constructor argument.
        AdcInst_GOTO aAdcInst_GOTO_ = new AdcInst_GOTO();

        return copy(aAdcInst_GOTO_);
    }

    /**
     * This method overrides the copy method in the parent class; it copies this
     * class's member data variables and then the inherited ones.
     *
     * @param object the object that is to be copied to
     * @return a reference to the newly copied object
     */
    @Override public Object copy( Object object ) {
        // A target of another type gets only the inherited members, through super.copy at the end.
        if (object instanceof AdcInst_GOTO) {
            AdcInst_GOTO aAdcInst_GOTO_ = (AdcInst_GOTO) object;

            aAdcInst_GOTO_.enable = this.enable;
            aAdcInst_GOTO_.setToPosOpt = this.setToPosOpt;
            aAdcInst_GOTO_.channelNbr = this.channelNbr;
            aAdcInst_GOTO_.modeType = this.modeType;
            // Strings are immutable, so sharing the references is enough here.
            aAdcInst_GOTO_.channelName = this.channelName;
            aAdcInst_GOTO_.moduleName = this.moduleName;
            aAdcInst_GOTO_.initialDirection = this.initialDirection;
            aAdcInst_GOTO_.switch1Input = this.switch1Input;
            aAdcInst_GOTO_.edge1Trans = this.edge1Trans;
            aAdcInst_GOTO_.switch2Input = this.switch2Input;
            aAdcInst_GOTO_.edge2Trans = this.edge2Trans;

            // Each non-null operand is cloned, so later edits to the copy's operands leave this
            // instance's untouched; null stays null.
            aAdcInst_GOTO_.gotoPhyLimit = ((this.gotoPhyLimit != null) ? (AdcDataOperand) this.gotoPhyLimit.clone() : null);
            aAdcInst_GOTO_.firstHomeSpeed = ((this.firstHomeSpeed != null) ? (AdcDataOperand) this.firstHomeSpeed.clone() : null);
            aAdcInst_GOTO_.returnHomeSpeed = ((this.returnHomeSpeed != null) ? (AdcDataOperand) this.returnHomeSpeed.clone() : null);

            aAdcInst_GOTO_.accelRate = ((this.accelRate != null) ? (AdcDataOperand) this.accelRate.clone() : null);
            aAdcInst_GOTO_.decelRate = ((this.decelRate != null) ? (AdcDataOperand) this.decelRate.clone() : null);
            aAdcInst_GOTO_.setPositionTo = ((this.setPositionTo != null) ? (AdcDataOperand) this.setPositionTo.clone() : null);
            aAdcInst_GOTO_.moveStatus = ((this.moveStatus != null) ? (AdcDataOperand) this.moveStatus.clone() : null);
            aAdcInst_GOTO_.inProgressBit = ((this.inProgressBit != null) ? (AdcDataOperand) this.inProgressBit.clone() : null);
            aAdcInst_GOTO_.completeBit = ((this.completeBit != null) ? (AdcDataOperand) this.completeBit.clone() : null);
        }

        return super.copy(object);  // copy the other (i.e. inherited) members
    }

    @Override public Vector getTunableOperands() {
        // Five labels and five operands at matching positions; keep both lists in step when
        // adding, removing or reordering an entry.
        final List myLabels = Arrays.asList("First Speed", "Second Speed", "Accel Rate",
                "Decel Rate", "Set Position To");
        final List myOperands = Arrays.asList(this.getFirstHomeSpeed(), this.getReturnHomeSpeed(),
                this.getAccelRate(), this.getDecelRate(), this.getSetPositionTo());

        return pairConstTags(myLabels, myOperands);
    }

    @Override public String getInstructionName() {
        return "GOTO";
    }

    /**
     * This method returns the code for this instruction.
     */
    public String generateCode() {
        return "GOTO";
    }

    /**
     * Converts this object into a string listing its member variables.
     *
     * @return the string representation of this object
     */
    @Override public final String toString() {
        // Reads the raw fields rather than the validated getters, and leaves out, among others,
        // the mode, the channel and module names, gotoPhyLimit and both status bits.
        StringBuffer buffer = new StringBuffer();

        buffer.append("\n").append("AdcInst_GOTO::").append(super.toString());
        buffer.append(", firstHomeSpeedTag=").append(this.firstHomeSpeed);
        buffer.append(", secondHomeSpeedTag=").append(this.returnHomeSpeed);
        buffer.append(", accelRateTag=").append(this.accelRate);
        buffer.append(", decelRateTag=").append(this.decelRate);
        buffer.append(", setPositionToTag=").append(this.setPositionTo);

        buffer.append(", switch1Input=").append(this.switch1Input);
        buffer.append(", edge1Trans=").append(this.edge1Trans);
        buffer.append(", switch2Input=").append(this.switch2Input);
        buffer.append(", edge2Trans=").append(this.edge2Trans);
        buffer.append(", moveStatus=").append(this.moveStatus);

        return buffer.toString();
    }

    @Override public AdcDataOperand[] getStatusOperands() {
        // Eight operands through the validated getters, all five tunable ones among them;
        // gotoPhyLimit is not listed.
        return new AdcDataOperand[] {
                       this.getFirstHomeSpeed(), this.getMoveStatus(),
                       this.getReturnHomeSpeed(), this.getAccelRate(), this.getDecelRate(),
                       this.getInProgressBit(), this.getCompleteBit(),
                       this.getSetPositionTo()
               };
    }
}
