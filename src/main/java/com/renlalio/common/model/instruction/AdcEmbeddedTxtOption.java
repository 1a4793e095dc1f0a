/*
 * Holds settings for a value embedded in text at a given location. Option 0 describes a numeric
 * tag display with a significant digit, digit and decimal counts and a tag operand. Any other
 * option describes a run of characters given by a count and two character codes. equals compares
 * only the fields of the active option, clone/copy produce a deep copy, and GetCharHexStr formats
 * a character code as hex.
 */
package com.renlalio.common.model.instruction;

import unnamed.Copyable;

public class AdcEmbeddedTxtOption implements Copyable{
    private int embeddedOption;
    private int significantDigit;
    private int numChars;
    private int numDigits;
    private int numDecimal;
    private int charCode1;
    private int charCode2;
    private int location;
    private AdcDataOperand dataTagName = null; 

    /**
     * Defaults to option 0 with one character, two digits, no decimals, zero character codes,
     * location 0 and no tag operand.
     */
    public AdcEmbeddedTxtOption(){
       embeddedOption = 0;
       significantDigit = 0;
       numChars = 1;
       numDigits = 2;
       numDecimal = 0;
       charCode1 = 0;
       charCode2 = 0;
       location = 0;
    }
    
    @Override
    public Object clone(){
        AdcEmbeddedTxtOption textOption = new AdcEmbeddedTxtOption();
        return copy(textOption);
    }
    
    /**
     * Copies all eight ints and a clone of the tag operand into the target whatever the option, so
     * the copy also keeps the inactive group's values. A target of another type is returned
     * unchanged.
     */
    public Object copy(Object textOption){
        
        if(textOption instanceof AdcEmbeddedTxtOption){
            AdcEmbeddedTxtOption copyTextOption = (AdcEmbeddedTxtOption)textOption;
            
            copyTextOption.embeddedOption = this.embeddedOption;
            copyTextOption.significantDigit = this.significantDigit;
            copyTextOption.numChars = this.numChars;
            copyTextOption.numDigits = this.numDigits;
            copyTextOption.numDecimal = this.numDecimal;
            copyTextOption.charCode1 = this.charCode1;
            copyTextOption.charCode2 = this.charCode2;
            copyTextOption.location = this.location;
            copyTextOption.dataTagName = (this.dataTagName != null) ? (AdcDataOperand)this.dataTagName.clone() : null;
            
        }
        
        return textOption;
        
    }
    
    @Override
    public final boolean equals(Object param)
	{
		if (param instanceof AdcEmbeddedTxtOption)
		{
			AdcEmbeddedTxtOption tagOption = (AdcEmbeddedTxtOption) param;
			if (tagOption.getEmbeddedOption() != this.getEmbeddedOption()) 
				return false;
			
			if (tagOption.getLocation() != this.location)
				return false;
			
			if (this.embeddedOption == 0) {
				if (tagOption.getSignificantDigit() != this.significantDigit)
					return false;
				if (tagOption.getNumDigits() != this.numDigits)
					return false;
				if (tagOption.getNumDecimal() != this.numDecimal)
					return false;
				if (tagOption.getDataTagName() == null ? this.dataTagName != null
						: !tagOption.getDataTagName().equals(this.dataTagName))
				    return false;
			} else {
				if (tagOption.getNumChars() != this.numChars)
					return false;
				if (tagOption.getCharCode1() != this.charCode1)
					return false;
				if (tagOption.getCharCode2() != this.charCode2)
					return false;
			}
			return true;
		}
		else
		{
			return false;
		}
	}
    
    /**
     * Returns the upper-case hex of the code, padded with one leading zero only when it is a
     * single digit. For example, 10 gives 0A, 255 gives FF and 300 gives 12C. A negative code
     * gives eight digits from its two's complement, so -1 gives FFFFFFFF.
     */
    public static String GetCharHexStr(int charCode) {
        String hexStr = Integer.toHexString(charCode).toUpperCase();
        if (hexStr.length() == 1) {
        	hexStr = "0" + hexStr;
        }
    	return hexStr;
    }  
    
    public int getLocation() {
        return location;
    }

    public int getEmbeddedOption() {
        return embeddedOption;
    }

    public int getSignificantDigit() {
        return significantDigit;
    }

    public int getNumChars() {
        return numChars;
    }

    public int getNumDigits() {
        return numDigits;
    }

    public int getNumDecimal() {
        return numDecimal;
    }

    public int getCharCode1() {
        return charCode1;
    }

    public int getCharCode2() {
        return charCode2;
    }

    public AdcDataOperand getDataTagName() {
        return dataTagName;
    }
    
    public void setLocation(int location) {
        this.location = location;
    }

    public void setEmbeddedOption(int option) {
        this.embeddedOption = option;
    }

    public void setSignificantDigit(int digit) {
        this.significantDigit = digit;
    }

    public void setNumChars(int chars) {
        this.numChars = chars;
    }

    public void setNumDigits(int digits) {
        this.numDigits = digits;
    }

    public void setNumDecimal(int decimals) {
        this.numDecimal = decimals;
    }

    public void setCharCode1(int charcode1) {
        this.charCode1 = charcode1;
    }

    public void setCharCode2(int charcode2) {
        this.charCode2 = charcode2;
    }

    public void setDataTagName(AdcDataOperand dataTagName) {
        this.dataTagName = dataTagName;
    }
}
