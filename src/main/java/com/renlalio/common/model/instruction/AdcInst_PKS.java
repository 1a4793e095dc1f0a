package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Represents the PKS instruction.
 */
public class AdcInst_PKS extends AdcFunctionBlock {

   /** Defines the name of this instruction to the operator in the graphical user interface. */
   public static final String INST_DESCRIPTION = "Pack String";

   /**
    * Number of source slots. init, getInputTable and setInputTable all index the three input
    * vectors from 0 to NUM_INPUTS - 1, so each vector must hold at least this many entries.
    */
   public static final int NUM_INPUTS = 16;

   /** Defines whether to enable the instruction. */
   private boolean enable = false;

   /** Array tag that the string will be packed into. */
   private AdcDataOperand destString = null;

   /** Identifies the source tags. */
   private Vector inputValues = new Vector(NUM_INPUTS);

   /** Identifies the length tags. */
   private Vector inputLength = new Vector(NUM_INPUTS);

   /** The decimal point settings. */
   private Vector inputDecimal = new Vector(NUM_INPUTS);

   /**
    * Default constructor.
    */
   public AdcInst_PKS() {
      super();
   }


   /**
    * Construct an Instance of this instruction with the desired label.
    * 
    * @param name label to apply to the new instruction object.
    */
   public AdcInst_PKS(final String name) {
      super(name);
   }

   /**
    * Factory method for creating an AdcInst_PKS with a default label.
    * 
    * @return a fully configured AdcInst_PKS object.
    */
   public static AdcInst_PKS DefaultInstance() {
      return new AdcInst_PKS(INST_DESCRIPTION);
   }

   /**
    * Get the PKS instruction's enable setting.
    * 
    * @return true if the PKS instruction is enabled; otherwise, false.
    */
   public boolean getEnable() {
      return this.enable;
   }

   /**
    * Get the length of the destination string; 128 when it cannot be determined from the destination tag.
    * 
    * @return the destination string length.
    */
   public int getDestStringLength() {
      // Fallback size of 128. It applies when there is no destination operand, when its data is
      // not an AdcAbstractTag, or when an array tag has no element reference.
      int strSize = 128;
      Object obj = null;
      if (this.destString != null) {
         obj = this.destString.getData();
      }
      if (obj != null && obj instanceof AdcAbstractTag) {
         // For an array tag, the size comes from the element tag it references (its element size),
         // not from the array itself.
         if (obj instanceof AdcArrayTag) {
            AdcDataOperand dp = ((AdcArrayTag) obj).getArrayTagRef();
            if (dp != null) {
               AdcTag t = (AdcTag) dp.getData();
               strSize = t.getElementSize();
            }
         } else {
            // Any non-array AdcAbstractTag reaching this point is cast to AdcTag and its data size
            // is used.
            strSize = ((AdcTag) obj).getDataSize();
         }
      }
      return strSize;
   }

   /**
    * Get the PKS instruction's destination string value.
    * 
    * @return the array tag that the string will be packed into.
    */
   public AdcDataOperand getDestString() {
      return this.validateDataOperand(this.destString);
   }

   /**
    * Get the PKS instruction's (design time) input values.
    * 
    * @return the collection of AdcDataOperands that hold the input values.
    */
   public Vector getInputValues() {
      return this.inputValues;
   }

   /**
    * Get the PKS instruction's (design time) input lengths.
    * 
    * @return the collection of AdcDataOperands that hold the input length values.
    */
   public Vector getInputLength() {
      return this.inputLength;
   }

   /**
    * Get the PKS instruction's (design time) input decimal settings.
    * 
    * @return the collection of Integers that hold the input decimal values.
    */
   public Vector getInputDecimal() {
      return this.inputDecimal;
   }

   /**
    * Build a table with one row (value, length, decimal) per input.
    * 
    * @return the input table.
    */
   public Vector getInputTable() {
      // Each row is [value, length, decimal]. A row is added for every slot, so the table always
      // has NUM_INPUTS rows, including rows for empty slots.
      Vector inputTable = new Vector();
      Vector singleInputData = null;
      Integer decimal = null;
      for (int index = 0; index < AdcInst_PKS.NUM_INPUTS; index++) {
         singleInputData = new Vector(AdcInst_PKS.NUM_INPUTS);
         AdcDataOperand value = this.validateDataOperand((AdcDataOperand) this.inputValues.get(index));
         singleInputData.add(value);

         AdcDataOperand length = null;
         // Length and decimal are reported only for a slot that has a value. When the value is
         // null, the whole row reads as null, null, null.
         if (value != null && (AdcDataOperand) this.inputLength.get(index) != null) {
            length = this.validateDataOperand((AdcDataOperand) this.inputLength.get(index));
         }
         singleInputData.add(length);

         decimal = null;
         // A stored -1 means "no decimal setting" and is reported as null. The stored entry must
         // be a non-null Integer, or unboxing throws.
         if (value != null && ((Integer) this.inputDecimal.get(index)).intValue() != -1) {
            decimal = (Integer) this.inputDecimal.get(index);
         }
         singleInputData.add(decimal);
         inputTable.add(singleInputData);
      } // for

      return inputTable;
   }

