package com.renlalio.common.model.tag;

import java.lang.reflect.Method;

/*
 * A tag holding a constant value.
 */
public class AdcConstTag extends AdcAbstractTag
{
    /**
     * The original text provided by the user.
     */
    private String constText = "";

    /**
     * The interpreted value of the constant.
     */
    private AdcDataType constValue = null;

    /**
     * The tagName for this constant tag.
     */
    private String tagName = null;

    /**
     * Additional information for the current value of this tag
     */
    private AdcDataType curnValue = null;

    /**
     * The default format that we will display all values in.
     */
    private AdcDataType.DisplayFormat defaultFormat = null;


    /**
     * Leaves the value null and the text empty; clone() uses this as a blank target for copy().
     */
    public AdcConstTag()
    {
    }

    /**
     * The value, data type and display format all follow from the shape of the text, as
     * parseConstText decides.
     */
    public AdcConstTag(String text)
    {
        this.parseConstText(text);
    }

    /**
     * Booleans skip parsing: the text becomes "1" or "0" and the data type 14.
     */
    public AdcConstTag(boolean value)
    {
        this.setConstValue(value);
    }

    /**
     * Numbers go through their decimal text so they are typed like user input: 10 becomes int32
     * (43) and 20.5f becomes float32 (63) because of the dot. The text carries the leading "="
     * that marks a constant operand ("=10"), which parseConstText skips.
     */
    public AdcConstTag(int value)
    {
        this.constText = "=" + String.valueOf(value);
        this.parseConstText(this.constText);
    }

    public AdcConstTag(float value)
    {
        this.constText = "=" + String.valueOf(value);
        this.parseConstText(this.constText);
    }

    /**
     * A whole Double such as 3.0 prints as "3.0", so it still becomes float32 because of the dot.
     */
    public AdcConstTag(Number number)
    {
        this.constText = String.valueOf(number);
        this.parseConstText(this.constText);
    }

    public AdcConstTag(AdcString string)
    {
        this.setConstValue(string);
    }

    /**
     * The data type is taken as given and not checked against the value's class; the text is the
     * value's toString(), or "" for null.
     */
    public AdcConstTag(AdcDataType value, int dataType)
    {
        this.setConstValue(value, dataType);
    }

    public String getConstText()
    {
        return this.constText;
    }

    public AdcDataType getConstValue()
    {
        return this.constValue;
    }

   /**
     * Gets the current value of this tag
     */
    public AdcDataType getCurnValue()
    {
        return this.curnValue;
    }

    public String getTagName()
    {
        return this.tagName;
    }

    /**
     * Set the original value of the constant tag.
     *
     * @param text The text as originally typed in by the user.
     */
    public void setConstText(String text)
    {
        this.constText = text;
    }

