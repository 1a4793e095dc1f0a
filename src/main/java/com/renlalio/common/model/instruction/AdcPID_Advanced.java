/*
 * Keeps the advanced configuration of a PID instruction as a set of data operands, boolean options
 * and integer codes, each stored by its setter with no checks. Every operand getter passes its
 * field through activeOperand, so a caller sees null for any operand that is unset or whose tag is
 * missing or deleted. getDataOperands collects those filtered results into one fixed-order list.
 * The transfer mode is the one derived value, reading as 0 while PV tracking is on, and clone and
 * copy build a duplicate by cloning every stored operand, including ones the getters would hide.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcConstTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.Copyable;

/**
 * Holds the advanced settings of a PID instruction.
 */
 public class AdcPID_Advanced implements Copyable, Serializable
{
    /**
     * Only the sample rate and sample offset start with operands, both of operand type 9 holding
     * the constants 500 and 0; every other operand field stays null until its setter is called, so
     * its getter returns null.
     */
    public AdcPID_Advanced()
    {
        sampleRate = new AdcDataOperand(9, new AdcConstTag(500));
        sampleOffset = new AdcDataOperand(9, new AdcConstTag(0));
    }


    /**
     * Gets the enables attribute of the AdcPID_Advanced object.
     *
     * @return   The enables value
     */

    public Vector getEnables()
    {
        // Returns the stored vector itself rather than a copy, so changes the caller makes to it
        // show up in this object.
        return enables;
    }


    /**
     * Gets the sampleRate attribute of the AdcPID_Advanced object.
     *
     * @return   The sampleRate value
     */

    public AdcDataOperand getSampleRate()
    {
        // Returns null instead of the stored operand when the operand is unset or its tag is
        // absent or deleted, as does every other operand getter in this class; the field keeps the
        // operand either way, and copy still duplicates it.
        return activeOperand(sampleRate);
    }


    /**
     * Gets the sampleOffset attribute of the AdcPID_Advanced object.
     *
     * @return   The sampleOffset value
     */

    public AdcDataOperand getSampleOffset()
    {
        return activeOperand(sampleOffset);
    }


    /**
     * Gets the sampleOffsetAuto attribute of the AdcPID_Advanced object
     *
     * @return   The sampleOffsetAuto value
     */

    public boolean getSampleOffsetAuto()
    {
        return sampleOffsetAuto;
    }

    
    /**
     * Gets the cascadeModeOption attribute of the AdcPID_Advanced object
     *
     * @return   The cascadeModeOption value
     */

    public boolean getCascadeModeOption()
    {
        return cascadeModeOption;
    }


    /**
     * Gets the freezeBiasEnable attribute of the AdcPID_Advanced object
     *
     * @return   The freezeBiasEnable value
     */

    public boolean getFreezeBiasEnable()
    {
        return freezeBiasEnable;
    }


    /**
     * Gets the pvTracking attribute of the AdcPID_Advanced object
     *
     * @return   The pvTracking value
     */

    public boolean getPvTracking()
    {
        return pvTracking;
    }


    /**
     * Gets the procOutputPerc attribute of the AdcPID_Advanced object
     *
     * @return   The ProcOutputPerc value
     */

    public AdcDataOperand getProcOutputPerc()
    {
        return activeOperand(procOutputPerc);
    }


    /**
     * Gets the baseDerOnPv attribute of the AdcPID_Advanced object.
     *
     * @return   The baseDerOnPv value
     */

    public boolean getBaseDerOnPv()
    {
        return baseDerOnPv;
    }


    /**
     * Gets the cascadeModeControl attribute of the AdcPID_Advanced object
     *
     * @return   The cascadeModeControl value
     */

    public AdcDataOperand getCascadeModeControl()
    {
        return activeOperand(cascadeModeControl);
    }


    /**
     * Gets the derivativeLimit attribute of the AdcPID_Advanced object
     *
     * @return   The derivativeLimit value
     */

