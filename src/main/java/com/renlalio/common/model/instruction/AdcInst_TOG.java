package com.renlalio.common.model.instruction;

/**
 * Toggle coil instruction. It adds a one-shot flag to the inherited coil state.
 */
public class AdcInst_TOG extends AdcCoil
{

    /**
     * New instances start with one-shot on. A copy takes the source's value instead.
     */
    private boolean mb_OneShot = true;

    /** Default constructor */
    public AdcInst_TOG()
    {
        super();
    }

    /**
     * Constructor
     *
     * @param as_Name
     *            Name of the function instruction
     */
    public AdcInst_TOG(String as_Name)
    {
        super(as_Name);
    }

    /**
     * Constructor
     *
     * @param as_Name
     *            Name of the function block
     * @param as_Desc
     *            Description of the function instruction.
     */
    public AdcInst_TOG(String as_Name, String as_Desc)
    {
        super(as_Name, as_Desc);
    }

    /**
     * Static method to create a default instance
     *
     * @return AdcInst_TOG
     */
    public static AdcInst_TOG DefaultInstance()
    {
        // The name passed here matches the fixed instruction name returned by getInstructionName.
        return new AdcInst_TOG("TOG", "Toggle Coil");
    }

    /**
     * Gets the One Shot Input
     *
     * @return boolean
     */
    public boolean getOneShot()
    {
        return mb_OneShot;
    }

    /**
     * Sets the one shot input value
     *
     * @param ab_OneShot
     *            a <code>boolean</code> value
     */
    public void setOneShot(boolean ab_OneShot)
    {
        mb_OneShot = ab_OneShot;
    }

    /**
     * Clone a Model by member copy. The clone method will automatically allocate space for the
     * object to be created by directly invoking its default constructor.
     *
     * @return java.lang.Object
     */
    @Override
    public Object clone()
    {
        return copy(new AdcInst_TOG());
    }

    /**
     * Copy this object to a new object based on class type
     *
     * @param ao_model
     *            destination object
     * @return new copy of this object
     */
    @Override
    public Object copy(Object ao_model)
    {
        // The one-shot flag is copied only when the destination is a TOG. super.copy still runs
        // for any destination, so inherited coil state is copied either way.
        if (ao_model instanceof AdcInst_TOG)
        {
            AdcInst_TOG lo_tog = (AdcInst_TOG) ao_model;
            lo_tog.mb_OneShot = mb_OneShot; // Member copy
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
        return "TOG";
    }

    /**
     * Generates the export code for the instruction
     */
    public String generateCode()
    {
        return "TOG";
    }

    /**
     * Dumps the contents of the model
     *
     * @return java.lang.String
     */
    @Override
    public final String toString()
    {
        StringBuffer lstrDump = new StringBuffer();
        lstrDump.append("\nAdcInst_TOG::");
        lstrDump.append(super.toString());
        return lstrDump.toString();
    }

}
