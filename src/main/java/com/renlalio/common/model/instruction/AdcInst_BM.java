package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;

/**
 ******************************************************************************
 * SLC AdcInst_BM Blended Move
 *
 ******************************************************************************
 */
public class AdcInst_BM extends AdcFunctionBlock implements
    HSMoveMinSpeedProperties, HSOChannelIDProperties, HSRegInputProperties
{
    /** default value initializations */
    private boolean enable = false;
    private boolean pause = false;
    private boolean reset = false;
    private String outModName = "";
    /**
     * Numeric fields without an initializer start at zero by Java default.
     */
    private int outChNum;
    private int moveSelection = 0;
    private int targetMoveDir = 0;
    private AdcDataOperand targetMoveDirName = null;
    /**
     * Starts null and changes only through setCurnSegNum or copy.
     */
    private AdcDataOperand curnSegNum;
    private int stopAction = 0;
    private AdcDataOperand rampToStopName = null;

    /** Contains the list of <code>AdcHsSegmentData</code> instances. */
    private ArrayList segments = null;
    /**
     * Unlike segments, presets entries are shared in copy, but a clone and its source hold
     * separate list objects.
     */
    private ArrayList presets = null;
    private boolean outMinSpeedOption = false;
    private float outMinSpeed;
    private boolean regInpOption = false;
    private int inputNum;
    private int regAction = 0;
    private int outputNum;
    private AdcDataOperand outPulseTimeName = null;
    private AdcDataOperand decelTimeName = null;
    private AdcDataOperand capturePos = null;
    private AdcDataOperand regDelayName = null;

    /**
     * Constructor AdcInst_BM
     */
    public AdcInst_BM()
    {
        super();
    }

    /**
     * Constructor AdcInst_BM
     * @param sText Instruction description.
     */
    public AdcInst_BM ( String sText)
    {
        super (sText);
    }

    /**
     * static DefaultInstance
     * Generates a default instance of this instruction
     * @return AdcInst_BM
     */
    public static AdcInst_BM DefaultInstance()
    {
        return new AdcInst_BM ("Blended Move");
    }

    /**
     * Get method for enable
     * @return enable
     */
    public boolean getEnable()
    {
        return enable;
    }

    /**
     * Get method for pause
     * @return pause
     */
    public boolean getPause()
    {
        return pause;
    }

    /**
     * Get method for reset
     * @return reset
     */
    public boolean getReset()
    {
        return reset;
    }

    /**
     * Get method for outModName
     * @return outModName
     */
    public String getOutModName()
    {
        return outModName;
    }

    /**
     * Get method for outChNum
     * @return outChNum
     */
    public int getOutChNum()
    {
        return outChNum;
    }

    /**
     * Get method for moveSelection
     * @return moveSelection
     */
    public int getMoveSelection()
    {
        return moveSelection;
    }

    /**
     * Get method for target move direction
     * @return target move direction
     */
    public int getTargetMoveDir()
    {
        return targetMoveDir;
    }

    /**
     * Get method for target move direction variable.
     * @return target move direction variable
     */
    public AdcDataOperand getTargetMoveDirName()
    {
        return targetMoveDirName;
    }

    /**
     * Gets the stop action of the instruction.
     * @return the stop action
     */
    public int getStopAction()
    {
        return stopAction;
    }

    /**
     * Gets the ramp to stop operand of the instruction.
     * @return the value to be set for decelerate to
     */
    public AdcDataOperand getRampToStopName()
    {
        return rampToStopName;
    }

    /**
     * Gets the stored in-memory reference to the list of
     * <code>AdcHsSegmentData</code> instances.
     * @return the segment data to be set
     */
    public ArrayList getSegments()
    {
        // Returns the live list, not a copy; changes made through it alter this instruction.
        return segments;
    }

    /**
     * @return the value to be set for output minimum speed option
     */
    public boolean getOutMinSpeedOption()
    {
        return outMinSpeedOption;
    }

    /**
     * @return the value to be set for minimum speed
     * <br>float
     */
    public float getOutMinSpeed()
    {
        return outMinSpeed;
    }

    /**
     * @return the value to be set for registration inputs option
     */
    public boolean getRegInpOption()
    {
        return regInpOption;
    }

    /**
     * @return the value to be set for inputs number
     */
    public int getInputNum()
    {
        return inputNum;
    }

    /**
     * @return the value to be set for indicates the action this input is to
     * perform.
     */
    public int getRegAction()
    {
        return regAction;
    }

    /**
     * @return the value to be set for outputs number
     */
    public int getOutputNum()
    {
        return outputNum;
    }

    /**
     * Gets the output pulse time operand of the instruction.
     * @return the value to be set for length of output pulse
     */
    public AdcDataOperand getOutPulseTimeName()
    {
        return outPulseTimeName;
    }

    /**
     * Gets the decel time operand of the instruction.
     * @return the value to be set for decelerate to
     */
    public AdcDataOperand getDecelTimeName()
    {
        return decelTimeName;
    }

    /**
     * Gets the capture position operand of the instruction.
     * @return the value to be set for capture position
     */
    public AdcDataOperand getCapturePos()
    {
        return capturePos;
    }

    /**
     * Gets the registration delay operand of the instruction.
     * @return the value to be set for delay registration by
     */
    public AdcDataOperand getRegDelayName()
    {
        return regDelayName;
    }

    /**
     * Set method for enable
     * @param enable
     */
    public void setEnable (boolean enable)
    {
        this.enable = enable;
    }

    /**
     * Set method for pause
     * @param pause
     */
    public void setPause (boolean pause)
    {
        this.pause = pause;
    }

    /**
     * Set method for reset
     * @param reset
     */
    public void setReset (boolean reset)
    {
        this.reset = reset;
    }

    /**
     * Set method for outModName
     * @param outModName
     */
    public void setOutModName (String outModName)
    {
        this.outModName = outModName;
    }

    /**
     * Set method for outChNum
     * @param outChNum
     */
    public void setOutChNum (int outChNum)
    {
        this.outChNum = outChNum;
    }

    /**
     * Set method for moveSelection
     * @param moveSelection
     */
    public void setMoveSelection (int moveSelection)
    {
        this.moveSelection = moveSelection;
    }

    /**
     * Set method for target move direction
     * @param targetMoveDir
     */
    public void setTargetMoveDir (int targetMoveDir)
    {
        this.targetMoveDir = targetMoveDir;
    }

    /**
     * Set method for target move direction variable
     * @param targetMoveDirName
     */
    public void setTargetMoveDirName (AdcDataOperand targetMoveDirName)
    {
        this.targetMoveDirName = targetMoveDirName;
    }

    /**
     * Sets the stopAction for the instruction.
     * @param stopAction the stopAction
     */
    public void setStopAction(int stopAction)
    {
        this.stopAction = stopAction;
    }

    /**
     * Sets the rampToStop for the instruction.
     * @param rampToStopName the value to be set for rampToStop
     */
    public void setRampToStopName(AdcDataOperand rampToStopName)
    {
        this.rampToStopName = rampToStopName;
    }

    /**
     * Sets the in-memory reference to the list of
     * <code>AdcHsSegmentData</code> instances.
     * @param segments the segment data to be set
     */
    public void setSegments (ArrayList segments)
    {
        // Stores the caller's list itself, so the caller and this instance share it until a copy
        // deep-copies its entries.
        this.segments = segments;
    }

    /**
     * @param outMinSpeed the value to be set for minimum speed
     */
    public void setOutMinSpeed (float outMinSpeed)
    {
        this.outMinSpeed = outMinSpeed;
    }

    /**
     * @param inputNum the value to be set for inputs number
     */
    public void setInputNum (int inputNum)
    {
        this.inputNum = inputNum;
    }

    /**
     * @param regAction the value to be set for indicates the action this input
     * is to perform.
     */
    public void setRegAction (int regAction)
    {
        this.regAction = regAction;
    }

    /**
     * @param outputNum the value to be set for outputs number
     */
    public void setOutputNum (int outputNum)
    {
        this.outputNum = outputNum;
    }

    /**
     * Sets the outPulseTime for the instruction.
     * @param outPulseTimeName the value to be set for length of output pulse
     */
    public void setOutPulseTimeName(AdcDataOperand outPulseTimeName)
    {
        this.outPulseTimeName = outPulseTimeName;
    }

    /**
     * Sets the decelTime for the instruction.
     * @param decelTimeName the value to be set for decelerate to a stop in time
     */
    public void setDecelTimeName(AdcDataOperand decelTimeName)
    {
        this.decelTimeName = decelTimeName;
    }

    /**
     * Sets the capturePos for the instruction.
     * @param capturePos the value to be set for capture position.
     */
    public void setCapturePos(AdcDataOperand capturePos)
    {
        this.capturePos = capturePos;
    }

    /**
     * Sets the regDelay for the instruction.
     * @param regDelayName the value to be set for delay registration by
     */
    public void setRegDelayName(AdcDataOperand regDelayName)
    {
        this.regDelayName = regDelayName;
    }

    /**
     * Get method for current segment number variable
     * @return curnSegNum
     */
    public AdcDataOperand getCurnSegNum()
    {
        return curnSegNum;
    }

    /**
     * Set method for current segment number variable
     * @param curnSegNum
     */
    public void setCurnSegNum(AdcDataOperand curnSegNum)
    {
        this.curnSegNum = curnSegNum;
    }

    /**
     * @return the current value of the minimum speed options
     * <br>boolean
     */
    public boolean isOutMinSpeedOption()
    {
        return outMinSpeedOption;
    }

    /**
     * @param outMinSpeedOption the value to be set for minimum speed options
     */
    public void setOutMinSpeedOption(boolean outMinSpeedOption)
    {
        this.outMinSpeedOption = outMinSpeedOption;
    }

    /**
     * return the current value of the reg inputs
     * @return boolean
     */
    public boolean isRegInpOption()
    {
        return regInpOption;
    }

    /**
     * @param regInpOption the value to be set for registration inputs option
     */
    public void setRegInpOption(boolean regInpOption)
    {
        this.regInpOption = regInpOption;
    }

    /**
     * Sets default values, including the list of segment data.
     */
    public void init()
    {
        super.init();
        // A fresh list replaces any existing one, so init discards segments set earlier rather
        // than adding to them.
        setSegments(new ArrayList());
        
        // Initialize list of segment data.
        for (int i = 0; i < 12; i++)
        {
            // After init the list always holds exactly 12 default segments, indexes 0 to 11.
            segments.add(new AdcHsSegmentData());
        }
    }

   /**
    * {@inheritDoc}
    */
   public void initNumRungs()
   {
      // Fixed at three rungs whatever the instruction settings are.
      initRungPlacements(3);
   }

    /**
     * Duplicate the instance.
     * @return object that is a Clone of this instance.
     */
    public Object clone ()
    {
        // A fresh BM target keeps the runtime class; copy fills in every field.
        return copy(new AdcInst_BM());
    }

    /**
     * Copies this object's fields into the target object.
     * @param other the target object to receive the copy
     * @return other
     */
    public Object copy ( Object other )
    {
        // BM fields are copied only when the target is an AdcInst_BM; any other target receives
        // only what super.copy copies.
        if ( other instanceof AdcInst_BM )
        {
            AdcInst_BM target = (AdcInst_BM)other;
            
            target.enable = enable;
            target.pause = pause;
            target.reset = reset;
            // new String throws NullPointerException on null, so outModName must not be null when
            // copying, although setOutModName accepts null.
            target.outModName = new String(outModName);
            target.outChNum = outChNum;
            target.moveSelection = moveSelection;
            target.targetMoveDir = targetMoveDir;
            
            // Operands are cloned so the copy can be edited without changing this instance; a null
            // operand stays null.
            target.targetMoveDirName = (AdcDataOperand) 
                ( targetMoveDirName != null ?
                 targetMoveDirName.clone() :
                 null);
            
            target.curnSegNum = (AdcDataOperand)
                ( curnSegNum != null ?
                        curnSegNum.clone() : 
                        null);
            target.stopAction = stopAction;
            target.rampToStopName = (AdcDataOperand)
                ( rampToStopName != null ?
                 rampToStopName.clone() :
                 null);
            
            target.outMinSpeedOption = outMinSpeedOption;
            target.outMinSpeed = outMinSpeed;
            target.regInpOption = regInpOption;
            target.inputNum = inputNum;
            target.regAction = regAction;
            target.outputNum = outputNum;
            // A new list holding the same entries, so edits to one presets list do not change the other.
            target.presets = (presets == null ? null : new ArrayList(presets));
            
            target.outPulseTimeName = (AdcDataOperand)
                (
                 outPulseTimeName != null ?
                 outPulseTimeName.clone() : null);
            
            target.decelTimeName = (AdcDataOperand)
                (
                 decelTimeName != null ?
                 decelTimeName.clone() : null);
            
            target.capturePos = (AdcDataOperand)
                (
                 capturePos != null ?
                 capturePos.clone() : null);
            
            target.regDelayName = (AdcDataOperand)
                (
                 regDelayName != null ?
                 regDelayName.clone() : null);
            
            // Segments are deep-copied into a new list; each entry is cloned and null entries stay
            // null in the same position, so size and order match.
            if ( segments == null )
                target.segments = null;
            else
            {
                target.segments = new ArrayList();
                for (Iterator iter = segments.iterator(); iter.hasNext();)
                {
                    AdcHsSegmentData segData = (AdcHsSegmentData)iter.next();
                    target.segments.add((segData == null ?
                            null : segData.clone()));
                }
            }
        }
        // Runs after the BM fields are set; its return value is what copy and clone hand back.
        return super.copy(other);
    }

    /**
     * Returns the instruction name for the instruction represented by this
     * module.
     * @return the instruction name
     */
    public String getInstructionName()
    {
        return "BM";
    }

    /**
     * Return the code this object generates.
     * @return See getInstructionName();
     */
    public String generateCode()
    {
        return "BM";
    }

    /**
     * Represent this object as a string.
     * @return String representation of this object.
     */
    public final String toString ()
    {
        StringBuffer sbxxx = new StringBuffer();

        sbxxx.append("\nAdcInst_BM::");
        sbxxx.append(super.toString());

        return sbxxx.toString();
    }
    
    /**
     * getPresets
     * @return presets
     */
    public ArrayList getPresets()
    {
        // Returns the live list, possibly null before setPresets is called.
        return this.presets;
    }

    /**
     * It is used to set the presets.
     * @param presets
     */
    public void setPresets(ArrayList presets)
    {
        this.presets = presets;
    }
    
}
