package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Unpack String instruction. One source string operand feeds up to 16 output string operands, each
 * paired with a length.
 */
public class AdcInst_UNPKS extends AdcFunctionBlock
{

    private boolean enable = false;
    /**
     * This stays null until set. getSrcStringLength then falls back to 128.
     */
    private AdcDataOperand srcString = null;

    // each AdcDataOperand will be a STRING data type
    private Vector outputValues = new Vector(16);

    // Output string lengths, -1 when unset
    private Vector outputLength = new Vector(16);

    /**
     * Default Constructor
     */
    public AdcInst_UNPKS()
    {
        super();
    }

    /**
     * Constructor
     *
     * @param as_Name
     *            Name of the function instruction
     */
    public AdcInst_UNPKS(String as_Name)
    {
        super(as_Name);
    }

    /**
     * Static method to create a default instance
     *
     * @return AdcInst_UNPKS
     */
    public static AdcInst_UNPKS DefaultInstance()
    {
        return new AdcInst_UNPKS("Unpack String");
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
     * Gets the String length of the source string
     *
     * @return int
     */
    public int getSrcStringLength()
    {
        // defaults to the maximum size for a String when the
        // source tag does not provide a length
        int li_SrcLen = 128;

        // move the reference to the tag
        Object lo_dt =
            (srcString != null ? srcString.getData() : null);
        // A missing source, or data that is not an AdcAbstractTag, keeps the 128 default. For a
        // constant the length is its text length; for example, "ABC" gives 3.
        if ((lo_dt != null) && (lo_dt instanceof AdcAbstractTag))
        {
            // string const allows for length to be obtained
            if (lo_dt instanceof AdcConstTag)
            {
                li_SrcLen = ((AdcConstTag) lo_dt).getConstText().length();
            }
            else if (lo_dt instanceof AdcArrayTag)
            {
                AdcDataOperand lo_arrayDataOperand =
                    ((AdcArrayTag) lo_dt).getArrayTagRef();
                if (lo_arrayDataOperand != null)
                {
                    // This takes the element size of the referenced tag and casts its data to
                    // AdcTag. An array tag with no reference keeps 128.
                    li_SrcLen = ((AdcTag) lo_arrayDataOperand.getData()).getElementSize();
                }
            }
            else
            {
                // Any other AdcAbstractTag subtype is cast to AdcTag. A subtype that is not AdcTag
                // throws ClassCastException.
                li_SrcLen = ((AdcTag) lo_dt).getDataSize();
            }
        }

        return li_SrcLen;
    }

    /**
     * Gets the operand tied to the string input
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getSrcString()
    {
        return validateDataOperand(srcString);
    }

    /**
     * Gets the vector embedded into the object
     *
     * @return Vector containing the AdcDataOperand that could be tags
     */
    public Vector getOutputValues()
    {
        return outputValues;
    }

    /**
     * Get the vector of the string lengths
     *
     * @return Vector
     */
    public Vector getOutputLength()
    {
        return outputLength;
    }

    /**
     * Gets a vector containing a row vector for each row of the table. The numbers are 1 though
     * 16.
     *
     * @return Vector
     */
    public Vector getOutputTable()
    {
        Vector lv_table = new Vector();
        Vector lv_out = null;
        int i = 0;

        // The table always has 16 rows of [length, operand], even when the vectors are shorter.
        // Missing entries read as length 0 and a null operand.
        for (i = 0; i < 16; i++)
        {
            // new lv_out
            lv_out = new Vector();

            // add the output length
            AdcDataOperand lo_datum =
                outputValues.size() > i ? validateDataOperand((AdcDataOperand) outputValues.get(i))
                    : null;

            if (outputLength.size() > i)
            {
                // The length shows as 0 when the operand is null or the stored length is -1. For
                // example, stored -1 with an operand gives 0, and stored 12 gives 12.
                lv_out
                    .add((lo_datum != null && ((Integer) outputLength.get(i)).intValue() != -1)
                        ? (Integer) outputLength.get(i) : new Integer(0));
            }
            else
            {
                lv_out.add(new Integer(0));
            }

            // add output value reference
            lv_out.add(lo_datum);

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
     * Sets the operand connected to the String input
     *
     * @param ao_Src
     *            AdcDataOperand
     */
    public void setSrcString(AdcDataOperand ao_Src)
    {
        srcString = ao_Src;
    }

    /**
     * Sets the vector of STRING tags to unpack into
     *
     * @param av_outputValues
     *            a <code>Vector</code> value
     */
    public void setoutputValues(Vector av_outputValues)
    {
        outputValues = av_outputValues;
    }

    /**
     * Sets the vector of lengths for the strings being output
     *
     * @param av_outputLength
     *            a <code>Vector</code> value
     */
    public void setOutputLength(Vector av_outputLength)
    {
        outputLength = av_outputLength;
    }

    /**
     * Sets up the value and length vectors from the rows of the Output Table
     *
     * @param av_outputTable
     *            a <code>Vector</code> value
     */
    public void setOutputTable(Vector av_outputTable)
    {
        int i = 0;
        AdcDataOperand lo_datum;

        outputValues = new Vector();
        outputLength = new Vector();

        for (i = 0; i < 16; i++)
        {
            Vector lv_out = null;
            lv_out = (Vector) av_outputTable.get(i);
            // A null length cell is stored as -1, meaning unset, and getOutputTable later shows it
            // as 0. A 0 entered in the table stays 0, not -1.
            outputLength.add(i,
                (lv_out.get(0) != null ? (Integer) lv_out.get(0)
                    : new Integer(-1)));
            lo_datum = (AdcDataOperand) lv_out.get(1);
            outputValues.add(i, lo_datum);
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
        // The raw srcString is added, not the validated one, and it is added even when null. Null
        // outputs are skipped, and lengths are not operands.
        ArrayList loal_Operands = new ArrayList();

        // Set data tag connections
        loal_Operands.add(srcString);

        // Add all of the data ops
        AdcDataOperand lo_val = null;
        Iterator lit_iter =
            outputValues != null ? outputValues.iterator() : null;
        while (lit_iter != null && lit_iter.hasNext())
        {
            lo_val = (AdcDataOperand) lit_iter.next();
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
        return copy(new AdcInst_UNPKS());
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
        if (ao_Model instanceof AdcInst_UNPKS)
        {
            AdcInst_UNPKS lo_UnPk = (AdcInst_UNPKS) ao_Model;
            lo_UnPk.enable = enable; // Member copy
            lo_UnPk.srcString = (AdcDataOperand) (srcString != null ? srcString.clone()
                : null); // Clone

            // Output operands are cloned one by one into a new vector, so the copy does not share
            // them.
            Vector lv_outputs = outputValues;
            lo_UnPk.outputValues = new Vector();
            for (Iterator lo_value = lv_outputs.iterator(); lo_value.hasNext();)
            {
                // Clone into destination
                AdcDataOperand lo_operand = (AdcDataOperand) lo_value.next();
                lo_UnPk.outputValues.add(lo_operand != null ? lo_operand.clone() : null);
            }

            // outputLength is a shallow Vector clone. Its Integer elements are immutable, so
            // sharing them cannot change the source.
            lo_UnPk.outputLength = (Vector) (outputLength != null ? outputLength.clone()
                : null); // Member copy
        }
        return super.copy(ao_Model);
    }

    /**
     * Gets all of the AdcGroupTags, AdcCoils to read/write status for this function block.
     *
     * @return AdcDataOperand[]
     */
    @Override
    public AdcDataOperand[] getStatusOperands()
    {
        AdcDataOperand lo_unk = null;
        // The source string comes first. Then come output operands whose tag exists and is not
        // deleted.
        Collection<AdcDataOperand> loc_StatusOps = new LinkedList<AdcDataOperand>(); // Use
        // list,
        // as
        // it
        // is
        // quickest
        loc_StatusOps.add(getSrcString());

        // Map all of the output values
        for (int ii = 0; ii < getOutputValues().size(); ii++)
        {
            lo_unk = (AdcDataOperand) getOutputValues().elementAt(ii);

            if ((lo_unk != null) && (lo_unk.getTag() != null) &&
                (!lo_unk.getTag().isDeleted()))
            {
                loc_StatusOps.add(lo_unk);
            }
        }

        lo_unk = null; // re-use
        int li_idx = 0;
        AdcDataOperand[] lao_StatusOps =
            new AdcDataOperand[loc_StatusOps.size()];
        // The list is copied into an array sized exactly to the entries that were kept.
        for (Iterator in_iter = loc_StatusOps.iterator(); in_iter.hasNext();)
        {
            lao_StatusOps[li_idx++] = (AdcDataOperand) in_iter.next();
        }

        // Return
        return lao_StatusOps;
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
                {"Source"});
        List lv_operands = Arrays
            .asList(new AdcDataOperand[]
                {getSrcString()});
        // Only the source string is tunable; the 16 outputs are not.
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
        return "UNPKS";
    }

    /**
     * Generates the export code for the instruction
     */
    public String generateCode()
    {
        return "UNPKS";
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
        lo_Buf.append("\nAdcInst_UPKS::");
        lo_Buf.append(super.toString());
        return lo_Buf.toString();
    }

    /**
     * Initializes UNPKS instruction parameters.
     */
    @Override
    public void init()
    {
        super.init();

        for (int i = 0; i < 16; i++)
        {
            // Each call appends 16 operands built from an empty name, each with length -1, meaning
            // unset. Calling init twice leaves 32 of each.
            outputValues.add(new AdcDataOperand(""));
            outputLength.add(Integer.valueOf(-1));
        }

    }

}
