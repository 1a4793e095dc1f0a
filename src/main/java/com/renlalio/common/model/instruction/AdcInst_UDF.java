package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * User defined fault instruction. It holds eight rows, each with a fault operand, a condition code
 * and a value operand, plus a stop-program option.
 */
public class AdcInst_UDF extends AdcFunctionBlock
{

    /**
     * conditionOperators and conditionCodes are parallel. Code n selects conditionOperators[n];
     * for example, code 3 gives ">=". Reordering either array changes the meaning of stored codes.
     */
    public static final String[] conditionOperators =
        {"=", "!=", ">", ">=", "<", "<="};

    public static final Integer[] conditionCodes =
        {0, 1, 2, 3, 4, 5};

    /**
     * The capacity of 8 matches the fixed eight rows that init appends and getInputTable reads.
     */
    private Vector faultData = new Vector(8);
    private Vector conditionData = new Vector(8);
    private Vector valueData = new Vector(8);
    private boolean stopProgOpt = false;
    private int faultSelection = 0;
    private AdcDataOperand outputBit = null;
    private AdcDataOperand errRecord = null;

    /** Default Constructor */
    public AdcInst_UDF()
    {
        super();
    }

    /**
     * Constructor
     *
     * @param as_Name
     *            Name of the function block
     */
    public AdcInst_UDF(String as_Name)
    {
        super(as_Name);
        // Only this constructor calls init() to fill the eight rows. The default constructor
        // leaves the vectors empty, and clone replaces them through copy.
        init();
    }

    /**
     * Static method to create a default instance
     *
     * @return AdcInst_UDF
     */
    public static AdcInst_UDF DefaultInstance()
    {
        return new AdcInst_UDF("User Defined Fault");
    }

    /**
     * Gets an object to store the fault number.
     *
     * @return Vector
     */
    public Vector getFaultData()
    {
        return faultData;
    }

    /**
     * Gets an object to encode the condition of the fault transition - '=' - '!=' - '>' - '>=' -
     * '<' - '<='
     *
     * @return Vector
     */
    public Vector getConditionData()
    {
        return conditionData;
    }

    /**
     * Gets the conditional operator for the comparison
     *
     * @param ai_index
     *            an index into the operator code to be encoded. This corresponds to the table for
     *            @code conditionCodes
     * @return String
     */
    public String getConditionOpt(int ai_index)
    {
        // ai_index must be 0 to 5. Any other value throws ArrayIndexOutOfBoundsException.
        return conditionOperators[ai_index];
    }

    /**
     * Gets an object to store the condition value.
     *
     * @return Vector (of AdcDataOperand)
     */
    public Vector getValueData()
    {
        return valueData;
    }

    /**
     * Indicates whether this instruction should stop program execution in the event of a fault.
     *
     * @return boolean
     */
    public boolean getStopProgOpt()
    {
        return stopProgOpt;
    }

    /**
     * Gets the display text for the Stop Program option.
     *
     * @return String
     */
    public String getStopProgOptText()
    {
        String lstr_stopProg = "Don't Stop Program";

        if (getStopProgOpt())
        {
            lstr_stopProg = "Stop Program";
        }

        return lstr_stopProg;
    }

    /**
     * Gets the fault selection, which is determined by whether the Stop Program option is true or
     * false: 1 if the Stop Program option is true, else 0.
     *
     * @return int
     */
    public int getUDFaultSelection()
    {
        // The result is derived from stopProgOpt on every call: true gives 1 and false gives 0.
        int ll_faultSel = 0;

        if (stopProgOpt)
        {
            ll_faultSel = 1;
        }

        return ll_faultSel;
    }

