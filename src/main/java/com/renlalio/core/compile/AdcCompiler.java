package com.renlalio.core.compile;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.undo.UndoableEdit;

import unnamed.AbstractModbusInstruction;
import unnamed.CommandCodeMap;
import unnamed.CompilerException;
import unnamed.CompilerProgramHandler;
import unnamed.ContextStacks;
import unnamed.DataTypeSet;
import unnamed.DefaultChannelGroup;
import unnamed.GsDriveInstruction;
import unnamed.MathStatementBlock;
import unnamed.MathTokenOperand;
import unnamed.MemoryLayout;
import unnamed.NumberedInstruction;
import unnamed.NumericOperand;
import unnamed.PayloadEncoder;
import unnamed.RllStatement;
import unnamed.RllStatementGroup;
import unnamed.StatementFactory;
import unnamed.SubtaskTable;
import unnamed.UiText;

/**
 * The state of one compile of a project for a PLC: settings, opcode map, memory layout and symbol
 * tables, the current statement and source position. The passes themselves are run by the
 * subclass TaskBuilder. A compiler that is only constructed answers tag address queries.
 */
public class AdcCompiler {

	/** Bundle holding the compiler's memory settings. */
	public static final String SETTINGS = "core/conf/AdcCompilerSettings";

	/** Tag-database edits made during a compile; recorded for undo once the compile ends. */
	private static Vector tasks = new Vector();

	public AdcProject project;
	public AdcPlc plc;
	/** The mode the compiler was made for; 9 is the legacy mode. */
	public int targetType;
	public String settings = SETTINGS;
	/** Error met while the compiler was built; thrown when the compile starts. */
	public RuntimeException initError;

	public CommandCodeMap commandCodeMap;
	public StatementFactory statementFactory;
	public MemoryLayout memoryLayout;
	public SubtaskTable subtaskTable = new SubtaskTable();
	public ContextStacks contextStacks = new ContextStacks();
	public RllStatementGroup statementGroup;
	public PayloadEncoder context;
	public PayloadEncoder counterArea;
	public DefaultChannelGroup constantArea;

	public RllStatement currentStatement;
	public String stageName;
	/** Handler of the program position, for error locations. */
	public CompilerProgramHandler programHandler;
	public String scope = "";
	public int scanType;
	public int taskNumber;
	public boolean initStart;
	public boolean initPrescan;
	public int dataSize;
	public int loopIndexBase;

	private int[] counters = new int[2];
	private int rowId;
	private int colId;
	public HashMap instanceCounts = new HashMap();
	/** Force entries by the name of the forced tag. */
	public HashMap forceEntries = new HashMap();

	public Vector symbolRefs = new Vector();
	public int symbolCount;
	/** FIFO elements taken by the statements. */
	public int symbolOffset;

	public boolean gsInstructionsAllowed = true;
	public boolean pidAllowed = true;
	public boolean callTaskAllowed = true;

	public StatementTable featureZone = new StatementTable();
	public HashMap portConfigs = new HashMap();
	public HashMap blockTransfers = new HashMap();
	public WordTable counterTable = new WordTable();
	public WordTable timerTable = new WordTable();

	public AdcCompiler(AdcProject project, AdcPlc plc, int mode) {
		this.project = project;
		this.plc = plc;
		this.targetType = mode;
		try {
			commandCodeMap = new CommandCodeMap();
			statementFactory = new StatementFactory();
			statementGroup = new RllStatementGroup(this);
			context = new PayloadEncoder("CTX");
			counterArea = new PayloadEncoder("CNT");
			constantArea = new DefaultChannelGroup("CONST", true);
			// MATH operands are shared by tag name within one compile, not with an earlier one.
			MathTokenOperand.clearCache();
			MathStatementBlock.clearCache();
			memoryLayout = new MemoryLayout(this, getSetting("BIT_MEM_BASE"), getSetting("WORD_MEM_BASE"));
			loopIndexBase = (int) getSetting("LOOP_INDEX_BASE");
		} catch (RuntimeException e) {
			initError = e;
		}
	}

	// settings ------------------------------------------------------------

	/** Returns the setting text, or null when the key is missing. */
	public static String lookupSetting(String settings, String key) {
		return UiText.getTextOrNull(settings, key);
	}

	private long getSetting(String key) {
		String value = lookupSetting(settings, key);
		if (value == null) {
			throw new CompilerException("FILE_ERR_READ", settings, key);
		}
		return Long.decode(value).longValue();
	}

	public int getMaxDataSize() {
		return (int) getSetting("DATA_MAX_MEM_SIZE");
	}

	public int getMaxCodeSize() {
		return (int) getSetting("CODE_MAX_MEM_SIZE");
	}

	public int getRetentiveAreaSize() {
		return (int) getSetting("RETENTIVE_MAX_MEM_SIZE");
	}

