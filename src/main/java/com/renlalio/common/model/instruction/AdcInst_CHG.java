package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

/**
 * The class models the Change of Value function block.  Its data elements are:
 *
 *      - input
 *      - output
 *      - sample rate
 */
public class AdcInst_CHG extends AdcFunctionBlock {

    /**
     * All three operands are null until set. The getters pass them through validateDataOperand.
     */
    private AdcDataOperand input = null;  // input value
    private AdcDataOperand output = null; // output value
    private AdcDataOperand sampleRate = null; // sample rate

    public AdcInst_CHG() {
    }

    /**
     * Construct the instruction with a name.
     *
     * @param name The alias name to assign the instruction.
     */
    public AdcInst_CHG(String name) {
        super(name);
    }

    /**
     * Construct a default instance of the instruction.
     */
    public static AdcInst_CHG DefaultInstance() {
        return new AdcInst_CHG("Change of Value");
    }

    /**
     * Returns the input.
     *
     * @return Input
     */
    public AdcDataOperand getInput() {
        return validateDataOperand(input);
    }

    /**
     * Returns the output.
     *
     * @return Output
     */
    public AdcDataOperand getOutput() {
        return validateDataOperand(output);
    }

    /**
     * Returns the sample rate.
     *
     * @return Sample Rate
     */
    public AdcDataOperand getSampleRate() {
        return validateDataOperand(sampleRate);
    }

    /**
     * Order is input, sample rate, output, which differs from the field order.
     */
    public AdcDataOperand[] getStatusOperands() { return new AdcDataOperand[] { getInput(), getSampleRate(), getOutput() } ; }

    /**
     * Sets the input.
     */
    public void setInput(AdcDataOperand input) {
        this.input = input;
    }

    /**
     * Sets the output.
     */
    public void setOutput(AdcDataOperand output) {
        this.output = output;
    }

    /**
     * Sets the sample rate.
     */
    public void setSampleRate(AdcDataOperand sampleRate) {
        this.sampleRate = sampleRate;
    }

     /**
     * Create a copy of this instruction.
     *
     * @return The copy of the instance.
     */
    public Object clone() {
        return copy(new AdcInst_CHG());
    }

    /**
     * Allow subclasses to copy additional data.
     */
    public Object copy(Object copy) {
        // Each operand is cloned so the copy shares none with this instance. Null stays null.
        if (copy instanceof AdcInst_CHG) {

            // copy the data operands
            ((AdcInst_CHG) copy).input = (AdcDataOperand) (input != null ? input.clone() : null);
            ((AdcInst_CHG) copy).output = (AdcDataOperand) (output != null ? output.clone() : null);
            ((AdcInst_CHG) copy).sampleRate = (AdcDataOperand) (sampleRate != null ? sampleRate.clone() : null);
        }

        return super.copy(copy);
    }

    /**
     * Returns a list of the data elements that can be tuned.
     *
     * @return - Tunable operands.
     */
    public Vector getTunableOperands() {
        // Only input and sample rate are tunable; output is left out. The label gives the sample
        // rate unit as milliseconds.
        return pairConstTags(Arrays.asList(new String[]{"Input", "Sample Rate (msec)"}),
                Arrays.asList(new AdcDataOperand[]{getInput(), getSampleRate()}));
    }

    /**
     * Return the non-modifiable name of the instruction.
     *
     * @return Instructions name
     */
    public String getInstructionName() {
        return "CHG";
    }

    /**
      * Create the code for the instruction.
      */
     public String generateCode() {
        return "CHG";
     }

    /**
     * Return the string representation of this object.
     */
    public final String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("\nAdcInst_CHG::");

        ret.append(super.toString());

        return ret.toString();
    }
}
