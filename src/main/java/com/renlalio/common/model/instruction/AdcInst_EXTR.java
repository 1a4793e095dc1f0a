package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * Extract function block. Its only status operand is extractedValue, and its current status is
 * always null.
 */
public class AdcInst_EXTR extends AdcFunctionBlock
{
    

    // input fields
    private boolean enable = false;
    /**
     * Starts at 1 and is stored unchecked by setExtractType.
     */
    private int extractType = 1;
    private AdcDataOperand extractArray = null;
    private AdcDataOperand indexNumber = null;
    
    /**
     * No initializer, so it starts false as a Java boolean field default.
     */
    private boolean clearLocation;
    
    // output fields
    private AdcDataOperand extractedValue = null;    
    
    
    
    
    private AdcDataOperand overflowBit = null;
    
    
    
    /**
     * Constructor for AdcInst_EXTR.
     * Default constructor.
     */
    public AdcInst_EXTR()
    {}


    /**
     * Constructor for AdcInst_EXTR.
     * Parameterized constructor.
     * @param String - identifier for this instruction
     */
    public AdcInst_EXTR( String name  )
    {
        super( name );
    }



    /**
     * Factory method to create a default instance
     * of AdcInst_EXTR
     * @return AdcInst_EXTR
     */
    public static AdcInst_EXTR DefaultInstance()
    {
    	// The display name passed here is separate from getInstructionName, which returns "EXTR".
    	return new AdcInst_EXTR( "Extract 1D Array" );
    }
    

    /**
     * Returns the enable status.
     * @return boolean
     */
    public boolean getEnable()
    {
        return this.enable;
    }
    
       
    /**
     * @return int
     */
    public int getExtractType()
    {
        return extractType;
    }
    
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getExtractArray()
    {
        return extractArray;
    }
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getOverflowBit()
    {
        return overflowBit;
    }
    
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getIndexNumber()
    {
        return indexNumber;
    }
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getExtractedValue()
    {
        return extractedValue;
    }
    
    
    /**
     * @return boolean
     */
    public boolean getClearLocation()
    {
    	return clearLocation;
    }
    
    
    /**
     * Sets the value of enable.
     * @param boolean
     */
    public void setEnable( boolean enable )
    {
        this.enable = enable;        
    }
   
    /**
     * @param int
     */
    public void setExtractType( int extractType )
    {
        this.extractType = extractType;
    }
    
    /**
     * @param AdcDataOperand
     */
    public void setExtractArray( AdcDataOperand extractArray )
    {
        this.extractArray = extractArray;
    }
    
    /**
     * @param AdcDataOperand
     */
    public void setIndexNumber( AdcDataOperand indexNumber )
    {
        this.indexNumber = indexNumber;
    }
    /**
     * @param AdcDataOperand
     */
    public void setExtractedValue( AdcDataOperand extractedValue )
    {
        this.extractedValue = extractedValue;
    }
    /**
     * @param boolean
     */
    public void setClearLocation( boolean clearLocation)
    {
    	this.clearLocation = clearLocation;
    }
    
    /**
     * @param AdcDataOperand
     */
    public void setOverflowBit( AdcDataOperand overflowBit )
    {
        this.overflowBit = overflowBit;
    }

   
    /**
     * Clone this instance of this instruction.
     * @return Object 
     */
    @Override
    public Object clone()
    {
        return copy( new AdcInst_EXTR() );
    }
    
    
    
    
    /**
     * Method copy copies existing instance to the new one.
     * @param Object to copy from
     * @return Object (new instance)
     */
    @Override
    public Object copy( Object obj )
    {
        // This class's fields are written before super.copy. If obj is not an AdcInst_EXTR, only
        // base-class state is copied. AdcInst_EX1DB reuses this method for its clones.
        if ( obj instanceof AdcInst_EXTR )
        {
            AdcInst_EXTR instance = (AdcInst_EXTR) obj;
            instance.setClearLocation(this.clearLocation );
            instance.setEnable( this.enable );
            instance.setExtractArray( this.extractArray != null ? (AdcDataOperand)this.extractArray.clone() : null );
            instance.setExtractedValue( this.extractedValue != null ? (AdcDataOperand)this.extractedValue.clone() : null );
            instance.setOverflowBit( this.overflowBit != null ? (AdcDataOperand)this.overflowBit.clone() : null );
            instance.setExtractType( this.extractType );
            instance.setIndexNumber( this.indexNumber != null ? (AdcDataOperand)this.indexNumber.clone() : null );
        }
        return super.copy( obj );
    }

    
    /**
     * Gets the name of the instruction
     * @return String
     */
    @Override
    public String getInstructionName()
    {
        return "EXTR";
    }
    
    /**
     * Generates a string that correctly translates from the RLL internal
     * function structure to an RLL source code instruction.     
     * @return String
     */
     public String generateCode()
     {
         return "EXTR";
     }

     
     /**
      * @return String
      */
      @Override
      public String toString()
      {
          // Left non-final so that AdcInst_EX1DB can override it.
          StringBuffer sb = new StringBuffer();
          sb.append( "\nAdcInst_EXTR::" );
          sb.append( super.toString() );
          return sb.toString();
      }

     //-----------------------------MDS support package-------------------------------
     //
     
	/**
     * No current status is reported for this instruction.
     * @return Object - always null
     */
    @Override
    public Object getCurrentStatus()
    {
        return null;
    }     
    
    /**
     * Returns an array of the data operands used by this object.
     * @return AdcDataOperand[] - the array of data operands associated with
     * this instruction.
     */
    @Override
    public AdcDataOperand[] getStatusOperands( )
    {        
        // The array always has exactly one slot, and that slot is null if extractedValue was never
        // set.
        return new AdcDataOperand[] 
                                 { 
                                    getExtractedValue() 
                                   }; 
        
    }  
    

    /**
     * @see com.renlalio.common.model.instruction.AdcFunctionBlock#getMonitorDisplayValues
     */
    @Override
    public Object getMonitorDisplayValues( )
    {
        // Null unless the extracted-value operand exists and holds a tag. In that case
        // getCurrentValue supplies the tag's value.
        Object displayValue = null;
        AdcDataOperand operand = this.getExtractedValue();
        if ( null != operand 
                && operand.getData() instanceof AdcAbstractTag)
        {
            // Get the value, not the name
            displayValue = getCurrentValue( (AdcAbstractTag)operand.getData() );
        }

        return displayValue;
    }
    

}
