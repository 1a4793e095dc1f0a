package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

//====
// <P>Represents the SIND block.
// This block calculates the sin(x), given an angle expressed in degrees.</P>
//
//====
public class SinDBlock extends RangeCheckedMathBlock
{
	//========================================================================
	//== CONSTRUCTORS & INITIALIZERS
	//========================================================================

    public SinDBlock(AdcRllStatement_MATH param_MATH)
	{
	  super(7, param_MATH);
	}

	//========================================================================
	//== ACCESSORS & MUTATORS
	//========================================================================

    @Override
    public final boolean hasSyntaxError()
	{
	  // Sine takes exactly one input, the angle in degrees.
	  return true;
	}

    /**
     * The angle operand must be a real value, so this always answers true.
     */
    @Override
    public final boolean isConstant()
	{
	  return true;
	}

    @Override
    public final int getInstructionCount()
	{
	  return 26;
	}

	@Override
	public final String toString()
	{
	  return("sinD");
	}
}
