/*
 * Holds the settings of a BVM instruction as plain fields with getters and setters, plus a list of
 * segments that init fills with twelve new AdcHsSegmentData objects. It has the same layout as
 * AdcInst_BSCM, but without moveSelection, targetPosName or targetMoveDir. clone makes a bare
 * AdcInst_BVM and passes it to copy, which writes this instance's values into that argument,
 * cloning operands and segments, and then returns the result of the superclass copy. The getters
 * and setters pass references through unchanged, so objects handed in or out stay shared with the
 * caller.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;

/**
 BVM_definition

<B>Instruction Summary:</B>

The Blended Velocity Move (BVM) instruction model, holding the move
settings, the registration settings and the list of move segments.

BVM_end
*/

public class AdcInst_BVM extends AdcFunctionBlock
{    
    /**
     * The three run-state flags start false and are copied by value; no code in this class reads
     * them.
     */
    private boolean enable = false;
    private boolean pause = false;
    private boolean reset = false;
    /**
     * Starts as the empty string rather than null, so copy has a String to pass to new String on a
     * fresh instance.
     */
    private String outModName = "";
    /**
     * Has no initializer, so Java starts it at 0, as it does curnSegNum, inputNum, outputNum and
     * capturePosNum.
     */
    private int outChNum;
    /**
     * The only direction setting here is this operand; there is no int direction field beside it.
     */
    private AdcDataOperand targetMoveDirName = null;
    /**
     * Nothing here ties this number to the size of segments; any int is stored.
     */
    private int curnSegNum;
    /**
     * An int code starting at 0, stored without a range check and kept apart from the operand
     * rampToStopName.
     */
    private int stopAction = 0;
    private AdcDataOperand rampToStopName = null;
    // AdcHsSegmentData objects
    private ArrayList segments = null;
    /**
     * The flag and outMinSpeed are set on their own: setting the speed does not set the flag, and
     * the speed starts at 0.0f.
     */
    private boolean outMinSpeedOption = false; 
    private float outMinSpeed;
    /**
     * No setter consults this flag, so the registration fields below keep their values whichever
     * way it is set.
     */
    private boolean regInpOption = false;
    private int inputNum;
    private int regAction = 0;
    private int outputNum;
    /**
     * Operand fields start null and may stay null; copy then leaves the target's field null rather
     * than cloning.
     */
    private AdcDataOperand outPulseTimeName = null;
    private AdcDataOperand decelTimeName = null;
    private int capturePosNum;
    private AdcDataOperand capturePosName = null;
    private AdcDataOperand regDelayName = null;

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Default constructor
     */
    // -------------------------------------------------------------
    public AdcInst_BVM()
    {
        // Field initializers run after this super call returns, so segments is null until init or
        // setSegments gives it a list.
        super();  
    }

    // +++++++++++++++++++++++++++++
    /**
     Constructor
     @param name name for set
     */
    // ---------------------------------------------
    public AdcInst_BVM(String name)
    {
        // The name goes to the superclass; this class keeps no name field.
        super(name);
    }

