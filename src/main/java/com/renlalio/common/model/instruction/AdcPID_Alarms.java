/*
 * Keeps the alarm configuration of a PID instruction: limit values, deviation thresholds,
 * hysteresis, rate of change and the bits tied to each alarm, all held as data operands, plus an
 * enables vector. Setters store whatever they are given, while every operand getter passes its
 * field through activeOperand and so yields null when the operand is unset or its tag is missing
 * or deleted. getDataOperands gathers those getter results into a list with a fixed order, and
 * clone and copy build a duplicate by cloning each stored operand.
 */
package com.renlalio.common.model.instruction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.Copyable;

public class AdcPID_Alarms implements Copyable, Serializable
{


    /**
     * Each operand field stays null until its setter is called; no constructor fills defaults
     * here, unlike the sample settings in AdcPID_Advanced.
     */
    private AdcDataOperand lowLimitValue = null;

    private AdcDataOperand lowLowLimitValue = null;

    private AdcDataOperand highLimitValue = null;

    private AdcDataOperand highHighLimitValue = null;

    private AdcDataOperand alarmHysteresis = null;

    private AdcDataOperand lowLimitAlarmBit = null;

    private AdcDataOperand lowLowLimitAlarmBit = null;

    private AdcDataOperand devLimitYellow = null;

    private AdcDataOperand devLimitYellowBit = null;

    private AdcDataOperand devLimitOrange = null;

    private AdcDataOperand devLimitOrangeBit = null;

    private AdcDataOperand highLimitAlarmBit = null;

    private AdcDataOperand highHighLimitAlarmBit = null;

    private AdcDataOperand deviationValue = null;

    private AdcDataOperand deviationAlarmBit = null;

    private AdcDataOperand rateOfChange = null;

    private AdcDataOperand rateOfChangeBit = null;

    /**
     * Starts empty; 11 is only the initial capacity, not a size limit, and getEnables hands out
     * this same vector rather than a copy.
     */
    private Vector enables = new Vector(11);

    /**
     * Gets the enables attribute of the AdcPID_Alarms object.
     *
     * @return   The enables value
     */

    public Vector getEnables()
    {
        return enables;
    }


    /**
     * Returns null rather than the stored operand when it is unset or its tag is missing or
     * deleted, like every operand getter in this class; the field itself keeps the operand.
     */
    public AdcDataOperand getLowLimitValue()
    {
        return activeOperand(lowLimitValue);
    }


    public AdcDataOperand getLowLowLimitValue()
    {
        return activeOperand(lowLowLimitValue);
    }


    public AdcDataOperand getHighLimitValue()
    {
        return activeOperand(highLimitValue);
    }


    public AdcDataOperand getHighHighLimitValue()
    {
        return activeOperand(highHighLimitValue);
    }


    public AdcDataOperand getDevLimitYellow()
    {
        return activeOperand(devLimitYellow);
    }


    public AdcDataOperand getDevLimitYellowBit()
    {
        return activeOperand(devLimitYellowBit);
    }


    public AdcDataOperand getDevLimitOrange()
    {
        return activeOperand(devLimitOrange);
    }


    public AdcDataOperand getDevLimitOrangeBit()
    {
        return activeOperand(devLimitOrangeBit);
    }


    public AdcDataOperand getAlarmHysteresis()
    {
        return activeOperand(alarmHysteresis);
    }


    public AdcDataOperand getLowLimitAlarmBit()
    {
        return activeOperand(lowLimitAlarmBit);
    }


    public AdcDataOperand getLowLowLimitAlarmBit()
    {
        return activeOperand(lowLowLimitAlarmBit);
    }


    public AdcDataOperand getHighLimitAlarmBit()
    {
        return activeOperand(highLimitAlarmBit);
    }


    public AdcDataOperand getHighHighLimitAlarmBit()
    {
        return activeOperand(highHighLimitAlarmBit);
    }


    public AdcDataOperand getDeviationValue()
    {
        return activeOperand(deviationValue);
    }


    public AdcDataOperand getDeviationAlarmBit()
    {
        return activeOperand(deviationAlarmBit);
    }


