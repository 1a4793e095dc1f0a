package com.renlalio.common.model.instruction;

/**
 * Represents the PROGLS instruction.
 * 
 * 
 */

public class AdcInst_PROGLS extends AdcFunctionBlock {

   /** Defines whether to enable the instruction. */
   private boolean enable = false;

   /**
    * Defines whether to pause the instruction.
    */
   private boolean pause = false;

   /**
    * Identifies which input of the HSC the instruction is monitoring.
    */
   private int inpSelection;

   /** Identifies the name of the input module. */
   private String inpModName = "";

   /** Identifies the channel number of the module that will generate inputs to this HSC. */
   private int inpChNum;

   /** Identifies the name of the output module. */
   private String outModName = "";

   /** Identifies the channel number of the module that will receive the output from this HSC instance. */
   private int outChNum;

   /**
    * Identifies the compare selection.
    */
   private int cmpSelection;

   /**
    * The operand fields have no initializer and stay null until set. copy keeps a null field null.
    */
   private AdcDataOperand posOperand1Name;

   private AdcDataOperand posOperand2Name;

   private AdcDataOperand dirOperand1Name;

   private AdcDataOperand dirOperand2Name;

   private AdcDataOperand outTimeDurationName;

   /**
    * outputNum, like the selection and channel fields, defaults to 0 until set.
    */
   private int outputNum;

   /**
    * Default constructor.
    */
   public AdcInst_PROGLS() {
      super();
   }

   /**
    * Construct an Instance of this instruction with the desired label.
    * 
    * @param name label to apply to the new instruction object.
    */
   public AdcInst_PROGLS(final String name) {
      super(name);
   }

   /**
    * Factory method for creating an AdcInst_PROGLS.
    * 
    * @return a fully configured AdcInst_PROGLS object.
    */
   public static AdcInst_PROGLS DefaultInstance() {
      return new AdcInst_PROGLS();
   }

   /**
    * Get the PROGLS instruction's enable setting.
    * 
    * @return true if the PROGLS instruction is enabled; otherwise, false.
    */
   public boolean getEnable() {
      return this.enable;
   }

   public boolean getPause() {
      return this.pause;
   }

   public int getInpSelection() {
      return this.inpSelection;
   }

   public String getInpModName() {
      return this.inpModName;
   }

   public int getInpChNum() {
      return this.inpChNum;
   }

   public String getOutModName() {
      return this.outModName;
   }

   public int getOutChNum() {
      return this.outChNum;
   }

   public int getCmpSelection() {
      return this.cmpSelection;
   }

   public AdcDataOperand getPosOperand1Name() {
      return this.posOperand1Name;
   }

   public AdcDataOperand getPosOperand2Name() {
      return this.posOperand2Name;
   }

   public AdcDataOperand getDirOperand1Name() {
      return this.dirOperand1Name;
   }

   public AdcDataOperand getDirOperand2Name() {
      return this.dirOperand2Name;
   }

   public AdcDataOperand getOutTimeDurationName() {
      return this.outTimeDurationName;
   }

   public int getOutputNum() {
      return this.outputNum;
   }

   public void setEnable(final boolean enable) {
      this.enable = enable;
   }

   public void setPause(final boolean pause) {
      this.pause = pause;
   }

   public void setInpSelection(final int inpSelection) {
      this.inpSelection = inpSelection;
   }

   public void setInpModName(final String inpModName) {
      this.inpModName = inpModName;
   }

   public void setInpChNum(final int inpChNum) {
      this.inpChNum = inpChNum;
   }

   public void setOutModName(final String outModName) {
      this.outModName = outModName;
   }

   public void setOutChNum(final int outChNum) {
      this.outChNum = outChNum;
   }

   public void setCmpSelection(final int cmpSelection) {
      this.cmpSelection = cmpSelection;
   }

   public void setPosOperand1Name(final AdcDataOperand posOperand1Name) {
      this.posOperand1Name = posOperand1Name;
   }

   public void setPosOperand2Name(final AdcDataOperand posOperand2Name) {
      this.posOperand2Name = posOperand2Name;
   }

   public void setDirOperand1Name(final AdcDataOperand dirOperand1Name) {
      this.dirOperand1Name = dirOperand1Name;
   }

   public void setDirOperand2Name(final AdcDataOperand dirOperand2Name) {
      this.dirOperand2Name = dirOperand2Name;
   }

   public void setOutTimeDurationName(final AdcDataOperand outTimeDurationName) {
      this.outTimeDurationName = outTimeDurationName;
   }

   public void setOutputNum(final int outputNum) {
      this.outputNum = outputNum;
   }

   /**
    * Implement method to initialize the instruction's rungs XIO_ ON setting.
    */
   public void initNumRungs() {
      // Two rung placements are requested from the base class for this instruction.
      this.initRungPlacements(2);
   }

   /**
    * Make a copy of this instruction.
    * 
    * @return The Object copy.
    */
   public Object clone() {
      // The bare instance from the default constructor is filled only through copy.
      return copy(new AdcInst_PROGLS());
   }

   /**
    * Copy the enclosed data members from source to target.
    * 
    * @param target the object to copy values to.
    * 
    * @return the target object that now contains the clone.
    */
   public Object copy(final Object target) {
      // When the target is not an AdcInst_PROGLS, only the base-class state is copied.
      if (target instanceof AdcInst_PROGLS) {
         AdcInst_PROGLS instance = (AdcInst_PROGLS) target;

         instance.enable = this.enable;
         instance.pause = this.pause;

         instance.inpSelection = this.inpSelection;
         // A distinct String object is made for the copy. If the module name was set to null, this
         // throws NullPointerException.
         instance.inpModName = new String(this.inpModName);
         instance.inpChNum = this.inpChNum;
         instance.outModName = new String(this.outModName);
         instance.outChNum = this.outChNum;
         instance.cmpSelection = this.cmpSelection;
         // Each operand is cloned so the copy shares no operand objects with this instance. Null
         // stays null.
         instance.posOperand1Name = (AdcDataOperand) (this.posOperand1Name != null ? this.posOperand1Name.clone() : null);
         instance.posOperand2Name = (AdcDataOperand) (this.posOperand2Name != null ? this.posOperand2Name.clone() : null);
         instance.dirOperand1Name = (AdcDataOperand) (this.dirOperand1Name != null ? this.dirOperand1Name.clone() : null);
         instance.dirOperand2Name = (AdcDataOperand) (this.dirOperand2Name != null ? this.dirOperand2Name.clone() : null);
         instance.outTimeDurationName = (AdcDataOperand) (this.outTimeDurationName != null ? this.outTimeDurationName.clone() : null);
         instance.outputNum = this.outputNum;
      }
      // Base-class fields are copied last, after the PROGLS fields.
      return super.copy(target);
   }

   /**
    * Get the mnemonic name for this instruction.
    * 
    * @return the mnemonic name (e.g. "PROGLS")
    */
   public String getInstructionName() {
      return "PROGLS";
   }

   /**
    * Get the code for this instruction
    * 
    * @return the mnemonic name for this instruction (e.g. "PROGLS")
    */
   public String generateCode() {
      return "PROGLS";
   }

   /**
    * Override of the Object.toString method.
    * 
    * @return a string representation of this object.
    */
   public final String toString() {
      StringBuffer sbuf = new StringBuffer();

      sbuf.append("\nAdcInst_PROGLS::");

      // get information from base class
      sbuf.append(super.toString());

      return sbuf.toString();
   }
}
