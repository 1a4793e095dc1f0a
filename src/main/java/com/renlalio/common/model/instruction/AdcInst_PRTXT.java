package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Represents the PRTXT instruction.
 * 
 * 
 */
public class AdcInst_PRTXT extends AdcFunctionBlock {

   /** Defines the name of this instruction to the operator in the graphical user interface. */
   public static final String INST_DESCRIPTION = "Print Text";

   private boolean enable = false; // specifies if the function is enabled

   private int byteSwapOption = 0; // 0 = no byte swap, 1 = all characters, 2 = all but null characters

   private int termCodeType = 0;

   private int termCode1 = 0;

   private int termCode2 = 0;

   private int nullCode = 32; // Space; the code inserted in the string when a null is encountered

   private boolean convertNullOption = false; // The flag to convert null characters to the null code

   private String portName = null;

   private Vector embeddedOptions = null; // vector of AdcEmbeddedTxtOption objects

   private String text = null;

   private AdcDataOperand portBusyBit = null;

   private AdcDataOperand completeBit = null;

   private AdcDataOperand stringTag = null;

   /**
    * Default constructor.
    */
   public AdcInst_PRTXT() {
      super();
      // Both constructors start with an empty options vector, so add, remove and getDataOperands
      // begin from an empty list.
      this.embeddedOptions = new Vector();
   }

   /**
    * Construct an Instance of this instruction with the desired label.
    * 
    * @param name label to apply to the new instruction object.
    */
   public AdcInst_PRTXT(final String name) {
      super(name);
      this.embeddedOptions = new Vector();
   }

   /**
    * Factory method for creating an AdcInst_PRTXT with a default label.
    * 
    * @return a fully configured AdcInst_PRTXT object.
    */
   public static AdcInst_PRTXT DefaultInstance() {
      return new AdcInst_PRTXT(INST_DESCRIPTION);
   }

   public boolean getEnable() {
      return this.enable;
   }

   public int getByteSwapOption() {
      return this.byteSwapOption;
   }

   public boolean getConvertNullOption() {
      return this.convertNullOption;
   }

   public String getByteSwapOptionText() {
      String byteSwapOption = "No Byte Swap";

      int byteSwapVal = this.getByteSwapOption();

      // Any value other than 1 or 2, including out-of-range values, reads as "No Byte Swap".
      if (byteSwapVal == 1)
         byteSwapOption = "All Characters";
      else if (byteSwapVal == 2) byteSwapOption = "All But Null Characters";

      return byteSwapOption;
   }

   public String getPortName() {
      return this.portName;
   }

   public AdcDataOperand getPortBusyBit() {
      // These getters pass the stored operand through validateDataOperand, while getDataOperands
      // and copy use the raw fields.
      return this.validateDataOperand(portBusyBit);
   }

   public AdcDataOperand getCompleteBit() {
      return this.validateDataOperand(completeBit);
   }

   public AdcDataOperand getStringTag() {
      return this.validateDataOperand(stringTag);
   }

   public int getTermCodeType() {
      return this.termCodeType;
   }

   public int getTermCode1() {
      return this.termCode1;
   }

   public int getTermCode2() {
      return this.termCode2;
   }

   public int getNullCode() {
      return this.nullCode;
   }

   public Vector getEmbeddedOptions() {
      return this.embeddedOptions;
   }

   public String getText() {
      return this.text;
   }

   public void setEnable(final boolean enable) {
      this.enable = enable;
   }

   public void setByteSwapOption(final int byteSwapOption) {
      this.byteSwapOption = byteSwapOption;
   }

   public void setConvertNullOption(final boolean convertNullOption) {
      this.convertNullOption = convertNullOption;
   }

   public void setTermCodeType(final int termCodeType) {
      this.termCodeType = termCodeType;
   }

   public void setTermCode1(final int termCode1) {
      this.termCode1 = termCode1;
   }

   public void setTermCode2(final int termCode2) {
      this.termCode2 = termCode2;
   }

   public void setNullCode(final int nullCode) {
      this.nullCode = nullCode;
   }

   public void setPortName(final String portName) {
      this.portName = portName;
   }

   public void setPortBusyBit(final AdcDataOperand portBusyBit) {
      this.portBusyBit = portBusyBit;
   }

   public void setCompleteBit(final AdcDataOperand completeBit) {
      this.completeBit = completeBit;
   }

   public void setStringTag(final AdcDataOperand stringTag) {
      this.stringTag = stringTag;
   }

   public void setEmbeddedOptions(final Vector embeddedOptions) {
      this.embeddedOptions = embeddedOptions;
   }

   public void setText(final String text) {
      this.text = text;
   }

