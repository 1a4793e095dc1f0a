/*
 * Holds the settings of a dynamic positioning function block: enable and pause flags, a module
 * name, and operands for the frequency limits, acceleration, start direction, zero and target
 * positions, and the output state. Both constructors set up three rung placements through the base
 * class. Only the output operand is exposed as status, and clone/copy deep-copy every operand into
 * a fresh instance.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_DYPOS extends AdcFunctionBlock
{
    private boolean enable = false;
    private boolean pause = false;
    private String ctrioModName = null;

    private AdcDataOperand output = null;
    private AdcDataOperand minFreq = null;
    private AdcDataOperand maxFreq = null;
    private AdcDataOperand accelRate = null;
    private AdcDataOperand startDir = null;
    private AdcDataOperand zeroPosition  = null;
    private AdcDataOperand targetPosition = null;
    private AdcDataOperand outputEnabled = null;
    private AdcDataOperand outputComplete = null;
        
    public AdcInst_DYPOS()
    {
        super();
        // Both constructors pass 3, so every instance starts with the same placement setup
        // whichever constructor is used.
        initRungPlacements(3);
    }
    
    public AdcInst_DYPOS(String name)
    {
        super(name);
        initRungPlacements(3);
    }
    
    /**
     * Instances made here carry the name "Dynamic Position" and no operands set.
     */
    public static AdcInst_DYPOS DefaultInstance()
    {
        return new AdcInst_DYPOS("Dynamic Position");
    }

    public boolean getEnable()
    {
        return enable;
    }

    public boolean getPause()
    {
        return pause;
    }

    public String getCtrioModName()
    {
        return ctrioModName;
    }

    public AdcDataOperand getOutput()
    {
        return output;
    }

    public AdcDataOperand getMinFreq()
    {
        return minFreq;
    }

    public AdcDataOperand getMaxFreq()
    {
        return maxFreq;
    }

    public AdcDataOperand getAccelRate()
    {
        return accelRate;
    }

    public AdcDataOperand getStartDir()
    {
        return startDir;
    }

    public AdcDataOperand getZeroPosition()
    {
        return zeroPosition;
    }

    public AdcDataOperand getTargetPosition()
    {
        return targetPosition;
    }

    public AdcDataOperand getOutputEnabled()
    {
        return outputEnabled;
    }

    public AdcDataOperand getOutputComplete()
    {
        return outputComplete;
    }
    
    /**
     * Always returns a one-element array, whose element is null until setOutput is called.
     */
    @Override
    public AdcDataOperand[] getStatusOperands() 
    {
    	return new AdcDataOperand [] { getOutput() }; 
    }

    public void setEnable(boolean in)
    {
        enable = in;
    }

    public void setPause(boolean in)
    {
        pause = in;
    }

    public void setCtrioModName(String in)
    {
        ctrioModName = in;
    }

    public void setOutput(AdcDataOperand in)
    {
        output = in;
    }

    public void setMinFreq(AdcDataOperand in)
    {
        minFreq = in;
    }

    public void setMaxFreq(AdcDataOperand in)
    {
        maxFreq = in;
    }

    public void setAccelRate(AdcDataOperand in)
    {
        accelRate  = in;
    }

    public void setStartDir(AdcDataOperand in)
    {
        startDir = in;
    }

    public void setZeroPosition(AdcDataOperand in)
    {
        zeroPosition = in;
    }

    public void setTargetPosition(AdcDataOperand in)
    {
        targetPosition = in;
    }

    public void setOutputEnabled(AdcDataOperand in)
    {
        outputEnabled = in;
    }

    public void setOutputComplete(AdcDataOperand in)
    {
        outputComplete = in;
    }

    @Override
    public Object clone()
    {
        // A blank instance is filled by copy, which also copies the base class fields.
        AdcInst_DYPOS newClone = new AdcInst_DYPOS();

        return copy(newClone);
    }
    
    @Override
    public Object copy(Object astElement)
    {
        // Every operand is cloned or left null, and the name string is copied; a target of another
        // type only gets the base class copy.
        if (astElement instanceof AdcInst_DYPOS)
        {
            AdcInst_DYPOS toReturn = (AdcInst_DYPOS)astElement;
            toReturn.accelRate = (AdcDataOperand)(accelRate != null ? accelRate.clone() : null);
            toReturn.ctrioModName = (ctrioModName != null ? new String(ctrioModName) : null);
            toReturn.enable = enable;
            toReturn.maxFreq = (AdcDataOperand)(maxFreq != null ? maxFreq.clone() : null);
            toReturn.minFreq = (AdcDataOperand)(minFreq != null ? minFreq.clone() : null);
            toReturn.output = (AdcDataOperand)(output != null ? output.clone() : null);
            toReturn.outputComplete = (AdcDataOperand)(outputComplete != null ? outputComplete.clone() : null);
            toReturn.outputEnabled = (AdcDataOperand)(outputEnabled != null ? outputEnabled.clone() : null);
            toReturn.pause = pause;
            toReturn.startDir = (AdcDataOperand)(startDir != null ? startDir.clone() : null);
            toReturn.targetPosition = (AdcDataOperand)(targetPosition != null ? targetPosition.clone() : null);
            toReturn.zeroPosition = (AdcDataOperand)(zeroPosition != null ? zeroPosition.clone() : null);
        }
        return super.copy(astElement);
    }

    @Override
    public String getInstructionName()
    {
        return "DYPOS";
    }

    /**
     * Returns the same mnemonic as getInstructionName.
     */
    public String generateCode()
    {
        return "DYPOS";
    }

    @Override
    public final String toString()
    {
        // Puts a class marker on a new line before the base class text.
        StringBuffer buffer = new StringBuffer();

        buffer.append("\nAdcInst_DYPOS::");
        buffer.append(super.toString());

        return buffer.toString();
    }
}