    public AdcDataOperand getRateOfChange()
    {
        return activeOperand(rateOfChange);
    }


    public AdcDataOperand getRateOfChangeBit()
    {
        return activeOperand(rateOfChangeBit);
    }


    /**
     * Returns the operand only if it has a tag that is not deleted, else null.
     */
    private static AdcDataOperand activeOperand(AdcDataOperand operand)
    {
        AdcDataOperand ret = null;
        // Short-circuit order matters: getTag is only called on a non-null operand and isDeleted
        // only on a non-null tag, so a null operand or tag yields null instead of an exception.
        if (operand != null && operand.getTag() != null && !operand.getTag().isDeleted())
            ret = operand;
        return ret;
    }


    /**
     * Keeps the caller's reference, so later changes to that vector are seen here; null is
     * accepted and copy then gives the duplicate a null vector.
     */
    public void setEnables(Vector enables)
    {
        this.enables = enables;
    }


    /**
     * Stores the operand unchecked; a null, or an operand whose tag is deleted at any later time,
     * makes getLowLimitValue return null from then on.
     */
    public void setLowLimitValue(AdcDataOperand lowLimitValue)
    {
        this.lowLimitValue = lowLimitValue;
    }


    public void setLowLowLimitValue(AdcDataOperand lowLowLimitValue)
    {
        this.lowLowLimitValue = lowLowLimitValue;
    }


    public void setHighLimitValue(AdcDataOperand highLimitValue)
    {
        this.highLimitValue = highLimitValue;
    }


    public void setHighHighLimitValue(AdcDataOperand highHighLimitValue)
    {
        this.highHighLimitValue = highHighLimitValue;
    }


    public void setAlarmHysteresis(AdcDataOperand alarmHysteresis)
    {
        this.alarmHysteresis = alarmHysteresis;
    }


    public void setDevLimitYellow(AdcDataOperand devLimitYellow)
    {
        this.devLimitYellow = devLimitYellow;
    }


    public void setDevLimitYellowBit(AdcDataOperand devLimitYellowBit)
    {
        this.devLimitYellowBit = devLimitYellowBit;
    }


    public void setDevLimitOrange(AdcDataOperand devLimitOrange)
    {
        this.devLimitOrange = devLimitOrange;
    }


    public void setDevLimitOrangeBit(AdcDataOperand devLimitOrangeBit)
    {
        this.devLimitOrangeBit = devLimitOrangeBit;
    }


    public void setLowLimitAlarmBit(AdcDataOperand lowLimitAlarmBit)
    {
        this.lowLimitAlarmBit = lowLimitAlarmBit;
    }


    public void setLowLowLimitAlarmBit(AdcDataOperand lowLowLimitAlarmBit)
    {
        this.lowLowLimitAlarmBit = lowLowLimitAlarmBit;
    }


    public void setHighLimitAlarmBit(AdcDataOperand highLimitAlarmBit)
    {
        this.highLimitAlarmBit = highLimitAlarmBit;
    }


    public void setHighHighLimitAlarmBit(AdcDataOperand highHighLimitAlarmBit)
    {
        this.highHighLimitAlarmBit = highHighLimitAlarmBit;
    }


    public void setDeviationValue(AdcDataOperand deviationValue)
    {
        this.deviationValue = deviationValue;
    }


    public void setDeviationAlarmBit(AdcDataOperand deviationAlarmBit)
    {
        this.deviationAlarmBit = deviationAlarmBit;
    }


    public void setRateOfChange(AdcDataOperand rateOfChange)
    {
        this.rateOfChange = rateOfChange;
    }


    public void setRateOfChangeBit(AdcDataOperand rateOfChangeBit)
    {
        this.rateOfChangeBit = rateOfChangeBit;
    }


    /**
     * Gets the datacontrol operands for the AdcPID_Alarms object.
     *
     * @return   A list of datacontrol operands
     */

