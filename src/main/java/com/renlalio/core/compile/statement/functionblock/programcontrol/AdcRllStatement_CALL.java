/*
 * Compiles a CALL to a subtask in two phases. The constructor encodes the rung input and derives a
 * task operand. It also captures the current error location, rung range and program, and creates
 * empty per-slot-size parameter maps. bindParameters later restores that context and fills the
 * input, output, call-handler and AFL maps. getTotalSize and write size and emit the setup block,
 * the ENDCALL return block and the surrounding statements from those maps, so both depend on
 * binding having run.
 */
package com.renlalio.core.compile.statement.functionblock.programcontrol;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_AFL;
import com.renlalio.common.model.instruction.AdcInst_CALL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcTagDefine;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.AdcRllStatement_COPYBYTE;
import com.renlalio.core.compile.statement.functionblock.datahandling.AdcRllStatement_AFL;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import unnamed.ArrayElementOperand;
import unnamed.CallStatement;
import unnamed.RllStatement;
import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.IntWordList;
import unnamed.LocalTagEntry;
import unnamed.PortInstruction;
import unnamed.ResourceUtil;
import unnamed.RllWriteOperand;
import unnamed.SymbolTagRef;
import unnamed.TagOperand;
import unnamed.TagUtils;
import unnamed.ValueOperand;

// ################################################################
//	Class:	AdcRllStatement_CALL
//	Purpose:	create RLL CALL instruction
// ################################################################
/**
 * Base RLL CALL instruction class.
 */
public class AdcRllStatement_CALL extends PortInstruction {
	/**
	 * These three values serve as keys of the parameter maps. Entries with no buffer go under 32,
	 * array types under 16 and other buffered entries under 3.
	 */
	private static int smallSlotSize = 32;
	private static int mediumSlotSize = 3;
	private static int largeSlotSize = 16;
	/**
	 * The order here fixes which map writeTable treats as index 0, 1 and 2.
	 */
	private static Integer slotSizes[] = { new Integer(smallSlotSize),
			new Integer(mediumSlotSize), new Integer(largeSlotSize) };
	/**
	 * Emitted in both the setup and the return block.
	 */
	private AdcRllOperand taskOperand;
	private Vector inputStatements = new Vector();
	private Vector outputStatements = new Vector();
	/**
	 * Grouped so getTotalSize can sum both lists in one loop.
	 */
	private Vector statementLists[] = { inputStatements, outputStatements };
	/**
	 * Error location captured at construction. bindParameters takes the scan type from its low 16
	 * bits and the task number from the bits above.
	 */
	private int packedIndexes;
	/**
	 * Rung range [first, last] from the program handler, reapplied during binding.
	 */
	private int rungIndexes[];
	private AdcRllProgram taskProgram;
	private int returnAddress = 0;
	/**
	 * Maps each slot size to a TreeMap from LocalTagEntry to operand. The constructor fills all
	 * three sizes, so lookups by slotSizes find a map.
	 */
	private HashMap inputMap = new HashMap();
	private HashMap outputMap = new HashMap();
	/**
	 * Keyed by the write operand or call statement. Entries of size 256 go to outputCallMap and
	 * all others to inputCallMap.
	 */
	private Map inputCallMap = new HashMap();
	private Map outputCallMap = new HashMap();
	private int loopIndex;
	/**
	 * A TreeMap keyed by AFL index, so getLoopStatements yields the operands in ascending index
	 * order.
	 */
	private Map aflMap = new TreeMap();

