package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Custom Protocol In Instruction
 */
public class AdcInst_CPI extends AdcFunctionBlock {
    /** max number of entries in tables */
    public static int maxEntries = 128;
    
    // The current instance variables
    private String portName = null;
    /**
     * The constructor argument is only the initial capacity. The vector starts empty, so readers
     * treat every index past its size as an unset row.
     */
    private Vector offsetValues = new Vector(maxEntries);
    private Vector inputValues = new Vector(maxEntries);
    private Vector lengthValues = new Vector(maxEntries);
    private boolean byteSwapOption = false;
    private int lengthType = 0;
    private int termCodeType = 1;
    private int numChars = 1;
    private int maxChars = 1;
    private int termCode1 = 0;
    private int termCode2 = 0;
    private boolean cksumOption = false;
    private int cksumType = 0;
    private int cksumByteOrder = 0;
    /**
     * Default 1 matches the first location number that getInputData assigns.
     */
    private int cksumStartLoc = 1;
    private boolean cksumPreload = false;
    private int cksumRange = 0;
    private String cksumByteNums = "";
    private boolean firstCharTimeoutEnabled = false;
    private int firstCharTimeoutValue = 0;
    private boolean interCharTimeoutEnabled = false;
    private int interCharTimeoutValue = 0;
    private AdcDataOperand firstCharTimeoutTag = null;
    private AdcDataOperand interCharTimeoutTag = null;
    private AdcDataOperand errBitTag = null;
    private AdcDataOperand overflowBit = null;
    // The Busy, Complete, Success status bits
    private AdcDataOperand busyBit = null;
    private AdcDataOperand completeBit = null;
    private AdcDataOperand successBit = null;
    
    /**
     * Parallel to cksumTypeNames: index i of each array describes the same checksum type, so both
     * must keep the same order and length.
     */
    public final static Integer[] cksumTypeValues = new Integer[] { 0, 1, 2, 3, 4, 5 };
    public final static String[] cksumTypeNames = new String[] {"CRC-8", "CRC-16", "CRC-32", "XOR-8", "XOR-16", "XOR-32"};
    
    public AdcInst_CPI() {}

    /**
     * @param description a brief description of the instruction
     */
    public AdcInst_CPI(String description) {
        super(description);
    }

    /**
     * Create a standard "empty" instance of this instruction.
     * @return an empty instruction.
     */
    public static AdcInst_CPI DefaultInstance() {
        return new AdcInst_CPI("Custom Protocol In");
    }

    // GET methods .........................................................................

    /** Gets the port name for the CPI */
    public String getPortName() { return portName; }

    /** Gets the input data offset values for the CPI */
    public Vector getOffsetValues() { return offsetValues; }

    /** Gets the inputValues for the CPI */
    public Vector getInputValues() { return inputValues; }

    /** Gets the input data length values for the CPI */
    public Vector getLengthValues() { return lengthValues; }

    /** Gets the validated input values for the CPI, one per table entry */
    public Vector getFilteredInputValues() { 
        // This holds the filtered values.
        Vector filteredVector = new Vector();
        // Always returns exactly maxEntries entries; indexes past the stored values are padded
        // with null.
        for (int i=0; i<maxEntries; i++) {
            if (inputValues.size() > i)
            // This gives the Input Data Values before putting them in display table.
                filteredVector.add(validateDataOperand((AdcDataOperand)getInputValues().get(i)));
            else filteredVector.add(null);
        }
        
        return filteredVector; 
    }

