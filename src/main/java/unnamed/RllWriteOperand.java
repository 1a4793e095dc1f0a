/*
 * Compiler operand that takes its size from ScanTagRegistry for its label. scale places it at a
 * 4-byte aligned offset, which emit and toString then output. The constructor that takes a
 * compiler also queues the operand on the current subtask's pending items.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

public class RllWriteOperand extends AdcRllOperand implements TimeSource
{
	public AdcInstruction instruction;
	public int operandIndex;
	public String label;
	public int size;
	private long offset;

	public RllWriteOperand(AdcInstruction instruction, int operandIndex, String label)
	{
		this.instruction = instruction;
		this.operandIndex = operandIndex;
		this.label = label;
		this.size = ScanTagRegistry.getMaxSize(label);
	}

	public RllWriteOperand(AdcCompiler compiler, AdcInstruction instruction, int operandIndex, String label)
	{
		this(instruction, operandIndex, label);
		TaskDataModel taskDataModel = compiler.subtaskTable.getCurrentSubtask();
		taskDataModel.pendingItems.add(this);
	}

	@Override
	public final void setIndex(int offset)
	{
		this.size = offset;
	}

	@Override
	public final int getSize()
	{
		return 0;
	}

	@Override
	public final long scale(long offset)
	{
		// Align the offset to a 4-byte boundary.
		offset = (offset + 3) / 4 << 2;
		this.offset = offset;
		return offset + size;
	}

	@Override
	public final String getName()
	{
		return "WR-" + instruction.getInstructionName();
	}

	@Override
	public final long getLastUpdate()
	{
		return offset;
	}

	@Override
	public final int getWidth()
	{
		return size;
	}

	@Override
	public final void emit(IntWordList wordList)
	{
		// offset stays 0 until scale has run.
		wordList.appendWord(new Integer((int) offset));
	}

	@Override
	public final String toString()
	{
		return "0x" + Long.toHexString(offset).toUpperCase();
	}
}