    public AdcDataOperand getDerivativeLimit()
    {
        return activeOperand(derivativeLimit);
    }


    public AdcDataOperand getDerivativeLimitFactor()
    {
        return activeOperand(derivativeLimit);
    }


    public AdcDataOperand getDirectReverseAction()
    {
        return activeOperand(directReverseAction);
    }


    public AdcDataOperand getFeedForward()
    {
        return activeOperand(feedForward);
    }


    public AdcDataOperand getBiasTerm()
    {
        return activeOperand(biasTerm);
    }


    public AdcDataOperand getFeedForwardGain()
    {
        return activeOperand(feedForwardGain);
    }


    public AdcDataOperand getFreezeBiasEnableBit()
    {
        return activeOperand(freezeBiasEnableBit);
    }


    public AdcDataOperand getFreezeBiasOutputMin()
    {
        return activeOperand(freezeBiasOutputMin);
    }


    public AdcDataOperand getFreezeBiasOutputMax()
    {
        return activeOperand(freezeBiasOutputMax);
    }


    public int getPidAlgo1Type()
    {
        return pidAlgo1Type;
    }


    public int getPidAlgo2Type()
    {
        return pidAlgo2Type;
    }


    /**
     * Derived rather than stored: with the default transferMode of 2 and pvTracking false this
     * returns 2, but after setPvTracking(true) it returns 0; the field still holds 2, so turning
     * tracking off again yields 2 without a new setTransferMode call.
     */
    public int getTransferMode()
    {
        int ret = transferMode;
        if (getPvTracking())
        {
            ret = 0;
        }
        return ret;
    }


    public AdcDataOperand getTransferType()
    {
        return activeOperand(transferType);
    }


    public AdcDataOperand getTransferDelay()
    {
        return activeOperand(transferDelay);
    }

    public AdcDataOperand getTransferType2()
    {
        return activeOperand(transferType2);
    }


    public AdcDataOperand getTransferType3()
    {
        return activeOperand(transferType3);
    }


    public AdcDataOperand getErrorDeadBand()
    {
        return activeOperand(errorDeadBand);
    }


    public AdcDataOperand getLinearSqRootExtract()
    {
        return activeOperand(linearSqRootExtract);
    }


    public AdcDataOperand getErrorSquared()
    {
        return activeOperand(errorSquared);
    }


    public AdcDataOperand getAutoTuneEnableBit()
    {
        return activeOperand(autoTuneEnableBit);
    }


    /**
     * Returns the operand only if it has a tag that is not deleted, else null.
     */
    private static AdcDataOperand activeOperand(AdcDataOperand operand)
    {
        AdcDataOperand ret = null;
        // The checks run left to right and stop at the first failure, so getTag is never called on
        // a null operand and isDeleted never on a null tag; a passing operand is returned as the
        // same reference.
        if (operand != null && operand.getTag() != null && !operand.getTag().isDeleted())
            ret = operand;
        return ret;
    }


    public void setEnables(Vector enables)
    {
        // Keeps the caller's vector reference in place of the default empty one; passing null
        // makes getEnables return null and gives a copy a null vector too.
        this.enables = enables;
    }

    public void setSampleRate(AdcDataOperand sampleRate)
    {
        // No check is made, so a null here replaces the constructor's constant 500 operand and
        // makes getSampleRate return null.
        this.sampleRate = sampleRate;
    }


    public void setSampleOffset(AdcDataOperand sampleOffset)
    {
        this.sampleOffset = sampleOffset;
    }


    public void setCascadeModeControl(AdcDataOperand cascadeModeControl)
    {
        this.cascadeModeControl = cascadeModeControl;
    }


    public void setSampleOffsetAuto(boolean sampleOffsetAuto)
    {
        this.sampleOffsetAuto = sampleOffsetAuto;
    }


    public void setCascadeModeOption(boolean cascadeModeOption)
    {
        this.cascadeModeOption = cascadeModeOption;
    }