   /**
    * Return a list of the instruction's (content) data operands.
    * 
    * @return a java.util.List containing this instruction's data operands
    */
   public List getDataOperands() {
      List operands = new ArrayList();

      // The port busy bit, completion bit and string tag are added even when null. From the
      // embedded options, only non-null data tags are added.
      operands.add(this.portBusyBit);

      operands.add(this.completeBit);

      operands.add(this.stringTag);

      // embedded option operands
      Iterator embOp = null;

      embOp = this.embeddedOptions != null ? this.embeddedOptions.iterator() : null;

      while (embOp != null && embOp.hasNext()) {
         // Every entry in the options vector must be a non-null AdcEmbeddedTxtOption, or the cast
         // or the next call fails.
         AdcEmbeddedTxtOption op = (AdcEmbeddedTxtOption) embOp.next();

         AdcDataOperand opr = op.getDataTagName();
         if (opr != null) {
            operands.add(opr);
         }
      }

      return operands;
   }

   /**
    * Make a copy of this instruction.
    * 
    * @return The Object copy.
    */
   public Object clone() {
      return copy(new AdcInst_PRTXT());
   }

   /**
    * Copy the enclosed data members from source to target.
    * 
    * @param target the object to copy values to.
    * 
    * @return the target object that now contains the clone.
    */
   public Object copy(final Object target) {
      if (target instanceof AdcInst_PRTXT) {
         AdcInst_PRTXT oth = (AdcInst_PRTXT) target;

         oth.byteSwapOption = this.byteSwapOption;
         oth.termCodeType = this.termCodeType;
         oth.termCode1 = this.termCode1;
         oth.termCode2 = this.termCode2;
         oth.nullCode = this.nullCode;
         oth.convertNullOption = this.convertNullOption;
         oth.completeBit = (this.completeBit != null) ? (AdcDataOperand) this.completeBit.clone() : null;

         oth.stringTag = (this.stringTag != null) ? (AdcDataOperand) this.stringTag.clone() : null;

         // The vector is cloned shallowly: the copy gets its own vector but shares the option
         // objects, so editing an option affects both instructions.
         oth.embeddedOptions = (Vector) (this.embeddedOptions != null ? this.embeddedOptions.clone() : null);
         oth.enable = this.enable;
         oth.portBusyBit = (this.portBusyBit != null) ? (AdcDataOperand) this.portBusyBit.clone() : null;
         oth.portName = this.portName != null ? new String(this.portName) : null;
         // A null text stays null; otherwise the copy gets a distinct String object.
         oth.text = this.text != null ? new String(this.text) : null;
      }

      return super.copy(target);
   }

   public void addEmbeddedOption(final AdcEmbeddedTxtOption anEmbeddedOptionObj) {
      // The vector is created lazily in case setEmbeddedOptions cleared it to null.
      if (this.embeddedOptions == null) {
         this.embeddedOptions = new Vector();
      }

      // There is no duplicate check, so the same option can appear more than once.
      this.embeddedOptions.add(anEmbeddedOptionObj);
   }

   public boolean remoteEmbeddedOption(final AdcEmbeddedTxtOption anEmbeddedOptionObj) {
      boolean success = false;

      if (this.embeddedOptions != null) {
         // Only the first equal entry is removed. The result is false when the vector is null or
         // the option is not present.
         success = this.embeddedOptions.remove(anEmbeddedOptionObj);
      }

      return success;
   }

   public Vector getTunableOperands() {
      // The single label "String" pairs with the validated string tag.
      List constants = Arrays.asList(new String[] {"String"});

      List tags = Arrays.asList(new AdcDataOperand[] {getStringTag()});

      return this.pairConstTags(constants, tags);
   }

   /**
    * Get the mnemonic name for this instruction.
    * 
    * @return the mnemonic name (e.g. "PRTXT")
    */
   public String getInstructionName() {
      return "PRTXT";
   }

   /**
    * Get the code for this instruction
    * 
    * @return the mnemonic name for this instruction (e.g. "PRTXT")
    */
   public String generateCode() {
      return "PRTXT";
   }

   /**
    * Override of the Object.toString method.
    * 
    * @return a string representation of this object.
    */
   public final String toString() {
      StringBuffer sbuf = new StringBuffer();

      sbuf.append("\nAdcInst_PRTXT:");

      // get information from base class
      sbuf.append(super.toString());

      return sbuf.toString();
   }

   /**
    * Get all status operands that can be checked for undefined references or references to deleted tags.
    * 
    * @return the status operands for this instruction.
    */
   public AdcDataOperand[] getStatusOperands() {
      // The order is fixed: string tag, port busy bit, completion bit. The array always has three
      // slots, and an entry may be whatever validateDataOperand returns for a null or unresolved
      // operand.
      AdcDataOperand[] ops = new AdcDataOperand[3];
      ops[0] = this.getStringTag();
      ops[1] = this.getPortBusyBit();
      ops[2] = this.getCompleteBit();

      return ops;
   }

}
