package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * Base of the statements compiled from one instruction: the opcode word, the byte length of the
 * words that follow (that word included), then one word per operand slot (slots count from 1). A slot no operand was written to holds the no-value word
 * 0xF0000000. Data operands are resolved and type-checked as they are written.
 */
public abstract class StatementBase extends RllStatement {

	/** Word of a slot that holds no value. */
	private static final int NO_VALUE = 0xF0000000;

	public AdcInstruction instruction;
	/** The operand the statement was built on. */
	public AdcRllOperand sourceOperand;
	/** Operands by slot number (Integer). */
	public TreeMap argumentSlots = new TreeMap();

	public StatementBase(AdcCompiler compiler, String name, AdcInstruction instruction) {
		super(compiler, name);
		this.instruction = instruction;
		this.sourceOperand = currentOperand;
	}

	/** Statements that may have no operand say so here. */
	protected boolean allowsNoOperand() {
		return false;
	}

	/** Throws NULL_TAG when the instruction has no operand and the statement needs one. */
	public final void setNoOperand(boolean none) {
		checkNullTag(none && !allowsNoOperand());
	}

	/** Immediate statements are those of the CompileInstructionBase subclasses. */
	protected boolean isImmediate() {
		return false;
	}

	// slot writers --------------------------------------------------------

	public final void writeValue(int slot, int value) {
		writeValue(slot, new NumericOperand(value));
	}

	public final void writeValue(int slot, Number value) {
		writeValue(slot, new NumericOperand(value));
	}

	/** A null operand writes the no-value word. */
	public final void writeValue(int slot, AdcRllOperand operand) {
		argumentSlots.put(Integer.valueOf(slot), operand == null ? new NumericOperand(NO_VALUE) : operand);
	}

	public final void writeValue(int slot, AdcRllOperand operand, DataTypeSet types) {
		if (operand != null && operand.getTag() != null) {
			AdcCompiler.checkOperandType(operand, types);
		}
		writeValue(slot, operand);
	}

	/** The flag tells whether the operand is required; a null operand writes the no-value word. */
	public final void writeValue(int slot, AdcRllOperand operand, DataTypeSet types, boolean used) {
		checkNullTag(used && operand == null);
		writeValue(slot, operand, types);
	}

	public final void writeValue(int slot, AdcDataOperand data) {
		writeData(slot, data, null, 0);
	}

	/** An input operand; a null operand writes the no-value word. */
	public final void writeValue(int slot, AdcDataOperand data, DataTypeSet types) {
		writeData(slot, data, types, 0);
	}

	/** An input operand that must be present when used (required); a null operand writes the no-value word. */
	public final void writeValue(int slot, AdcDataOperand data, DataTypeSet types, boolean used) {
		checkNullTag(used && data == null);
		writeData(slot, data, types, 0);
	}

	/** An input operand required when used, written when present. */
	public final void writeOptional(int slot, AdcDataOperand data, DataTypeSet types, boolean used) {
		writeData(slot, data, types, 0);
	}

	/** An output operand; a null operand writes the no-value word. */
	public final void writeOutput(int slot, AdcDataOperand data, DataTypeSet types) {
		writeData(slot, data, types, 1);
	}

	/** An output operand that must be present when used (required); a null operand writes the no-value word. */
	public final void writeOutput(int slot, AdcDataOperand data, DataTypeSet types, boolean used) {
		checkNullTag(used && data == null);
		writeData(slot, data, types, 1);
	}

	private void writeData(int slot, AdcDataOperand data, DataTypeSet types, int flags) {
		if (data == null) {
			writeValue(slot, (AdcRllOperand) null);
			return;
		}
		AdcRllOperand operand = resolveOperand(data, flags);
		if (types != null) {
			AdcCompiler.checkOperandType(operand, types);
		}
		writeValue(slot, operand);
	}

	/** The address of a data operand plus offset bytes. */
	public final AdcRllOperand offsetOperand(AdcDataOperand data, int offset) {
		return new NumericOperand((int) (compiler.memoryLayout.getOperandValue(data) + offset));
	}

	/** Gives the slot a work word of its own. */
	public final void reserveWorkArea(int slot) {
		writeValue(slot, new ValueOperand(compiler.counterArea, 2, false));
	}

	/** The operand of a slot; an empty slot first gets a work word. */
	public final AdcRllOperand createOperand(int slot) {
		if (!argumentSlots.containsKey(Integer.valueOf(slot))) {
			reserveWorkArea(slot);
		}
		return (AdcRllOperand) argumentSlots.get(Integer.valueOf(slot));
	}

	// instruction options -------------------------------------------------

	/** Calls the named getter of the instruction; a null result or a missing instruction gives dflt. */
	public static Object getInstructionOption(String getter, AdcInstruction instruction, Object dflt) {
		if (instruction == null) {
			return dflt;
		}
		Object value = invokeMethod(getter, instruction, null);
		return value == null ? dflt : value;
	}

	// size and output -----------------------------------------------------

	private int slotCount() {
		return argumentSlots.isEmpty() ? 0 : ((Integer) argumentSlots.lastKey()).intValue();
	}

	/** The opcode, the length word and the slots. */
	public int getHeaderSize() {
		return 2 + slotCount();
	}

	/** The opcode, the slots and the words of the statements this one holds. */
	@Override
	public int getTotalSize() {
		return getHeaderSize() + countWords();
	}

	@Override
	public int countSize() {
		return getTotalSize();
	}

	@Override
	public void write(IntWordList buffer) {
		writeStatementsList(buffer);
		buffer.appendWord(getTagRegistry().getCode(getName2()));
		int count = slotCount();
		buffer.appendWord(Integer.valueOf((1 + count) << 2));
		for (int i = 1; i <= count; i++) {
			AdcRllOperand operand = (AdcRllOperand) argumentSlots.get(Integer.valueOf(i));
			if (operand == null) {
				buffer.appendWord(Integer.valueOf(NO_VALUE));
			} else {
				operand.emit(buffer);
			}
		}
		writePendingStatements(buffer);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		appendStatements(sb);
		sb.append(name).append("\t");
		for (Iterator i = argumentSlots.keySet().iterator(); i.hasNext(); ) {
			Object slot = i.next();
			sb.append(slot).append(":").append(argumentSlots.get(slot));
			if (i.hasNext()) {
				sb.append(",      ");
			}
		}
		sb.append("\n");
		appendPendingStatements(sb);
		return sb.toString();
	}
}