	public AdcRllStatement_CALL(AdcCompiler owner, AdcInstruction inst,
			AdcRllOperand parentOp) {
		super(owner, "CALL", inst, parentOp);
		if (!owner.callTaskAllowed) {
			throw new CompilerException("CALL_TASK_NOT_ALLOWED");
		}
		// A CALL on the power rail has no operand: it falls back to the compiler's default
		// operand, as END's does, which the task operand below is copied from.
		if (parentOp == null) {
			parentOp = owner.newEmptyOperand();
		}
		// Slot 1 is written first so that createOperand(1) can read it back as the task operand.
		writeValue(1, parentOp, DataTypeSet.inputBitTypes);

		taskOperand = createOperand(1);

		// a task operand that is neither a value nor an array element is
		// copied into a value operand first
		if (!((taskOperand instanceof ValueOperand) || (taskOperand instanceof ArrayElementOperand))) {
			// The COPYBYTE added to inputStatements moves the original operand into this
			// counter-area operand, and write emits it before the setup block.
			this.taskOperand = new ValueOperand(this.compiler.counterArea, 2);
			this.inputStatements.add(new AdcRllStatement_COPYBYTE(this.compiler,
					this.compiler.newEmptyOperand(), parentOp, taskOperand));
		}

		// bindParameters runs later and restores the compiler context from these three fields.
		packedIndexes = owner.getErrorLocation();
		rungIndexes = owner.programHandler.getRange();
		taskProgram = owner.programHandler.program;
		getStringRegistry().addCall(this);
		owner.memoryLayout.realArea.addInstruction(this.instruction);
		for (int i = 0; i < slotSizes.length; i++) {
			inputMap.put(slotSizes[i], new TreeMap());
			outputMap.put(slotSizes[i], new TreeMap());
		}
	}

	public final void setLoopIndex(int index) {
		loopIndex = index;
	}