    // ++++++++++++++++++++++++++++++++++++++++++++
    /**
     Initialize model data for Instruction.  Give instruction a default name.
     @return AdcInst_BVM
     */
    // ---------------------------------------------------
    public static AdcInst_BVM DefaultInstance()
    {
        // Only passes the default name to the constructor; it does not call init, so nothing here
        // fills segments.
        return new AdcInst_BVM("Blended Velocity Move");
    }
     // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the enable
     */
    // ---------------------------------------------------
    public boolean getEnable()
    {
        return enable;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the pause
     */
    // ---------------------------------------------------
    public boolean getPause()
    {
        return pause;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the reset
     */
    // ---------------------------------------------------
    public boolean getReset()
    {
        return reset;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the outModName
     */
    // ---------------------------------------------------
    public String getOutModName()
    {
        return outModName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the outChNum
     */
    // ---------------------------------------------------
    public int getOutChNum()
    {
        return outChNum;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the targetMoveDirName
     */
    // ---------------------------------------------------
    public AdcDataOperand getTargetMoveDirName()
    {
        // Returns the stored operand itself, so edits through it change this instruction.
        return targetMoveDirName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the curnSegNum
     */
    // ---------------------------------------------------
    public int getCurnSegNum()
    {
        return curnSegNum;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the stopAction
     */
    // ---------------------------------------------------
    public int getStopAction()
    {
        return stopAction;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the rampToStopName
     */
    // ---------------------------------------------------
    public AdcDataOperand getRampToStopName()
    {
        return rampToStopName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the segments
     */
    // ---------------------------------------------------
    public ArrayList getSegments()
    {
        // Returns the live list, or null before init or setSegments; changes through it change
        // this instruction's segments.
        return segments;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the outMinSpeedOption
     */
    // ---------------------------------------------------
    public boolean getOutMinSpeedOption()
    {
        return outMinSpeedOption;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the outMinSpeed
     */
    // ---------------------------------------------------
    public float getOutMinSpeed()
    {
        return outMinSpeed;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the regInpOption
     */
    // ---------------------------------------------------
    public boolean getRegInpOption()
    {
        return regInpOption;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the inputNum
     */
    // ---------------------------------------------------
    public int getInputNum()
    {
        return inputNum;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the regAction
     */
    // ---------------------------------------------------
    public int getRegAction()
    {
        return regAction;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the outputNum
     */
    // ---------------------------------------------------
    public int getOutputNum()
    {
        return outputNum;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the outPulseTimeName
     */
    // ---------------------------------------------------
    public AdcDataOperand getOutPulseTimeName()
    {
        return outPulseTimeName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the decelTimeName
     */
    // ---------------------------------------------------
    public AdcDataOperand getDecelTimeName()
    {
        return decelTimeName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the capturePosNum
     */
    // ---------------------------------------------------
    public int getCapturePosNum()
    {
        return capturePosNum;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the capturePosName
     */
    // ---------------------------------------------------
    public AdcDataOperand getCapturePosName()
    {
        return capturePosName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the regDelayName
     */
    // ---------------------------------------------------
    public AdcDataOperand getRegDelayName()
    {
        return regDelayName;
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param enable the enable to set
     */
    // ---------------------------------------------------
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param pause the pause to set
     */
    // ---------------------------------------------------
    public void setPause(boolean pause)
    {
        this.pause = pause;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param reset the reset to set
     */
    // ---------------------------------------------------
    public void setReset(boolean reset)
    {
        this.reset = reset;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param outModName the outModName to set
     */
    // ---------------------------------------------------
    public void setOutModName(String outModName)
    {
        // Stores the argument as given, null included.
        this.outModName = outModName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param outChNum the outChNum to set
     */
    // ---------------------------------------------------
    public void setOutChNum(int outChNum)
    {
        this.outChNum = outChNum;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param targetMoveDirName the targetMoveDirName to set
     */
    // ---------------------------------------------------
    public void setTargetMoveDirName( AdcDataOperand targetMoveDirName)
    {
        // Keeps the caller's operand object rather than a clone.
        this.targetMoveDirName = targetMoveDirName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param curnSegNum the curnSegNum to set
     */
    // ---------------------------------------------------
    public void setCurnSegNum(int curnSegNum)
    {
        this.curnSegNum = curnSegNum;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param stopAction the stopAction to set
     */
    // ---------------------------------------------------
    public void setStopAction(int stopAction)
    {
        this.stopAction = stopAction;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param rampToStopName the rampToStopName to set
     */
    // ---------------------------------------------------
    public void setRampToStopName(AdcDataOperand rampToStopName)
    {
        this.rampToStopName = rampToStopName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param segments the segments to set
     */
    // ---------------------------------------------------
    public void setSegments(ArrayList segments)
    {
        // Keeps the caller's list itself; its elements should be AdcHsSegmentData or null, because
        // copy casts each one to that type.
        this.segments = segments;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param outMinSpeedOption the outMinSpeedOption to set
     */
    // ---------------------------------------------------
    public void setOutMinSpeedOption(boolean outMinSpeedOption)
    {
        this.outMinSpeedOption = outMinSpeedOption;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param outMinSpeed the outMinSpeed to set
     */
    // ---------------------------------------------------
    public void setOutMinSpeed(float outMinSpeed)
    {
        this.outMinSpeed = outMinSpeed;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param regInpOption the regInpOption to set
     */
    // ---------------------------------------------------
    public void setRegInpOption(boolean regInpOption)
    {
        this.regInpOption = regInpOption;
    }
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param inputNum the inputNum to set
     */
    // ---------------------------------------------------
    public void setInputNum(int inputNum)
    {
        this.inputNum = inputNum;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param regAction the regAction to set
     */
    // ---------------------------------------------------
    public void setRegAction(int regAction)
    {
        this.regAction = regAction;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param outputNum the outputNum to set
     */
    // ---------------------------------------------------
    public void setOutputNum(int outputNum)
    {
        this.outputNum = outputNum;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param outPulseTimeName the outPulseTimeName to set
     */
    // ---------------------------------------------------
    public void setOutPulseTimeName(AdcDataOperand outPulseTimeName)
    {
        this.outPulseTimeName = outPulseTimeName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param decelTimeName the decelTimeName to set
     */
    // ---------------------------------------------------
    public void setDecelTimeName(AdcDataOperand decelTimeName)
    {
        this.decelTimeName = decelTimeName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param capturePosNum the capturePosNum to set
     */
    // ---------------------------------------------------
    public void setCapturePosNum(int capturePosNum)
    {
        this.capturePosNum = capturePosNum;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param capturePosName the capturePosName to set
     */
    // ---------------------------------------------------
    public void setCapturePosName(AdcDataOperand capturePosName)
    {
        this.capturePosName = capturePosName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param regDelayName the regDelayName to set
     */
    // ---------------------------------------------------
    public void setRegDelayName(AdcDataOperand regDelayName)
    {
        this.regDelayName = regDelayName;
    }

    //{**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**
    /** 
     * Initialization after class instantiation: creates 12 empty segments.
     */
    //}**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**
    public void init()
    {
        // The superclass setup runs first; then the segment list is replaced, so a second call to
        // init discards earlier segment edits.
        super.init();
        // start with 12 empty segments
        setSegments(new ArrayList());
        // Adds exactly 12 entries, indices 0 through 11.
        for (int k = 0; k < 12; k++)
        { 
            // Every entry is a new object, so the segments never share state with one another.
            segments.add( new AdcHsSegmentData() );
        }
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Initialize the rungs of this instruction (three).
     */
    // --------------------------------------------------------
    public void initNumRungs()
    {
        
        // The count is fixed at 3, whatever the segment or option settings are.
        initRungPlacements(3);
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Return a copy of this object
     */
    // --------------------------------------------------------
    @Override
    public Object clone()
    {
        // The bare instance is the target that copy fills from this object; the caller gets back
        // what copy returns.
        return copy(new AdcInst_BVM());
    }
    
     // ---------------------------------------------------------------
    /**
     * Copy the values from another object
     */
    // -------------------------------------------------------------------
    @Override
    public Object copy(Object from)
    {
        // Fields are written only when the target is an AdcInst_BVM; for another type, or null,
        // only super.copy sees the object.
        if ( from instanceof AdcInst_BVM)
        {
            // Values flow from this object into inst.
            AdcInst_BVM inst = (AdcInst_BVM) from;
            
            // Primitives are copied by value, so later changes on one object do not reach the
            // other.
            inst.enable = enable; 
            inst.pause = pause;
            inst.reset = reset;
            
            // Gives the target its own String object with the same characters.
            inst.outModName = new String(outModName);
            inst.outChNum = outChNum;
            
            // Uses AdcDataOperand.clone when an operand is present and leaves null as null; each
            // operand field below follows the same pattern.
            inst.targetMoveDirName =
            (targetMoveDirName == null? null :
                            ( AdcDataOperand) targetMoveDirName.clone() );
            
            inst.curnSegNum = curnSegNum;
            inst.stopAction = stopAction;
            
            inst.rampToStopName =
            (rampToStopName == null? null :
                            ( AdcDataOperand) rampToStopName.clone() );
            
            // The flags and number fields are plain values copied one by one.
            inst.outMinSpeedOption = outMinSpeedOption;
            inst.outMinSpeed = outMinSpeed;
            inst.regInpOption = regInpOption;
            inst.inputNum = inputNum;
            inst.regAction = this.regAction;
            inst.outputNum = outputNum;
            
            inst.outPulseTimeName =
            (outPulseTimeName == null? null :
                            ( AdcDataOperand) outPulseTimeName.clone() );
            
            inst.decelTimeName =
            (decelTimeName == null? null :
                            ( AdcDataOperand) decelTimeName.clone() );
            
            inst.capturePosNum = capturePosNum;
            
            inst.capturePosName =
            (capturePosName == null? null :
                            ( AdcDataOperand) capturePosName.clone() );
            inst.regDelayName =
            (regDelayName == null? null :
                            ( AdcDataOperand) regDelayName.clone() );
            
            // deep copy the AdcHsSegmentData-derived objects with
            // their clone() override!
            if ( segments == null)
                inst.segments = null;
            else
            {
                // A fresh list, so adding or removing segments on the copy leaves this list
                // untouched.
                inst.segments = new ArrayList();
                // Order is kept: element k of the copy comes from element k here, so 12 segments
                // from init become 12 in the copy.
                for (Object el : segments)
                {
                    // A ClassCastException is thrown here if any element is not an
                    // AdcHsSegmentData or null.
                    AdcHsSegmentData h = (AdcHsSegmentData) el;
                    // A null entry stays null instead of being cloned, so the copy keeps the same
                    // size and positions.
                    AdcHsSegmentData hh = (h == null ? null : (AdcHsSegmentData) h.clone() );
                    inst.segments.add(hh);
                }
            }
        }
        // Runs after this class's fields are written, so the superclass copies its own fields into
        // the same target; its result is what copy returns.
        return super.copy(from);
    }

    // ---------------------------------------------------------------
    /**
     * Get the internal instruction name.
     * @return the internal name in string format.
     */
    // -------------------------------------------------------------------
    @Override
    public String getInstructionName()
    {
        // The same fixed text that generateCode returns.
        return "BVM";
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     Generate code for this instruction.
     @return the instruction mnemonic.
     */
    // ---------------------------------------------------
    public String generateCode()
    {
        // Only the mnemonic; no move, registration or segment setting is part of it.
        return "BVM";
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    /** 
     * Return a string version of this instruction
     */
    // --------------------------------------------------------------------
    @Override
    public final String toString()
    {
        // Declared final, so subclasses keep this format: a newline, the class tag, then the
        // superclass text, with no BVM fields shown.
        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_BVM::");

        sb.append(super.toString());

        return sb.toString();
    }
 
}
