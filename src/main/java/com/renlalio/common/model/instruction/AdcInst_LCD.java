package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * This instruction class represents the LCD function block.
 *
 * This instruction is used to display message text on all LCDs or on a
 * named LCD.
 */
public class AdcInst_LCD extends AdcFunctionBlock
{
    /** A value of true means the instruction is enabled. */
    private boolean enable = false;

    /** Send message to all LCDs or to a particular LCD. */
    private int destLcdType = 0;

    /** Specific LCD name, only if destLcdType = 1. */
    private String lcdName = null;

    /** LCD message line 1. */
    private AdcDataOperand line1 = null;

    /** LCD message line 2. */
    private AdcDataOperand line2 = null;

    /** LCD message line 3. */
    private AdcDataOperand line3 = null;

    /** LCD message line 4. */
    private AdcDataOperand line4 = null;

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Creates an instruction with default values.
     */
    public AdcInst_LCD()
    {
    }

    /**
     * Constructs an instruction with the specified name.
     * @param name the name of the instruction.
     */
    public AdcInst_LCD(String name)
    {
        // Does not call init(). destLcdType starts at 0 and lcdName at null.
        super(name);
    }

    /**
     * Returns an LCD instruction
     * with the default values set.
     * @return instruction
     */
    public static AdcInst_LCD DefaultInstance()
    {
        return new AdcInst_LCD("LCD");
    }

    /////////////////////////////////////////////////////////////////////////

    /**
     * Test the enable condition.
     * @return <CODE>true</CODE> if the instruction should be executed.
     */
    public boolean getEnable()
    {
        return enable;
    }

    /**
     * Gets the destination LCD type to send message.
     * @return 0 for all LCDs, 1 for an LCD by name.
     */
    public int getDestLcdType()
    {
        return destLcdType;
    }

    /**
     * Destination LCD display type for display.
     * @return string "All LCDs" or "LCD Name"
     */
    public String getDestLcdTypeText()
    {
        // Only the value 1 gives "LCD Name". A value of 0, or any other value such as 2, falls
        // back to "All LCDs".
        String destLcdTypeText = "All LCDs";
        if (getDestLcdType() == 1)
        {
            destLcdTypeText = "LCD Name";
        }
        return destLcdTypeText;
    }

    /**
     * Gets the specific LCD name to send message.
     * @return LCD name
     */
    public String getLcdName()
    {
        // May be null. The name matters only when destLcdType is 1.
        return lcdName;
    }

    /**
     * Gets LCD message line 1.
     * @return line operand
     */
    public AdcDataOperand getLine1()
    {
        return validateDataOperand(line1);
    }

    /**
     * Gets LCD message line 2.
     * @return line operand
     */
    public AdcDataOperand getLine2()
    {
        return validateDataOperand(line2);
    }

    /**
     * Gets LCD message line 3.
     * @return line operand
     */
    public AdcDataOperand getLine3()
    {
        return validateDataOperand(line3);
    }

    /**
     * Gets LCD message line 4.
     * @return line operand
     */
    public AdcDataOperand getLine4()
    {
        return validateDataOperand(line4);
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
     * Sets the destination LCD type to send message.
     * @param destLcdType int value: 0 = all LCDs, 1 = by LCD name
     */
    public void setDestLcdType(int destLcdType)
    {
        // No range check is made. Values other than 0 and 1 are stored and display as "All LCDs".
        this.destLcdType = destLcdType;
    }

    /**
     * Sets the LCD name to send message.
     * @param lcdName name of LCD
     */
    public void setLcdName(String lcdName)
    {
        this.lcdName = lcdName;
    }

    /**
     * Set the LCD message line 1.
     * @param line1 first LCD message line
     */
    public void setLine1(AdcDataOperand line1)
    {
        this.line1 = line1;
    }

    /**
     * Set the LCD message line 2.
     * @param line2 second LCD message line
     */
    public void setLine2(AdcDataOperand line2)
    {
        this.line2 = line2;
    }

    /**
     * Set the LCD message line 3.
     * @param line3 third LCD message line
     */
    public void setLine3(AdcDataOperand line3)
    {
        this.line3 = line3;
    }

    /**
     * Set the LCD message line 4.
     * @param line4 fourth LCD message line
     */
    public void setLine4(AdcDataOperand line4)
    {
        this.line4 = line4;
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Clones this instance of LCD.
     */
    public Object clone()
    {
        return copy(new AdcInst_LCD());
    }

    /**
     * Copies the specified source of type AdcInst_LCD into this object.
     * @param source an instance of <code>Object</code> containing an instance
     *        of AdcInst_LCD to copy into this object.
     */
    public Object copy(Object source)
    {
        if (source instanceof AdcInst_LCD)
        {
            // Writes this object's values into the argument, cloning each non-null line operand.
            AdcInst_LCD copy = (AdcInst_LCD) source;
            copy.destLcdType = this.destLcdType;
            copy.enable = this.enable;
            // A null name stays null; a set name is copied into a new String.
            copy.lcdName = (this.lcdName != null ? new String(this.lcdName) : null);
            copy.line1 = (this.line1 == null ? null : (AdcDataOperand) this.line1.clone());
            copy.line2 = (this.line2 == null ? null : (AdcDataOperand) this.line2.clone());
            copy.line3 = (this.line3 == null ? null : (AdcDataOperand) this.line3.clone());
            copy.line4 = (this.line4 == null ? null : (AdcDataOperand) this.line4.clone());
        }
        return super.copy(source);
    }

    /**
     * Obtain the tunable operands for a rung.
     * @return Vector pairing the tunable names with their operands.
     */
    public Vector getTunableOperands()
    {
        // Create a list of the tunable names
        List tunableNames = Arrays.asList(new String[]
        {
                "Line 1", "Line 2", "Line 3", "Line 4",
        });

        // Create a List of the corresponding tunable tags
        List tunableTags = Arrays.asList(new AdcDataOperand[]
        {
                this.getLine1(), this.getLine2(), this.getLine3(), this.getLine4(),
        });

        return pairConstTags(tunableNames, tunableTags);
    }

    /**
     * Get the name associated with this instruction.
     *
     * @return name
     */
    public String getInstructionName()
    {
        return "LCD";
    }

    /**
     * Returns this instructions own generated code.
     * @return code string
     */
    public String generateCode()
    {
      return "LCD";
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_LCD:");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Returns the operands whose status is monitored.
     * @return array of operands
     */
    public AdcDataOperand[] getStatusOperands()
    {
      return new AdcDataOperand[] { this.getLine1(), this.getLine2(),
                                                               this.getLine3(), this.getLine4() };
    }
}
