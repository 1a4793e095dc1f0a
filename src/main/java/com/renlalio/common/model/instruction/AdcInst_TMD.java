package com.renlalio.common.model.instruction;

/**
 * Timed coil. It adds an on-time value and an output flag to the coil base class.
 */
public class AdcInst_TMD extends AdcCoil{

    /**
     * The default on-time is 1000. The unit is not set in this class.
     */
    private int timeOnValue = 1000;
    private boolean outputMtnd = false;

    /**
     * Creates an empty Timed Coil instruction instance.
     */
    public AdcInst_TMD() {
        super();
    }

    /**
     * Creates a Timed Coil instruction instance with the specified
     * instruction name.
     * @param instructionName The name of the Instruction.
     */
    public AdcInst_TMD(String instructionName) {
        super(instructionName);
    }

    /**
     * Creates a Timed Coil instruction instance with the specified
     * instruction name and a description.
     * @param instructionName The name of the Instruction.
     * @param description The description.
     */
    public AdcInst_TMD(String instructionName, String description) {
        super(instructionName, description);
    }

    /**
     * Returns a new Timed Coil instruction instance.
     *
     * @return AdcInst_TMD - Returns a Timed Coil instruction object.
     */
    public static AdcInst_TMD DefaultInstance() {

        return new AdcInst_TMD("TMD", "Timed Coil");

    }

    /**
     * Returns the TimeOnValue attribute.
     *
     * @return int - Returns the Time On Value.
     */
    public int getTimeOnValue(){
        return this.timeOnValue;
    }

    /**
     * Returns the OutputMtnd attribute.
     *
     * @return boolean - Returns the Output Mtnd.
     */
    public boolean getOutputMtnd(){
        return this.outputMtnd;
    }

    /**
     * Sets the TimeOnValue attribute value.
     * @param timeOnValue - The Time On Value.
     */
    public void setTimeOnValue(int timeOnValue){
        this.timeOnValue = timeOnValue;
    }

    /**
     * Sets the OutputMtnd attribute value.
     * @param outputMtnd - The Output Mtnd.
     */
    public void setOutputMtnd(boolean outputMtnd){
        this.outputMtnd = outputMtnd;
    }

	@Override
	public Object clone()
	{
		return copy(new AdcInst_TMD());
	}

	/**
	 * Only the two fields added here are copied. Everything else is left to AdcCoil.copy. If obj
	 * is not an AdcInst_TMD, only that base copy runs.
	 */
	@Override
	public Object copy(Object obj)
	{
       if(obj instanceof AdcInst_TMD)
       {
           AdcInst_TMD inst = (AdcInst_TMD)obj;
           
           inst.outputMtnd = outputMtnd;
           inst.timeOnValue = timeOnValue;
       }
       
       return super.copy(obj);
    }
    
    /**
     * Method for returning the unique name associated with the 
     * instruction, NOT the instance.
     * 
     * @return String - Returns the instruction name.
     */
    @Override
    public String getInstructionName() {
        return "TMD";
    }
    
    /**
     * Returns the instruction as generated text.
     * 
     * @return String instruction out as text.
     */
    public String generateCode(){
        return "TMD";
    }
    
    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_TMD::");
        sb.append(super.toString());
        sb.append(", timeOnValue=");
        sb.append(getTimeOnValue());
        sb.append(", outputMtnd=");
        sb.append(getOutputMtnd());
        return sb.toString();
    }

}