    public void setFreezeBiasEnable(boolean freezeBiasEnable)
    {
        this.freezeBiasEnable = freezeBiasEnable;
    }


    public void setPvTracking(boolean pvTracking)
    {
        this.pvTracking = pvTracking;
    }


    public void setProcOutputPerc(AdcDataOperand procOutputPerc)
    {
        this.procOutputPerc = procOutputPerc;
    }


    public void setIntegralEnableBit(AdcDataOperand integralEnableBit)
    {
        this.integralEnableBit = integralEnableBit;
    }


    public void setDirectReverseAction(AdcDataOperand directReverseAction)
    {
        this.directReverseAction = directReverseAction;
    }


    public void setFeedForward(AdcDataOperand feedForward)
    {
        this.feedForward = feedForward;
    }


    public void setBiasTerm(AdcDataOperand biasTerm)
    {
        this.biasTerm = biasTerm;
    }


    /**
     * Stores the code as given with no range check; the defaults are 0 for the first algorithm
     * type and 1 for the second.
     */
    public void setPidAlgo1Type(int pidAlgo1Type)
    {
        this.pidAlgo1Type = pidAlgo1Type;
    }


    public void setPidAlgo2Type(int pidAlgo2Type)
    {
        this.pidAlgo2Type = pidAlgo2Type;
    }


    /**
     * Sets only the stored mode; getTransferMode still reports 0 while PV tracking is on, whatever
     * value is set here.
     */
    public void setTransferMode(int transferMode)
    {
        this.transferMode = transferMode;
    }


    public void setBaseDerOnPv(boolean baseDerOnPv)
    {
        this.baseDerOnPv = baseDerOnPv;
    }


    public void setDerivativeLimit(AdcDataOperand derivativeLimit)
    {
        this.derivativeLimit = derivativeLimit;
    }


    public void setFeedForwardGain(AdcDataOperand feedForwardGain)
    {
        this.feedForwardGain = feedForwardGain;
    }


    public void setFreezeBiasEnableBit(AdcDataOperand freezeBiasEnableBit)
    {
        this.freezeBiasEnableBit = freezeBiasEnableBit;
    }


    public void setFreezeBiasOutputMin(AdcDataOperand freezeBiasOutputMin)
    {
        this.freezeBiasOutputMin = freezeBiasOutputMin;
    }


    public void setFreezeBiasOutputMax(AdcDataOperand freezeBiasOutputMax)
    {
        this.freezeBiasOutputMax = freezeBiasOutputMax;
    }


    public void setTransferType(AdcDataOperand transferType)
    {
        this.transferType = transferType;
    }


    public void setTransferDelay(AdcDataOperand transferDelay)
    {
        this.transferDelay = transferDelay;
    }


    public void setTransferType2(AdcDataOperand transferType2)
    {
        this.transferType2 = transferType2;
    }


    public void setTransferType3(AdcDataOperand transferType3)
    {
        this.transferType3 = transferType3;
    }


    public void setErrorDeadBand(AdcDataOperand errorDeadBand)
    {
        this.errorDeadBand = errorDeadBand;
    }


    public void setLinearSqRootExtract(AdcDataOperand linearSqRootExtract)
    {
        this.linearSqRootExtract = linearSqRootExtract;
    }


    public void setErrorSquared(AdcDataOperand errorSquared)
    {
        this.errorSquared = errorSquared;
    }


    public void setAutoTuneEnableBit(AdcDataOperand autoTuneEnableBit)
    {
        this.autoTuneEnableBit = autoTuneEnableBit;
    }


    /**
     * Gets the datacontrol operands for the AdcPID_Advanced object.
     *
     * @return   A list of datacontrol operands
     */