    /**
     * Gets the operand tied to the output bit of this instruction.
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getOutputBit()
    {
        return validateDataOperand(outputBit);
    }

    /**
     * Gets the operand tied to the error record wrt this instruction.
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getErrRecord()
    {
        return validateDataOperand(errRecord);
    }

    /**
     * Builds and returns a vector containing the input information: a row vector for each entry
     * @see getFaultData @see getConditionData @see getValueData
     *
     * @return Vector
     */
    public Vector getInputTable()
    {
        // Each row is [row number 1-8, fault operand, condition code, value operand]; for example,
        // index 0 gives row number 1. All three vectors need at least eight entries, or get
        // throws.
        Vector lv_table = new Vector();
        Vector lv_inp = null;
        int i = 0;
        Integer li_conditionDatum;
        AdcDataOperand lo_valueDatum = null;

        for (i = 0; i < 8; i++)
        {
            lv_inp = new Vector();
            lv_inp.add(i + 1);
            lo_valueDatum =
                validateDataOperand((AdcDataOperand) faultData.get(i));
            lv_inp.add(lo_valueDatum);
            // Condition entries must be Integer codes, or the cast fails.
            li_conditionDatum = (Integer) conditionData.get(i);
            lv_inp.add(li_conditionDatum);
            lo_valueDatum =
                validateDataOperand((AdcDataOperand) valueData.get(i));
            lv_inp.add(lo_valueDatum);

            lv_table.add(lv_inp);
        }

        return lv_table;
    }

    /**
     * Sets an object to store the fault number.
     *
     * @param av_fault
     *            a <code>Vector</code> value
     */
    public void setFaultData(Vector av_fault)
    {
        faultData = av_fault;
    }

    /**
     * Sets an object to encode the condition of the fault transition - '=' - '!=' - '>' - '>=' -
     * '<' - '<='
     *
     * @param av_cond
     *            a <code>Vector</code> value
     */
    public void setConditionData(Vector av_cond)
    {
        conditionData = av_cond;
    }

    /**
     * Sets an object to store the condition value.
     *
     * @param av_value
     *            a <code>Vector</code> value
     */
    public void setValueData(Vector av_value)
    {
        valueData = av_value;
    }

    /**
     * Sets the operand tied to the output bit of this instruction.
     *
     * @param ao_stat
     *            a <code>AdcDataOperand</code> value
     */
    public void setOutputBit(AdcDataOperand ao_stat)
    {
        outputBit = ao_stat;
    }

    /**
     * Sets a flag indicating whether this instruction should stop program execution in the event of
     * a fault.
     *
     * @param ab_stop
     *            a <code>boolean</code> value
     */
    public void setStopProgOpt(boolean ab_stop)
    {
        stopProgOpt = ab_stop;
    }

    /**
     * Sets up the input table for this instruction
     *
     * @param av_inputTable
     *            a <code>Vector</code> value
     */
    public void setInputTable(Vector av_inputTable)
    {
        // This replaces all three vectors with new ones. Column 0 of each row, the row number, is
        // ignored. av_inputTable needs at least eight rows of at least four columns each.
        faultData = new Vector();
        conditionData = new Vector();
        valueData = new Vector();

        for (int i = 0; i < 8; i++)
        {
            Vector lv_inp = null;
            lv_inp = (Vector) av_inputTable.get(i);

            faultData.add(i, lv_inp.get(1));
            conditionData.add(i, lv_inp.get(2));
            valueData.add(i, lv_inp.get(3));
        }
    }

    /**
     * Sets the operand tied to the error record for this instruction.
     *
     * @param ao_err
     *            a <code>AdcDataOperand</code> value
     */
    public void setErrRecord(AdcDataOperand ao_err)
    {
        this.errRecord = ao_err;
    }