   /**
    * Set the PKS instruction's enable setting.
    * 
    * @param enable true to enable the instruction, false to disable.
    */
   public void setEnable(final boolean enable) {
      this.enable = enable;
   }

   /**
    * Set the PKS instruction's destination string value.
    * 
    * @param destString the AdcDataOperand that contains the PKS instruction's string tag setting.
    */
   public void setDestString(final AdcDataOperand destString) {
      this.destString = destString;
   }

   /**
    * Set the PKS instruction's (design time) in values.
    * 
    * @param inputValues the Vector that contains the PKS instruction's input values.
    */
   public void setInputValues(final Vector inputValues) {
      this.inputValues = inputValues;
   }

   /**
    * Set the PKS instruction's (design time) input lengths.
    * 
    * @param inputLength the Vector that contains the PKS instruction's input length.
    */
   public void setInputLength(final Vector inputLength) {
      this.inputLength = inputLength;
   }

   /**
    * Set the PKS instruction's (design time) input decimal.
    * 
    * @param inputDecimal the Vector that contains the PKS instruction's input decimal.
    */
   public void setInputDecimal(final Vector inputDecimal) {
      this.inputDecimal = inputDecimal;
   }

   /**
    * Rebuild the input values, lengths and decimals from a table with one row (value, length, decimal) per input.
    * 
    * @param inputTable the input table.
    */
   public void setInputTable(final Vector inputTable) {
      // Fresh vectors replace the current ones, so vectors handed out earlier by the getters no
      // longer reflect this instruction.
      this.inputValues = new Vector(AdcInst_PKS.NUM_INPUTS);
      this.inputLength = new Vector(AdcInst_PKS.NUM_INPUTS);
      this.inputDecimal = new Vector(AdcInst_PKS.NUM_INPUTS);

      Vector singleInputData = null;

      // inputTable must have at least NUM_INPUTS rows of at least three entries each, in the order
      // getInputTable produces.
      for (int index = 0; index < AdcInst_PKS.NUM_INPUTS; index++) {
         singleInputData = (Vector) inputTable.get(index);
         this.inputValues.add(index, (AdcDataOperand) singleInputData.get(0));
         // This reverses getInputTable's mapping: a null length becomes an empty operand and a
         // null decimal becomes -1, the same defaults init uses. A null value is stored as given.
         this.inputLength.add(index, singleInputData.get(1) != null ? (AdcDataOperand) singleInputData.get(1) : new AdcDataOperand(""));
         this.inputDecimal.add(index, Integer.valueOf(singleInputData.get(2) != null ? ((Integer) singleInputData.get(2)).intValue() : -1));
      }
   }

   /**
    * Return a list of the instruction's (content) data operands.
    * 
    * @return a java.util.List containing this instruction's data operands
    */
   public List getDataOperands() {
      // Order is the destination (added even when null), then the non-null values, then the
      // non-null lengths. Decimals are plain Integers and are not operands.
      List operands = new ArrayList();

      operands.add(this.destString);

      // source operands
      AdcDataOperand op = null;
      Iterator dataIter = null;

      dataIter = this.inputValues != null ? this.inputValues.iterator() : null;
      while (dataIter != null && dataIter.hasNext()) {
         op = (AdcDataOperand) dataIter.next();
         if (op != null) {
            operands.add(op);
         }
      }

      dataIter = this.inputLength != null ? this.inputLength.iterator() : null;
      while (dataIter != null && dataIter.hasNext()) {
         op = (AdcDataOperand) dataIter.next();
         if (op != null) {
            operands.add(op);
         }
      }

      return operands;
   }