    /**
     * Sets the constant value of this tag.
     *
     * @param value The constant value.
     */
    public void setConstValue(AdcDataType value)
    {
        // The tag's default format is pushed onto the new value so both display alike; the text
        // and data type are left as they were.
        this.constValue = value;
        if (this.constValue != null)
        {
            this.constValue.setDefaultFormat(defaultFormat);
        }
    }

    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }

    /**
     * Sets the current value of this tag.
     *
     * @param value The current value.
     */
    public void setCurnValue(AdcDataType value)
    {
        // The tag's default format is pushed onto the new value, as for the constant value.
        this.curnValue = value;
        if (this.curnValue != null)
        {
            this.curnValue.setDefaultFormat(defaultFormat);
        }
    }

    /**
     * Set the value of the constant tag.
     *
     * @param value The value of the constant.
     */
    public void setConstValue(float value)
    {
        this.constText = String.valueOf(value);
        this.parseConstText(this.constText);
    }

    /**
     * Set the value of the constant tag.
     *
     * @param text The text as originally typed in by the user.
     */
    public void setConstValue(String text)
    {
        this.parseConstText(text);
    }

    /**
     * Set the value of the constant tag.
     *
     * @param value The value of the constant.
     */
    public void setConstValue(int value)
    {
        String text;

        text = String.valueOf(value);
        this.parseConstText(text);
    }

    public void setConstValue(boolean value)
    {
        this.constText = value ? "1" : "0";
        this.constValue = new AdcBoolean(value);
        // boolean data type
        super.setDataType(14);
    }

    /**
     * Set the value of the constant tag.
     *
     * @param value The value of the constant.
     * @param dataType The data type of the constant.
     */
    public void setConstValue(AdcDataType value, int dataType)
    {
        this.constValue    = value;
        this.constText     = (value==null) ? "" : value.toString();
        super.setDataType(dataType);
    }

    /**
     * Set the value of the constant tag.
     *
     * @param value The string value of the constant.
     */
    public void setConstValue(AdcString value)
    {
        this.constValue    = value;
        // The text is quoted, so "abc" is stored as "\"abc\"" and a null value as two quote marks.
        this.constText     = "\"" + (value==null ? "" : value.toString()) + "\"";
        // string data type
        super.setDataType(113);
    }

    public AdcDataType.DisplayFormat getDefaultFormat()
    {
        return this.defaultFormat;
    }

    /**
     * Returns the ordinal of the default display format.
     * A single-value field is easier to deal with rather than a value and string.
     * @return The ordinal, or <code>null</code> if no format is set.
     */
    public Integer getDefaultFormatOrdinal()
    {
        // Ordinals follow the enum declaration order (Decimal 0, Hex 1, Binary 2, SignMag 3);
        // reordering the enum changes what stored ordinals mean.
        return (this.defaultFormat==null) ? null : this.defaultFormat.ordinal();
    }

    /**
     * Sets the default display format from its ordinal.
     * A single-value field is easier to deal with rather than a value and string.
     */
    public void setDefaultFormatOrdinal(Integer I)
    {
        // Null clears the format; an ordinal outside 0..3 throws ArrayIndexOutOfBoundsException.
        this.defaultFormat = (I==null) ? null : AdcDataType.DisplayFormat.values()[I.intValue()];
    }

    /**
     * Update the current data type.
     */
    public void updateDataType(int dataType)
    {
        // The data type changes even when the value is then left as is, either because it is null
        // or because the code is not handled below.
        super.setDataType(dataType);

        AdcNumber number;
        // The constant must be an AdcNumber; a string constant makes this cast throw
        // ClassCastException.
        if ((number = (AdcNumber) this.getConstValue()) != null)
        {
            switch (dataType)
            {
            case 14:
                this.setConstValue(new AdcBoolean(number.intValue()));
                // The text is rebuilt from the converted value, with the constant operand's "=", so
                // the text as typed is replaced.
                this.setConstText("=" + this.getConstValue().toString());
                break;
            case 173:
                this.setConstValue(new AdcUint8(number.shortValue()));
                this.setConstText("=" + this.getConstValue().toString());
                break;
            case 23:
                this.setConstValue(new AdcInt16(number.int16Value()));
                this.setConstText("=" + this.getConstValue().toString());
                break;
            case 33:
                this.setConstValue(new AdcUint16(number.uint16Value()));
                this.setConstText("=" + this.getConstValue().toString());
                break;
            case 43:
                this.setConstValue(new AdcInt32(number.int32Value()));
                this.setConstText("=" + this.getConstValue().toString());
                break;
            case 63:
                // Through the whole value, as for the integer types: 20.5 becomes 20.0.
                this.setConstValue(new AdcFloat32((float) number.intValue()));
                this.setConstText("=" + this.getConstValue().toString());
                break;
            default:
                break;
            }

        }
    }

    /**
     * Get the value as an integer.
     *
     * @return The integer value of the constant.
     */
    public int getIntValue()
    {
        AdcNumber number;
        // Requires a non-null constant; the result always comes from intValue(), and the switch
        // below only feeds the assertion.
        int value = this.getConstValue().intValue();
        int retValue = 0;

        if ((number = (AdcNumber) this.getConstValue()) != null)
        {
            switch (this.getDataType())
            {
            case 14:
                retValue = ((AdcBoolean) number).intValue();
                break;
            case 173:
                retValue = ((AdcUint8) number).intValue();
                break;
            case 23:
                retValue = ((AdcInt16) number).intValue();
                break;
            case 33:
                retValue = ((AdcUint16) number).intValue();
                break;
            case 43:
                retValue = ((AdcInt32) number).intValue();
                break;
            case 63:
                retValue = ((AdcFloat32) number).intValue();
                break;
            default:
                break;
            }

        }

        // Checked only when assertions are enabled; the return value is the same either way.
        assert retValue == value;

        return value;
    }

    /**
     * Gets the text representation of this tag.
     *
     * @return The text for this tag.
     */
    public String getDisplayTagName()
    {
        // The display name is the constant text, not the tag name.
        return(this.constText);
    }

    // Sets the display format of the constant and current values
    public void setDefaultFormat(AdcDataType.DisplayFormat f)
    {
        // Stored even when no value is set, so values set later through setConstValue or
        // setCurnValue pick it up.
        this.defaultFormat = f;
        if (this.constValue != null)
        {
            this.constValue.setDefaultFormat(f);
        }
        if (this.curnValue != null)
        {
            this.curnValue.setDefaultFormat(f);
        }
    }

    /**
     * Method to make a copy of this tag.
     *
     * @return The copied tag.
     */
    public Object clone()
    {
        return(this.copy(new AdcConstTag()));
    }

    /**
     * Method to make a copy of this tag.
     *
     * @param tag The tag to copy this tag into.
     * @return The copied tag.
     */
    public Object copy(Object tag)
    {
        if (tag instanceof AdcConstTag)
        {
            AdcConstTag adcTag;
            adcTag = (AdcConstTag) tag;

            // Values are cloned so the copy can be reformatted without touching this tag; tagName
            // is not set here.
            adcTag.constText   = (this.constText!=null) ? new String(this.constText) : null;
            adcTag.constValue  = (this.constValue!=null) ? (AdcDataType)this.constValue.clone() : null;
            adcTag.curnValue   = (this.curnValue!=null) ? (AdcDataType)this.curnValue.clone() : null;
            adcTag.defaultFormat = this.defaultFormat;
        }

        // The superclass copy runs last and its result is returned.
        return(super.copy(tag));
    }

    public final int compareTo(Object o)
    {
        // Constant tags order by text, other tags by this text against their tag name, and
        // anything else sorts after this tag (-1).
        int retValue = -1;
        if (o instanceof AdcConstTag)
        {
            AdcConstTag adcObj = (AdcConstTag) o;
            retValue = this.getConstText().compareTo(adcObj.getConstText());
        }
        else if (o instanceof AdcAbstractTag)
        {
            AdcAbstractTag adcObj = (AdcAbstractTag) o;
            retValue = this.getConstText().compareTo(adcObj.getTagName());
        }
        return retValue;
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append("\nAdcConstTag::");
        buffer.append(super.toString());
        buffer.append(", tagName="       ).append(this.getTagName());
        buffer.append(", constText="     ).append(this.getConstText());
        buffer.append(", constClass="     );
        if ( this.getConstValue() != null )
        {
            buffer.append( this.getConstValue().getClass().getName() ).append(", constValue=");
            buffer.append( this.getConstValue() );
        }
        else
        {
            buffer.append( "null" ).append(", constValue=");
            buffer.append( "null" );
        }
        buffer.append(", currValueClass="  );
        if ( this.getCurnValue() != null )
        {
            buffer.append( this.getCurnValue().getClass().getName() ).append(", currValue=");
            buffer.append( this.getCurnValue() );
        }
        else
        {
            buffer.append( "null" ).append(", currValue=");
            buffer.append( "null" );
        }

        return buffer.toString();
    }

    private void parseConstText(String text)
    {
        String tmp = null;
        int perBaseIndex = -1;
        int exponentIndex = -1;
        int hexCode5Index = -1;
        int hexCode6Index = -1;

        // Null text clears the value and sets data type 0 (undefined), but leaves the stored text
        // unchanged.
        if (text == null)
        {
            this.setConstValue((AdcDataType) null);
            // undefined data type
            super.setDataType(0);
            return;
        }

        // The text is stored before parsing, so it stays as typed even when parsing fails.
        this.setConstText(text);

        try
        {
            tmp = text.trim();
            // A leading "=" marks a constant operand (see MemoryLayout); only the rest is parsed.
            if (tmp.startsWith("="))
                tmp = tmp.substring(1).trim();

            // Check for . or e's
            perBaseIndex = tmp.indexOf(".");
            exponentIndex = tmp.indexOf("e");
            if (exponentIndex == -1)
            {
                exponentIndex = tmp.indexOf("E");
            }

            // Get the hex code indexes
            hexCode5Index = tmp.indexOf("X");
            hexCode6Index = tmp.indexOf("x");

            // Depending on the characters contained in the text determine what type of number that we have
            if (((perBaseIndex != -1) || (exponentIndex != -1)) &&
                (hexCode5Index == -1) && (hexCode6Index == -1))
            {
                double value = Double.parseDouble(tmp);

                this.setConstValue(new AdcFloat32(value));
                // float32 data type
                super.setDataType(63);
            }
            else if ((hexCode5Index != -1) || (hexCode6Index != -1))
            {
                // Rewriting the prefix keeps the digits valid in base 16: "0x1F" becomes "01F",
                // which is 31.
                tmp = tmp.replaceAll("0[xX]", "0");
                tmp = tmp.trim();
                // A hex value that fits 16 bits is kept as AdcHex16, which TagUtils reads back to
                // rebuild the 0x text; wider or negative ones stay int32.
                int hex = AdcDataType.ParseNumber(tmp, 16).intValue();
                this.setConstValue((hex >= 0 && hex <= 0xFFFF) ? (AdcDataType) new AdcHex16(tmp) : new AdcInt32(tmp, 16));
                // This must follow setConstValue so the new value gets Hex rather than the old
                // default; it also sets the format on the current value.
                this.setDefaultFormat(AdcDataType.DisplayFormat.Hex);
                // int32 data type
                super.setDataType(43);
            }
            else
            {
                this.setConstValue(new AdcInt32(tmp));
                this.setDefaultFormat(AdcDataType.DisplayFormat.Decimal);
                // int32 data type
                super.setDataType(43);
            }

        }
        catch (Exception e)
        {
            System.out.println("Long conversion exception for " + tmp);
            System.out.println(e);
            this.setConstValue((AdcDataType) null);
            super.setDataType(0);
        }
    }


    public Number getNumber()
    {
        Number retValue = null;
        try
        {
            // Uses a public no-argument getValue on the value's class; Booleans map to 1 or 0, and
            // any other result or failure, including a null constant, gives null.
            Method method = constValue.getClass().getMethod("getValue", null);
            Object value = method.invoke(constValue, null);

            if (value instanceof Number)
                retValue = (Number)value;
            else if (value instanceof Boolean)
                retValue = new Integer(((Boolean)value).booleanValue() ? 1 : 0);
        }
        catch (Exception e)
        {
        }
        return(retValue);
    }

    /**
     * Get the value of the constant tag for inclusion in calculations.  If a tag exists for this
     * value and has one of the following values:<br>
     * <pre>
     * CONSTS32  - Get an int value
     * CONSTF32  - Get a float value
     * CONSTC    - Get a boolean value
     * CONSTSTR  - Get a string value
     * otherwise - Get the constant value unchanged
     * </pre>
     *
     * @return An adc datatype instance with the correct value.
     */
    public com.renlalio.common.model.tag.AdcDataType getConvertedValue()
    {
        com.renlalio.common.model.tag.AdcDataType retVal = constValue;

        // Without a tag name, or with an unmatched prefix, the constant is returned as is; a
        // matched prefix with a null constant throws NullPointerException.
        if (tagName != null)
        {
            if (tagName.startsWith("CONSTS32"))
            {
                if (constValue instanceof com.renlalio.common.model.tag.AdcInt32)
                    retVal = constValue;
                else
                    retVal = new com.renlalio.common.model.tag.AdcInt32(constValue.intValue());
            }
            else if (tagName.startsWith("CONSTF32"))
            {
                if (constValue instanceof com.renlalio.common.model.tag.AdcFloat32)
                    retVal = constValue;
                else
                    retVal = new com.renlalio.common.model.tag.AdcFloat32((float) constValue.intValue());
            }
            else if (tagName.startsWith("CONSTC"))
            {
                if (constValue instanceof com.renlalio.common.model.tag.AdcBoolean)
                    retVal = constValue;
                else
                {
                    retVal = new com.renlalio.common.model.tag.AdcBoolean(constValue.intValue() == 0 ? false : true);
                }
            }
            else if (tagName.startsWith("CONSTSTR"))
            {
                if (constValue instanceof com.renlalio.common.model.tag.AdcString)
                    retVal = constValue;
                else
                {
                    retVal = new com.renlalio.common.model.tag.AdcString(String.valueOf(constValue));
                }
            }
        }

        return retVal;
    }


    /**
    * Adds additional information to this tag with a new value.
    */
    public void putCurrValue(int value)
    {
        if (tagName != null)
        {
            if (tagName.startsWith("CONSTS32"))
            {
                curnValue = new AdcInt32(value);
            }
            // The int carries raw IEEE-754 float bits: 0x40200000 is 2.5, kept as float32 when the
            // data type is 63, otherwise truncated to int32 2.
            if (tagName.startsWith("CONSTF32"))
            {
                if (getDataType() == 63)
                {
                    curnValue = new AdcFloat32(Float.intBitsToFloat(value));
                }
                else
                {
                    Float retVal = new Float(Float.intBitsToFloat(value));
                    curnValue = new AdcInt32(retVal.intValue());
                }
            }
            if (tagName.startsWith("CONSTC"))
            {
                curnValue = new AdcBoolean(value == 0 ? false : true);

            }

            // Runs even when no prefix matched, so an existing current value gets the format too;
            // CONSTSTR names leave the current value unchanged.
            if (curnValue != null)
            {
                curnValue.setDefaultFormat(defaultFormat);
            }
        }
    }

    /**
    * Adds additional information to this tag with a new value
    */
    public void putCurrValue(byte[] value)
    {
        if (tagName != null)
        {
            if (tagName.startsWith("CONSTS32"))
            {
                // Big-endian; at least four bytes are needed: {0x00,0x00,0x01,0x02} gives 258.
                int valInt = ((value[0] & 0xff) << 24) | ((value[1] & 0xff) << 16) |
                     ((value[2] & 0xff) << 8)  | (value[3] & 0xff);
                curnValue = new AdcInt32(valInt);
                curnValue.setDefaultFormat(defaultFormat);
            }
            if (tagName.startsWith("CONSTF32"))
            {
                int valInt = ((value[0] & 0xff) << 24) | ((value[1] & 0xff) << 16) |
                     ((value[2] & 0xff) << 8)  | (value[3] & 0xff);
                // The same four bytes are taken as float bits: {0x3F,0x80,0x00,0x00} gives 1.0f.
                curnValue = new AdcFloat32(Float.intBitsToFloat(valInt));
            }
            if (tagName.startsWith("CONSTC"))
            {
                // Only the first byte counts; an empty array throws
                // ArrayIndexOutOfBoundsException.
                curnValue = new AdcBoolean(value[0] == 0 ? false : true);

            }
            if (tagName.startsWith("CONSTSTR"))
            {
                // Trailing zero bytes are dropped: {'A','B',0,0} gives "AB", while the length
                // passed stays 4; an all-zero array gives an empty string.
                int dataLen = value.length-1;

                while ((dataLen >= 0) && (value[dataLen] == 0))
                {  dataLen--;  }

                // Bytes are decoded with the platform default charset.
                curnValue = new AdcString(value.length,
                   new String(value, 0, dataLen+1));
            }
        }
    }

}
