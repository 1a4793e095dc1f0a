/*
 * Models a selected-summation block with eight input operands, eight select operands and one
 * output, stored in two vectors indexed 0 to 7. The numbered getters and setters map slot n to
 * vector index n-1 and expect init to have filled each vector. getStatusOperands lists all
 * seventeen operands, and getTunableOperands offers the sixteen selects and inputs under matching
 * labels. getDataOperands returns only the output. copy clones the output, but shallow vector
 * clones leave the input and select operands shared.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class AdcInst_SELECT extends AdcFunctionBlock {

    private boolean enable = false;

    /**
     * Element n-1 holds input n. The 8 is only the initial capacity, so the vector stays empty
     * until init fills it.
     */
    private Vector inputs = new Vector(8/* initialCapacity */);
    private Vector selects = new Vector(8/* initialCapacity */);

    private AdcDataOperand output = null;

    public AdcInst_SELECT() {
    }

    public AdcInst_SELECT(String name) {
        super(name);
    }

    public static AdcInst_SELECT DefaultInstance() {
        return new AdcInst_SELECT("Selected Summation");
    }

    public boolean getEnable() {
        return enable;
    }

    public Vector getInputs() {
        return inputs;
    }

    public Vector getSelects() {
        return selects;
    }

    public AdcDataOperand getInput1() {
        // In this and every numbered getter, Vector.get throws ArrayIndexOutOfBoundsException if
        // init has not filled the vector up to that index.
        return validateDataOperand((AdcDataOperand) inputs.get(0));
    }

    public AdcDataOperand getInput2() {
        return validateDataOperand((AdcDataOperand) inputs.get(1));
    }

    public AdcDataOperand getInput3() {
        return validateDataOperand((AdcDataOperand) inputs.get(2));
    }

    public AdcDataOperand getInput4() {
        return validateDataOperand((AdcDataOperand) inputs.get(3));
    }

    public AdcDataOperand getInput5() {
        return validateDataOperand((AdcDataOperand) inputs.get(4));
    }

    public AdcDataOperand getInput6() {
        return validateDataOperand((AdcDataOperand) inputs.get(5));
    }

    public AdcDataOperand getInput7() {
        return validateDataOperand((AdcDataOperand) inputs.get(6));
    }

    public AdcDataOperand getInput8() {
        return validateDataOperand((AdcDataOperand) inputs.get(7));
    }

    public AdcDataOperand getSelect1() {
        return validateDataOperand((AdcDataOperand) selects.get(0));
    }

    public AdcDataOperand getSelect2() {
        return validateDataOperand((AdcDataOperand) selects.get(1));
    }

    public AdcDataOperand getSelect3() {
        return validateDataOperand((AdcDataOperand) selects.get(2));
    }

    public AdcDataOperand getSelect4() {
        return validateDataOperand((AdcDataOperand) selects.get(3));
    }

    public AdcDataOperand getSelect5() {
        return validateDataOperand((AdcDataOperand) selects.get(4));
    }

    public AdcDataOperand getSelect6() {
        return validateDataOperand((AdcDataOperand) selects.get(5));
    }

    public AdcDataOperand getSelect7() {
        return validateDataOperand((AdcDataOperand) selects.get(6));
    }

    public AdcDataOperand getSelect8() {
        return validateDataOperand((AdcDataOperand) selects.get(7));
    }

    public AdcDataOperand getOutput() {
        return validateDataOperand(output);
    }

    /**
     * Inputs, selects and output
     * 
     * @see com.renlalio.common.model.instruction.AdcInstruction#getStatusOperands()
     */
    public AdcDataOperand[] getStatusOperands() {
        // Order is inputs 1-8, selects 1-8, then output, for 17 entries. Building it needs both
        // vectors to hold at least eight elements.
        return new AdcDataOperand[] { this.getInput1(), this.getInput2(),
                this.getInput3(), this.getInput4(), this.getInput5(),
                this.getInput6(), this.getInput7(), this.getInput8(),
                this.getSelect1(), this.getSelect2(), this.getSelect3(),
                this.getSelect4(), this.getSelect5(), this.getSelect6(),
                this.getSelect7(), this.getSelect8(), this.getOutput() };
    }

    public void setEnable(boolean boo) {
        enable = boo;
    }

    public void setInputs(Vector data) {
        inputs = data;
    }

    public void setSelects(Vector data) {
        selects = data;
    }

    public void setInput1(AdcDataOperand dataOp) {
        // Vector.set only replaces an existing slot and throws ArrayIndexOutOfBoundsException on
        // an empty vector, so init must run before any numbered setter.
        inputs.set(0, dataOp);
    }

    public void setInput2(AdcDataOperand dataOp) {
        inputs.set(1, dataOp);
    }

    public void setInput3(AdcDataOperand dataOp) {
        inputs.set(2, dataOp);
    }

    public void setInput4(AdcDataOperand dataOp) {
        inputs.set(3, dataOp);
    }

    public void setInput5(AdcDataOperand dataOp) {
        inputs.set(4, dataOp);
    }

    public void setInput6(AdcDataOperand dataOp) {
        inputs.set(5, dataOp);
    }

    public void setInput7(AdcDataOperand dataOp) {
        inputs.set(6, dataOp);
    }

    public void setInput8(AdcDataOperand dataOp) {
        inputs.set(7, dataOp);
    }

    public void setSelect1(AdcDataOperand dataOp) {
        selects.set(0, dataOp);
    }

    public void setSelect2(AdcDataOperand dataOp) {
        selects.set(1, dataOp);
    }

    public void setSelect3(AdcDataOperand dataOp) {
        selects.set(2, dataOp);
    }

    public void setSelect4(AdcDataOperand dataOp) {
        selects.set(3, dataOp);
    }

    public void setSelect5(AdcDataOperand dataOp) {
        selects.set(4, dataOp);
    }

    public void setSelect6(AdcDataOperand dataOp) {
        selects.set(5, dataOp);
    }

    public void setSelect7(AdcDataOperand dataOp) {
        selects.set(6, dataOp);
    }

    public void setSelect8(AdcDataOperand dataOp) {
        selects.set(7, dataOp);
    }

    public void setOutput(AdcDataOperand dataOp) {
        output = dataOp;
    }

    public List getDataOperands() {
		ArrayList result = new ArrayList();
		// Only the output is reported, unvalidated and possibly null; inputs and selects are left
		// out.
		result.add(output);
		return result;
    }

    public Object clone() {
        return copy(new AdcInst_SELECT());
    }

    public Object copy(Object target) {

        if (target instanceof AdcInst_SELECT) {
            final AdcInst_SELECT copy = (AdcInst_SELECT) target;

            copy.enable = this.enable;
            // Vector.clone copies the list but not its elements, so the copy's inputs and selects
            // refer to this block's operand objects, whereas output gets its own clone.
            copy.inputs = (this.inputs != null) ? (Vector) this.inputs.clone() : null;
            // Make copies of typed operands
            copy.output = (AdcDataOperand)((this.output != null) ? this.output.clone() : null);
            copy.selects = (this.selects != null) ? (Vector) this.selects.clone() : null;
        }

        return super.copy(target);
    }
    
    public Vector getTunableOperands() {
        // Selects come first and inputs second, matching the label order below. With eight entries
        // in each vector, the sixteen labels pair one to one with the operands.
        final Vector tunOperands = new Vector(getSelects());
        tunOperands.addAll(this.getInputs());

        String[] tunLabels = {	
                "Select 1", "Select 2", "Select 3", "Select 4", 
                "Select 5", "Select 6", "Select 7", "Select 8",
                "Input 1", "Input 2", "Input 3", "Input 4", 
                "Input 5", "Input 6", "Input 7", "Input 8"
            };
       
        return pairConstTags(Arrays.asList(tunLabels), tunOperands);
    }


    /**
     * @return Returns the iNSTRUCTION_NAME.
     */
    public String getInstructionName() {
        return "SELECT";
    }

    public String generateCode() {
        return "SELECT";
    }

    public final String toString() {
        StringBuffer result = new StringBuffer();

        result.append("\nAdcInst_SELECT::");
        result.append(super.toString());

        return result.toString();
    }
    
    public void init() {
        super.init();
        // A vector of any size other than eight gets eight empty-named operands appended. A fresh
        // block's empty vectors each end with exactly eight, and calling init again on a filled
        // block adds nothing.
        if (inputs.size() != 8) {
            for (int i=0; i<8; i++)
                inputs.add(new AdcDataOperand(""));
        }
        if (selects.size() != 8) {
            for (int i=0; i<8; i++)
                selects.add(new AdcDataOperand(""));
        }
    }
}