	/**
	 * @param inputParams -- java.util.Collection of LocalTagEntry
	 * @param outputParams -- java.util.Collection of RllWriteOperand
	 * @param subtaskParams -- java.util.Collection of CallStatement
	 * @param aflStatements-- java.util.Collection of AdcRllStatement_AFL
	 */
	public final void bindParameters(Collection inputParams,
			Collection outputParams, Collection subtaskParams,
			Collection aflStatements) {
		// Restores the context packed at construction. For example, 0x00030002 gives scan type 2
		// and task 3.
		compiler.scanType = packedIndexes & 0xFFFF;
		compiler.taskNumber = packedIndexes >> 16;
		compiler.programHandler.apply(taskProgram, rungIndexes[0], rungIndexes[1]);
		final AdcInst_CALL callInstruction = (AdcInst_CALL) instruction;
		final Vector localVariables = callInstruction.getLocalTagnames();
		final String taskName = callInstruction.getParentTaskName();
		final Map tagMap = new HashMap();
		for (final Iterator iterator = inputParams.iterator(); iterator
				.hasNext();) {
			final LocalTagEntry localTagEntry = (LocalTagEntry) iterator.next();
			final AdcLocalTag localTagInstruction = (AdcLocalTag) TagUtils
					.findTagByTagName(localVariables, localTagEntry.tagName);
			final int categoryFlag = AdcTagDefine.GetCategory(localTagEntry
					.getDataType2());
			final AdcDataOperand in = (localTagInstruction == null ? null
					: localTagInstruction.getTagRef());
			final AdcAbstractTag inTag = (AdcAbstractTag) (in == null ? null : in
					.getData());
			// A side is bound only when the local tag exists, holds that reference, and the
			// referenced element's category matches the parameter's declared category. Otherwise
			// it stays null and is skipped below. Inputs resolve through operand index 0 and
			// outputs through index 2.
			final TagOperand inputOperand = inTag == null ? null : (AdcTagDefine
					.GetCategory(DataTypeSet.getElementType(inTag)) != categoryFlag ? null
					: resolveOperand(in, 0));
			final AdcDataOperand out = (localTagInstruction == null ? null
					: localTagInstruction.getOutTagRef());
			final AdcAbstractTag outTag = (AdcAbstractTag) (out == null ? null : out
					.getData());
			final TagOperand outputOperand = outTag == null ? null : (AdcTagDefine
					.GetCategory(DataTypeSet.getElementType(outTag)) != categoryFlag ? null
					: resolveOperand(out, 2));
			// check the bound operands against the declared parameter type
			final String inputLabel = ResourceUtil.getText(
					"apps/uilabels/AdcFBlockLabel", "INPUT").toLowerCase();
			final String outputLabel = ResourceUtil.getText(
					"apps/uilabels/AdcFBlockLabel", "OUTPUT").toLowerCase();
			final int typeFlag = localTagEntry.getDataType2();
			final String typeName = TagUtils.getShortTypeLabel(typeFlag);
			// Inputs are checked against the plain type set and outputs against the extended set.
			// A mismatch is rethrown as INVAL_PARAM_TYPE, naming the direction, the operand and
			// its type, the parameter and its declared type, the group and the task.
			if (inputOperand != null) {
				try {
					AdcCompiler.checkOperandType(inputOperand,
							DataTypeSet.getTypeSet(typeFlag));
				} catch (CompilerException e) {
					throw new CompilerException("INVAL_PARAM_TYPE", inputLabel,
							inputOperand, TagUtils.getShortTypeLabel(inputOperand
									.getDataType2()), localTagEntry.tagName,
							typeName, localTagEntry.group, taskName);
				}
			}
			if (outputOperand != null) {
				try {
					AdcCompiler.checkOperandType(outputOperand,
							DataTypeSet.getExtendedTypeSet(typeFlag));
				} catch (CompilerException e) {
					throw new CompilerException("INVAL_PARAM_TYPE", outputLabel,
							outputOperand, TagUtils.getShortTypeLabel(outputOperand
									.getDataType2()), localTagEntry.tagName,
							typeName, localTagEntry.group, taskName);
				}
			}
			// Picks one slot size per entry: 32 with no buffer, 16 for an array type, 3 otherwise.
			// An entry bound on both sides goes into the input and output maps under the same
			// size.
			final Integer slotSize = new Integer(
					localTagEntry.buffer == null ? smallSlotSize
							: TagUtils.isArrayType(localTagEntry.getDataType2()) ? largeSlotSize
									: mediumSlotSize);
			// A repeated entry replaces the operand stored before it.
			if (inputOperand != null) {
				((Map) inputMap.get(slotSize)).put(localTagEntry, inputOperand);
			}
			if (outputOperand != null) {
				((Map) outputMap.get(slotSize)).put(localTagEntry,
						outputOperand);
			}
		}
		for (final Iterator iterator = outputParams.iterator(); iterator
				.hasNext();) {
			final RllWriteOperand op = (RllWriteOperand) iterator.next();
			// The reference is built from the operand's instruction, index and label with this
			// call as owner, and setIndex receives op.size.
			final SymbolTagRef callrung = new SymbolTagRef(compiler, op.instruction,
					op.operandIndex, op.label, this);
			callrung.setIndex(op.size);
			// Size 256 separates output handlers from input handlers, here and for subtask calls
			// below.
			if (op.size == 256)
				outputCallMap.put(op, callrung);
			else
				inputCallMap.put(op, callrung);
		}
		for (final Iterator iterator = subtaskParams.iterator(); iterator
				.hasNext();) {
			final CallStatement iflowOperand = (CallStatement) iterator.next();
			final SymbolTagRef callrung = iflowOperand.createCallHandler(compiler,
					this, localVariables);
			if (iflowOperand.size == 256)
				outputCallMap.put(iflowOperand, callrung);
			else
				inputCallMap.put(iflowOperand, callrung);
		}
		for (final Iterator iterator = aflStatements.iterator(); iterator
				.hasNext();) {
			final AdcRllStatement_AFL afl = (AdcRllStatement_AFL) iterator.next();
			// AFL references use the NO_VALUE index, the label SCANSTR and the AFL's data size. An
			// AFL with an index already in the map replaces the earlier one.
			final SymbolTagRef operand = new SymbolTagRef(compiler, afl.instruction,
					AdcInst_AFL.NO_VALUE.intValue(), "SCANSTR", this);
			operand.setIndex(afl.dataSize);
			aflMap.put(new Integer(afl.index), operand);
		}
		compiler.programHandler.apply(null, -1, -1);
	}

	/**
	 * Setup length in words: a fixed 10, plus two per bound input across all sizes, plus two per
	 * call handler in either map. For example, 3 inputs and 1 handler give 10 + 6 + 2 = 18.
	 */
	private int calcSetupSize() {
		int size = 10;
		size += countEntries(inputMap);
		size += (inputCallMap.size() + outputCallMap.size()) << 1;
		return size;
	}

	/**
	 * Return length: a fixed 8, plus two per bound output, plus two per call handler. Handlers
	 * count in both blocks because writeTable emits both call maps each time.
	 */
	private int calcReturnSize() {
		int size = 8;
		size += countEntries(outputMap);
		size += (inputCallMap.size() + outputCallMap.size()) << 1;
		return size;
	}

	/**
	 * Two words per entry across all inner maps, one for the operand and one for its key.
	 */
	private static int countEntries(Map map) {
		int size = 0;
		for (final Iterator it = map.values().iterator(); it.hasNext();) {
			size += ((Map) it.next()).size() << 1;
		}
		return size;
	}