    public List getDataOperands()
    {
        // Builds a new list of 18 entries on each call in the order below; unset or deleted-tag
        // operands contribute null entries instead of being dropped, so each position always
        // corresponds to the same getter.
        List opList = new ArrayList();
        opList.add(getLowLimitValue());
        opList.add(getLowLowLimitValue());
        opList.add(getHighLimitValue());
        opList.add(getHighHighLimitValue());

        opList.add(getDevLimitYellow());
        opList.add(getDevLimitYellowBit());

        opList.add(getDevLimitYellowBit());
        opList.add(getDevLimitOrange());
        opList.add(getDevLimitOrangeBit());

        opList.add(getAlarmHysteresis());

        opList.add(getLowLimitAlarmBit());
        opList.add(getLowLowLimitAlarmBit());

        opList.add(getHighLimitAlarmBit());
        opList.add(getHighHighLimitAlarmBit());

        opList.add(getDeviationValue());
        opList.add(getDeviationAlarmBit());

        opList.add(getRateOfChange());
        opList.add(getRateOfChangeBit());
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
        // Copies into a fresh default instance, and since copy writes every instance field, the
        // result mirrors this object including its nulls.
        return copy(new AdcPID_Alarms());
    }


    /**
     * Make a copy of this object in the passed-in object.
     *
     * @param o  The Object into which the information gets copied
     * @return   The copy
     */

    public Object copy(Object o)
    {
        // A target that is not an AdcPID_Alarms, null included, is returned untouched with nothing
        // copied.
        if (o instanceof AdcPID_Alarms)
        {
            AdcPID_Alarms dup = (AdcPID_Alarms)o;
            // Fields are read directly, not through the getters, so operands whose tags are
            // deleted are cloned too; each non-null operand becomes its clone() result in the
            // target and a null field stays null.
            dup.alarmHysteresis = (AdcDataOperand)(alarmHysteresis != null ? alarmHysteresis.clone() : null);
            dup.deviationAlarmBit = (AdcDataOperand)(deviationAlarmBit != null ? deviationAlarmBit.clone() : null);
            dup.deviationValue = (AdcDataOperand)(deviationValue != null ? deviationValue.clone() : null);
            // Vector.clone is shallow: the duplicate has its own vector, so adding or removing
            // entries does not affect this one, but it holds the same element objects.
            dup.enables = (Vector)(enables != null ? enables.clone() : null);

            dup.highHighLimitAlarmBit = (AdcDataOperand)(highHighLimitAlarmBit != null ? highHighLimitAlarmBit.clone() : null);
            dup.highHighLimitValue = (AdcDataOperand)(highHighLimitValue != null ? highHighLimitValue.clone() : null);

            dup.highLimitAlarmBit = (AdcDataOperand)(highLimitAlarmBit != null ? highLimitAlarmBit.clone() : null);
            dup.highLimitValue = (AdcDataOperand)(highLimitValue != null ? highLimitValue.clone() : null);

            dup.lowLimitAlarmBit = (AdcDataOperand)(lowLimitAlarmBit != null ? lowLimitAlarmBit.clone() : null);
            dup.lowLimitValue = (AdcDataOperand)(lowLimitValue != null ? lowLimitValue.clone() : null);

            dup.lowLowLimitAlarmBit = (AdcDataOperand)(lowLowLimitAlarmBit != null ? lowLowLimitAlarmBit.clone() : null);
            dup.lowLowLimitValue = (AdcDataOperand)(lowLowLimitValue != null ? lowLowLimitValue.clone() : null);

            dup.devLimitYellow = (AdcDataOperand)(devLimitYellow != null ? devLimitYellow.clone() : null);
            dup.devLimitYellowBit = (AdcDataOperand)(devLimitYellowBit != null ? devLimitYellowBit.clone() : null);

            dup.devLimitOrange = (AdcDataOperand)(devLimitOrange != null ? devLimitOrange.clone() : null);
            dup.devLimitOrangeBit = (AdcDataOperand)(devLimitOrangeBit != null ? devLimitOrangeBit.clone() : null);

            dup.rateOfChange = (AdcDataOperand)(rateOfChange != null ? rateOfChange.clone() : null);
            dup.rateOfChangeBit = (AdcDataOperand)(rateOfChangeBit != null ? rateOfChangeBit.clone() : null);
        }
        return o;
    }
}