    /**
     * Get the input data in the form needed for the model of the data input
     * table in the dialog. This involves computing the inputOffsets from
     * the lengthValues and tagValues vectors.
     * @return the input data formatted for the table model
     */
    public Vector getInputData() {
        // Each row is [location, length, operand]. Locations are recomputed from the lengths,
        // starting at 1, and the stored offset values are used only for their count. Example:
        // lengths 4, 2, 3 give locations 1, 5, 7, and with three stored rows every later row shows
        // 10.
        Vector result = new Vector();
        
        int nextLoc = 1;
        for (int i=0; i<maxEntries; i++) {
            Vector row = new Vector();
            if (offsetValues.size() > i) {
                row.add(Integer.valueOf(nextLoc));
                // Wherever an offset entry exists, lengthValues must hold a non-null Integer at
                // the same index, or this throws.
                nextLoc += ((Integer)getLengthValues().get(i)).intValue();
            } else
                row.add(Integer.valueOf(nextLoc));
            
            // Missing lengths show as 0.
            if (lengthValues.size() > i)
                row.add(getLengthValues().get(i));
            else
                row.add(Integer.valueOf(0));
            
            if (inputValues.size() > i)
                row.add(validateDataOperand((AdcDataOperand)getInputValues().get(i)));
            else
                row.add(null);
            
            result.add(row);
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
    
    /** Length Type option */
    public int getLengthType() 			{ return lengthType; }
    public String getLengthTypeText() {
        String typetext = "Fixed Length";
        int type = getLengthType();
        // Only 1 means Variable Length; any other value reads as Fixed Length.
        if (type == 1)	
            typetext = "Variable Length";
        return typetext;
    }
    
    /** Termination Code Type option */
    public int getTermCodeType() 		{ return termCodeType; }
    /** Number of characters */
    public int getNumChars() 			{ return numChars; }
    /** Maximum characters */
    public int getMaxChars() 			{ return maxChars; }
    /** Termination Code 1 */
    public int getTermCode1() 			{ return termCode1; }
    /** Termination Code 2 */
    public int getTermCode2() 			{ return termCode2; }
    /** Overflow Bit */
    public AdcDataOperand getOverflowBit() 	{ return validateDataOperand(overflowBit); }
    
    /** Checksum option */
    public boolean getCksumOption() 	{ return cksumOption; }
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

    /** Error bit */
    public AdcDataOperand getErrBitTag() 	{ return validateDataOperand(errBitTag); }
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

    /** Checksum preload option */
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
        // Only 1 selects Byte Ranges; any other value reads as All Locations.
        if (opt == 1)	
            opttext = "Byte Ranges";
        return opttext;
    }
    
    /** Checksum byte numbers */
    public String getCksumByteNums() 			{ return cksumByteNums; }

    /** First Char Timeout flag */
    public boolean getFirstCharTimeoutEnabled() 	{ return firstCharTimeoutEnabled; }
    /** First Char Timeout value */
    public int getFirstCharTimeoutValue() 			{ return firstCharTimeoutValue; }
    /** First Char Timeout Tag */
    public AdcDataOperand getFirstCharTimeoutTag() 	{ return validateDataOperand(firstCharTimeoutTag); }

    /** Inter Char Timeout flag */
    public boolean getInterCharTimeoutEnabled() 	{ return interCharTimeoutEnabled; }
    /** Inter Char Timeout value */
    public int getInterCharTimeoutValue() 			{ return interCharTimeoutValue; }
    /** Inter Char Timeout Tag */
    public AdcDataOperand getInterCharTimeoutTag() 	{ return validateDataOperand(interCharTimeoutTag); }
    /** Check Busy Bit Tag */
    public AdcDataOperand getBusyBit() 	{ return validateDataOperand(busyBit); }
    /** Check Complete Bit Tag */
    public AdcDataOperand getCompleteBit() 	{ return validateDataOperand(completeBit); }
    /** Success Bit */
    public AdcDataOperand getSuccessBit() 	{ return validateDataOperand(successBit); }

    // SET methods .........................................................................

    /** Sets the port name for the CPI */
    public void setPortName(String portName) { this.portName = portName; }

    /**
     * Sets the input data offset, length and tag values for the CPI
     * @param values the input data values vector of vectors
     */
    public void setInputData(Vector values) {
        // All three vectors are replaced before any row is read. Input with fewer than maxEntries
        // rows, or a row with fewer than three cells, throws partway and leaves them partly
        // filled. Rows use the [location, length, operand] layout that getInputData produces.
        offsetValues = new Vector();
        lengthValues = new Vector();
        inputValues = new Vector();
        for (int i=0; i<maxEntries; i++) {
            // Non-null cells must be Integer, Integer and AdcDataOperand in that order, or the
            // casts throw ClassCastException.
            Vector row = (Vector)values.get(i);
            offsetValues.add(i, (Integer)row.get(0));
            lengthValues.add(i, (Integer)row.get(1));
            inputValues.add(i, (AdcDataOperand)row.get(2));
        }
    }

    /** Length Type option */
    public void setLengthType(int type) { lengthType = type; }

    /** Byte swap option */
    public void setByteSwapOption(boolean opt) { byteSwapOption = opt; }

    /** Termination Code Type option */
    public void setTermCodeType(int type) { termCodeType = type; }

    /** Number of characters */
    public void setNumChars(int num) { numChars = num; }

    /** Maximum characters */
    public void setMaxChars(int num) { maxChars = num; }

    /** Termination Code 1 */
    public void setTermCode1(int code) { termCode1 = code; }

    /** Termination Code 2 */
    public void setTermCode2(int code) { termCode2 = code; }

    /** Overflow Bit */
    public void setOverflowBit(AdcDataOperand bit) 	{ overflowBit = bit; }

    /** Checksum option */
    public void setCksumOption(boolean opt) 	{ cksumOption = opt; }

    /** Checksum type */
    public void setCksumType(int type) 			{ cksumType = type; }

    /** Error bit */
    public void setErrBitTag(AdcDataOperand bit) 	{ errBitTag = bit; }

    /** Checksum byte order */
    public void setCksumByteOrder(int order) 			{ cksumByteOrder = order; }

    /** Checksum start location */
    public void setCksumStartLoc(int loc) 			{ cksumStartLoc = loc; }

    /** Checksum preload option */
    public void setCksumPreload(boolean opt) 			{ cksumPreload = opt; }

    /** Checksum range option */
    public void setCksumRange(int opt) 			{ cksumRange = opt; }

    /** Checksum byte numbers */
    public void setCksumByteNums(String opt) 			{ cksumByteNums = opt; }

    /** First Char Timeout flag */
    public void setFirstCharTimeoutEnabled(boolean opt) 	{ firstCharTimeoutEnabled = opt; }

    /** First Char Timeout value */
    public void setFirstCharTimeoutValue(int value) 			{ firstCharTimeoutValue = value; }

    /** First Char Timeout Tag */
    public void setFirstCharTimeoutTag(AdcDataOperand tag) 	{ firstCharTimeoutTag = tag; }

    /** Inter Char Timeout flag */
    public void setInterCharTimeoutEnabled(boolean opt) 	{ interCharTimeoutEnabled = opt; }

    /** Inter Char Timeout value */
    public void setInterCharTimeoutValue(int value) 			{ interCharTimeoutValue = value; }

    /** Inter Char Timeout Tag */
    public void setInterCharTimeoutTag(AdcDataOperand tag) 	{ interCharTimeoutTag = tag; }

    /** Check Busy Bit Tag */
    public void setBusyBit(AdcDataOperand tag) 	{ busyBit = tag; }

    /** Check Complete Bit Tag */
    public void setCompleteBit(AdcDataOperand tag) 	{ completeBit = tag; }

    /** Success Bit */
    public void setSuccessBit(AdcDataOperand bit) 	{ successBit = bit; }

    
    
    // Data operand functions ............................................................

    /** Get the inherited data operands plus all non-null input values */
    @Override
    public List getDataOperands() {
        // Relies on the inherited list being an ArrayList. Input values are appended to it in
        // table order, skipping null entries.
        ArrayList opers = (ArrayList)super.getDataOperands();
        Iterator it = null;
        AdcDataOperand oper = null;
        // A null inputValues, which copy carries over from a null source, adds nothing.
        it = inputValues != null ? inputValues.iterator() : null;
        while (it != null && it.hasNext()) {
            if ((oper = (AdcDataOperand)it.next()) != null)
                opers.add(oper);
        }
        return opers;
    }
    
    /**
     * @return a cloned copy of this instruction.
     */
    @Override
    public Object clone() {
        return copy(new AdcInst_CPI());
    }

    /**
     * @param other the object to copy to.
     * @return a copy of this object.
     */
    @Override
    public Object copy(Object other) {
        if (other instanceof AdcInst_CPI) {
            AdcInst_CPI tother = (AdcInst_CPI)other;
            // CPI variables
            tother.portName = portName;
            // Vector.clone is shallow. The copy gets new vectors holding the same Integer and
            // operand objects, unlike the single tags below, which are cloned one by one.
            tother.offsetValues = offsetValues == null ? null : (Vector)offsetValues.clone();
            tother.inputValues = inputValues == null ? null : (Vector)inputValues.clone();
            tother.lengthValues = lengthValues == null ? null : (Vector)lengthValues.clone();
            
            tother.lengthType = lengthType; 
            tother.byteSwapOption = byteSwapOption;
            tother.termCodeType = termCodeType;
            tother.numChars = numChars;
            tother.maxChars = maxChars;
            tother.termCode1 = termCode1;
            tother.termCode2 = termCode2;
            tother.cksumOption = this.cksumOption;
            tother.cksumType = cksumType;
            tother.errBitTag = errBitTag == null ? null : (AdcDataOperand)errBitTag.clone();
            tother.cksumByteOrder = cksumByteOrder;
            tother.cksumStartLoc = cksumStartLoc;
            tother.cksumPreload = cksumPreload;
            tother.cksumRange = cksumRange;
            tother.cksumByteNums = cksumByteNums;
            
            tother.firstCharTimeoutEnabled = firstCharTimeoutEnabled;
            tother.firstCharTimeoutValue = firstCharTimeoutValue;
            tother.firstCharTimeoutTag = firstCharTimeoutTag == null ? null : (AdcDataOperand)firstCharTimeoutTag.clone();
            tother.interCharTimeoutEnabled = interCharTimeoutEnabled;
            tother.interCharTimeoutValue = interCharTimeoutValue;
            tother.interCharTimeoutTag = interCharTimeoutTag == null ? null : (AdcDataOperand)interCharTimeoutTag.clone();
            
            tother.overflowBit = overflowBit == null ? null : (AdcDataOperand)overflowBit.clone();
            tother.busyBit = busyBit == null ? null : (AdcDataOperand)busyBit.clone();
            tother.completeBit = completeBit == null ? null : (AdcDataOperand)completeBit.clone();
            tother.successBit = successBit == null ? null : (AdcDataOperand)successBit.clone();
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
        return "CPI";
    }
    
    /**
     * @return the code representing this instance
     */
    public String generateCode()
    {
        return "CPI";
    }

    @Override
    public final String toString() {
        StringBuffer result = new StringBuffer();
        // Only the class prefix and the inherited text are printed; none of the CPI settings
        // appear.
        result.append("\nAdcInst_CPI::");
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
        // Fixed order: the two timeout tags, overflow, busy, complete, success, error, then input
        // tags. These seven are added as the getters return them, without the null and deleted-tag
        // checks applied to input tags below.
        opList.add(getFirstCharTimeoutTag());
        opList.add(getInterCharTimeoutTag());
        opList.add(getOverflowBit());
        opList.add(getBusyBit());
        opList.add(getCompleteBit());
        opList.add(getSuccessBit());
        opList.add(getErrBitTag());
        
        // Add Input Tags defined for dataoperands.
        AdcDataOperand dataoperand = null;
        Vector params = null;
        // Unlike getDataOperands, this requires inputValues to be non-null.
        int length = (params = getInputValues()).size();
        for (int i = 0; i < length; i++) {
            // Only the first 16 input operands are considered.
            if (i < 16) {
                if ((dataoperand = (AdcDataOperand) params.get(i)) != null) {
                    // An input operand is added only when it is non-null, has a tag, and that tag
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
