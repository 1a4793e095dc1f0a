package com.renlalio.common.model.instruction;

/**
 * Function block that holds a CTRIO module name, enable and pause flags, and six operands. Only
 * output is reported as a status operand.
 */
public class AdcInst_DYVEL extends AdcFunctionBlock
{
    


    // input data fields
    private boolean enable = false;
    private boolean pause = false; 

        
    private String ctrioModName = null; 
    private AdcDataOperand output = null;
    private AdcDataOperand velocityRef = null;
    private AdcDataOperand accelRate = null;
    private AdcDataOperand decelRate = null;
    private AdcDataOperand startDir = null;
    private AdcDataOperand outputEnabled = null;
                                                  

    /**
     * Constructor for AdcInst_DYVEL.
     * Default constructor.
     */
    public AdcInst_DYVEL()
    {
        // Both constructors set instruction type 2, so an instance made either way reports the
        // same type.
        setInstructionType( 2 );
    }


    /**
     * Constructor for AdcInst_DYVEL.
     * Parameterized constructor.
     * @param String - identifier for this instruction
     */
    public AdcInst_DYVEL( String name  )
    {
        super( name );
        setInstructionType( 2 );
    }



    /**
     * Creates a default instruction containing, name, etc.
     * @return AdcInst_DYVEL
     */
    public static AdcInst_DYVEL DefaultInstance()
    {
        // The display name passed here is separate from getInstructionName, which always returns
        // "DYVEL".
        return new AdcInst_DYVEL( "Dynamic Velocity" );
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
    public AdcDataOperand getOutput()
    {
        return output;
    }
    
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getVelocityRef()
    {
        return velocityRef;
    }
    
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getAccelRate()
    {
        return accelRate;
    }
    
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getDecelRate()
    {
        return decelRate;
    }
    
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getStartDir()
    {
        return startDir;
    }
    
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getOutputEnabled()
    {
        return outputEnabled;
    }
    
    

    /**
     * @see com.renlalio.common.model.instruction.AdcFunctionBlock#getStatusOperands
     */
    @Override
    public AdcDataOperand[] getStatusOperands()
    {
        // The array always has exactly one slot, and that slot is null if output was never set.
        return new AdcDataOperand[] { getOutput() };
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
    public void setOutput( AdcDataOperand output )
    {
        this.output = output;
    }   
    
    /**
     * @param AdcDataOperand
     */
    public void setVelocityRef( AdcDataOperand velocityRef )
    {
        this.velocityRef = velocityRef;
    }   
    
    /**
     * @param AdcDataOperand
     */
    public void setAccelRate( AdcDataOperand accelRate )
    {
        this.accelRate = accelRate;
    }   
    
    /**
     * @param AdcDataOperand
     */
    public void setDecelRate( AdcDataOperand decelRate )
    {
        this.decelRate = decelRate;
    }   
    
    /**
     * @param AdcDataOperand
     */
    public void setStartDir( AdcDataOperand startDir )
    {
        this.startDir = startDir;
    }   

    /**
     * @param AdcDataOperand
     */
    public void setOutputEnabled( AdcDataOperand outputEnabled )
    {
        this.outputEnabled = outputEnabled;
    }   
    
    /**
     * Clone this instance of this instruction.
     * @return Object 
     */
    @Override
    public Object clone()
    {
        // A fresh default instance is filled by copy, so the clone gets instruction type 2 from
        // the default constructor.
        return copy( new AdcInst_DYVEL() );
    }
    
    
    
    /**
     * Method copy copies existing instance to the new one.
     * @param Object to copy from
     * @return Object (new instance)
     */
    @Override
    public Object copy( Object obj )
    {
        // This class's fields are written before super.copy adds the base-class state. If obj is
        // not an AdcInst_DYVEL, only base-class state is copied.
        if ( obj instanceof AdcInst_DYVEL )
        {
            AdcInst_DYVEL instance = (AdcInst_DYVEL) obj;
            // Null fields stay null. The six operands are cloned when present, so the copy's
            // operands are separate objects from this instance's.
            instance.setCtrioModName( this.ctrioModName != null ? new String( this.ctrioModName ) : null );
            instance.setEnable( this.enable );
            instance.setPause( this.pause );
            instance.setOutput( this.output != null ? (AdcDataOperand)this.output.clone() : null );
            instance.setVelocityRef( this.velocityRef != null ? (AdcDataOperand)this.velocityRef.clone() : null );
            instance.setAccelRate( this.accelRate != null ? (AdcDataOperand)this.accelRate.clone() : null );
            instance.setDecelRate( this.decelRate != null ? (AdcDataOperand)this.decelRate.clone() : null );
            instance.setStartDir( this.startDir != null ? (AdcDataOperand)this.startDir.clone() : null );
            instance.setOutputEnabled( this.outputEnabled != null ? (AdcDataOperand)this.outputEnabled.clone() : null );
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
        return "DYVEL";
    }
    
    
    /**
     * Generates a string that correctly translates from the RLL internal
     * function structure to an RLL source code instruction.     
     */
    public String generateCode()
    {
        return "DYVEL";
    }

    
    
    /**
     * 
     * @return String
     */
    @Override
    public final String toString()
    {
        // Output starts with a newline and the class tag, followed by the base-class text.
        StringBuffer sb = new StringBuffer();
        sb.append( "\nAdcInst_DYVEL::" );
        sb.append( super.toString() );
        return sb.toString();
    }

}
