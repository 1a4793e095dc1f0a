/*
 * Models a set coil, adding only a one-shot flag to the coil behaviour inherited from AdcCoil.
 * clone builds a bare instance, and copy transfers the flag before the base copy handles the rest.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SET extends AdcCoil {

    /**
     * Starts false and is carried over by copy.
     */
    private boolean oneShot = false;

    public AdcInst_SET() {
        super();
    }

    /**
     * @param name
     */
    public AdcInst_SET(String name) {
        super(name);
    }

    /**
     * @param name
     * @param description
     */
    public AdcInst_SET(String name, String description) {
        super(name, description);
    }

    public static AdcInst_SET DefaultInstance() {
        // Passes "SET" as the name and "Set Coil" as the description, matching the opcode returned
        // by getInstructionName and generateCode.
        return new AdcInst_SET("SET", "Set Coil");
    }

    public boolean getOneShot() {
        return oneShot;
    }

    /**
     * @param boo
     */
    public void setOneShot(boolean boo) {
        oneShot = boo;
    }

    public Object clone() {
        return copy(new AdcInst_SET());
    }

    public Object copy(Object target) {

        if (target instanceof AdcInst_SET) {
            final AdcInst_SET copy = (AdcInst_SET) target;

            copy.oneShot = this.oneShot;
        }

        return super.copy(target);
    }

    /**
     * @return Returns the iNSTRUCTION_NAME.
     */
    public String getInstructionName() {
        return "SET";
    }

    public String generateCode() {
        return "SET";
    }

    public final String toString() {
        StringBuffer result = new StringBuffer();

        result.append("\nAdcInst_SET::");
        result.append(super.toString());

        return result.toString();
    }

}
