package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 BPATTERN_definition

<B>Instruction Summary:</B>

The Bit Pattern instruction model: per-byte enable flags and the output bit
operands.

BPATTERN_end
*/

public class AdcInst_BPATTERN extends AdcFunctionBlock
{
    /**
     * The two vectors below start with capacity 8 but size 0. An index access such as get(0) fails
     * until elements are added, and nothing in this class adds any.
     */
    private boolean enable = false;
    // enable flag for each byte
    private Vector<Boolean> bitsEnable = new Vector<Boolean>(8);
    // output bit operands
    private Vector<AdcDataOperand> outputBits = new Vector<AdcDataOperand>(8);
    
    public AdcInst_BPATTERN()
    {
        super();
    }
    
    // +++++++++++++++++++++++++++++
    /**
     Constructor
     @param name name for set
     */
    // ---------------------------------------------
    public AdcInst_BPATTERN(String name)
    {
        super(name);
    }
    
    // ++++++++++++++++++++++++++++++++++++++++++++
    /**
     Initialize model data for Instruction.  Give instruction a default name.
     @return AdcInst_BPATTERN
     */
    // ---------------------------------------------------
    public static AdcInst_BPATTERN DefaultInstance()
    {
        // Each call builds a new instance and passes the name "Bit Pattern" to the superclass
        // constructor.
        return new AdcInst_BPATTERN("Bit Pattern");
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the enable
     */
    // ---------------------------------------------------
    public boolean getEnable()
    {
        return enable;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the bit enables
     */
    // ---------------------------------------------------
    public Vector getBitsEnable()
    {
        // Returns the live vector, not a copy. Changes the caller makes to it change this
        // instruction's enables directly.
        return bitsEnable;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the outputBits
     */
    // ---------------------------------------------------
    public Vector getOutputBits()
    {
        return outputBits;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param value the enable to set
     */
    // ---------------------------------------------------
    public void setEnable(boolean value)
    {
        enable = value;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param bits the vector of bits enables to set
     */
    // ---------------------------------------------------
    public void setBitsEnable(Vector bits)
    {
        // Keeps the caller's vector itself, not a copy. Null is accepted, and copy() carries it
        // over as null.
        bitsEnable = bits;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the vector of output bits to set
     */
    // ---------------------------------------------------
    public void setOutputBits(Vector v)
    {
        outputBits = v;
    }
    
    // ++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Get the data OPERANDS for this instruction.
     * 
     *  @return ArrayList containing all the data operands for this instruction
     */
    // --------------------------------------------------
    public List getDataOperands()
    {
        // A new list is built on every call, so callers can add to it or clear it without touching
        // outputBits. The operand objects inside it are still shared.
        ArrayList ops = new ArrayList();
        
        // outputBits must not be null here, because addAll throws NullPointerException on a null
        // collection. The order and any duplicates of outputBits are kept.
        ops.addAll(outputBits);
        
        return ops;
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Return a copy of this object
     */
    // ---------------------------------------------------
    public Object clone()
    {
        // Writes this object's state into a fresh instance through copy(), then returns whatever
        // super.copy() gives back for that instance.
        return copy(new AdcInst_BPATTERN());
    }
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Copy the values from another object
     */
    // ---------------------------------------------------
    public Object copy(Object from)
    {
        if ( from instanceof AdcInst_BPATTERN)
        {
            AdcInst_BPATTERN bp = (AdcInst_BPATTERN) from;

            // Values go from this object into the given one, whatever the parameter name says.
            // Vector.clone() is shallow: the new vector holds the same Boolean and operand
            // objects, so editing an operand in one instance shows in the other.
            bp.bitsEnable = (Vector<Boolean>) 
                (bitsEnable == null ? null 
                        : bitsEnable.clone() );           
            // bit enables
            bp.enable = enable;           
            bp.outputBits = (Vector<AdcDataOperand>) 
                (outputBits == null ? null 
                        : outputBits.clone() );
            // outputBit operands

        }
        // Runs for any argument type. The fields above are written only when the target is an
        // AdcInst_BPATTERN.
        return super.copy(from);
    }
    // ---------------------------------------------------------------
    /**
     * Get the internal instruction name.
     * @return the internal name in string format.
     */
    // -------------------------------------------------------------------
    public String getInstructionName()
    {
        return "BPATTERN";
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     Generate code for this instruction.
     @return the instruction mnemonic.
     */
    // ---------------------------------------------------
    public String generateCode()
    {
        return "BPATTERN";
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    /** 
     * Return a string version of this instruction
     */
    // --------------------------------------------------------------------
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_BPATTERN::");

        sb.append(super.toString());

        return sb.toString();

    }
    
    //---------------------------------------------------------------------------------
    /**
     * Get the monitor status value for instruction panel.
     * @return the status object.
     */ 
    //---------------------------------------------------------------------------------
    public Object getCurrentStatus()
    {

        // No status object is reported, so callers must handle null.
        return null;
    }
    
     // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     /**
     * get the data operands to the instruction that are monitored for values
     * read from the PLC, including output operands for results.
     * 
     * @return statusOPs is an AdcDataOperand Array of the data OPERANDS
     *  that the instruction monitor tracks. It may be the same as the
     *  getDataOperands, but some instructions may only monitor some of
     *  its data operands.
     * 
     */
    //---------------------------------------------------------------------------------
    public AdcDataOperand[] getStatusOperands()
    {
        // no data
        return new AdcDataOperand[0];
    }

    //---------------------------------------------------------------------------------
    /** 
     * Create what will display on the Monitor panel.
     * 
     *  @return Object for whatever is to be displayed on the panel
     */ 
    //---------------------------------------------------------------------------------
    public Object getMonitorDisplayValues()
    {       
        // Nothing is shown on the monitor panel for this instruction.
        return null;
    } 
}
