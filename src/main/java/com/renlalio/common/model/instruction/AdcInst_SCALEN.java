/*
 * Models a non-linear scaling block as an input operand, an output operand and up to sixteen
 * input/output operand pairs held in two parallel vectors, plus a vector of map enables.
 * getDataTable and setDataTable convert between the two vectors and a sixteen-row table of [in,
 * out] pairs. getStatusOperands, getDataOperands and getTunableOperands flatten the same operands
 * into lists in a fixed order: input, output, the input values, then the output values. copy gives
 * the target a clone of every operand, while the mapEnables elements are shared.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
Non-Linear Scaling of operand values. Depending upon the value of the
input, the output is set by reference between points on a curve.
 */
public class AdcInst_SCALEN extends AdcFunctionBlock {
	
	private boolean enable = false;

	private AdcDataOperand input = null;
	
	private AdcDataOperand output = null;
	
	/**
	 * Element i pairs with element i of outputValues. The 16 is only the initial capacity, so a
	 * fresh vector is empty.
	 */
	private Vector inputValues = new Vector(16);
	
	private Vector outputValues = new Vector(16);
    
    private Vector mapEnables = new Vector(16);

	
	public AdcInst_SCALEN() {
	}
	
	/**
	 * @param name
	 */
	public AdcInst_SCALEN(String name) {
		super(name);
	}
	
	public static AdcInst_SCALEN DefaultInstance() {
		return new AdcInst_SCALEN("Non-Linear Scale");
	}

	
	public boolean getEnable() {
		return enable;
	}
    
    /**
     * @return Returns the mapEnables.
     */
    public Vector getMapEnables() {
        return mapEnables;
    }

	
	public AdcDataOperand getInput() {
        return validateDataOperand(input);
	}

	
	public AdcDataOperand getOutput() {
        return validateDataOperand(output);
	}

	
	public Vector getInputValues() {
		return inputValues;
	}

	
	public Vector getOutputValues() {
		return outputValues;
	}

	/**
	 *  adds all Input operands, output 
     * @see com.renlalio.common.model.instruction.AdcInstruction#getStatusOperands()
	 */
	public AdcDataOperand[] getStatusOperands() {

        AdcDataOperand[] result = null;

        LinkedList l = new LinkedList();
        // Input and output are added without the tag filter applied to the table entries below, so
        // the result always holds at least these two.
        l.add(getInput());
        l.add(getOutput());
		
		AdcDataOperand candidate = null;

        // Entries must be AdcDataOperand or null. Unlike getDataOperands, this loop needs both
        // vectors non-null, and it drops operands whose tag is missing or deleted.
        for(int i=0; i < getInputValues().size(); i++) {
            candidate = (AdcDataOperand)getInputValues().elementAt(i);
            if (candidate != null 
                    && candidate.getTag() != null
                    && ! candidate.getTag().isDeleted()
            ) {
                l.add(candidate);
            }
        }

        for(int i=0; i < getOutputValues().size(); i++) {
            candidate = (AdcDataOperand)getOutputValues().elementAt(i);
            if (candidate != null 
                    && candidate.getTag() != null
                    && ! candidate.getTag().isDeleted()
            ) {
                l.add(candidate);
            } 
        }

        // The list is copied into an array of exact size; with 3 live input values and 2 live
        // output values, the array holds 7 operands.
        result = new AdcDataOperand[l.size()];
        Iterator it = l.iterator();
        
        int i = 0;
        for (Iterator iter = l.iterator(); iter.hasNext();) {
            candidate = (AdcDataOperand) iter.next();
            result[i++] = candidate;
        }

        return result;
	}

	
	/**
	 * Return a vector of vectors, each containing an in,out pair.
	 */
	public Vector getDataTable() {
		Vector result = new Vector();
		AdcDataOperand candidate = null;
		
		// Always produces 16 rows whatever the vector sizes, with null for each missing entry.
		// With 3 input values and 5 output values, rows 0-2 have both sides filled, rows 3-4 only
		// the output side, and rows 5-15 are [null, null].
		for(int i=0; i < 16; i++) {
			Vector pair = new Vector();
			
			// In operand
			if (this.getInputValues().size() > i) {
                candidate = (AdcDataOperand)getInputValues().get(i);
                pair.add(validateDataOperand(candidate));
			} else {
				pair.add(null);		
			}
			
			// Out operand
            if (this.getOutputValues().size() > i) {
                candidate = (AdcDataOperand)getOutputValues().get(i);
                pair.add(validateDataOperand(candidate));
            } else {
                pair.add(null);     
            }
			result.add(pair);
		}
		
		return result;
	}
	
	public void setEnable(boolean boo) {
		enable = boo;
	}

    
    /**
     * @param mapEnables The mapEnables to set.
     */
    public void setMapEnables(Vector mapEnables) {
        this.mapEnables = mapEnables;
    }

	
	public void setInput(AdcDataOperand dataOp) {
		input = dataOp;
	}

	
	public void setOutput(AdcDataOperand dataOp) {
		output = dataOp;
	}

	
	public void setInputValues(Vector data) {
		inputValues = data;
	}

	
	public void setOutputValues(Vector data) {
		outputValues = data;
	}
	
