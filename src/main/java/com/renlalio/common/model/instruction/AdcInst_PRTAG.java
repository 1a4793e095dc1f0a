package com.renlalio.common.model.instruction;

/**
 * Represents the PRTAG instruction.
 * 
 * 
 */
public class AdcInst_PRTAG extends AdcFunctionBlock {

   /** Defines the name of this instruction to the operator in the graphical user interface. */
   public static final String INST_DESCRIPTION = "Print String Tag";

   private boolean enable = false;

   private int appendType = 0;

   private int byteSwapOption = 0;

   private int charCode1 = 0;

   private int charCode2 = 0;

   /**
    * portName starts as null, and copy carries null over as null.
    */
   private String portName = null;

   private AdcDataOperand sourceTagName = null;

   private AdcDataOperand portBusyBit = null;

   private AdcDataOperand completeBit = null;

   /**
    * Default constructor.
    */
   public AdcInst_PRTAG() {
      super();
   }

   /**
    * Construct an Instance of this instruction with the desired label.
    * 
    * @param name label to apply to the new instruction object.
    */
   public AdcInst_PRTAG(final String name) {
      super(name);
   }

   /**
    * Factory method for creating an AdcInst_PRTAG with a default label.
    * 
    * @return a fully configured AdcInst_PRTAG object.
    */
   public static AdcInst_PRTAG DefaultInstance() {
      return new AdcInst_PRTAG(INST_DESCRIPTION);
   }

   public boolean getEnable() {
      return this.enable;
   }

   public int getAppendType() {
      return this.appendType;
   }

   public int getByteSwapOption() {
      return this.byteSwapOption;
   }

   public int getCharCode1() {
      return this.charCode1;
   }

   public int getCharCode2() {
      return this.charCode2;
   }

   public String getPortName() {
      return this.portName;
   }

   public AdcDataOperand getSourceTagName() {
      return this.sourceTagName;
   }

   public AdcDataOperand getPortBusyBit() {
      return this.portBusyBit;
   }

   public AdcDataOperand getCompleteBit() {
      return this.completeBit;
   }

   public void setEnable(final boolean enable) {
      this.enable = enable;
   }

   public void setAppendType(final int appendType) {
      this.appendType = appendType;
   }

   public void setByteSwapOption(final int byteSwapOption) {
      this.byteSwapOption = byteSwapOption;
   }

   public void setCharCode1(final int charCode1) {
      this.charCode1 = charCode1;
   }

   public void setCharCode2(final int charCode2) {
      this.charCode2 = charCode2;
   }

   public void setPortName(final String portName) {
      this.portName = portName;
   }

   public void setSourceTagName(final AdcDataOperand sourceTagName) {
      this.sourceTagName = sourceTagName;
   }

   public void setPortBusyBit(final AdcDataOperand portBusyBit) {
      this.portBusyBit = portBusyBit;
   }

   public void setCompleteBit(final AdcDataOperand completeBit) {
      this.completeBit = completeBit;
   }

   /**
    * Make a copy of this instruction.
    * 
    * @return The Object copy.
    */
   public Object clone() {
      return copy(new AdcInst_PRTAG());
   }

   /**
    * Copy the enclosed data members from source to target.
    * 
    * @param target the object to copy values to.
    * 
    * @return the target object that now contains the clone.
    */
   public Object copy(final Object target) {
      if (target instanceof AdcInst_PRTAG) {
         AdcInst_PRTAG msg = (AdcInst_PRTAG) target;
         // Integer settings are copied by value. Operands are cloned so the copy shares none with
         // this instance.
         msg.appendType = this.appendType;
         msg.byteSwapOption = this.byteSwapOption;
         msg.charCode1 = this.charCode1;
         msg.charCode2 = this.charCode2;
         msg.completeBit = (this.completeBit != null) ? (AdcDataOperand) this.completeBit.clone() : null;
         msg.enable = this.enable;
         msg.portBusyBit = (this.portBusyBit != null) ? (AdcDataOperand) this.portBusyBit.clone() : null;
         // A null port name stays null; otherwise the copy gets a distinct String object.
         msg.portName = this.portName != null ? new String(this.portName) : null;
         msg.sourceTagName = (this.sourceTagName != null) ? (AdcDataOperand) this.sourceTagName.clone() : null;
      }

      return super.copy(target);
   }


   /**
    * Get the mnemonic name for this instruction.
    * 
    * @return the mnemonic name (e.g. "PRTAG")
    */
   public String getInstructionName() {
      return "PRTAG";
   }

   /**
    * Get the code for this instruction
    * 
    * @return the mnemonic name for this instruction (e.g. "PRTAG")
    */
   public String generateCode() {
      return "PRTAG";
   }

   /**
    * Override of the Object.toString method.
    * 
    * @return a string representation of this object.
    */
   public final String toString() {
      StringBuffer sbuf = new StringBuffer();

      sbuf.append("\nAdcInst_PRTAG:");

      // get information from base class
      sbuf.append(super.toString());

      return sbuf.toString();
   }

   public Object getCurrentStatus() {
      // Always returns null; no current status value is supplied.
      return null;
   }

   /**
    * Get all status operands that can be checked for undefined references or references to deleted tags.
    * 
    * @return the status operands for this instruction.
    */
   public AdcDataOperand[] getStatusOperands() {
      // Returns an empty array, never null, so none of this instruction's operands is checked for
      // undefined or deleted tags.
      return new AdcDataOperand[0];
   }

   public Object getMonitorDisplayValues() {
      // Always returns null; no monitor display values are supplied.
      return null;
   }

}
