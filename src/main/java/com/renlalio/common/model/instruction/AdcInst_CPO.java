package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Custom Protocol Out Instruction
 */
public class AdcInst_CPO extends AdcFunctionBlock {
    /** max number of entries in tables */
    public static int maxEntries = 128;
    
    // The current instance variables
    private String portName = null;
    /**
     * The constructor argument is only the initial capacity. The vector starts empty, so readers
     * treat every index past its size as an unset row.
     */
    private Vector outputLengthValues = new Vector(maxEntries);
    private Vector outputOffsetValues = new Vector(maxEntries);
    private Vector outputDataValues = new Vector(maxEntries);
    private boolean byteSwapOption = false;
    private int lengthType = 0;
    private int termCodeType = 0;
    private int termCode1 = 0;
    private int termCode2 = 0;
    private int numChars = 1;
    private int maxChars = 1;
    private int cksumType = 0;
    
    private int cksumRange = 0;
    private int cksumByteOrder = 0;
    private int cksumStartLoc = 1;
    private boolean cksumPreload = false; // Checksum preload flag
    private boolean cksumOption = false;
    private String cksumByteNums = "";

    // Status bits
    private AdcDataOperand busyBit = null;
    private AdcDataOperand completeBit = null;
    private AdcDataOperand timeoutBit = null;
    
    /**
     * Parallel to cksumTypeNames: index i of each array describes the same checksum type, so both
     * must keep the same order and length.
     */
    public final static Integer[] cksumTypeValues = new Integer[] {0, 1, 2, 3, 4, 5};
    public final static String[] cksumTypeNames = new String[] {"CRC-8", "CRC-16", "CRC-32","XOR-8",  "XOR-16", "XOR-32"};
    
    public AdcInst_CPO() {}

    /**
     * @param description a brief description of the instruction
     */
    public AdcInst_CPO(String description) {
        super(description);
    }

    /**
     * Create a standard "empty" instance of this instruction.
     * @return an empty instruction.
     */
    public static AdcInst_CPO DefaultInstance() {
        return new AdcInst_CPO("Custom Protocol Out");
    }

    // GET methods .........................................................................

    /** Gets the port name for the CPO */
    public String getPortName() { return portName; }

    /** Gets the output data length values for the CPO */
    public Vector getOutputLengthValues() { return outputLengthValues; }

    /** Gets the output data offset values for the CPO */
    public Vector getOutputOffsetValues() { return outputOffsetValues; }

    /** Gets the outputValues for the CPO */
    public Vector getOutputDataValues() { return outputDataValues; }

    /** Gets the validated output values for the CPO, one per table entry */
    public Vector getFilteredOutputValues() { 
        // This holds the filtered values.
        Vector filteredVector = new Vector();
        // Always returns exactly maxEntries entries; indexes past the stored values are padded
        // with null.
        for (int i=0; i<maxEntries; i++) {
            if (outputDataValues.size() > i)
            // This gives the Output Data Values before putting them in display table.
                filteredVector.add(validateDataOperand((AdcDataOperand)getOutputDataValues().get(i)));
            else filteredVector.add(null);
        }
        
        return filteredVector; 
    }

