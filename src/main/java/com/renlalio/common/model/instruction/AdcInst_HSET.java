package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This instruction class represents the HSET function block.
 *
 * This instruction holds up to 64 preset values.
 */
public class AdcInst_HSET extends AdcFunctionBlock
{
    /** The enable condition. */
    private boolean enable = false;

    /** Pause the timer? */
    private boolean pause = false;

    /** Bit to clear the timer. */
    private boolean reset = false;

    /** Name of the input module. */
    private String inpModName = "";

    /** Input channel number. */
    private int inpChNum;

    /** Pulse option. */
    private int pulseOption = 0;

    /** Ramp Presets. */
    private ArrayList presets = null;

    /** Tag name & type for Completed Table. */
    private AdcDataOperand tblIncCompName = null;

    /** Tag name & type for Completion Status Table. */
    private AdcDataOperand tblCompStatName = null;

    /** Tag name & type for Ramp Position/User Table. */
    private AdcDataOperand tblPosNumName = null;

    ////////////////////////////////////////////////////////////////////////////

    /**
     * Creates an instruction with default values.
     */
    public AdcInst_HSET()
    {
    }

    /**
     * Constructs an instruction with the specified name.
     * @param name the name of the instruction.
     */
    public AdcInst_HSET(String name)
    {
        // Does not call init(), so presets stays null until init() or setPresets() runs.
        super(name);
    }