    public List getDataOperands()
    {
        // Builds a new list of 21 entries on each call, one per getter call below in this fixed
        // order; an operand that is unset or has a missing or deleted tag adds a null entry rather
        // than being skipped, so each position always corresponds to the same getter.
        List opList = new ArrayList();
        opList.add(getSampleRate());
        opList.add(getSampleOffset());
        opList.add(getCascadeModeControl());
        opList.add(getDerivativeLimit());
        opList.add(getDerivativeLimitFactor());
        opList.add(getDirectReverseAction());
        opList.add(getFeedForward());
        opList.add(getBiasTerm());
        opList.add(getFeedForwardGain());
        opList.add(getFreezeBiasEnableBit());
        opList.add(getFreezeBiasOutputMin());
        opList.add(getFreezeBiasOutputMax());
        opList.add(getTransferType());
        opList.add(getTransferDelay());
        opList.add(getTransferType2());
        opList.add(getTransferType3());
        opList.add(getErrorDeadBand());
        opList.add(getLinearSqRootExtract());
        opList.add(getErrorSquared());
        opList.add(getAutoTuneEnableBit());
        opList.add(getProcOutputPerc());
        return opList;
    }


    /**
     * Return a copy of this object.
     *
     * @return   The copy
     */

    @Override
    public Object clone()
    {
        // Fills a fresh default instance; copy overwrites every instance field, including the
        // constructor's sample rate and offset operands, so the result mirrors this object even
        // where its fields are null.
        return copy(new AdcPID_Advanced());
    }


    /**
     * Make a copy of this object in the passed-in object.
     *
     * @param o  The Object into which the information gets copied
     * @return   The copy
     */

    public Object copy(Object o)
    {
        // If o is not an AdcPID_Advanced, null included, nothing is written and o comes back
        // unchanged, so a caller only gets a copy by passing a target of this type.
        if (o instanceof AdcPID_Advanced)
        {
            AdcPID_Advanced dup = (AdcPID_Advanced)o;
            // Primitive settings are copied by value; the operands below are read from the fields
            // directly, not through the filtering getters, so an operand with a deleted tag is
            // carried over too.
            dup.pidAlgo1Type = pidAlgo1Type;
            dup.pidAlgo2Type = pidAlgo2Type;
            dup.transferMode = transferMode;
            dup.sampleOffsetAuto = sampleOffsetAuto;
            dup.cascadeModeOption = cascadeModeOption;
            dup.freezeBiasEnable = freezeBiasEnable;
            dup.pvTracking = pvTracking;
            dup.baseDerOnPv = baseDerOnPv;
            // Each non-null operand is replaced in the target by its clone() result rather than
            // the same reference, while a null source field leaves the target field null.
            dup.sampleRate = (AdcDataOperand)(sampleRate != null ? sampleRate.clone() : null);
            dup.sampleOffset = (AdcDataOperand)(sampleOffset != null ? sampleOffset.clone() : null);
            dup.cascadeModeControl = (AdcDataOperand)(cascadeModeControl != null ? cascadeModeControl.clone() : null);
            dup.autoTuneEnableBit = (AdcDataOperand)(autoTuneEnableBit != null ? autoTuneEnableBit.clone() : null);
            dup.biasTerm = (AdcDataOperand)(biasTerm != null ? biasTerm.clone() : null);
            dup.derivativeLimit = (AdcDataOperand)(derivativeLimit != null ? derivativeLimit.clone() : null);
            dup.directReverseAction = (AdcDataOperand)(directReverseAction != null ? directReverseAction.clone() : null);
            // Vector.clone is shallow: the duplicate gets its own vector, so adding or removing
            // entries on one does not affect the other, but both hold the same element objects.
            dup.enables = (Vector)(enables != null ? enables.clone() : null);
            dup.errorDeadBand = (AdcDataOperand)(errorDeadBand != null ? errorDeadBand.clone() : null);
            dup.errorSquared = (AdcDataOperand)(errorSquared != null ? errorSquared.clone() : null);
            dup.feedForward = (AdcDataOperand)(feedForward != null ? feedForward.clone() : null);
            dup.feedForwardGain = (AdcDataOperand)(feedForwardGain != null ? feedForwardGain.clone() : null);
            dup.freezeBiasEnableBit = (AdcDataOperand)(freezeBiasEnableBit != null ? freezeBiasEnableBit.clone() : null);
            dup.procOutputPerc = (AdcDataOperand)(procOutputPerc != null ? procOutputPerc.clone() : null);
            dup.freezeBiasOutputMin = (AdcDataOperand)(freezeBiasOutputMin != null ? freezeBiasOutputMin.clone() : null);
            dup.freezeBiasOutputMax = (AdcDataOperand)(freezeBiasOutputMax != null ? freezeBiasOutputMax.clone() : null);
            dup.integralEnableBit = (AdcDataOperand)(integralEnableBit != null ? integralEnableBit.clone() : null);
            dup.linearSqRootExtract = (AdcDataOperand)(linearSqRootExtract != null ? linearSqRootExtract.clone() : null);
            dup.transferType = (AdcDataOperand)(transferType != null ? transferType.clone() : null);
            dup.transferDelay = (AdcDataOperand)(transferDelay != null ? transferDelay.clone() : null);
            dup.transferType2 = (AdcDataOperand)(transferType2 != null ? transferType2.clone() : null);
            dup.transferType3 = (AdcDataOperand)(transferType3 != null ? transferType3.clone() : null);
        }
        return o;
    }