   /**
    * Get all status operands (destination string/values, source lengths) that can be checked for undefined references or references to deleted tags.
    * 
    * @return the status operands for this instruction.
    */
   public AdcDataOperand[] getStatusOperands() {
      List statusdps = null;
      AdcDataOperand[] statusDops = null;

      statusdps = new LinkedList();
      AdcDataOperand dp = null;

      // add string tag
      dp = this.getDestString();
      statusdps.add(dp);

      // add all non-const source and length values
      for (int i = 0; i < this.getInputValues().size(); i++) {
         dp = (AdcDataOperand) this.getInputValues().elementAt(i);
         // Operands without a tag, such as empty slots, and operands whose tag is deleted are left
         // out. The destination above is added without this filter.
         if (dp != null && dp.getTag() != null && !dp.getTag().isDeleted()) {
            statusdps.add(dp);
         }
      }
      for (int i = 0; i < this.getInputLength().size(); i++) {
         dp = (AdcDataOperand) this.getInputLength().elementAt(i);
         if (dp != null && dp.getTag() != null && !dp.getTag().isDeleted()) {
            statusdps.add(dp);
         }
      }

      // convert to array
      statusDops = new AdcDataOperand[statusdps.size()];
      int idx = 0;
      Iterator iter = statusdps.iterator();
      for (Object op : statusdps) {
         statusDops[idx++] = (AdcDataOperand) iter.next();
      }

      return statusDops;
   }

   /**
    * Make a copy of this instruction.
    * 
    * @return The Object copy.
    */
   public Object clone() {
      return copy(new AdcInst_PKS());
   }

   /**
    * Copy the enclosed data members from source to target.
    * 
    * @param target the object to copy values to.
    * 
    * @return the target object that now contains the clone.
    */
   public Object copy(final Object target) {
      if (target instanceof AdcInst_PKS) {
         AdcInst_PKS instance = (AdcInst_PKS) target;
         // Operands are cloned so that editing the copy does not change this instance. The decimal
         // vector is only shallow-cloned, which is enough because Integer entries are immutable.
         instance.destString = (AdcDataOperand) (destString != null ? destString.clone() : null);
         instance.enable = this.enable;
         instance.inputValues = new Vector();
         for (AdcDataOperand dp : (Vector<AdcDataOperand>) inputValues) {
            // In the copy, null slots become empty operands, so the copy never holds a null value
            // or length.
            instance.inputValues.add(dp != null ? dp.clone() : new AdcDataOperand(""));
         }
         for (AdcDataOperand dp : (Vector<AdcDataOperand>) inputLength) {
            instance.inputLength.add(dp != null ? dp.clone() : new AdcDataOperand(""));
         }
         instance.inputDecimal = (Vector) (inputDecimal != null ? inputDecimal.clone() : null);
      }
      return super.copy(target);
   }

   public Vector getTunableOperands() {
      // Labels pair with the input values by position, one label per slot in NUM_INPUTS.
      List constants = Arrays.asList(new String[] {"Source 1", "Source 2", "Source 3", "Source 4", "Source 5", "Source 6", "Source 7", "Source 8",
            "Source 9", "Source 10", "Source 11", "Source 12", "Source 13", "Source 14", "Source 15", "Source 16"});

      // subList(fromIndex, toIndex) Returns a view of the portion of this list between the specified fromIndex, inclusive, and toIndex, exclusive.
      List tags = this.getInputValues().subList(0, this.getInputValues().size());

      return this.pairConstTags(constants, tags);
   }

   /**
    * Get the mnemonic name for this instruction.
    * 
    * @return the mnemonic name (e.g. "PKS")
    */
   public String getInstructionName() {
      return "PKS";
   }

   /**
    * Get the code for this instruction
    * 
    * @return the mnemonic name for this instruction (e.g. "PKS")
    */
   public String generateCode() {
      return "PKS";
   }

   /**
    * Override of the Object.toString method.
    * 
    * @return a string representation of this object.
    */
   public final String toString() {
      StringBuffer sbuf = new StringBuffer();

      sbuf.append("\nAdcInst_PKS::");

      // get information from base class
      sbuf.append(super.toString());

      return sbuf.toString();
   }

   /**
    * Initialize all instance members.
    */
   public void init() {
      super.init();

      // Appends one empty operand and a -1 decimal per slot. This assumes the vectors are still
      // empty; run on filled vectors, it would leave more than NUM_INPUTS entries.
      for (int i = 0; i < NUM_INPUTS; i++) {
         inputValues.add(new AdcDataOperand(""));
         inputLength.add(new AdcDataOperand(""));
         inputDecimal.add(Integer.valueOf(-1));
      }
   }
}