    /**
     * Returns a HSET function block with the default values set.
     * @return instruction
     */
    public static AdcInst_HSET DefaultInstance()
    {
        return new AdcInst_HSET("HS Edge Timer");
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Test the enable condition.
     * @return <CODE>true</CODE> if the instruction should be executed.
     */
    public boolean getEnable()
    {
        return enable;
    }

    /**
     * Get the pause condition.
     * @return boolean value
     */
    public boolean getPause()
    {
        return pause;
    }

    /**
     * Get the reset condition.
     * @return boolean value
     */
    public boolean getReset()
    {
        return reset;
    }

    /**
     * Gets the name of the input module.
     * @return string value
     */
    public String getInpModName()
    {
        return inpModName;
    }

    /**
     * Input channel number.
     * @return int value
     */
    public int getInpChNum()
    {
        return inpChNum;
    }

    /**
     * Pulse option.
     * @return int value
     */
    public int getPulseOption()
    {
        return pulseOption;
    }

    /**
     * Ramp preset data array.
     * @return array of hs preset data
     */
    public ArrayList getPresets()
    {
        // Returns the live list, so changes made through it alter this instruction.
        return presets;
    }

    /**
     * Tag name & type for completed table.
     * @return tag name object
     */
    public AdcDataOperand getTblIncCompName()
    {
        return tblIncCompName;
    }

    /**
     * Tag name & type for completion status table.
     * @return tag name object
     */
    public AdcDataOperand getTblCompStatName()
    {
        return tblCompStatName;
    }

    /**
     * Tag name & type for ramp position/user table.
     * @return tag name object
     */
    public AdcDataOperand getTblPosNumName()
    {
        return tblPosNumName;
    }

    /**
     * Sets the enable condition.
     * @param enable <CODE>true</CODE> if the instruction should be executed.
     */
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    /**
     * Sets the pause condition.
     * @param pause the pause condition.
     */
    public void setPause(boolean pause)
    {
        this.pause = pause;
    }

    /**
     * Sets the reset condition.
     * @param reset the reset condition
     */
    public void setReset(boolean reset)
    {
        this.reset = reset;
    }

    /**
     * Sets the name of the input module.
     * @param inpModName the name of the input module
     */
    public void setInpModName(String inpModName)
    {
        this.inpModName = inpModName;
    }

    /**
     * Sets the input channel number.
     * @param inpChNum channel number
     */
    public void setInpChNum(int inpChNum)
    {
        this.inpChNum = inpChNum;
    }

    /**
     * Sets the pulse option.
     * @param pulseOption pulse option value
     */
    public void setPulseOption(int pulseOption)
    {
        this.pulseOption = pulseOption;
    }

    /**
     * Sets the array of presets.
     * @param presets ramp presets array
     */
    public void setPresets(ArrayList presets)
    {
        this.presets = presets;
    }

    /**
     * Sets the tag name and type for the completed table.
     * @param tblIncCompName tag name
     */
    public void setTblIncCompName(AdcDataOperand tblIncCompName)
    {
        this.tblIncCompName = tblIncCompName;
    }

    /**
     * Tag name & type for completion status table.
     * @param tblCompStatName tag name
     */
    public void setTblCompStatName(AdcDataOperand tblCompStatName)
    {
        this.tblCompStatName = tblCompStatName;
    }

    /**
     * Tag name & type for ramp position/user table.
     * @param tblPosNumName tag name
     */
    public void setTblPosNumName(AdcDataOperand tblPosNumName)
    {
        this.tblPosNumName = tblPosNumName;
    }

    /**
     * Initializes this instruction and fills the presets with 64 entries.
     */
    public void init()
    {
        // Superclass initialization runs first, then the preset table is rebuilt.
        super.init();

        // Replaces any existing list. Calling init() again discards every configured preset and
        // restores fresh defaults.
        this.setPresets(new ArrayList());
        // Creates exactly 64 entries, indices 0 through 63, matching the stated capacity of 64
        // presets.
        for (int i = 0; i < 64; i++)
        {
            presets.add(new AdcHsPresetData());
        }
    }

    /**
     * Initializes the rung placements for the operands used within this
     * instruction.
     */
    public void initNumRungs()
    {
        // Reserves three rung placements for this block's operands.
        initRungPlacements(3);
    }

    /**
     * Clones this instance of HSET.
     */
    public Object clone()
    {
        return copy(new AdcInst_HSET());
    }

    /**
     * Copies the specified source of type AdcInst_HSET into this object.
     * @param source an instance of <code>Object</code> containing an instance
     *        of AdcInst_HSET to copy into this object.
     */
    public Object copy(Object source)
    {
        // Values flow from this object into the argument. Every operand and every preset entry is
        // replaced by a clone rather than shared.
        if (source instanceof AdcInst_HSET)
        {
            AdcInst_HSET copy = (AdcInst_HSET) source;
            copy.enable = this.enable;
            copy.pause = this.pause;
            copy.reset = this.reset;
            // inpModName must be non-null here, because new String(null) throws
            // NullPointerException.
            copy.inpModName = new String(this.inpModName);
            copy.inpChNum = this.inpChNum;
            copy.pulseOption = this.pulseOption;
            copy.tblIncCompName = (this.tblIncCompName == null ? null : (AdcDataOperand) this.tblIncCompName.clone());
            copy.tblCompStatName = (this.tblCompStatName == null ? null : (AdcDataOperand) this.tblCompStatName.clone());
            copy.tblPosNumName = (this.tblPosNumName == null ? null : (AdcDataOperand) this.tblPosNumName.clone());
            // A null preset list stays null in the copy and does not become an empty list.
            if (this.presets == null)
            {
                copy.presets = null;
            }
            else
            {
                // The copy gets its own list, so adding or removing presets on one instruction
                // leaves the other unchanged.
                copy.presets = new ArrayList();
                Iterator i = this.presets.iterator();
                while (i.hasNext())
                {
                    AdcHsPresetData source1 = (AdcHsPresetData) i.next();
                    // Null entries are kept as null so positions are preserved; a preset at index
                    // 10 stays at index 10. Every non-null entry must be an AdcHsPresetData, or
                    // the cast throws ClassCastException.
                    copy.presets.add(source1 == null ? null : source1.clone());
                }
            }
        }
        return super.copy(source);
    }

    /**
     * Gets the name associated with a instruction.
     *
     * @return name associated with the instruction.
     */
    public String getInstructionName()
    {
        return "HSET";
    }

    /**
     * Returns this instructions own generated code.
     * @return code string
     */
    public String generateCode()
    {
        return "HSET";
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_HSET::");
        sb.append(super.toString());
        return sb.toString();
    }
}