    /**
     * Get the output data in the form needed for the model of the data output
     * table in the dialog. This involves computing the outputOffsets from
     * the lengthValues and tagValues vectors.
     * @return the output data formatted for the table model
     */
    public Vector getOutputData() {
        // Each row is [location, length, operand]. Locations are recomputed from the lengths,
        // starting at 1, and the stored offsets are used only for their count. Example: lengths 2,
        // 8 give locations 1, 3, and with two stored rows every later row shows 11.
        Vector result = new Vector();
        
        // Any exception is printed and the rows built so far are returned, so the result can hold
        // fewer than maxEntries rows, while setOutputData reads exactly maxEntries.
        try {
            int nextLoc = 1;
            for (int i=0; i<maxEntries; i++) {
                Vector row = new Vector();
                if (outputOffsetValues.size() > i) {
                    row.add(Integer.valueOf(nextLoc));
                    // Needs a non-null Integer length at every index that has an offset entry;
                    // otherwise the catch below ends the table early.
                    nextLoc += ((Integer)getOutputLengthValues().get(i)).intValue();
                } else
                    row.add(Integer.valueOf(nextLoc));
                
                if (outputLengthValues.size() > i)
                    row.add(getOutputLengthValues().get(i));
                else
                    row.add(Integer.valueOf(0));
                
                if (outputDataValues.size() > i)
                    row.add(validateDataOperand((AdcDataOperand)getOutputDataValues().get(i)));
                else
                    row.add(null);
                
                result.add(row);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }

        return result;
    }
    
    /** Byte swap option */
    public String getByteSwapOptionText() {
        String opttext = "No Byte Swap";
        if (getByteSwapOption())	
            opttext = "Byte Swap";
        return opttext;
    }
    public boolean getByteSwapOption() 		{ return byteSwapOption; }

    /** Number of characters */
    public int getNumChars() 			{ return numChars; }
    /** Maximum characters */
    public int getMaxChars() 			{ return maxChars; }
    
    /** Termination Code Type option */
    public int getTermCodeType() 		{ return termCodeType; }
    /** Termination Code 1 */
    public int getTermCode1() 			{ return termCode1; }
    /** Termination Code 2 */
    public int getTermCode2() 			{ return termCode2; }

    /** Checksum option */
    public boolean getCksumOption() 	{ return cksumOption; }
    
    /** Checksum option text */
    public String getCksumOptionText() {
        String opttext = "No Checksum";
        if (getCksumOption())	
            opttext = "Checksum";
        return opttext;
    }

    /** Checksum type */
    public int getCksumType() 			{ return cksumType; }
    public String getCksumTypeText(int val) {
        String typetext = "";
        // A value at or past the table end gives an empty string; a negative value throws
        // ArrayIndexOutOfBoundsException.
        if (val < cksumTypeNames.length)
            typetext = cksumTypeNames[val];
        return typetext;
    }

    /** Checksum byte order */
    public int getCksumByteOrder() 			{ return cksumByteOrder; }
    public String getCksumByteOrderText() {
        String typetext = "High - Low";
        int bo = getCksumByteOrder();
        // Only 1 selects Low - High; any other value reads as High - Low.
        if (bo == 1)	
            typetext = "Low - High";
        return typetext;
    }

    /** Checksum start location */
    public int getCksumStartLoc() 			{ return cksumStartLoc; }

    /** Checksum preload flag */
    public boolean getCksumPreload() 			{ return cksumPreload; }
    public String getCksumPreloadOptText() {
        String opttext = "No Checksum Preload";
        if (getCksumPreload())	
            opttext = "Checksum Preload";
        return opttext;
    }

    /** Checksum range option */
    public int getCksumRange() 			{ return cksumRange; }
    public String getCksumRangeOptText() {
        String opttext = "All Locations";
        int opt = getCksumRange();
        if (opt == 1)	
            opttext = "Byte Ranges";
        return opttext;
    }
    
    /** Checksum byte ranges */
    public String getCksumByteNums() 	{ return cksumByteNums; }
    
    /** Check Busy Bit Tag */
    public AdcDataOperand getBusyBit() 	{ return validateDataOperand(busyBit); }
    /** Check Complete Bit Tag */
    public AdcDataOperand getCompleteBit() 	{ return validateDataOperand(completeBit); }
    /** Check Timeout Bit Tag */
    public AdcDataOperand getTimeoutBit() 	{ return validateDataOperand(timeoutBit); }

    // SET methods .........................................................................

    /** Sets the port name for the CPO */
    public void setPortName(String portName) { this.portName = portName; }

    /**
     * Sets the output data offset, length and tag values for the CPO
     * @param values the output data values vector of vectors
     */
    public void setOutputData(Vector values) {
        // All three vectors are replaced before any row is read. Input with fewer than maxEntries
        // rows, or a row with fewer than three cells, throws partway and leaves them partly
        // filled. Rows use the [location, length, operand] layout of getOutputData.
        outputOffsetValues = new Vector();
        outputLengthValues = new Vector();
        outputDataValues = new Vector();
        for (int i=0; i<maxEntries; i++) {
            Vector row = (Vector)values.get(i);
            outputOffsetValues.add(i, (Integer)row.get(0));
            outputLengthValues.add(i, (Integer)row.get(1));
            outputDataValues.add(i, (AdcDataOperand)row.get(2));
        }
    }

    /** Byte swap option */
    public void setByteSwapOption(boolean opt) { byteSwapOption = opt; }

    /** Checksum option */
    public void setCksumOption(boolean opt) { cksumOption = opt; }

    /** Checksum type */
    public void setCksumType(int type) { cksumType = type; }

    /** Termination Code Type option */
    public void setTermCodeType(int type) { termCodeType = type; }

    /** Termination Code 1 */
    public void setTermCode1(int code) { termCode1 = code; }

    /** Termination Code 2 */
    public void setTermCode2(int code) { termCode2 = code; }

    /** Number of characters */
    public void setNumChars(int num) { numChars = num; }

    /** Maximum characters */
    public void setMaxChars(int num) { maxChars = num; }

    /** Checksum byte order */
    public void setCksumByteOrder(int order) 			{ cksumByteOrder = order; }

    /** Checksum start location */
    public void setCksumStartLoc(int loc) 			{ cksumStartLoc = loc; }

    /** Checksum preload flag */
    public void setCksumPreload(boolean opt) 			{ cksumPreload = opt; }

    /** Checksum range option */
    public void setCksumRange(int opt) 			{ cksumRange = opt; }

    /** Checksum byte ranges */
    public void setCksumByteNums(String opt) 			{ cksumByteNums = opt; }

    /** Check Busy Bit Tag */
    public void setBusyBit(AdcDataOperand tag) 	{ busyBit = tag; }

    /** Check Complete Bit Tag */
    public void setCompleteBit(AdcDataOperand tag) 	{ completeBit = tag; }

    /** Check Timeout Bit Tag */
    public void setTimeoutBit(AdcDataOperand tag) 	{ timeoutBit = tag; }

    // Data operand functions ............................................................

    @Override
    public List getDataOperands() {
        // Starts from a new list, not the inherited operands. Busy, timeout and complete go first,
        // as the getters return them; output values follow in table order.
        ArrayList ret	= new ArrayList();
        Iterator it		= null;
        AdcDataOperand oper	= null;
        ret.add(getBusyBit());
        ret.add(getTimeoutBit());
        ret.add(getCompleteBit());
        // A null outputDataValues adds nothing, and null entries are skipped.
        it = outputDataValues != null ? outputDataValues.iterator() : null;
        while (it != null && it.hasNext()) {
            if ((oper = (AdcDataOperand)it.next()) != null)
                ret.add(oper);
        }
        return ret;
    }
    
    /**
     * @return a cloned copy of this instruction.
     */
    @Override
    public Object clone() {
        return copy(new AdcInst_CPO());
    }

    /**
     * @param other the object to copy to.
     * @return a copy of this object.
     */
    @Override
    public Object copy(Object other) {
        if (other instanceof AdcInst_CPO) {
            AdcInst_CPO tother = (AdcInst_CPO)other;
            // CPO variables
            tother.portName = portName;
            // Vector.clone is shallow. The copy gets new vectors holding the same Integer and
            // operand objects, unlike the status bits below, which are cloned one by one.
            tother.outputOffsetValues = outputOffsetValues == null ? null : (Vector)outputOffsetValues.clone();
            tother.outputLengthValues = outputLengthValues == null ? null : (Vector)outputLengthValues.clone();
            tother.outputDataValues = outputDataValues == null ? null : (Vector)outputDataValues.clone();
            
            tother.byteSwapOption = byteSwapOption;
            tother.cksumOption = cksumOption;
            
            tother.cksumType = this.cksumType;
            tother.lengthType = lengthType;
            tother.termCodeType = termCodeType;
            tother.termCode1 = termCode1;
            tother.termCode2 = termCode2;
            tother.numChars = numChars;
            tother.maxChars = maxChars;
            
            tother.cksumByteOrder = cksumByteOrder;
            tother.cksumStartLoc = cksumStartLoc;
            tother.cksumPreload = cksumPreload;
            tother.cksumRange = cksumRange;
            tother.cksumByteNums = cksumByteNums;
            
            tother.busyBit = busyBit == null ? null : (AdcDataOperand)busyBit.clone();
            tother.completeBit = completeBit == null ? null : (AdcDataOperand)completeBit.clone();
            tother.timeoutBit = timeoutBit == null ? null : (AdcDataOperand)timeoutBit.clone();
        }

        // Subclass fields are set first. The superclass then copies its own state, and its result
        // is what clone returns.
        return super.copy(other);
    }
    
    // Utilities .........................................................................
    /**
     * @return instruction name.
     */
    @Override
    public String getInstructionName() {
        return "CPO";
    }
    
    /**
     * @return the code representing this instance
     */
    public String generateCode()
    {
        return "CPO";
    }

    @Override
    public final String toString() {
        StringBuffer result = new StringBuffer();
        // Only the class prefix and the inherited text are printed; none of the CPO settings
        // appear.
        result.append("\nAdcInst_CPO::");
        result.append(super.toString());
        return result.toString();
    }
    
    /**
     * @return vector of status operands.
     */
    @Override
    public AdcDataOperand[] getStatusOperands() {
        AdcDataOperand[] retOps = null;
        List opList = null;

        opList = new LinkedList();
        // The order here is busy, complete, timeout, unlike getDataOperands. These are added
        // without the null and deleted-tag checks applied to output tags below.
        opList.add(getBusyBit());
        opList.add(getCompleteBit());
        opList.add(getTimeoutBit());
        
        // Add Output Tags defined for dataoperands.
        AdcDataOperand dataoperand = null;
        Vector params = null;
        // Unlike getDataOperands, this requires outputDataValues to be non-null.
        int length = (params = getOutputDataValues()).size();
        for (int i = 0; i < length; i++) {
            // Only the first 16 output operands are considered.
            if (i < 16) {
                if ((dataoperand = (AdcDataOperand) params.get(i)) != null) {
                    // An output operand is added only when it is non-null, has a tag, and that tag
                    // is not marked deleted.
                    if ((dataoperand.getTag() != null) && dataoperand.getTag().isDeleted() == false)
                        opList.add(dataoperand);
                }
            }
        }// end for all params.
        
        // Copies the list into an array in the order the operands were added.
        int addedOperands = opList.size();
        retOps = new AdcDataOperand[addedOperands];
        int cnt = 0;
        for (Iterator it = opList.iterator(); it.hasNext(); cnt++) {
            retOps[cnt] = (AdcDataOperand) it.next();
        }

        return retOps;
    }

}