	@Override
	public final int getTotalSize() {
		// Adds the nested input and output statements, both blocks and countWords. These depend on
		// the maps, so the result is only complete after bindParameters.
		int size = 0;
		for (int i = 0; i < statementLists.length; i++) {
			for (final Iterator it = statementLists[i].iterator(); it.hasNext();) {
				final RllStatement f = (RllStatement) it.next();
				size += f.getTotalSize();
			}
		}
		size += calcSetupSize();
		size += calcReturnSize();
		size += countWords();
		return size;
	}

	public final Collection getLoopStatements() {
		return aflMap.values();
	}

	/*
	 * Sets the return address of the call.
	 */
	public final void setBaseAddress(int base) {
		// The same base is used as the return address written into the setup block and as
		// tagCount.
		returnAddress = base;
		tagCount = base;
	}

	@Override
	public final void write(IntWordList buffer) {
		// Emission order: prior statements, input statements (including any task-operand
		// COPYBYTE), the setup block, the ENDCALL return block, output statements, then pending
		// statements.
		writeStatementsList(buffer);
		for (final Iterator it = inputStatements.iterator(); it.hasNext();) {
			final RllStatement f = (RllStatement) it.next();
			f.write(buffer);
		}
		// setup...
		buffer.appendWord(getTagRegistry().getCode(getName2()));
		// The length word is the block size minus one, shifted left by two. A setup size of 18
		// gives 17 << 2 = 68.
		buffer.appendWord(new Integer((calcSetupSize() - 1) << 2));
		taskOperand.emit(buffer);
		buffer.appendWord(new Integer(returnAddress));
		buffer.appendWord(new Integer(loopIndex));
		writeTable(buffer, inputMap);
		// return
		buffer.appendWord(getTagRegistry().getCode("ENDCALL"));
		buffer.appendWord(new Integer((calcReturnSize() - 1) << 2));
		taskOperand.emit(buffer);
		writeTable(buffer, outputMap);
		// output statements
		for (final Iterator it = outputStatements.iterator(); it.hasNext();) {
			final RllStatement f = (RllStatement) it.next();
			f.write(buffer);
		}
		// our statements
		writePendingStatements(buffer);
	}

	/**
	 * First emits five counts, one each for small entries, input calls, output calls, medium and
	 * large entries. It then emits every list, with each map's values followed by its keys. Keys
	 * are emitted as operands too, so they must be AdcRllOperand instances or the cast fails.
	 */
	private void writeTable(IntWordList buffer, Map map) {
		final Collection[] lists = { ((Map) map.get(slotSizes[0])).values(),
				((Map) map.get(slotSizes[0])).keySet(), inputCallMap.values(),
				inputCallMap.keySet(), outputCallMap.values(),
				outputCallMap.keySet(), ((Map) map.get(slotSizes[1])).values(),
				((Map) map.get(slotSizes[1])).keySet(),
				((Map) map.get(slotSizes[2])).values(),
				((Map) map.get(slotSizes[2])).keySet() };
		// Stepping by two counts only the value lists, since a map's keys and values have equal
		// size.
		for (int i = 0; i < lists.length; i += 2) {
			buffer.appendWord(new Integer(lists[i].size()));
		}
		for (int i = 0; i < lists.length; i++) {
			for (final Iterator it = lists[i].iterator(); it.hasNext();) {
				final AdcRllOperand operand = (AdcRllOperand) it.next();
				operand.emit(buffer);
			}
		}
	}

	@Override
	public final String toString() {
		// Mirrors write's order, but shows only the name, task operand and subtask name in place
		// of the two blocks.
		final StringBuffer sb = new StringBuffer();
		appendStatements(sb);
		for (final Iterator it = inputStatements.iterator(); it.hasNext();) {
			final RllStatement f = (RllStatement) it.next();
			sb.append(f.toString());
		}
		sb.append(name).append("\t").append(taskOperand).append(",      ")
				.append(((AdcInst_CALL) instruction).getSubtaskName()).append("\n");
		for (final Iterator iterator = outputStatements.iterator(); iterator
				.hasNext();) {
			final RllStatement f = (RllStatement) iterator.next();
			sb.append(f.toString());
		}
		appendPendingStatements(sb);
		return sb.toString();
	}
}
// END OF FILE
