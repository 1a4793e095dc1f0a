package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import unnamed.HighSpeedIoHelper;

/**
 ******************************************************************************
 * SLC AdcInst_BMOVE Blended Move
 ******************************************************************************
 */
public class AdcInst_BMOVE extends AdcFunctionBlock implements
        HsModelIfc
{
   /** Number of segments in the step table. */
   public static int stepCount = 16;

   // default value initializations
   private boolean enable = false;
   private boolean sCurveOpt = false;
   private boolean enableRegSetupOpt = false;
   private boolean turnOnOutputOpt = false;
   private boolean decelToStopOpt = false;
   private boolean captureStoreCurrPosOpt = false;
   private boolean enableRegDelay = false;

   private int addressingOpt = 0;
   private int stopOpt = 0;
   private int sCurvePerc = 0;
   private int decelRate = 0;
   private int channelNbr = 0;
   private int outputType = 0;
   private int inputEdge = 0;
   private int regInput = 0;
   private int turnOnOutput = 0;
   private String moduleName = "";
   /**
    * channelName and captureStoreTag start null while moduleName starts empty, so callers of their
    * getters must handle null.
    */
   private String channelName = null;
   private String captureStoreTag = null;

   private AdcDataOperand delayRegAction = null;
   private AdcDataOperand outputPulseTime = null;
   private AdcDataOperand decelToStop = null;
   private AdcDataOperand moveStatus = null;
   private AdcDataOperand currentSegment = null;
   private AdcDataOperand capturePosition = null;
   private AdcDataOperand eventCount = null;
   private AdcDataOperand inProgressBit = null;
   private AdcDataOperand completeBit = null;

   /**
    * Capacity only: these lists start empty, so size() is 0 until values are set. stepCount is a
    * mutable static; changing it changes every instance's table loops but not the 16 labels in
    * getTunableOperands.
    */
   private Vector directionValues = new Vector(stepCount);
   private Vector targetValues = new Vector(stepCount);
   private Vector velocityValues = new Vector(stepCount);
   private Vector jerkValues;

   /****************************************************************************
    * Constructor AdcInst_BMOVE
    ****************************************************************************
    */
   public AdcInst_BMOVE()
   {
      super();
      new Vector(stepCount); // curve values are not kept
      // jerkValues is created here, not at its declaration, so both constructors must keep this
      // line or getJerkValues returns null and getStepTable fails on size().
      jerkValues = new Vector(stepCount);
   }

   /****************************************************************************
    * Constructor AdcInst_BMOVE
    * @param sText         Instruction description.
    ****************************************************************************
    */
   public AdcInst_BMOVE(String sText)
   {
      super(sText);
      new Vector(stepCount); // curve values are not kept
      jerkValues = new Vector(stepCount);
   }

   /****************************************************************************
    * static DefaultInstance AdcInst_BMOVE
    * Generates a default instance of this instruction
    * @return AdcInst_BMOVE
    ****************************************************************************
    */
   public static AdcInst_BMOVE DefaultInstance()
   {
      return new AdcInst_BMOVE("Blended Move");
   }

   /**
    * Get method for enable
    * 
    * @return enable
    */
   public boolean getEnable()
   {
      return enable;
   }

   /**
    * Get method for addressing option
    * 
    * @return addressingOpt
    */
   public int getAddressingOpt()
   {
      return addressingOpt;
   }

   /**
    * Get method for addressing option.
    * 
    * @return addressingOptText
    */
   public String getAddressingOptText()
   {
      String addressingOptText = "Absolute";

      // Only 1 maps to Relative; 0 and any other value read as Absolute.
      int optValue = getAddressingOpt();

      if (optValue == 1)
      {
         addressingOptText = "Relative";
      }

      return addressingOptText;
   }

   /**
    * Get method for stop option.
    * 
    * @return stopOpt
    */
   public int getStopOpt()
   {
      return stopOpt;
   }

   /**
    * Get method for channel number.
    * 
    * @return channelNbr
    */
   public int getChannelNbr()
   {
      return channelNbr;
   }

   /**
    * Get method for S Curve percentage.
    * 
    * @return sCurvePerc
    */
   public int getSCurvePerc()
   {
      return sCurvePerc;
   }

   /**
    * Get method for Decel rate.
    * 
    * @return decelRate
    */
   public int getDecelRate()
   {
      return decelRate;
   }

   /**
    * Get method for regstration input.
    * 
    * @return regInput
    */
   public int getRegInput()
   {
      return regInput;
   }

   /**
    * Get method for input edge option.
    * 
    * @return inputEdge
    */
   public int getInputEdge()
   {
      return inputEdge;
   }

   /**
    * Get method for output type.
    * 
    * @return outputType
    */
   public int getOutputType()
   {
      return outputType;
   }

   /**
    * Get method for turn on output.
    * 
    * @return turnOnOutput
    */
   public int getTurnOnOutput()
   {
      return turnOnOutput;
   }

   /**
    * Get method for turn on output text.
    * 
    * @return turnOnOutput description
    */
   public String getTurnOnOutputText()
   {
      // The description is looked up from the module name and output number together.
      return HighSpeedIoHelper.getOutputDescription(getModuleName(),
            getTurnOnOutput());
   }

   /**
    * Get method for registration input text.
    * 
    * @return regInput description
    */
   public String getRegInputText()
   {
      return HighSpeedIoHelper.getInputDescription(getModuleName(),
            getRegInput());
   }

   /**
    * Get method for input edge option.
    * 
    * @return inputEdge
    */
   public String getInputEdgeText()
   {
      // Only 0 is Rising; every other value, including negatives, reads as Falling.
      if (getInputEdge() == 0)
      {
         return "Rising";
      } else
      {
         return "Falling";
      }
   }

   /**
    * Get method for module name.
    * 
    * @return moduleName
    */
   public String getModuleName()
   {
      return moduleName;
   }

   /**
    * Get method for channelName.
    * 
    * @return channelName
    */
   public String getChannelName()
   {
      return channelName;
   }

   /**
    * Get method for captureStoreTag.
    * 
    * @return captureStoreTag
    */
   public String getCaptureStoreTag()
   {
      return captureStoreTag;
   }

   /**
    * Get method for s Curve option.
    * 
    * @return sCurveOpt
    *  type boolean
    */
   public boolean getSCurveOpt()
   {
      return sCurveOpt;
   }

   /**
    * Get method for turn on output option.
    * 
    * @return turnOnOutputOpt
    *  type boolean
    */
   public boolean getTurnOnOutputOpt()
   {
      return turnOnOutputOpt;
   }

   /**
    * Get method for enable registration delay option.
    * 
    * @return enableRegDelay
    *  type boolean
    */
   public boolean getEnableRegDelay()
   {
      return enableRegDelay;
   }

   /**
    * Get method for decelToStopOpt.
    * 
    * @return decelToStopOpt
    */
   public boolean getDecelToStopOpt()
   {
      return decelToStopOpt;
   }

   /**
    * Get method for captureStoreCurrPosOpt.
    * 
    * @return captureStoreCurrPosOpt
    */
   public boolean getCaptureStoreCurrPosOpt()
   {
      return captureStoreCurrPosOpt;
   }

   /**
    * Get method for EnableRegSetup option.
    * 
    * @return enableRegSetupOpt
    */
   public boolean getEnableRegSetupOpt()
   {
      return enableRegSetupOpt;
   }

   /**
    * Get method for moveStatus variable.
    * 
    * @return moveStatus
    */
   public AdcDataOperand getMoveStatus()
   {
      return validateDataOperand(moveStatus);
   }

   /**
    * Get method for currentSegment variable.
    * 
    * @return currentSegment
    */
   public AdcDataOperand getCurrentSegment()
   {
      return validateDataOperand(currentSegment);
   }

   /**
    * Get method for Delay registration action variable.
    * 
    * @return delayRegAction
    */
   public AdcDataOperand getDelayRegAction()
   {
      return validateDataOperand(delayRegAction);
   }

   /**
    * Get method for OutputPulseTime variable.
    * 
    * @return OutputPulseTime
    */
   public AdcDataOperand getOutputPulseTime()
   {
      return validateDataOperand(outputPulseTime);
   }

   /**
    * Get method for decelToStop variable.
    * 
    * @return decelToStop
    */
   public AdcDataOperand getDecelToStop()
   {
      return validateDataOperand(decelToStop);
   }

   /**
    * Get method for directionValues.
    * 
    * @return directionValues
    *  type Vector
    */
   public Vector getDirectionValues()
   {
      // Returns the live Vector, not a copy.
      return directionValues;
   }

   /**
    * Get method for targetValues.
    * 
    * @return targetValues
    *  type Vector
    */
   public Vector getTargetValues()
   {
      return targetValues;
   }

   /**
    * Get method for velocityValues.
    * 
    * @return velocityValues
    *  type Vector
    */
   public Vector getVelocityValues()
   {
      return velocityValues;
   }

   /**
    * Get method for curveValues. Curve values are not kept.
    * 
    * @return null
    */
   public Vector getCurveValues()
   {
      // Always null, even after setCurveValues; callers must not loop over the result.
      return null;
   }

   /**
    * Get method for jerkValues.
    * 
    * @return jerkValues
    *  type Vector
    */
   public Vector getJerkValues()
   {
      return jerkValues;
   }

   /**
    * Get method for capturePosition.
    * 
    * @return capturePosition
    */
   public AdcDataOperand getCapturePosition()
   {
      return validateDataOperand(capturePosition);
   }

   /**
    * Get method for eventCount.
    * 
    * @return eventCount
    */
   public AdcDataOperand getEventCount()
   {
      return validateDataOperand(eventCount);
   }

   /**
    * Get method for inProgressBit.
    * 
    * @return inProgressBit
    */
   public AdcDataOperand getInProgressBit()
   {
      return validateDataOperand(inProgressBit);
   }

   /**
    * Get method for completeBit.
    * 
    * @return completeBit
    */
   public AdcDataOperand getCompleteBit()
   {
      return validateDataOperand(completeBit);
   }

   /**
    * Get method for blended move segment table.
    * 
    * @return steps
    *  type Vector of 16 Vector rows (16-entry table).
    */
   public Vector getStepTable()
   {
      // Each row is [segment number, direction, target, velocity, jerk]. Segment numbers are
      // 1-based, so row 0 holds 1 and row 15 holds 16.
      Vector steps = new Vector();

      for (int i = 0; i < AdcInst_BMOVE.stepCount; i++)
      {
         Vector segment = new Vector();

         // Set segment #
         segment.add(new Integer(i + 1));

         // Set segment Direction ...Type is Integer
         if (getDirectionValues().size() > i)
         {
            // A stored 4, which setStepTable writes for an empty direction cell, is shown as 1.
            // The missing-entry branch below also yields 1, so 1 is the displayed default.
            if (((Integer) getDirectionValues().get(i)).intValue() == 4)
            {
               segment.add(new Integer(1));
            } else
            {
               segment.add(getDirectionValues().get(i));
            }
         } else
         {
            segment.add(new Integer(1));
         }

         // Set segment Target...Type is AdcDataOperand
         if (getTargetValues().size() > i)
         {
            // Missing target, velocity or jerk entries become null cells, so every row keeps five
            // columns.
            segment.add(validateDataOperand((AdcDataOperand) getTargetValues()
                  .get(i)));
         } else
         {
            segment.add(null);
         }

         // Set segment Velocity...Type is AdcDataOperand
         if (getVelocityValues().size() > i)
         {
            segment.add(validateDataOperand((AdcDataOperand) getVelocityValues()
                  .get(i)));
         } else
         {
            segment.add(null);
         }

         // Set segment Jerk (if needed)...Type is AdcDataOperand
         if (getJerkValues().size() > i)
         {
            segment.add(validateDataOperand((AdcDataOperand) getJerkValues()
                  .get(i)));
         } else
         {
            segment.add(null);
         }

         // Append segment to the segment table (rows)
         steps.add(segment);
      }
      return steps;
   }

   /**
    * Set method for blended move segment table.
    * @param segmentTable
    *  type Vector of 16 Vector rows (16-entry table).
    */
   public void setStepTable(Vector segmentTable)
   {
      // All four lists are replaced, not merged, so values set earlier through the single-list
      // setters are lost.
      directionValues = new Vector(stepCount);
      targetValues = new Vector(stepCount);
      velocityValues = new Vector(stepCount);
      new Vector(stepCount); // curve values are not kept
      jerkValues = new Vector(stepCount);

      // segmentTable must hold at least stepCount rows of at least five columns each, or get
      // throws ArrayIndexOutOfBoundsException; column 0 and extra rows are ignored.
      for (int i = 0; i < stepCount; i++)
      {
         //NOTE: value 0 is the integer of the segment number...skip it
         
         // Column 1 -  Direction ...Type is Integer
         Vector segment = (Vector) segmentTable.get(i);

         Integer direction = null;

         if (segment.get(1) != null)
         {
            direction = (Integer) segment.get(1);
         } else
         {
            // A null direction is stored as 4, and getStepTable turns 4 back into 1, so an empty
            // cell reads back as 1, not null.
            direction = new Integer(4);
         }
         // On a fresh Vector, add(i, ...) appends, so the list index always equals the row index.
         directionValues.add(i, direction);

         // Column 2 - Target...Type is AdcDataOperand
         AdcDataOperand target = (AdcDataOperand) segment.get(2);
         // Null targets, velocities and jerks are stored as given, unlike direction.
         targetValues.add(i, target);

         // Column 3 - Velocity...Type is AdcDataOperand
         AdcDataOperand velocity = (AdcDataOperand) segment.get(3);
         velocityValues.add(i, velocity);

         // Column 4 - Jerk ...Type is AdcDataOperand
         AdcDataOperand jerk = (AdcDataOperand) segment.get(4);
         jerkValues.add(i, jerk);
      }
   }

   /**
    * @param enable New value for property enable.
    */
   public void setEnable(boolean enable)
   {
      this.enable = enable;
   }

   /**
    * Set method for Direction value in segment table.
    * @param dirValues
    * New direction values list.
    * Type is Integer.
    */
   public void setDirectionValues(Vector dirValues)
   {
      // Stores the caller's Vector; getStepTable casts each entry to Integer, so a non-Integer
      // entry fails there.
      directionValues = dirValues;
   }

   /**
    * Set method for Target values found in segment table.
    * @param targetVals
    * New target values list.
    * Type is AdcDataOperand.   It can be a variable, literal value.  
    */
   public void setTargetValues(Vector targetVals)
   {
      targetValues = targetVals;
   }

   /**
    * Set method for Velocity values found in segment table.
    * @param velocityVals
    * New velocity values list.
    * Type is AdcDataOperand.   It can be a variable, literal value.
    */
   public void setVelocityValues(Vector velocityVals)
   {
      velocityValues = velocityVals;
   }

   /**
    * Set method for Curve values list.
    * @param curveVals Unused.
    */
   public void setCurveValues(Vector curveVals)
   {
   }

   /**
    * Set method for Jerk values found in segment table.
    * @param jerkVals
    * New jerk values list.
    * Type is AdcDataOperand.   It can be a variable, literal value.
    */
   public void setJerkValues(Vector jerkVals)
   {
      jerkValues = jerkVals;
   }

   /**
    * @param addressingOpt New value for property addressingOpt.
    */
   public void setAddressingOpt(int addressingOpt)
   {
      this.addressingOpt = addressingOpt;
   }

   /**
    * @param stopOpt New value for property stopOpt.
    */
   public void setStopOpt(int stopOpt)
   {
      this.stopOpt = stopOpt;
   }

   /**
    * @param outputType New value for property outputType.
    */
   public void setOutputType(int outputType)
   {
      this.outputType = outputType;
   }

   /**
    * @param channelNbr New value for property channelNbr.
    */
   public void setChannelNbr(int channelNbr)
   {
      this.channelNbr = channelNbr;
   }

   /**
    * @param sCurvePerc New value for property sCurvePerc.
    */
   public void setSCurvePerc(int sCurvePerc)
   {
      this.sCurvePerc = sCurvePerc;
   }

   /**
    * @param decelRate New value for property decelRate.
    */
   public void setDecelRate(int decelRate)
   {
      this.decelRate = decelRate;
   }

   /**
    * @param enableRegDelay New value for property enableRegDelay.
    */
   public void setEnableRegDelay(boolean enableRegDelay)
   {
      this.enableRegDelay = enableRegDelay;
   }

   /**
    * @param reg_Input New value for property regInput.
    */
   public void setRegInput(int reg_Input)
   {
      this.regInput = reg_Input;
   }

   /**
    * @param inputEdge New value for property inputEdge.
    */
   public void setInputEdge(int inputEdge)
   {
      this.inputEdge = inputEdge;
   }

   /**
    *  @param turnOnOutput New value for property turnOnOutput.
     * 
    */
   public void setTurnOnOutput(int turnOnOutput)
   {
      this.turnOnOutput = turnOnOutput;
   }

   /**
    * @param moduleName New value for property moduleName.
    */
   public void setModuleName(String moduleName)
   {
      this.moduleName = moduleName;
   }

   /**
    * @param channelName New value for property channelName.
    */
   public void setChannelName(String channelName)
   {
      this.channelName = channelName;
   }

   /**
    * @param captureStoreTag New value for property captureStoreTag.
    */
   public void setCaptureStoreTag(String captureStoreTag)
   {
      this.captureStoreTag = captureStoreTag;
   }

   /**
    * @param sCurveOpt New value for property sCurveOpt.
    */
   public void setSCurveOpt(boolean sCurveOpt)
   {
      this.sCurveOpt = sCurveOpt;
   }

   /**
    * @param turnOnOutputOpt New value for property turnOnOutputOpt.
    */
   public void setTurnOnOutputOpt(boolean turnOnOutputOpt)
   {
      this.turnOnOutputOpt = turnOnOutputOpt;
   }

   /**
    * @param decelToStopOpt New value for property decelToStopOpt.
    */
   public void setDecelToStopOpt(boolean decelToStopOpt)
   {
      this.decelToStopOpt = decelToStopOpt;
   }

   /**
    * @param captureStoreCurrPosOpt New value for property captureStoreCurrPosOpt.
    */
   public void setCaptureStoreCurrPosOpt(boolean captureStoreCurrPosOpt)
   {
      this.captureStoreCurrPosOpt = captureStoreCurrPosOpt;
   }

   /**
    * @param enableRegSetupOpt New value for property enableRegSetupOpt.
    */
   public void setEnableRegSetupOpt(boolean enableRegSetupOpt)
   {
      this.enableRegSetupOpt = enableRegSetupOpt;
   }

   /**
    * @param moveStatus New value for property moveStatus.
    */
   public void setMoveStatus(AdcDataOperand moveStatus)
   {
      this.moveStatus = moveStatus;
   }

   /**
    * @param currentSegment New value for property currentSegment.
    */
   public void setCurrentSegment(AdcDataOperand currentSegment)
   {
      this.currentSegment = currentSegment;
   }

   /**
    * @param delayRegAction New value for property delayRegAction.
    */
   public void setDelayRegAction(AdcDataOperand delayRegAction)
   {
      this.delayRegAction = delayRegAction;
   }

   /**
    * @param outputPulseTime New value for property outputPulseTime.
    */
   public void setOutputPulseTime(AdcDataOperand outputPulseTime)
   {
      this.outputPulseTime = outputPulseTime;
   }

   /**
    * @param decelToStop New value for property decelToStop.
    */
   public void setDecelToStop(AdcDataOperand decelToStop)
   {
      this.decelToStop = decelToStop;
   }

   /**
    * @param capturePosition New value for property capturePosition.
    */
   public void setCapturePosition(AdcDataOperand capturePosition)
   {
      this.capturePosition = capturePosition;
   }

   /**
    * @param eventCount New value for property eventCount.
    */
   public void setEventCount(AdcDataOperand eventCount)
   {
      this.eventCount = eventCount;
   }

   /**
    * @param inProgressBit New value for property inProgressBit.
    */
   public void setInProgressBit(AdcDataOperand inProgressBit)
   {
      this.inProgressBit = inProgressBit;
   }

   /**
    * @param completeBit New value for property completeBit.
    */
   public void setCompleteBit(AdcDataOperand completeBit)
   {
      this.completeBit = completeBit;
   }

   /**
    * Duplicate the instance.
    * @return object that is a Clone of this instance.
    */
   public Object clone()
   {
      return copy(new AdcInst_BMOVE());
   }

   /***************************************************************************
    * Copies this object's fields into the target object.
    * @param other the target object to receive the copy
    * @return other
    ***************************************************************************
    */
   public Object copy(Object other)
   {
      // BMOVE fields are copied only when the target is an AdcInst_BMOVE; other targets get only
      // the superclass part.
      if (other instanceof AdcInst_BMOVE)
      {
         AdcInst_BMOVE target = (AdcInst_BMOVE) other;

         target.enable = this.enable;
         target.sCurveOpt = this.sCurveOpt;
         target.enableRegSetupOpt = this.enableRegSetupOpt;
         target.turnOnOutputOpt = this.turnOnOutputOpt;
         target.decelToStopOpt = this.decelToStopOpt;
         target.enableRegDelay = this.enableRegDelay;
         target.addressingOpt = this.addressingOpt;
         target.stopOpt = this.stopOpt;
         target.sCurvePerc = this.sCurvePerc;
         target.decelRate = this.decelRate;
         target.channelNbr = this.channelNbr;
         target.regInput = this.regInput;
         target.inputEdge = this.inputEdge;
         target.outputType = this.outputType;
         target.turnOnOutput = this.turnOnOutput;
         // Strings are immutable, so sharing them is enough.
         target.moduleName = this.moduleName;
         target.channelName = this.channelName;
         target.captureStoreTag = this.captureStoreTag;
         target.captureStoreCurrPosOpt = this.captureStoreCurrPosOpt;
         
         // Directions are Integers, so a shallow Vector.clone is enough; the operand lists get
         // their operands cloned, like the single operands below.
         target.directionValues = (Vector) (directionValues != null ? directionValues
               .clone()
               : null);
         target.targetValues = (targetValues != null ? new Vector(
               cloneTags(targetValues))
               : null);
         target.velocityValues = (velocityValues != null ? new Vector(
               cloneTags(velocityValues))
               : null);
         target.jerkValues = (jerkValues != null ? new Vector(cloneTags(jerkValues))
               : null);
         target.currentSegment = (AdcDataOperand) (currentSegment != null ? currentSegment
               .clone()
               : null);
         target.moveStatus = (AdcDataOperand) (moveStatus != null ? moveStatus
               .clone()
               : null);
         target.delayRegAction = (AdcDataOperand) (delayRegAction != null ? delayRegAction
               .clone()
               : null);
         target.outputPulseTime = (AdcDataOperand) (outputPulseTime != null ? outputPulseTime
               .clone()
               : null);
         target.decelToStop = (AdcDataOperand) (decelToStop != null ? decelToStop
               .clone()
               : null);
         target.capturePosition = (AdcDataOperand) (capturePosition != null ? capturePosition
               .clone()
               : null);
         target.eventCount = (AdcDataOperand) (eventCount != null ? eventCount
               .clone()
               : null);
         target.inProgressBit = (AdcDataOperand) (inProgressBit != null ? inProgressBit
               .clone()
               : null);
         target.completeBit = (AdcDataOperand) (completeBit != null ? completeBit
               .clone()
               : null);
      }
      return super.copy(other);
   }

   /****************************************************************************
    * {@inheritDoc}
    ****************************************************************************
    */
   public Vector getTunableOperands()
   {
      // Work on a copy so the target values of this instruction stay unchanged
      List allTunables = new Vector(getTargetValues());
      padWithNulls(allTunables, 16);
      // Order matters. Targets, velocities and jerks come first, then the three single operands.
      // colNames lists the same sequence with exactly 16 entries per list. The Vector copy above
      // throws if targetValues is null.
      allTunables.addAll(getVelocityValues());
      padWithNulls(allTunables, 32);
      allTunables.addAll(getJerkValues());
      padWithNulls(allTunables, 48);
      allTunables.add(getDelayRegAction());
      allTunables.add(getOutputPulseTime());
      allTunables.add(getDecelToStop());

      // These labels are written out for 16 segments and do not follow stepCount.
      final String[] colNames = new String[] {"Target 1", "Target 2",
         "Target 3", "Target 4", "Target 5", "Target 6", "Target 7",
         "Target 8", "Target 9", "Target 10", "Target 11", "Target 12",
         "Target 13", "Target 14", "Target 15", "Target 16", "Velocity 1",
         "Velocity 2", "Velocity 3", "Velocity 4", "Velocity 5", "Velocity 6",
         "Velocity 7", "Velocity 8", "Velocity 9", "Velocity 10",
         "Velocity 11", "Velocity 12", "Velocity 13", "Velocity 14",
         "Velocity 15", "Velocity 16", "Jerk 1", "Jerk 2", "Jerk 3", "Jerk 4",
         "Jerk 5", "Jerk 6", "Jerk 7", "Jerk 8", "Jerk 9", "Jerk 10",
         "Jerk 11", "Jerk 12", "Jerk 13", "Jerk 14", "Jerk 15", "Jerk 16",
         "Delay Registration Action by", "Output Pulse Time",
         "Decel to a Stop"};

      return pairConstTags(Arrays
            .asList(colNames), allTunables);
   }

   /**
    * Appends null entries until the list holds the given number of entries.
    * @param list list to extend
    * @param size wanted size
    */
   private static void padWithNulls(List list, int size)
   {
      while (list.size() < size)
      {
         list.add(null);
      }
   }

   /***************************************************************************
    * Returns the instruction name for the instruction represented by this module.
    ***************************************************************************
    */
   public String getInstructionName()
    { return "BMOVE" ;}

   /****************************************************************************
    * Return the code this object generates.
    * @return See getInstructionName();
    ****************************************************************************
    */
   public String generateCode()
    { return "BMOVE" ;}

   /****************************************************************************
    * Represent this object as a string.
    * @return String representation of this object.
    ****************************************************************************
    */
   public final String toString()
   {
      StringBuffer sbxxx = new StringBuffer();

      // The fields are read directly, so operands show as stored, not as returned by the getters
      // that pass them through validateDataOperand.
      sbxxx.append("\nAdcInst_BMOVE::");
      sbxxx.append(super.toString());
      sbxxx.append(", delayRegAction=");
      sbxxx.append(delayRegAction);
      sbxxx.append(", outputPulseTime=");
      sbxxx.append(outputPulseTime);
      sbxxx.append(", currentSegment=");
      sbxxx.append(currentSegment);
      sbxxx.append(", moveStatus=");
      sbxxx.append(moveStatus);
      sbxxx.append(", decelToStop=");
      sbxxx.append(decelToStop);
      sbxxx.append(", capturePosition=");
      sbxxx.append(capturePosition);
      sbxxx.append(", output type=");
      sbxxx.append(outputType);
      sbxxx.append(", event count=");
      sbxxx.append(eventCount);

      return sbxxx.toString();
   }

   /*******************************************************************************
    * {@inheritDoc}
    *
    *******************************************************************************
    */
   public AdcDataOperand[] getStatusOperands()
   {
      // Each operand goes through its getter and so through validateDataOperand; the order of the
      // array is fixed.
      return new AdcDataOperand[]{getDelayRegAction(), getOutputPulseTime(),
            getMoveStatus(), getCapturePosition(), getEventCount(),
            getInProgressBit(), getCompleteBit(), getCurrentSegment(),
            getDecelToStop()};
   }
}