	public long getDataBase() {
		return getSetting("BIT_MEM_BASE");
	}

	/** Rounds up to the next 4-byte boundary. */
	public long alignAddress(long address) {
		return (address + 3L) / 4L << 2;
	}

	// compile state -------------------------------------------------------

	public void beginCompilation() {
		tasks.clear();
		counters[0] = 0;
		counters[1] = 0;
		instanceCounts.clear();
		contextStacks.stack.clear();
		contextStacks.table.clear();
		symbolRefs.clear();
		symbolCount = 0;
		symbolOffset = 0;
	}

	public int[] getCounters() {
		return counters;
	}

	public int nextRowId() {
		return rowId++;
	}

	public int nextColId() {
		return colId++;
	}

	/** The operand of a rung with no condition of its own. */
	public AdcRllOperand newEmptyOperand() {
		return new NumericOperand(0);
	}

	/** The scan group in the low half and the task number in the high half. */
	public int getErrorLocation() {
		return taskNumber << 16 | scanType & 0xFFFF;
	}

	/** A mark of the source position of the element being added. */
	public Mark createMark(CompilerProgramHandler position, String scope, String kind) {
		return new Mark(position);
	}

	public void addStatement(NumberedInstruction statement) {
		featureZone.statements.add(statement);
	}

	public void registerDrive(GsDriveInstruction drive) {
		portConfigs.put(drive.getLabel(), drive);
	}

	public void registerModbusInstruction(AbstractModbusInstruction config) {
		blockTransfers.put(config.getLabel(), config);
	}

	public int getPortConfigSize() {
		return sizeOf(portConfigs.values());
	}

	public int getBlockTransferSize() {
		return sizeOf(blockTransfers.values());
	}

	static int sizeOf(java.util.Collection statements) {
		int size = 0;
		for (Iterator i = statements.iterator(); i.hasNext(); ) {
			size += ((RllStatement) i.next()).countSize();
		}
		return size;
	}

	public void printDataAddresses() {
		System.out.println("Data base: " + getDataBase() + ", data size: " + dataSize);
		System.out.println("Counters: " + counterTable.entryCount + " at " + counterTable.address);
		System.out.println("Timers: " + timerTable.entryCount + " at " + timerTable.address);
		System.out.println("Loop indexes at " + loopIndexBase);
	}

	// tags ----------------------------------------------------------------

	public AdcAbstractTag findTag(String name) {
		return project.findTag(name);
	}

	public void addSymbolTag(AdcPersistSymTag tag) {
		project.addSymbolTag(tag);
	}

	public void removeSymbolTag(AdcPersistSymTag tag) {
		project.removeSymbolTag(tag);
	}

	/** The PLC address of a tag; a constant gets the address of its symbol. */
	public int getTagAddress(AdcAbstractTag tag) {
		if (tag instanceof AdcConstTag) {
			return (int) memoryLayout.getValueOf(memoryLayout.systemArea.getOrCreateSymbol((AdcConstTag) tag));
		}
		return (int) memoryLayout.getValueOf(memoryLayout.resolveObject(tag));
	}

	/** Throws when the operand's tag type is not in the set. */
	public static void checkOperandType(AdcRllOperand operand, DataTypeSet types) {
		AdcAbstractTag tag = operand.getTag();
		if (tag != null && !types.contains(Integer.valueOf(DataTypeSet.getElementType(tag)))) {
			throw new CompilerException("INVAL_DATA_TYPE", tag.getTagName(), types.toString());
		}
	}

	/**
	 * Applies a tag-database edit at once (the const layout reads the symbols it adds) and keeps it
	 * to be recorded once the compile ends.
	 */
	public static void addTask(UndoableEdit edit) {
		edit.redo();
		tasks.add(edit);
	}

	/** Returns the queued edits and empties the queue. */
	public static Vector takeTasks() {
		Vector done = tasks;
		tasks = new Vector();
		return done;
	}

	/** Points the position handler at the position it held when the mark was made. */
	public static final class Mark {
		private CompilerProgramHandler position;
		private int[] range;

		Mark(CompilerProgramHandler position) {
			this.position = position;
			this.range = position == null ? null : position.getRange();
		}

		public void apply() {
			if (position != null) {
				position.apply(position.program, range[0], range[1]);
			}
		}
	}

	/** Statements written in the header, before the task code. */
	public static final class StatementTable {
		public Vector statements = new Vector();

		public Vector getStatements() {
			return statements;
		}

		public int getSize() {
			return sizeOf(statements);
		}
	}

	/** A table of words placed after the code, with its number of entries and address. */
	public static final class WordTable {
		public int entryCount;
		public long address;
		public Vector words = new Vector();

		public int wordCount() {
			return words.size();
		}

		public Vector getWords() {
			return words;
		}
	}
}
