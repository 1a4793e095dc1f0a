package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/** Definition for the UnPack BOOL function block */
public class AdcInst_UNPKB extends AdcFunctionBlock
{

    private boolean enable = false; // Input
    private boolean swapHighLow = false; // Input
    private AdcDataOperand input = null; // Operand
    /**
     * Each entry is the operand for one output bit. init appends 32 nulls, and the table methods
     * assume 32 entries.
     */
    private Vector bits = new Vector(); // Outputs

    /**
     * Default Constructor
     */
    public AdcInst_UNPKB()
    {
        super();
    }

    /**
     * Constructor
     *
     * @param as_Name
     *            Name of the function instruction
     */
    public AdcInst_UNPKB(String as_Name)
    {
        super(as_Name);
    }

    /**
     * Static method to create a default instance
     *
     * @return AdcInst_UNPKB
     */
    public static AdcInst_UNPKB DefaultInstance()
    {
        return new AdcInst_UNPKB("Unpack Bits");
    }

    /**
     * Gets the enable flag as it pertains to the input
     *
     * @return boolean
     */
    public boolean getEnable()
    {
        return enable;
    }

    /**
     * Gets the swap flag as it pertains to the high and low bits - defaults to false
     *
     * @return boolean
     */
    public boolean getSwapHighLow()
    {
        return swapHighLow;
    }

    /**
     * Gets the operand connected to the Input
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getInput()
    {
        // The input passes through validateDataOperand. Status, tunable and data-operand lists all
        // use this getter.
        return validateDataOperand(input);
    }

    /**
     * get's the vector of bits for the Output
     *
     * @return Vector
     */
    public Vector getBits()
    {
        return bits;
    }

    /**
     * Gets a vector containing a row vector for each row of the table. The numbers are 1 though
     * 32.
     *
     * @return Vector
     */
    public Vector getOutputTable()
    {
        Vector lv_table = new Vector();
        Vector lv_out = null;
        int i = 0;

        // Always 32 rows, where row i+1 holds bits[i]. If bits holds fewer than 32 entries, get
        // throws.
        for (int li_siz = getBits().size(); i < 32; i++)
        {
            // new lv_out
            lv_out = new Vector();

            // add the row number
            lv_out.add(i + 1);

            // add the AdcDataOperand object
            lv_out.add(validateDataOperand((AdcDataOperand) getBits().get(i)));

            // add lv_out to lv_table
            lv_table.add(lv_out);
        }

        return lv_table;
    }

    /**
     * Sets the enable flag as it pertains to the input
     *
     * @param ab_Enable
     *            a <code>boolean</code> value
     */
    public void setEnable(boolean ab_Enable)
    {
        enable = ab_Enable;
    }

    /**
     * Sets the swap flag as it pertains to the high and low bits
     *
     * @param ab_SwapHigLow
     *            a <code>boolean</code> value
     */
    public void setSwapHighLow(boolean ab_SwapHigLow)
    {
        swapHighLow = ab_SwapHigLow;
    }

    /**
     * Sets the operand connected to the Input
     *
     * @param ao_Input
     *            AdcDataOperand
     */
    public void setInput(AdcDataOperand ao_Input)
    {
        input = ao_Input;
    }

    /**
     * Sets the bit array for this instruction
     *
     * @param av_bits
     *            a <code>Vector</code> value
     */
    public void setBits(Vector av_bits)
    {
        bits = av_bits;
    }

    /**
     * Sets up the bit vector from the rows of the Output Table
     *
     * @param av_outputTable
     *            a <code>Vector</code> value
     */
    public void setOutputTable(Vector av_outputTable)
    {
        int i = 0;
        AdcDataOperand lo_datum;

        // bits is replaced by a new vector. Only column 1 of each of the first 32 rows is read,
        // and the row number is ignored.
        bits = new Vector();

        for (i = 0; i < 32; i++)
        {
            Vector lv_out = null;
            lv_out = (Vector) av_outputTable.get(i);
            lo_datum = (AdcDataOperand) lv_out.get(1);
            bits.add(i, lo_datum);
        }
    }