    // fields

    private AdcDataOperand integralEnableBit = null;

    private AdcDataOperand derivativeLimit = null;

    private AdcDataOperand directReverseAction = null;

    private AdcDataOperand feedForward = null;

    private AdcDataOperand biasTerm = null;

    private AdcDataOperand feedForwardGain = null;

    private AdcDataOperand freezeBiasEnableBit = null;

    private AdcDataOperand procOutputPerc = null;

    private AdcDataOperand freezeBiasOutputMin = null;

    private AdcDataOperand freezeBiasOutputMax = null;

    private boolean baseDerOnPv = true;

    private int pidAlgo1Type = 0;
    private int pidAlgo2Type = 1;

    /**
     * Reported as 0 while PV tracking is on.
     */
    private int transferMode = 2;
    private AdcDataOperand transferType = null;
    private AdcDataOperand transferDelay = null;

    private AdcDataOperand transferType2 = null;
    private AdcDataOperand transferType3 = null;

    private AdcDataOperand errorDeadBand = null;

    private AdcDataOperand linearSqRootExtract = null;

    private AdcDataOperand errorSquared = null;

    private AdcDataOperand autoTuneEnableBit = null;

    private AdcDataOperand cascadeModeControl = null;

    /**
     * Starts empty; 18 is only the initial capacity, not a limit on size.
     */
    private Vector enables = new Vector(18);

    private AdcDataOperand sampleRate = null;

    private AdcDataOperand sampleOffset = null;

    /**
     * The boolean defaults start automatic sample offset and freeze bias on and the cascade option
     * and PV tracking off, so a new instance reports its stored transfer mode of 2.
     */
    private boolean sampleOffsetAuto = true;

    private boolean cascadeModeOption = false;

    private boolean freezeBiasEnable = true;

    private boolean pvTracking = false;

    static
    {
        Integer[] modeValues = {0, 1};
        String[] modeNames = {"Position", "Velocity"};
    }

    /**
     * Paired by index with directionNames, so value 0 is shown as "Reverse" and 1 as "Forward".
     */
    public final static Integer[] directionValues = {0, 1};

    public final static String[] directionNames = {"Reverse", "Forward"};

    /**
     * PID output mode values and their display names.
     */

    public final static Integer[] procOutputModeValues = new Integer[]
    {
        1, 2, 3
    };
    /**
     * Parallel to procOutputModeValues by index: 1 is "Output", 2 is "Output - K*E" and 3 is
     * "Current", so both arrays must keep the same length and order.
     */
    public final static String[] procOutputModeNames = new String[]
    {
        "Output", "Output - K*E", "Current"
    };

}
