/*
 * Holds a run of characters embedded in text (location, character count and two character codes)
 * plus an optional tag operand, and deep-copies it through clone and copy. Unlike the option class
 * with a selector, it has no option field, and it defines no equals, so comparisons fall back to
 * identity.
 */
package com.renlalio.common.model.instruction;

import unnamed.Copyable;

public class AdcEmbeddedTxtTagOption implements Copyable{
    private int location;
    private int numChars;
    private int charCode1;
    private int charCode2;
    private AdcDataOperand dataTagName = null; 

    /**
     * Defaults to one character, both codes 0, location 0 and no tag.
     */
    public AdcEmbeddedTxtTagOption(){
       numChars = 1;
       charCode1 = 0;
       charCode2 = 0;
       location = 0;
       dataTagName = null;
    }
    
    public int getLocation() {
        return location;
    }

    public int getNumChars() {
        return numChars;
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

    public void setNumChars(int chars) {
        this.numChars = chars;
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

    @Override
    public Object clone(){
        AdcEmbeddedTxtTagOption textTagOption = new AdcEmbeddedTxtTagOption();
        return copy(textTagOption);
    }
    
    /**
     * Writes all five fields into the target, cloning the tag operand so that the copy never
     * shares it with this object. A target of another type is returned without change.
     */
    public Object copy(Object textTagOption){
        
        if(textTagOption instanceof AdcEmbeddedTxtTagOption){
            AdcEmbeddedTxtTagOption copyTextTagOption = (AdcEmbeddedTxtTagOption)textTagOption;
            
            copyTextTagOption.charCode1 = this.charCode1;
            copyTextTagOption.charCode2 = this.charCode2;
            copyTextTagOption.dataTagName = (this.dataTagName != null) ? (AdcDataOperand)this.dataTagName.clone() : null;
            copyTextTagOption.location = this.location;
            copyTextTagOption.numChars = this.numChars;            
            
        }
        
        return textTagOption;
        
    }
}
