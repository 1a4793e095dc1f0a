/*
 * Holds the settings of an absolute encoder function block: an enable flag, an encoder type code,
 * a pulse-count index, one output operand and up to twelve input operands kept in a Vector. The
 * inputs can be read raw, or as a twelve-row table of [row number, operand] rows, and
 * setInputTable reads that same row shape back. clone makes a blank instance and passes it to
 * copy, which clones every operand before the superclass copy runs. getBitCounts turns the same
 * pulse-count index used by pulseCountValues and pulseCountLabels into a bit width.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

public class AdcInst_ABSENC extends AdcFunctionBlock
{
    private boolean               enable         = false;
    private int                   encoderType    = 0;
    private int                   encoderCounts  = 0;
    private AdcDataOperand        output         = null;
    /**
     * The 12 is only the starting capacity, so the size starts at 0. Fewer than twelve inputs may
     * be stored, and getInputTable and getStatusOperands allow for that.
     */
    private Vector                inputValues    = new Vector(12);

    /**
     * pulseCountValues and pulseCountLabels are parallel arrays, and the same index is what
     * getBitCounts takes. For example, index 3 pairs with "180 pulses (8 bits)" and gives 8 bits.
     */
    public static final Integer[] pulseCountValues= {0,1,2,3,4,5,6,7,8,9,10};
    public static final String[] pulseCountLabels = {"32 pulses (5 bits)",
                                                  "64 pulses (6 bits)",
                                                  "128 pulses (7 bits)",
                                                  "180 pulses (8 bits)",
                                                  "256 pulses (8 bits)",
                                                  "360 pulses (9 bits)",
                                                  "512 pulses (9 bits)",
                                                  "720 pulses (10 bits)",
                                                  "1024 pulses (10 bits)",
                                                  "2048 pulses (11 bits)",
                                                  "4096 pulses (12 bits)"};

    public AdcInst_ABSENC()
    {
        super();
    }

    public AdcInst_ABSENC(String inst)
    {
        super(inst);
    }

    public static AdcInst_ABSENC DefaultInstance()
    {
        return new AdcInst_ABSENC("Absolute Encoder");
    }

    public boolean getEnable()
    {
        return enable;
    }

    public int getEncoderType()
    {
        return encoderType;
    }
    /**
     * Only type 1 reads as "Binary". The default 0 and any other value fall through to "Gray
     * Code".
     */
    public String getEncoderTypeText()
    {
        String text="Gray Code";
        if (getEncoderType()==1)
            text="Binary";
        return text;
    }

    public int getEncoderCounts()
    {
        return encoderCounts;
    }

    public Vector getInputValues()
    {
        return inputValues;
    }

    /**
     * Always builds twelve rows, whatever the number of stored inputs. Each row is a two-element
     * Vector: the 1-based input number, then the operand after validateDataOperand, or null. With
     * three stored inputs, rows 4 to 12 carry null in their second slot.
     */
    public Vector getInputTable()
    {
        Vector returnVect = new Vector();
        for (int i = 0; i < 12; i++)
        {
            Vector inputVect = new Vector();
            inputVect.add(i + 1);
            // This size check keeps get(i) from running past the end when fewer than twelve inputs
            // are stored.
            if (inputValues.size() > i)
                inputVect.add(validateDataOperand((AdcDataOperand) getInputValues().get(i)));
            else
                inputVect.add(null);
            returnVect.add(inputVect);
        }
        return returnVect;
    }

    public AdcDataOperand getOutput()
    {
        return output;
    }

    public void setEnable(boolean enableValue)
    {
        enable = enableValue;
    }

    public void setEncoderType(int encoderTypeValue)
    {
        encoderType = encoderTypeValue;
    }

    public void setEncoderCounts(int encoderCountsValue)
    {
        encoderCounts = encoderCountsValue;
    }

    /**
     * Keeps the caller's Vector object itself, so later changes the caller makes to it show up
     * here.
     */
    public void setInputValues(Vector inputValuesVector)
    {
        inputValues = inputValuesVector;
    }

    /**
     * Needs at least twelve rows, each with an AdcDataOperand at index 1, which is the shape
     * getInputTable builds. A shorter table throws from Vector.get. Starting from a new Vector
     * means the result always has exactly twelve entries, nulls included.
     */
    public void  setInputTable(Vector theTable)
    {
        inputValues = new Vector();
        for (int i=0; i < 12; i++)
        {
            Vector theRow = (Vector)theTable.get(i);
            AdcDataOperand operand = (AdcDataOperand) theRow.get(1);
            inputValues.add(i,operand);
        }
    }

    public void setOutput(AdcDataOperand output_Value)
    {
        output = output_Value;
    }

    /**
     * Overridden clone method for a AdcInst_ABSENC.
     * 
     * @return Object clone
     */
    public Object clone()
    {
    	// The new instance has default fields. copy fills them and returns the same object, which
    	// is then cast back.
    	AdcInst_ABSENC rval = new AdcInst_ABSENC();

    	rval = (AdcInst_ABSENC) copy(rval);

    	return rval;
    }
    
    /**
     * Overridden copy method for a AdcInst_ABSENC.
     * 
     * @param dest the dest
     * @return Object copy
     */
    public Object copy(Object dest)
    {
    	Object rval;
    	
    	// This class's fields are copied only when dest is an AdcInst_ABSENC. For any other type,
    	// only the superclass copy runs.
    	if (dest instanceof AdcInst_ABSENC)
    	{
    		AdcInst_ABSENC inst = (AdcInst_ABSENC) dest;
    		inst.enable = this.enable;
    		inst.encoderCounts = this.encoderCounts;
    		inst.encoderType = this.encoderType;
    		// Cleared first so that a null source list gives a null list in dest, instead of
    		// keeping dest's old list.
    		inst.inputValues = null;
        	
    		if ( null != this.inputValues )
        	{
    			inst.inputValues = new Vector();
        		Iterator iterator = null;
        		for ( iterator = inputValues.iterator(); iterator.hasNext(); )
        		{
        			AdcDataOperand operand = (AdcDataOperand) iterator.next();
        			// Each operand is cloned so that source and copy share no operand objects.
        			// Null slots stay null so positions still line up with input numbers.
        			inst.inputValues.add( null != operand ? operand.clone() : null );
        		}
        	}
        	inst.output = ( null != this.output ? (AdcDataOperand) this.output.clone() : null );
    	}

    	// Runs after this class's fields are set, and its return value is what copy returns.
    	rval = super.copy(dest);

    	return rval;
    }

    /**
     * getBitCounts
     * this returns the bitcounts associated with the value of the encoder counts
     * @param encoderCounts
     * @return the number of bits for the given encoder counts index
     */
    public static int getBitCounts(int encoderCounts)
    {
        // Starts at 5, so an index outside 0 to 10 gives the same answer as index 0.
        int bitCount = 5;
        switch (encoderCounts)
        {

            case 0: //32
                bitCount = 5;
                break;
            case 1: //64
                bitCount = 6;
                break;
            case 2: //128
                bitCount = 7;
                break;
            // Indexes 3 and 4 both give 8 bits, because 128 < 180 ≤ 256.
            case 3: //180
                bitCount = 8;
                break;
            case 4: //256
                bitCount = 8;
                break;
            case 5: //360
                bitCount = 9;
                break;
            case 6: //512
                bitCount = 9;
                break;
            case 7: //720
                bitCount = 10;
                break;
            case 8: //1024
                bitCount = 10;
                break;
            case 9: //2048
                bitCount = 11;
                break;
            case 10: //4096
                bitCount = 12;
                break;
            default:
                break;
        }
        return bitCount;
    }

    public String getInstructionName()
    {
        return "ABSENC";
    }

    /**
     * The twelve fixed labels are paired with a list as long as the number of stored inputs, in
     * the same order.
     */
    public Vector getTunableOperands()
    {
        return pairConstTags(Arrays.asList(new String[]
                {
                    "Input 1","Input 2","Input 3","Input 4","Input 5","Input 6","Input 7","Input 8","Input 9","Input 10","Input 11","Input 12"
                }), getInputValues().subList(0, getInputValues().size()));
    }

    public String generateCode()
    {
        return "ABSENC";
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_ABSENC::");
        sb.append(super.toString());
        sb.append(", enable=");
        sb.append(enable);
        sb.append(", encoderType=");
        sb.append(encoderType);
        sb.append(", encoderCounts=");
        sb.append(encoderCounts);
        sb.append(", output=");
        sb.append(output);
        sb.append(", inputValues=");
        sb.append(inputValues);
        return sb.toString();
    }

    public Object getCurrentStatus()
    {
        return null;
    }

    /**
     * The output always comes first, even when it is null. Then come the inputs in stored order,
     * each kept only if the operand and its tag are non-null and the tag is not deleted. For
     * example, output plus inputs [a, null, b with a deleted tag] gives [output, a].
     */
    public AdcDataOperand[] getStatusOperands()
    {
        AdcDataOperand operand = null;
        java.util.LinkedList list = new java.util.LinkedList();

        list.add(getOutput());
        for (int i = 0; i < getInputValues().size(); i++)
        {
            operand = (AdcDataOperand) getInputValues().elementAt(i);
            if (null != operand && null != operand.getTag() && !operand.getTag().isDeleted())
            {
                list.add(operand);
            }
        }

        // Copies the list into an array of the same size, keeping its order.
        AdcDataOperand[] rval = new AdcDataOperand[list.size()];
        int idx = 0;
        for (java.util.Iterator i = list.iterator(); i.hasNext();)
        {
            rval[idx++] = (AdcDataOperand) i.next();
        }
        return rval;
    }

    /**
     * Only the output is monitored. The result is getCurrentValue of the output's data when that
     * data is an AdcAbstractTag, and null otherwise.
     */
    public Object getMonitorDisplayValues()
    {
        AdcDataOperand operand = null;
        Object result = null;

        operand = getOutput();
        if (operand != null && operand.getData() instanceof AdcAbstractTag)
        {
            result = getCurrentValue((AdcAbstractTag) operand.getData());
        }

        return result;
    }
}
