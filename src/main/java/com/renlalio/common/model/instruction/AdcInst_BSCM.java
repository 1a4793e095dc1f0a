/*
 * Holds the settings of a BSCM instruction as plain fields with getters and setters, plus a list
 * of segments that init fills with twelve new AdcHsSegmentData objects. clone makes a bare
 * AdcInst_BSCM and passes it to copy, and copy writes this instance's values into that argument:
 * primitives by value, operands and segments through their own clone methods, the module name as a
 * new String. It then hands the same argument to the superclass copy and returns that call's
 * result. The getters and setters pass references straight through, so an operand or list given in
 * or taken out stays shared with the caller until a copy is made.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;

/**
BSCM_definition

<B>Instruction Summary:</B>

The Blended S-Curve Move (BSCM) instruction model, holding the move
settings, the registration settings and the list of move segments.

BSCM_end
*/

public class AdcInst_BSCM extends
AdcFunctionBlock
{    
    /**
     * The three run-state flags start false and are copied by value; nothing in this class reads
     * them, so any meaning comes from code that calls the getters.
     */
    private boolean enable = false;
    private boolean pause = false;
    private boolean reset = false;
    /**
     * Starts as the empty string rather than null, so a fresh instance already has a String for
     * copy to pass to new String.
     */
    private String outModName = "";
    /**
     * Has no initializer, so Java starts it at 0; the same holds for curnSegNum, inputNum,
     * outputNum and capturePosNum.
     */
    private int outChNum;
    /**
     * An int code starting at 0; setMoveSelection stores any value without a range check.
     */
    private int moveSelection = 0;
    /**
     * Each operand field starts null and may stay null; copy tests each one and leaves the
     * target's field null rather than calling clone.
     */
    private AdcDataOperand targetPosName = null;
    /**
     * Kept beside the operand field targetMoveDirName; the two are set and copied on their own,
     * and no code here keeps them in step.
     */
    private int targetMoveDir = 0;
    private AdcDataOperand targetMoveDirName = null;
    /**
     * Nothing here ties this number to the size of segments; setCurnSegNum stores any int.
     */
    private int curnSegNum;
    /**
     * An int code starting at 0, kept apart from the operand rampToStopName.
     */
    private int stopAction = 0;
    private AdcDataOperand rampToStopName = null;
    // AdcHsSegmentData objects
    private ArrayList segments = null;
    /**
     * The flag and outMinSpeed are separate fields: setting the speed does not set the flag, and
     * the speed starts at 0.0f.
     */
    private boolean outMinSpeedOption = false;
    private float outMinSpeed;
    /**
     * None of the setters look at this flag, so the registration fields below it keep their values
     * whether it is true or false.
     */
    private boolean regInpOption = false;
    private int inputNum;
    private int regAction = 0;
    private int outputNum;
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
    public AdcInst_BSCM()
    {
        // Field initializers run after this super call returns, so every field ends up at its
        // declared start value and segments is null until init or setSegments gives it a list.
        super();  
    }

    // +++++++++++++++++++++++++++++
    /**
     Constructor
     @param name name for set
     */
    // ---------------------------------------------
    public AdcInst_BSCM(String name)
    {
        // The name goes to the superclass; this class stores no name of its own.
        super(name);
    }

    // ++++++++++++++++++++++++++++++++++++++++++++
    /**
     Initialize model data for Instruction.  Give instruction a default name.
     @return AdcInst_BSCM
     */
    // ---------------------------------------------------
    public static AdcInst_BSCM DefaultInstance()
    {
        // Only passes the default name to the constructor; it does not call init here, so nothing
        // in this method fills segments.
        return new AdcInst_BSCM("Blended S-Curve Move");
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
     * @return the moveSelection
     */
    // ---------------------------------------------------
    public int getMoveSelection()
    {
        return moveSelection;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the targetPosName
     */
    // ---------------------------------------------------
    public AdcDataOperand getTargetPosName()
    {
        // Returns the stored operand itself, not a copy, so edits through it change this
        // instruction.
        return targetPosName;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the targetMoveDir
     */
    // ---------------------------------------------------
    public int getTargetMoveDir()
    {
        return targetMoveDir;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @return the targetMoveDirName
     */
    // ---------------------------------------------------
    public AdcDataOperand getTargetMoveDirName()
    {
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
        // Returns the live list, or null before init or setSegments; adding or removing through it
        // changes this instruction's segments.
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
     * @param v the enable to set
     */
    // ---------------------------------------------------
    public void setEnable(boolean v)
    {
        enable = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the pause to set
     */
    // ---------------------------------------------------
    public void setPause(boolean v)
    {
        pause = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the reset to set
     */
    // ---------------------------------------------------
    public void setReset(boolean v)
    {
        reset = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the outModName to set
     */
    // ---------------------------------------------------
    public void setOutModName(String v)
    {
        // Stores the argument as given, null included.
        outModName = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the outChNum to set
     */
    // ---------------------------------------------------
    public void setOutChNum(int v)
    {
        outChNum = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the moveSelection to set
     */
    // ---------------------------------------------------
    public void setMoveSelection(int v)
    {
        moveSelection = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the targetPosName to set
     */
    // ---------------------------------------------------
    public void setTargetPosName( AdcDataOperand v)
    {
        // Keeps the caller's operand object; if the caller goes on editing it, those edits show up
        // here.
        targetPosName = v;
    }
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the targetMoveDir to set
     */
    // ---------------------------------------------------
    public void setTargetMoveDir(int v)
    {
        targetMoveDir = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the targetMoveDirName to set
     */
    // ---------------------------------------------------
    public void setTargetMoveDirName( AdcDataOperand v)
    {
        targetMoveDirName = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the curnSegNum to set
     */
    // ---------------------------------------------------
    public void setCurnSegNum(int v)
    {
        curnSegNum = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the stopAction to set
     */
    // ---------------------------------------------------
    public void setStopAction(int v)
    {
        stopAction = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the rampToStopName to set
     */
    // ---------------------------------------------------
    public void setRampToStopName(AdcDataOperand v)
    {
        rampToStopName = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the segments to set
     */
    // ---------------------------------------------------
    public void setSegments(ArrayList v)
    {
        // Keeps the caller's list itself; its elements should be AdcHsSegmentData or null, since
        // copy casts each element to that type.
        segments = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the outMinSpeedOption to set
     */
    // ---------------------------------------------------
    public void setOutMinSpeedOption(boolean v)
    {
        outMinSpeedOption = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the outMinSpeed to set
     */
    // ---------------------------------------------------
    public void setOutMinSpeed(float v)
    {
        outMinSpeed = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the regInpOption to set
     */
    // ---------------------------------------------------
    public void setRegInpOption(boolean v)
    {
        regInpOption = v;
    }
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the inputNum to set
     */
    // ---------------------------------------------------
    public void setInputNum(int v)
    {
        inputNum = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the regAction to set
     */
    // ---------------------------------------------------
    public void setRegAction(int v)
    {
        regAction = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the outputNum to set
     */
    // ---------------------------------------------------
    public void setOutputNum(int v)
    {
        outputNum = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the outPulseTimeName to set
     */
    // ---------------------------------------------------
    public void setOutPulseTimeName(AdcDataOperand v)
    {
        outPulseTimeName = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the decelTimeName to set
     */
    // ---------------------------------------------------
    public void setDecelTimeName(AdcDataOperand v)
    {
        decelTimeName = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the capturePosNum to set
     */
    // ---------------------------------------------------
    public void setCapturePosNum(int v)
    {
        capturePosNum = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the capturePosName to set
     */
    // ---------------------------------------------------
    public void setCapturePosName(AdcDataOperand v)
    {
        capturePosName = v;
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * @param v the regDelayName to set
     */
    // ---------------------------------------------------
    public void setRegDelayName(AdcDataOperand v)
    {
        regDelayName = v;
    }
    

    //{**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**
    /** 
     * Initialization after class instantiation: creates 12 empty segments.
     */
    //}**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**--**
    @Override
    public void init()
    {
        // The superclass setup runs first; then any existing list is replaced, so calling init
        // again throws away earlier segment edits.
        super.init();
        // start with 12 empty segments
        setSegments(new ArrayList());
        // Adds exactly 12 entries, indices 0 through 11.
        for (int k = 0; k < 12; k++)
        { 
            // Each entry is a distinct new object, so editing one segment leaves the other eleven
            // unchanged.
            segments.add( new AdcHsSegmentData() );
        }
    }
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Initialize the rungs of this instruction (three).
     */
    // --------------------------------------------------------
    @Override
    public void initNumRungs()
    {
        // The count is fixed at 3 and depends on no field of this instruction.
        initRungPlacements(3);
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * Return a copy of this object 
     */
    // ---------------------------------------------------
    @Override
    public Object clone()
    {
        // The new instance is the target that copy fills from this object; the caller gets back
        // whatever copy returns, which is the result of super.copy.
        return copy(new AdcInst_BSCM());
    }
    
     // ---------------------------------------------------------------
    /**
     * Copy the values from another object
     */
    // -------------------------------------------------------------------
    @Override
    public Object copy(Object from)
    {
        // Fields are written only when the target is an AdcInst_BSCM; for any other type, or for
        // null, this block is skipped and only super.copy sees the object.
        if ( from instanceof AdcInst_BSCM)
        {
            // Values flow from this object into inst, not the other way round.
            AdcInst_BSCM inst = (AdcInst_BSCM) from;
            
            // Primitives are copied by value, so a later change on either object does not reach
            // the other.
            inst.enable = this.enable; 
            inst.pause = this.pause;
            inst.reset = this.reset;
            
            // new String gives the target its own String object holding the same characters.
            inst.outModName = new String(this.outModName);
            inst.outChNum = this.outChNum;
            inst.moveSelection = this.moveSelection;
            
            // Uses AdcDataOperand.clone when an operand is present and null otherwise; the same
            // pattern repeats for every operand field below.
            inst.targetPosName =
            (this.targetPosName == null? null :
                            ( AdcDataOperand) this.targetPosName.clone() );
            
            inst.targetMoveDir = this.targetMoveDir;
            
            inst.targetMoveDirName =
            (this.targetMoveDirName == null? null :
                            ( AdcDataOperand) this.targetMoveDirName.clone() );
            
            inst.curnSegNum = this.curnSegNum;
            inst.stopAction = this.stopAction;
            
            inst.rampToStopName =
            (this.rampToStopName == null? null :
                            ( AdcDataOperand) this.rampToStopName.clone() );
            
            // The option flags and their number fields are plain values copied in the order they
            // are declared.
            inst.outMinSpeedOption = this.outMinSpeedOption;
            inst.outMinSpeed = this.outMinSpeed;
            inst.regInpOption = this.regInpOption;
            inst.inputNum = this.inputNum;
            inst.regAction = this.regAction;
            inst.outputNum = this.outputNum;
            
            inst.outPulseTimeName =
            (this.outPulseTimeName == null? null :
                            ( AdcDataOperand) this.outPulseTimeName.clone() );
            
            inst.decelTimeName =
            (this.decelTimeName == null? null :
                            ( AdcDataOperand) this.decelTimeName.clone() );
            
            inst.capturePosNum = this.capturePosNum;
            
            inst.capturePosName =
            (this.capturePosName == null? null :
                            ( AdcDataOperand) this.capturePosName.clone() );
            
            inst.regDelayName =
            (this.regDelayName == null? null :
                            ( AdcDataOperand) this.regDelayName.clone() );
            
            //deep clone the AdcHsSegmentData-derived objects with
            // their clone() override!
            if ( this.segments == null)
                inst.segments = null;
            else
            {
                // A fresh list, so adding or removing segments on the copy leaves this instance's
                // list untouched.
                inst.segments = new ArrayList();
                
                // Order is kept: element k of the copy comes from element k here, so the 12
                // segments made by init give the copy 12 as well.
                for (Object o : segments)
                {
                    // A ClassCastException is thrown here if the list holds anything other than
                    // AdcHsSegmentData or null.
                    AdcHsSegmentData segment = (AdcHsSegmentData) o;

                    // A null entry is carried over as null instead of being cloned, so the copied
                    // list keeps the same size and positions.
                    AdcHsSegmentData seg2 = (segment == null ? null : (AdcHsSegmentData) segment.clone() );
                    inst.segments.add(seg2);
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
        return "BSCM";
    }
    
    
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     Generate code for this instruction.
     @return the instruction mnemonic.
     */
    // ---------------------------------------------------
    public String generateCode()
    {
        // Only the mnemonic; none of the move, registration or segment settings go into this text.
        return "BSCM";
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
        // superclass text, with no fields of this class.
        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_BSCM::");

        sb.append(super.toString());

        return sb.toString();
    }
}
