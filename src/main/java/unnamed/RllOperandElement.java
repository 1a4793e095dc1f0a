/*
 * Holds an RLL operand plus a modified flag and compiles to an OR instruction.
 */
package unnamed;

import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

/**
 * Element holding an RLL operand that compiles to an OR instruction.
 */
public final class RllOperandElement extends PlacementMerge implements RllProgramSource
{
	private AdcRllOperand operand = null;

	private boolean modified = false;

	public RllOperandElement()
	{
		super();
	}

	public RllOperandElement(AdcRllProgram program)
	{
		super(program);
	}

	@Override
	public final void copyFrom(ProgramLink obj)
	{
		super.copyFrom(obj);
		// The operand is shared by reference with the source element.
		this.operand = ((RllOperandElement) obj).operand;
		this.modified = ((RllOperandElement) obj).modified;
	}

	@Override
	public final void setOperand(AdcRllOperand operand)
	{
		this.operand = operand;
	}

	@Override
	public final AdcRllOperand getOperand()
	{
		return this.operand;
	}

	@Override
	public final void setEnabled(boolean enabled)
	{
		// The argument is ignored; any call marks the element modified, which isValid then
		// reports.
		this.modified = true;
	}

	@Override
	public final boolean isValid()
	{
		return this.modified;
	}

	@Override
	public final DatatypeInstruction compile(AdcCompiler compiler, AdcRllOperand operand)
	{
		// Uses the operand passed in, not the stored one.
		return new OrInstruction(compiler, operand);
	}

	@Override
	public final Object clone()
	{
		// The copy is cached in parent, so later calls return that same object even after this
		// element changes.
		if (this.parent == null)
		{
			this.parent = new RllOperandElement();
			this.parent.copyFrom(this);
		}
		return this.parent;
	}
}
