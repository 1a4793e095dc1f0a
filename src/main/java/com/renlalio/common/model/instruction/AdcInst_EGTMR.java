package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Timer function block with a preset table. Unlike DYREG and DYVEL, neither constructor calls
 * setInstructionType, so the type is whatever the base class leaves.
 */
public class AdcInst_EGTMR extends AdcFunctionBlock
{
    // input data fields
    private boolean enable = false;
    /**
     * Stored as given; no range is checked here.
     */
    private int runOption = 0;
    
    
    private String ctrioModName = null;
    private String timerName = null;


    // output data fields                 
    private AdcDataOperand output = null;
    private boolean incrRegisterOption = false;
    private AdcDataOperand incrRegister = null;
    private AdcDataOperand tableComplete = null;
    
    /**
     * 256 is only the initial capacity. The list starts empty, so it has no entries until some are
     * added.
     */
    private ArrayList presetTable = new ArrayList( 256 );



    /**
     * Constructor for AdcInst_EGTMR.
     * Default constructor.
     */
    public AdcInst_EGTMR()
    {}


    /**
     * Constructor for AdcInst_EGTMR.
     * Parameterized constructor.
     * @param String - identifier for this instruction
     */
    public AdcInst_EGTMR( String name  )
    {
        super( name );
    }



    /**
     * Creates a default instruction containing, name, etc.
     * @return AdcInst_EGTMR
     */
    public static AdcInst_EGTMR DefaultInstance()
    {
        return new AdcInst_EGTMR( "Edge Timer" );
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
    public int getRunOption()
    {
        return runOption;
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
     * Returns the timer name.
     * @return String
     */
    public String getTimerName()
    {
        return this.timerName;
    }
    
 
 
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getOutput()
    {
        return output;
    }
    
    
    
    /**
     * @return boolean
     */
    public boolean getIncrRegisterOption()
    {
        return incrRegisterOption;
    }
    
    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getIncrRegister()
    {
        return incrRegister;
    }

    /**
     * @return AdcDataOperand
     */
    public AdcDataOperand getTableComplete()
    {
        return tableComplete;
    }

    /**
     * @return ArrayList
     */
    public ArrayList getPresetTable()
    {
        // Returns the live list, so any change made through it changes this instance.
        return presetTable;
    }

    
    /**
     * @see com.renlalio.common.model.instruction.AdcFunctionBlock#getStatusOperands
     */
    @Override
    public AdcDataOperand[] getStatusOperands()
    {
        return new AdcDataOperand[] { getOutput() };
        
    }


    /**
     * Sets the enable status.
     * @param boolean
     */
    public void setEnable( boolean value  )
    {
        this.enable = value;
    }
    
    /**
     * Sets the run option.
     * @param int
     */
    public void setRunOption( int value )
    {
        this.runOption = value;
    }   
    
    /**
     * @param String
     */
    public void setCtrioModName( String value )
    {
        this.ctrioModName = value;
    }   
    
    /**
     * @param String
     */
    public void setTimerName( String value )
    {
        this.timerName = value;
    }   
    
    /**
     * @param AdcDataOperand
     */
    public void setOutput( AdcDataOperand output )
    {
        this.output = output;
    }   
    
    /**
     * @param boolean
     */
    public void setIncrRegisterOption( boolean incrRegisterOption )
    {
        this.incrRegisterOption = incrRegisterOption;
    }

    /**
     * @param AdcDataOperand
     */
    public void setIncrRegister( AdcDataOperand incrRegister )
    {
        this.incrRegister = incrRegister;
    }

    /**
     * @param AdcDataOperand
     */
    public void setTableComplete( AdcDataOperand tableComplete )
    {
        this.tableComplete = tableComplete;
    }    
    
    
    /**
     * @param ArrayList
     */
    public void setPresetTable( ArrayList presetTable )
    {
        // Replaces the whole list. getDataOperands iterates it directly, so it must not be null
        // when that method runs.
        this.presetTable = presetTable;
    }
 
 
    /**
     * @param int - index
     * @return AdcCounterTimerData
     */
    public AdcCounterTimerData getPresetEntry( int index )
    {
        // The index must be below the list size, or ArrayList throws IndexOutOfBoundsException.
        // Every element must be an AdcCounterTimerData for the cast to succeed.
        return (AdcCounterTimerData)getPresetTable().get( index );
    }
    
    
    
    /**
     * @param int
     * @param AdcCounterTimerData
     */
    public void setPresetEntry( int index, AdcCounterTimerData presetEntry )
    {
        // ArrayList.set only replaces an existing slot. It cannot append, so the index must
        // already exist.
        getPresetTable().set( index, presetEntry );
    }
    
    
    
    /**
     * Overridden implementation to return a List of the data operands
     * used by this object in the order of designated precedence. 
     * @return List - a list of data operands used by this object.
     */    
    @Override
    public List getDataOperands()
    {
        // Operands come in a fixed order: output, incrRegister, tableComplete, then two entries
        // for each preset. Null operands are added as they are. For example, 3 presets give 3 +
        // 2*3 = 9 elements.
        List objList = new ArrayList();
        
        objList.add( this.output );
        objList.add( this.incrRegister );
        objList.add( this.tableComplete );
        
        for (Iterator it = this.presetTable.iterator(); it.hasNext();)
        {
            AdcCounterTimerData ctData = (AdcCounterTimerData)it.next();
            objList.add( ctData.getPresetTable() );
            objList.add( ctData.getOutputActionOption() );  
        }
        
        return objList;
    }
    

    /**
     * Clone this instance of this instruction.
     * @return Object 
     */
    @Override
    public Object clone()
    {
        return copy( new AdcInst_EGTMR() );
    }
    
    
    
    /**
     * Method copy copies existing instance to the new one.
     * @param Object to copy from
     * @return Object (new instance)
     */
    @Override
    public Object copy( Object obj )
    {
        // This class's fields are written before super.copy. If obj is not an AdcInst_EGTMR, only
        // base-class state is copied.
        if ( obj instanceof AdcInst_EGTMR )
        {
            AdcInst_EGTMR instance = (AdcInst_EGTMR) obj;
            instance.setCtrioModName( this.ctrioModName != null ? new String( this.ctrioModName ) : null );
            instance.setEnable( this.enable );
            instance.setIncrRegister( this.incrRegister != null ? (AdcDataOperand)this.incrRegister.clone() : null );
            instance.setIncrRegisterOption( this.incrRegisterOption );
            instance.setOutput( this.output != null ? (AdcDataOperand)this.output.clone() : null );
            instance.setPresetTable( this.presetTable != null ? (ArrayList)this.presetTable.clone() : null );
            for ( int i = 0; instance.presetTable != null && i < instance.presetTable.size(); i++ )
            {
                AdcCounterTimerData entry = ( AdcCounterTimerData ) instance.presetTable.get( i );
                instance.presetTable.set( i, entry != null ? entry.clone() : null );
            }
            instance.setRunOption( this.runOption );
            instance.setTableComplete( this.tableComplete != null ? (AdcDataOperand)this.tableComplete.clone() : null );
            instance.setTimerName( this.timerName != null ? new String( this.timerName ) : null );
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
        return "EGTMR";
    }
    
    
    /**
     * Generates a string that correctly translates from the RLL internal
     * function structure to an RLL source code instruction.     
     */
    public String generateCode()
    {
        return "EGTMR";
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
        sb.append( "\nAdcInst_EGTMR::" );
        sb.append( super.toString() );
        return sb.toString();
    }
    

}
