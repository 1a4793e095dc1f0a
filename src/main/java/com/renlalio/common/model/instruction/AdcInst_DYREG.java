package com.renlalio.common.model.instruction;

/**
 * Function block that holds a CTRIO module name, enable and pause flags, and four operands. Only
 * currentDiff is reported as a status operand.
 */
public class AdcInst_DYREG extends AdcFunctionBlock
{
    


    // input data fields
    private boolean enable = false;
    private boolean pause = false; 

        
    private String ctrioModName = null; 
    private AdcDataOperand encoderInput = null; 
    private AdcDataOperand pulseInputRef = null; 
    private AdcDataOperand pulseInputProc = null; 
    private AdcDataOperand currentDiff = null; 
                                                  

    /**
     * Constructor for AdcInst_DYREG.
     * Default constructor.
     */
    public AdcInst_DYREG()
    {
        // Both constructors set instruction type 2, so an instance made either way reports the
        // same type.
        setInstructionType( 2 );
    }


    /**
     * Constructor for AdcInst_DYREG.
     * Parameterized constructor.
     * @param String - identifier for this instruction
     */
    public AdcInst_DYREG( String name  )
    {
        super( name );
        setInstructionType( 2 );
    }



    /**
     * Creates a default instruction containing, name, etc.
     * @return AdcInst_DYREG
     */
    public static AdcInst_DYREG DefaultInstance()
    {
        // The display name passed here is separate from getInstructionName, which always returns
        // "DYREG".
        return new AdcInst_DYREG( "Dynamic Registration" );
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
     * Returns the pause status.
     * @return boolean
     */
    public boolean getPause()
    {
        return this.pause;
    }
    
    
    /**
     * Returns the CtrioModName.
     * @return String
     */
    public String getCtrioModName()
    {
        return this.ctrioModName;
    }
    
    
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getEncoderInput()
    {
        return encoderInput;
    }

    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getPulseInputRef()
    {
        return pulseInputRef;
    }
    
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getPulseInputProc()
    {
        return pulseInputProc;
    }

    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getCurrentDiff()
    {
        return currentDiff;
    }
    
    
    /**
     * @see com.renlalio.common.model.instruction.AdcFunctionBlock#getStatusOperands
     */
    @Override
    public AdcDataOperand[] getStatusOperands()
    {
        // The array always has exactly one slot, and that slot is null if currentDiff was never
        // set.
        return new AdcDataOperand[] { getCurrentDiff() };
    }
    
    /**
     * Sets the enable status.
     * @param boolean
     */
    public void setEnable( boolean enable  )
    {
        this.enable = enable;
    }
    

    /**
     * Sets the pause status.
     * @param boolean
     */
    public void setPause( boolean pause )
    {
        this.pause = pause;
    }
    
    
    /**
     * @param String
     */
    public void setCtrioModName( String ctrioModName )
    {
        this.ctrioModName = ctrioModName;
    }   
    
    /**
     * @param AdcDataOperand
     */
    public void setEncoderInput( AdcDataOperand encoderInput )
    {
        this.encoderInput = encoderInput;
    }

    /**
     * @param AdcDataOperand
     */
    public void setPulseInputRef( AdcDataOperand pulseInputRef )
    {
        this.pulseInputRef = pulseInputRef;
    }

    /**
     * @param AdcDataOperand
     */
    public void setPulseInputProc( AdcDataOperand pulseInputProc )
    {
        this.pulseInputProc = pulseInputProc;
    }
    
    /**
     * @param AdcDataOperand
     */
    public void setCurrentDiff( AdcDataOperand currentDiff )
    {
        this.currentDiff = currentDiff;
    }    


    /**
     * Clone this instance of this instruction.
     * @return Object 
     */
    @Override
    public Object clone()
    {
        // A fresh default instance is filled by copy, so the clone gets instruction type 2 from
        // the default constructor before any fields are copied.
        return copy( new AdcInst_DYREG() );
    }
    
    
    
    /**
     * Method copy copies existing instance to the new one.
     * @param Object to copy from
     * @return Object (new instance)
     */
    @Override
    public Object copy( Object obj )
    {
        // This class's fields are written first and base-class fields second by super.copy. If obj
        // is not an AdcInst_DYREG, only base-class state is copied.
        if ( obj instanceof AdcInst_DYREG )
        {
            AdcInst_DYREG instance = (AdcInst_DYREG) obj;
            // Null fields stay null in the copy. Non-null operands are cloned, so the copy does
            // not share operand objects with this instance.
            instance.setCtrioModName( this.ctrioModName != null ? new String( this.ctrioModName ) : null );
            instance.setCurrentDiff( this.currentDiff != null ? (AdcDataOperand)this.currentDiff.clone() : null );
            instance.setEnable( this.enable );
            instance.setEncoderInput( this.encoderInput != null ? (AdcDataOperand)this.encoderInput.clone() : null );
            instance.setPause( this.pause );
            instance.setPulseInputProc( this.pulseInputProc != null ? (AdcDataOperand)this.pulseInputProc.clone() : null );
            instance.setPulseInputRef( this.pulseInputRef != null ? (AdcDataOperand)this.pulseInputRef.clone() : null );
            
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
        return "DYREG";
    }
    
    
    /**
     * Generates a string that correctly translates from the RLL internal
     * function structure to an RLL source code instruction.     
     */
    public String generateCode()
    {
        return "DYREG";
    }

    
    
    /**
     * @return String
     */
    @Override
    public final String toString()
    {
        // Output starts with a newline and the class tag, followed by the base-class text.
        StringBuffer sb = new StringBuffer();
        sb.append( "\nAdcInst_DYREG::" );
        sb.append( super.toString() );
        return sb.toString();
    }

}
