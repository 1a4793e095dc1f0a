package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 *****************************************************************************
 * <code>AdcInst_BOW</code> is the BOW bit of word output instruction.
 *  It is a programming model class to handle the data processing and
 *  storage.
 *****************************************************************************
 */
public class AdcInst_BOW extends AdcFunctionBlock
{
   /**
    * A mutable static returned by both getInstructionName and generateCode, so changing it affects
    * every BOW.
    */
   private static String instructionLabel = "BOW";

   private AdcDataOperand polarityBit = null;

   private Vector /* AdcMergeData*/ mergeDataList = null;

   /****************************************************************************
    * Constructor AdcInst_BOW
    ****************************************************************************
    */
   public AdcInst_BOW()
   {
      super();
   }

   /****************************************************************************
    * Constructor AdcInst_BOW
    * @param sText         Instruction description.
    ****************************************************************************
    */
   public AdcInst_BOW(String sText)
   {
      super(sText);
   }

   /****************************************************************************
    * static DefaultInstance AdcInst_BOW
    * Generates a default instance of this instruction
    * @return AdcInst_BOW
    ****************************************************************************
    */
   public static AdcInst_BOW DefaultInstance()
   {
      return new AdcInst_BOW("Bit of Word");
   }

   /**
    * @return <code>AdcDataOperand</code> instance that identifies the polarity
    *  bit.
    */
   public AdcDataOperand getPolarityBit()
   {
      return polarityBit;
   }

   /**
    * @return Vector of <code>AdcMergeData</code>.
    */
   public Vector /* AdcMergeData*/ getMergeDataList()
   {
      return mergeDataList;
   }

   /**
    * Set method for polarity bit
    * @param bit New value for the polarity bit.
    */
   public void setPolarityBit (AdcDataOperand bit)
   {
      polarityBit = bit;
   }

   /**
    * Set method for merge data list.
    * @param mergeDataList New value for the merge data list.
    */
   public void setMergeDataList(Vector mergeDataList)
   {
      this.mergeDataList = mergeDataList;
   }

   /**
    * @return all data values used in this function block.
    */
   public List getDataOperands()
   {
      ArrayList list = new ArrayList();

      // polarityBit is added even when null, so the list always has at least one entry.
      list.add(polarityBit);

      // A null merge list counts as empty. Each merge adds its enable tag and then its destination
      // tag; for example, 3 merges give 1 + 2*3 = 7 items.
      Iterator mergeIter = mergeDataList == null ?
            null : mergeDataList.iterator();

      while (mergeIter != null && mergeIter.hasNext())
      {
         // Entries must be non-null AdcMergeData, or the cast or getEnableTag fails.
         AdcMergeData merge = (AdcMergeData)mergeIter.next();

         list.add(merge.getEnableTag());
         list.add(merge.getDestTag());
      }

      return list;
   }

   /**
    * Duplicate the instance.
    * @return object that is a Clone of this instance.
    */
   public Object clone()
   {
      return copy(new AdcInst_BOW());
   }

   /***************************************************************************
    * Copies this object's fields into the target object.
    * @param other the target object to receive the copy
    * @return other
    ***************************************************************************
    */
   public Object copy(Object other)
   {
      if (other instanceof AdcInst_BOW)
      {
         AdcInst_BOW target = (AdcInst_BOW) other;

         target.polarityBit = (AdcDataOperand) (polarityBit == null ?
               null : polarityBit.clone());

         // When this list is null the target's list is left as it was, not cleared; a clone starts
         // with null, so it stays null.
         if (mergeDataList != null)
         {
            target.mergeDataList = new Vector /* AdcMergeData*/();

            for (Iterator iter = mergeDataList.iterator(); iter.hasNext();)
            {
               AdcMergeData md = (AdcMergeData) iter.next();
               // Each merge entry is cloned so the copy can be edited alone; a null entry throws
               // here.
               target.mergeDataList.add(md.clone());
            }
         }
      }
      return super.copy(other);
   }

    /**
     * Returns the instruction name for the instruction represented by this
     * module.
     * @return the instruction name
     */
    public String getInstructionName()
    {
        return instructionLabel;
    }

   /**
    * Return the code this object generates.
    * @return See getInstructionName();
    */
   public String generateCode()
     {
       return instructionLabel;
   }

 	/**
 	 * Represent this object as a string.
 	 * @return String representation of this object.
 	 */
 	public final String toString()
 	{
 		StringBuffer sbxxx = new StringBuffer();

 		sbxxx.append("\nAdcInst_BOW::");
 		sbxxx.append(super.toString());

 		return sbxxx.toString();
 	}

   /*******************************************************************************
    * Method to directly retrieve an operand's current status; Doesn't work on a
    * Function Block
    *@return instruction status
    *******************************************************************************
    */
   public Object getCurrentStatus()
   {
      return null;
   }

   /*******************************************************************************
    *  {@inheritDoc}
    *******************************************************************************
    */
   public AdcDataOperand[] getStatusOperands()
   {
      // An empty array, not null, so callers can loop over it directly.
      return new AdcDataOperand[0];
   }

   /*******************************************************************************
    * This instruction has no values to display in the Monitor window.
    *******************************************************************************
    */

   public Object getMonitorDisplayValues()
   {

      return null;
   }
}