    /**
     * Gets all the Operands from this data bag for analysis purposes.
     *
     * @return List
     */
    @Override
    public List getDataOperands()
    {
        // The cast assumes super.getDataOperands returns an ArrayList. Any other List type throws
        // ClassCastException.
        ArrayList loal_Operands = (ArrayList) super.getDataOperands();
        AdcDataOperand lo_val = null;

        // A null vector is skipped, and so are null entries. Condition codes are not operands and
        // are never added.
        for (Iterator lit_iter =
            faultData != null ? faultData.iterator() : null; lit_iter != null &&
            lit_iter.hasNext();)
        {
            lo_val = (AdcDataOperand) lit_iter.next();
            if (lo_val != null)
            {
                loal_Operands.add(lo_val);
            }
        }

        for (Iterator lit_iter =
            valueData != null ? valueData.iterator() : null; lit_iter != null &&
            lit_iter.hasNext();)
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
     * clone this object
     *
     * @return java.lang.Object
     */
    @Override
    public Object clone()
    {
        return copy(new AdcInst_UDF());
    }

    /**
     * clone this object to a destination object
     *
     * @return java.lang.Object
     */
    @Override
    public Object copy(Object ao_model)
    {
        if (ao_model instanceof AdcInst_UDF)
        {
            AdcInst_UDF lo_udf = (AdcInst_UDF) ao_model;
            // Vector.clone is shallow. The copy gets new vectors that hold the same operand and
            // Integer references.
            lo_udf.faultData =
                (Vector) (faultData != null ? faultData.clone() : null); // Member
            // copy
            lo_udf.conditionData =
                (Vector) (conditionData != null ? conditionData.clone() : null); // Member
            // copy
            lo_udf.valueData =
                (Vector) (valueData != null ? valueData.clone() : null); // Member
            // copy
            lo_udf.outputBit =
                (AdcDataOperand) (outputBit != null ? outputBit.clone() : null);
            lo_udf.errRecord =
                (AdcDataOperand) (errRecord != null ? errRecord.clone() : null);
            lo_udf.stopProgOpt = stopProgOpt;
            // faultSelection is copied as is, even though getUDFaultSelection derives its result
            // from stopProgOpt.
            lo_udf.faultSelection = faultSelection;
        }
        return super.copy(ao_model);
    }

    /**
     * Returns the instruction name only.
     *
     * @return String
     */
    @Override
    public String getInstructionName()
    {
        return "UDF";
    }

    /**
     * Generates the export code for the instruction
     *
     * @return java.lang.String
     */
    public String generateCode()
    {
        return "UDF";
    }

    /**
     * Provides dump of UDF instruction contents
     *
     * @return String
     */
    @Override
    public final String toString()
    {
        StringBuffer lstrDump = new StringBuffer();
        lstrDump.append("\nAdcInst_UDF::");
        lstrDump.append(super.toString());
        return lstrDump.toString();
    }

    /**
     * Gets all of the AdcGroupTags, AdcCoils to read/write status for this function block.
     *
     * @return AdcDataOperand[]
     */
    @Override
    public AdcDataOperand[] getStatusOperands()
    {
        // The error record and output bit come first, added whether null or not. Then come table
        // operands whose tag exists and is not deleted.
        Collection<AdcDataOperand> loc_statusOps = new LinkedList<AdcDataOperand>();
        // need to add in all of the stuff in the table in to
        // the linked list
        AdcDataOperand lo_unk = null;
        // add the status operands to the list
        loc_statusOps.add(getErrRecord());
        loc_statusOps.add(getOutputBit());

        lo_unk = null;

        for (int ii = 0, ll_size = getFaultData().size(); ii < ll_size; ii++)
        {
            lo_unk = (AdcDataOperand) getFaultData().elementAt(ii);

            if ((lo_unk != null) && (lo_unk.getTag() != null) &&
                (!lo_unk.getTag().isDeleted()))
            {
                loc_statusOps.add(lo_unk);
            }
        }

        for (int ii = 0, ll_size = getValueData().size(); ii < ll_size; ii++)
        {
            lo_unk = (AdcDataOperand) getValueData().elementAt(ii);

            if ((lo_unk != null) && (lo_unk.getTag() != null) &&
                (!lo_unk.getTag().isDeleted()))
            {
                loc_statusOps.add(lo_unk);
            }
        }

        // marshall the collection into an array for the return
        lo_unk = null; // re-use
        int li_idx = 0;
        AdcDataOperand[] lao_statusOps =
            new AdcDataOperand[loc_statusOps.size()];
        // The list is copied into an array sized exactly to the entries that were kept.
        for (Iterator in_iter = loc_statusOps.iterator(); in_iter.hasNext();)
        {
            lao_statusOps[li_idx++] =
                (AdcDataOperand) in_iter.next();
        }

        return lao_statusOps;
    }

    /** Initializes the instruction parameters */
    @Override
    public void init()
    {
        super.init();

        // Each call appends eight rows: null operands and condition code 0, which is "=". Calling
        // init twice leaves sixteen.
        for (int i = 0; i < 8; i++)
        {
            faultData.add(null);
            conditionData.add(new Integer(0));
            valueData.add(null);
        }
    }

    /**
     * Initializes the number of rungs for this instruction
     */
    @Override
    public void initNumRungs()
    {
        // Two rung placements are reserved for this instruction.
        initRungPlacements(2);
    }

}