    /**
     * Gets the operands that should be resolved for this object.
     *
     * @return List
     */
    @Override
    public List getDataOperands()
    {
        // The input is added even when null. Null bit entries are skipped, so the list can be
        // shorter than 33.
        ArrayList loal_Operands = new ArrayList();

        // Set data tag connections - Get Inputs and Outputs
        loal_Operands.add(getInput());

        Vector lv_outTab = getBits();
        Iterator lit_inner =
            lv_outTab != null ? lv_outTab.iterator() : null;
        AdcDataOperand lo_val = null;
        while (lit_inner != null && lit_inner.hasNext())
        {
            lo_val = (AdcDataOperand) lit_inner.next();
            if (lo_val != null)
            {
                loal_Operands.add(lo_val);
            }
        }

        return loal_Operands;
    }

    /**
     * clone a Model by member copy. The clone method will automatically allocate space for the
     * object to be created by directly invoking its default constructor.
     *
     * @return java.lang.Object
     */
    @Override
    public Object clone()
    {
        return copy(new AdcInst_UNPKB());
    }

    /**
     * copy this object to the destination object passed.
     *
     * @param ao_Model
     *            java.lang.Object
     * @return java.lang.Object
     */
    @Override
    public Object copy(Object ao_Model)
    {
        if (ao_Model instanceof AdcInst_UNPKB)
        {
            AdcInst_UNPKB lo_UnPk = (AdcInst_UNPKB) ao_Model;

            lo_UnPk.bits =
                (bits != null ? new Vector(cloneTags(bits)) : null); // Member
            // copy
            lo_UnPk.enable = enable; // Member copy
            lo_UnPk.input = (AdcDataOperand) (input != null ? input.clone()
                : null); // clone
            lo_UnPk.swapHighLow = swapHighLow; // Member copy
        }

        return super.copy(ao_Model);
    }

    /**
     * Gets the tunable operands for this instruction
     *
     * @return Vector
     */
    @Override
    public Vector getTunableOperands()
    {
        List lv_labels = Arrays
            .asList(new String[]
                {"Input"});
        List lv_operands = Arrays
            .asList(new AdcDataOperand[]
                {getInput()});
        // Only the input is tunable; the 32 bit outputs are not.
        return pairConstTags(lv_labels, lv_operands);
    }

    /**
     * Returns the instruction name only.
     *
     * @return String
     */
    @Override
    public String getInstructionName()
    {
        return "UNPKB";
    }

    /**
     * Generates the export code for the instruction
     */
    public String generateCode()
    {
        return "UNPKB";
    }

    /**
     * Dumps the contents of the model
     *
     * @return java.lang.String
     */
    @Override
    public final String toString()
    {
        StringBuffer lo_Buf = new StringBuffer();
        lo_Buf.append("\nAdcInst_UNPKB::");
        lo_Buf.append(super.toString());
        return lo_Buf.toString();
    }

    /**
     * Gets all of the AdcGroupTags, AdcCoils to read/write status for this function block.
     *
     * @return AdcDataOperand[]
     */
    @Override
    public AdcDataOperand[] getStatusOperands()
    {
        // create a new array
        AdcDataOperand lao_statusOps[] =
            new AdcDataOperand[getBits().size() + 1]; // take
        // care
        // of
        // input
        // and
        // bits
        // assign the input bit
        lao_statusOps[0] = getInput();
        // Map all of the bit inputs
        for (int ii = 0; ii < getBits().size(); ii++)
        {
            AdcDataOperand lo_unk =
                (AdcDataOperand) getBits().elementAt(ii);
            if ((lo_unk != null) && (lo_unk.getTag() != null) &&
                (!lo_unk.getTag().isDeleted()))
            {
                // The index is shifted by one because slot 0 holds the input. A bit that fails the
                // tag check leaves its slot null, so the array length is always bits.size() + 1.
                lao_statusOps[ii + 1] = lo_unk;
            }
        }

        return lao_statusOps;
    }

    /**
     * Initializes the bit table with 32 empty entries.
     */
    @Override
    public void init()
    {
        super.init();
        // Each call appends 32 nulls. Calling init twice leaves 64 entries.
        bits.addAll(Collections.nCopies(32, null));
    }

}