	/**
	 * Set a vector of vectors, each containing an in,out pair.
	 */
	public void setDataTable(Vector table) {
		// Fresh vectors replace the old ones, so vectors handed out earlier by getInputValues or
		// getOutputValues no longer reflect this block.
		inputValues  = new Vector();
		outputValues = new Vector();
		
		// The table must hold at least 16 rows, each a Vector with at least two elements, or
		// Vector.get throws ArrayIndexOutOfBoundsException. Rows beyond 16 are ignored.
		for(int i=0; i < 16; i++) {
			Vector pair = (Vector)table.get(i);
			
			// In operand
			inputValues.add(i, validateDataOperand((AdcDataOperand)pair.get(0)));
			
			// Out operand
			outputValues.add(i, validateDataOperand((AdcDataOperand)pair.get(1)));
		}
	}
	
	
    public List getDataOperands() {
        List result = new ArrayList();
        
        result.add(getInput());
        result.add(getOutput());

        // A null vector yields a null iterator, so the loop is skipped. Null entries are dropped,
        // but tags are not checked as they are in getStatusOperands.
        for (Iterator it = ((this.inputValues != null) ? this.inputValues.iterator() : null);
            it != null && it.hasNext();
            ) {
            AdcDataOperand op = (AdcDataOperand) it.next();
            if (op != null) {
                result.add(op);
            }
        }

        for (Iterator it = ((this.outputValues != null) ? this.outputValues.iterator() : null);
        it != null && it.hasNext();
        ) {
        AdcDataOperand op = (AdcDataOperand) it.next();
            if (op != null) {
                result.add(op);
            }
        }
        
        return result;
    }
    
    public Object clone() {
        return copy(new AdcInst_SCALEN());
    }

	public Object copy(Object target) {
        
        if (target instanceof AdcInst_SCALEN) {
			final AdcInst_SCALEN copy = (AdcInst_SCALEN) target;
			
			copy.enable = this.enable; 
            
            // Vector.clone copies only the list, so the copy shares the enable elements with this
            // block.
            copy.mapEnables = (this.mapEnables != null) ? (Vector)this.mapEnables.clone() : null;
            
            // These loops need both vectors non-null. Each operand is replaced by its clone, and
            // null slots are kept so pair positions stay aligned.
            copy.inputValues = new Vector();
            for (Iterator it = this.inputValues.iterator(); it.hasNext();) {
                AdcDataOperand oldVal = (AdcDataOperand) it.next();
                copy.inputValues.add((oldVal != null) ? oldVal.clone() : null);
            }

            copy.outputValues = new Vector();
            for (Iterator it = this.outputValues.iterator(); it.hasNext();) {
                AdcDataOperand oldVal = (AdcDataOperand) it.next();
                copy.outputValues.add((oldVal != null) ? oldVal.clone() : null);
            }

            // Make copies of typed operands
            copy.input = (AdcDataOperand)((this.input != null) ? this.input.clone() : null);
            copy.output = (AdcDataOperand)((this.output != null) ? this.output.clone() : null);

		}
		
		// Base-class state is copied last, after the fields this class owns.
		return super.copy(target);
	}

    public Vector getTunableOperands() {

        List monitorOps = new ArrayList();
        monitorOps.add(getInput());
		// Raw vector entries are added, nulls included and without validateDataOperand, so each
		// label keeps the position of its vector slot.
		monitorOps.addAll(getInputValues());
		monitorOps.addAll(getOutputValues());
        
        // There are 33 labels: one for the input, then 16 for each vector. They line up with
        // monitorOps only when each vector holds exactly 16 entries.
        String[] tunLabels = {	
                "Input",
                "Input 1", "Input 2", "Input 3", "Input 4", "Input 5", "Input 6", "Input 7", "Input 8", 
                "Input 9", "Input 10", "Input 11", "Input 12", "Input 13", "Input 14", "Input 15", 
                "Input 16",
                "Desired Output 1",
                "Desired Output 2",
                "Desired Output 3",
                "Desired Output 4",
                "Desired Output 5",
                "Desired Output 6",
                "Desired Output 7",
                "Desired Output 8",
                "Desired Output 9",
                "Desired Output 10",
                "Desired Output 11",
                "Desired Output 12",
                "Desired Output 13",
                "Desired Output 14",
                "Desired Output 15",
                "Desired Output 16"
        };
        
        return pairConstTags(Arrays.asList(tunLabels), monitorOps);
        
    }

    /** 
     * Return opCode name. 
	 */
    public String getInstructionName() {
        return "SCALEN";
    }

	public String generateCode() {
		return "SCALEN";
	}
	
    public final String toString() {
        StringBuffer result = new StringBuffer();

        result.append("\nAdcInst_SCALEN::");
        result.append(super.toString());
        
        return result.toString();
    }

	/**
	 * @return Returns the iNSTRUCTION_NAME.
	 */
	public String getINSTRUCTION_NAME() {
		return "SCALEN";
	}
	public void init() {
		super.init();
		
	}
}
