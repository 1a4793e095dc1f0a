/*
 * Compiles a project's ladder tasks into one code word stream and fills a CompilationResult.
 * compile orders the tasks, groups them by scan option, compiles each group through compileTask,
 * and links the subtasks with linkTasks. It then lays out data memory, checks size limits, and
 * builds one statement list: setup statements first, then the code sections, then the data words.
 * It gives addresses to the statements and builds the rung maps before buildAddressMap runs.
 * Finally it writes the stream with generateCode and addSearchFile. The set-block fields are
 * created during layout and completed after assignAddresses, so the call order in compile must be
 * kept.
 */
package unnamed;

import com.renlalio.common.model.instruction.InstructionCatalog;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.statement.AdcRllStatement_ENDPROG;
import com.renlalio.core.compile.statement.AdcRllStatement_SETADDR;
import com.renlalio.core.compile.statement.AdcRllStatement_SETBLK;
import com.renlalio.core.compile.statement.coil.AdcRllStatement_END;
import com.renlalio.core.compile.statement.coil.AdcRllStatement_NOP;
import com.renlalio.core.compile.statement.functionblock.datahandling.AdcRllStatement_SETFIFO;
import com.renlalio.core.compile.statement.functionblock.programcontrol.AdcRllStatement_CALL;
import com.renlalio.core.compile.statement.functionblock.programcontrol.AdcRllStatement_FOR;
import com.renlalio.core.compile.statement.functionblock.programcontrol.AdcRllStatement_NEXT;
import com.renlalio.core.compile.statement.functionblock.programcontrol.AdcRllStatement_RTN;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Subclass of AdcCompiler whose inherited state (memory areas, tables, settings, programHandler)
 * is read and changed throughout the compile run; an instance holds per-run lists and is meant for
 * one compile.
 */
public final class TaskBuilder extends AdcCompiler {
	/**
	 * Returned by compile; on failure the catch block fills the error fields and resultCode is not
	 * set to 0.
	 */
	private CompilationResult result;
	/**
	 * Emitted as the first output statement; its three section start addresses are written only
	 * after the sections are laid out.
	 */
	private AdcRllStatement_SETADDR setAddress;
	/**
	 * One SETBLK per data block, in the key order of getBlockSizes; assignAddresses pairs them by
	 * position with getBlockWords.
	 */
	private Vector dataBlockStatements;
	/**
	 * This and the next two stay null when their table or area is empty, which compile checks
	 * before setting secondValue.
	 */
	private AdcRllStatement_SETBLK counterBlock;
	private AdcRllStatement_SETBLK timerBlock;
	private AdcRllStatement_SETBLK constBlock;
	/**
	 * Subtask name to its RTN statement, filled by buildTaskMap and read by linkTasks; a repeated
	 * name keeps only the last RTN.
	 */
	private HashMap returnStatements;

	public TaskBuilder(AdcProject project, AdcPlc gateway, int loadAddress) {
		super(project, gateway, loadAddress);
		dataBlockStatements = new Vector();
		returnStatements = new HashMap();
		result = new CompilationResult();
	}

	/**
	 * Compiles the given tasks. The tasks with scan option 4 are compiled as subtasks
	 * and returned in loadedTasks.
	 */
	public final CompilationResult compile(Collection tasks, Collection loadedTasks) {
		// Divide the tasks based on their scan options.
		Vector scanOption0Tasks = new Vector();
		Vector scanOption1Tasks = new Vector();
		Vector scanOption2Tasks = new Vector();
		Vector otherTasks = new Vector();
		Vector subtasks = new Vector();

		// Tasks are compiled in TaskComparator order, and tasks it treats as equal keep only one
		// entry, as with any TreeSet.
		TreeSet orderedTasks = new TreeSet(new TaskComparator(this));
		orderedTasks.addAll(tasks);

		for (Iterator i = orderedTasks.iterator(); i.hasNext(); ) {
			AdcTask task = (AdcTask) i.next();
			// Option 0, 1 and 2 tasks form three sequential groups, option 4 tasks become
			// subtasks, and other options are collected apart.
			switch (task.getScanOption()) {
				case 0:
					scanOption0Tasks.add(task);
					break;
				case 1:
					scanOption1Tasks.add(task);
					break;
				case 2:
					scanOption2Tasks.add(task);
					break;
				case 4:
					subtasks.add(task);
					break;
				default:
					otherTasks.add(task);
					break;
			}
		}

		// The caller's collection receives the subtasks before compiling starts, so it is filled
		// even when compilation fails.
		loadedTasks.clear();
		loadedTasks.addAll(subtasks);

		Object[] results = new Object[4];

		try {
			// A stored setup error is rethrown so the catch block reports it like any other
			// failure.
			if (initError != null) {
				throw initError;
			}
			beginCompilation();
			// The force entries of the forceable tags: the edit sets the project's force data and
			// files each entry under its main tag name.
			addTask(new ForceTagsEdit(this, forceEntries));

			subtaskTable.loadTasks(subtasks);
			// scanType does not equal the option number: option 0 compiles with 0, option 1 with
			// 2, option 2 with 3, subtasks with 1; results is indexed by scanType.
			scanType = 0;
			results[0] = buildTaskSequence(scanOption0Tasks, true, true);
			scanType = 2;
			results[2] = buildTaskSequence(scanOption1Tasks, false, true);
			scanType = 3;
			results[3] = buildTaskSequence(scanOption2Tasks, false, true);
			scanType = 1;
			results[1] = buildTaskMap(subtasks);

			// Link the subtasks
			ElementList all = linkTasks((Map) results[1]);
			ElementList prestart = (ElementList) results[0];
			prestart.clear();

			// Removing unused tags first keeps them out of the real area and symbol layout.
			HashSet unusedTags = project.removeUnusedSymbolTags();
			memoryLayout.realArea.generate(unusedTags);
			memoryLayout.systemArea.layoutSymbols();

			// Begin memory layout
			long dataEnd = alignAddress(getDataBase()
					+ (int) (memoryLayout.systemArea.size
							- getDataBase()));
			// The constants of the operands (CONST area) follow the const symbols; the work words
			// of the statements follow the subtask tables.
			dataSize = (int) (counterArea.encode(context.encode(subtaskTable.layout(constantArea.encode(dataEnd)))) - getDataBase());

			if (dataSize > getMaxDataSize()) {
				throw new CompilerException("SIZE_ERR_DATA",
						new Object[]{Integer.valueOf(dataSize), Integer.valueOf(getMaxDataSize())});
			}

			result.ladder = memoryLayout.bitArea;
			result.encoder = memoryLayout;
			result.layout = memoryLayout.wordArea;
			result.debugInfo = memoryLayout.realArea;
			result.buildInfo = memoryLayout.doubleWordArea;
			result.sortedKeys = memoryLayout.retentiveTags;
			result.offset = dataSize;
			// Integer.decode accepts decimal or 0x-prefixed text; a malformed setting throws
			// NumberFormatException, which the catch logs as a non-compiler error.
			result.baseOffset = Integer.decode(AdcCompiler.lookupSetting(settings, "PROJ_MEM_SIZE"));

			// Any value of the property turns on the printout.
			if (System.getProperty("PRINTTAGINFO") != null) {
				memoryLayout.bitArea.printLayouts();
				memoryLayout.wordArea.printLayout();
				memoryLayout.doubleWordArea.printLayouts();
			}

			if (System.getProperty("PRINTADDRS") != null) {
				project.getRuntimeEditMemMap().printTagMemSizes();
				printDataAddresses();
			}

			int maxFifoElems = Integer.decode(AdcCompiler.lookupSetting(settings, "MAX_NUM_FIFO_ELEMS"));
			// The limit covers the symbol FIFO elements plus the subtask table total, and the
			// error names the FIFO instruction and the limit.
			if (symbolOffset + subtaskTable.getTotalSize() > maxFifoElems)
				throw new CompilerException("SIZE_ERR_INST_BUFFERS", InstructionCatalog$Instruction.FILIFO.getName(),
						Integer.valueOf(maxFifoElems));

			ElementList output = new ElementList();

			// The address statement comes first; its addresses are filled in once the code is laid out.
			setAddress = new AdcRllStatement_SETADDR(this);
			output.addElement(this, setAddress);
			// address counts code units from 0 for the rest of compile; each added statement
			// advances it by its own size.
			int address = 0 + setAddress.countSize();
			address += layoutDataBlocks(output);

			// The CONST set-block is emitted only when the CONST area encoded something; its
			// secondValue is set after code layout.
			if (constantArea.encodedLength > 0) {
				constBlock = new AdcRllStatement_SETBLK(this);
				constBlock.firstValue = constantArea.encodedLength;
				constBlock.address = constantArea.paddedLength;
				output.addElement(this, constBlock);
				address += constBlock.countSize();
			}

			if (counterTable.entryCount > 0) {
				counterBlock = new AdcRllStatement_SETBLK(this);
				counterBlock.firstValue = counterTable.entryCount;
				counterBlock.address = counterTable.address;
				output.addElement(this, counterBlock);
				address += counterBlock.countSize();
			}

			if (timerTable.entryCount > 0) {
				timerBlock = new AdcRllStatement_SETBLK(this);
				timerBlock.firstValue = timerTable.entryCount;
				timerBlock.address = timerTable.address;
				output.addElement(this, timerBlock);
				address += timerBlock.countSize();
			}

			output.addElements(this, featureZone.getStatements());
			address += featureZone.getSize();

			// Generate port configurations
			output.addElements(this, portConfigs.values());
			address += getPortConfigSize();

			// Generate block transfer
			TreeSet blockXfers = new TreeSet(new NameIndexComparator(this));
			blockXfers.addAll(blockTransfers.values());
			output.addElements(this, blockXfers);
			address += getBlockTransferSize();

			AdcRllStatement_SETFIFO fifoPtr = new AdcRllStatement_SETFIFO(this);
			output.addElement(this, fifoPtr);
			address += fifoPtr.countSize();

			RllStatement mainEnd = new AdcRllStatement_END(this);
			output.addElement(this, mainEnd);
			address += mainEnd.countSize();

			ElementList normalCode = (ElementList) results[2];
			ElementList c_int = (ElementList) results[3];

			// Assemble the task code
			setAddress.firstAddress = address;
			output.addAll2(c_int);
			address += c_int.layout(address);

			setAddress.secondAddress = address;
			// prestart is adjusted to its start address before it is laid out there.
			prestart.adjust(address);
			output.addAll2(prestart);
			address += prestart.layout(address);

			setAddress.thirdAddress = address;
			output.addAll2(normalCode);
			address += normalCode.layout(address);

			// linkTasks recorded subtask offsets starting at zero; this passes where the subtask
			// code really begins.
			subtaskTable.applyBaseAddress(address);
			output.addAll2(all);
			address += all.layout(address);

			RllStatement progEnd = new AdcRllStatement_ENDPROG(this);
			output.addElement(this, progEnd);
			address += progEnd.countSize();

			// Data block words are placed right after the code, then the CONST area, the counter
			// table and the timer table. This order must match the order in which generateCode
			// appends those words.
			int codeSize = assignAddresses(address);

			if (constBlock != null) {
				constBlock.secondValue = codeSize;
				codeSize += constantArea.getWordCount();
			}

			if (counterBlock != null) {
				counterBlock.secondValue = codeSize;
				codeSize += counterTable.wordCount();
			}

			if (timerBlock != null) {
				timerBlock.secondValue = codeSize;
				codeSize += timerTable.wordCount();
			}
			// codeSize is multiplied by four for the comparison with getMaxCodeSize.
			if ((codeSize << 2) > getMaxCodeSize()) {
				throw new CompilerException("SIZE_ERR_CODE", Integer.valueOf(codeSize), Integer.valueOf(getMaxCodeSize()));
			}

			// Runs after every address is fixed, since the rung maps hold laid-out positions.
			buildAddressMap(output);

			IntWordList stream = generateCode(output);

			addSearchFile(stream, "bytecode.dat");

			result.resultCode = 0;
			result.entries = project.getForceData();
		} catch (Exception ce) {
			// Only unexpected exceptions are logged; compiler errors are reported through the
			// result alone.
			if (!(ce instanceof CompilerException)) {
				AppLogger.logError(ce);
			}

			// The low half holds the first rung, the high half the last rung.
			int line = getErrorLocation();
			result.firstRung = line & 0xffff;
			result.lastRung = line >> 16;

			// Stays -1, -1 when there is no programHandler to supply a rung and line.
			int[] rllpos = new int[]{-1, -1};
			if (programHandler != null) {
				result.program = programHandler.program;

				rllpos = programHandler.getRange();
			}
			result.message = ce.getMessage();
			result.rungId = rllpos[0];
			result.lineId = rllpos[1];
		} finally {
			// Runs on success and on failure alike.
			CompileGuard.enable();
		}

		return result;
	}

	/**
	 * Tasks without a program are skipped; initPrescan is passed as true for every task here.
	 */
	private ElementList buildTaskSequence(Collection set, boolean b1, boolean b2) {
		ElementList instruct = new ElementList();

		for (Iterator taskI = set.iterator(); taskI.hasNext(); ) {
			AdcTask task = (AdcTask) taskI.next();
			AdcRllProgram prog = task.getProgram();
			if (prog != null)
				instruct.addAll2(compileTask(task.getTaskName(), prog, task.getTaskNumber(), b1, true));
		}

		// The closing END statement leads back to the first statement of the sequence.
		AdcRllStatement_END destination = new AdcRllStatement_END(this);
		// An empty sequence gets an END with no entries, which buildAddressMap does not treat as a
		// rung.
		if (instruct.elements.size() > 0) {
			RllStatement origin = instruct.elementAt(0);
			destination.entries.add(origin);
		}
		instruct.addElement(this, destination);

		return instruct;
	}

	private Map buildTaskMap(Collection taskSet) {
		// Keyed by name, so linkTasks concatenates the subtasks in name order; a repeated name
		// replaces the earlier code.
		TreeMap map = new TreeMap();
		Iterator taskI = taskSet.iterator();

		// For each subtask, generate code terminated by a return statement.
		while (taskI.hasNext()) {
			AdcTask task = (AdcTask) taskI.next();

			final String taskName = task.getTaskName();

			AdcRllProgram prog = task.getProgram();

			if (prog != null) {
				int taskNum = task.getTaskNumber();

				// currentSubtask names the subtask only while it is compiled and is cleared right
				// after.
				subtaskTable.currentSubtask = taskName;

				ElementList objCde = compileTask(taskName, prog, taskNum, false, false);

				int last = objCde.elements.size() - 1;
				if (last >= 0) {
					RllStatement retPt = objCde.elements.get(last);
				}

				// Each compiled subtask ends with its own RTN, which linkTasks later connects to
				// the calls of that subtask.
				AdcRllStatement_RTN objRtn = new AdcRllStatement_RTN(this);
				returnStatements.put(taskName, objRtn);
				objCde.addElement(this, objRtn);

				subtaskTable.currentSubtask = null;
				map.put(taskName, objCde);
			}
		}

		return map;
	}

	private ElementList compileTask(String stageName, AdcRllProgram program, int taskNum, boolean initSTART, boolean initPRESCAN) {
		// These fields are overwritten on every call, so they describe whichever task is being
		// compiled now.
		this.initStart = initSTART;
		this.initPrescan = initPRESCAN;
		this.taskNumber = taskNum;
		this.stageName = stageName;

		// Set first, so a failure anywhere below leaves this task's name in the result.
		result.programName = stageName;

		GuiRllProgram ladder = (GuiRllProgram) program;
		// Callers only pass non-null programs, so the null return is not reached from them.
		if (ladder == null)
			return null;

		AppLogger.logAt(AppLogger.finestLevel, "\n<< RLL Compiler - Pass 1::Syntax Analysis >>");
		int programSize = ladder.getProgrammedCount();
		AppLogger.logAt(AppLogger.finestLevel, "programSize = " + programSize);

		// Parse the RLL program into a vector of statement objects.
		RungPathResolver parser = new RungPathResolver(this);
		Vector instruct = parser.buildBlocks(ladder);

		// The program keeps copies of the parsed statements as its data model.
		Vector stmts = new Vector();
		Iterator itr = instruct.iterator();
		// The data model receives clones, while the uncloned statements are what Pass 2 compiles.
		while (itr.hasNext())
			stmts.add((ProgramNode) ((ProgramNode) itr.next()).clone());
		ladder.setDataModel(stmts);

		AppLogger.logAt(AppLogger.finestLevel, "\n<< RLL Compiler - Pass 2::Meta Program Generation>>");
		CompilerHolder holder = new CompilerHolder(this);
		new ElementList();
		DelayedOutputCompiler sCompiler = new DelayedOutputCompiler(holder.compiler);
		ElementList stmt = sCompiler.compile(ladder, instruct);

		// A FOR statement still open here has no matching NEXT.
		if (!contextStacks.stack.isEmpty()) {
			AdcRllStatement_FOR openLoop = (AdcRllStatement_FOR) contextStacks.stack.peek();
			programHandler.apply(openLoop.program, openLoop.firstIndex, openLoop.lastIndex);
			throw new CompilerException("NO_END_LOOP", ((RungInstruction) openLoop).label);
		}

		// This is reached only on success; on a CompilerException, programName keeps the failing
		// task's name.
		result.programName = "<ALL>";
		return stmt;
	}

	private ElementList linkTasks(Map generatedSeqMap) {
		// Example: with a base of 100 and a subtask whose flagCount is 3 and which has two calls,
		// the calls get 100 and 103, and the next subtask's calls start at 106.
		int currentAddress = loopIndexBase;

		// Bind the parameters of every CALL statement of each subtask.
		for (Iterator perSubtaskI = subtaskTable.subtasks.values().iterator(); perSubtaskI.hasNext(); ) {
			TaskDataModel cElement = (TaskDataModel) perSubtaskI.next();

			// Links are resolved before any call binds its parameters.
			for (Iterator linkI = cElement.links.iterator(); linkI.hasNext(); ) {
				((SubtaskLink) linkI.next()).resolve();
			}

			for (Iterator networkI = cElement.callStatements.iterator(); networkI.hasNext(); ) {
				AdcRllStatement_CALL caller = (AdcRllStatement_CALL) networkI.next();

				caller.bindParameters(cElement.tagsByName.values(), cElement.pendingItems,
						cElement.otherItems, cElement.items);

				caller.setLoopIndex(currentAddress);
				currentAddress += cElement.flagCount;
			}
		}

		// Link each subtask's return statement to the calls of that subtask.
		for (Iterator srl = returnStatements.keySet().iterator(); srl.hasNext(); ) {
			String stageName = (String) srl.next();

			AdcRllStatement_RTN rtnStatement = (AdcRllStatement_RTN) returnStatements.get(stageName);

			// The RTN's entries list the call statements that lead into this subtask.
			Vector linkedRTNs = subtaskTable.getCalls(stageName);

			rtnStatement.entries.addAll(linkedRTNs);
		}

		// Concatenate all subtask sequences, recording the start offset of each.
		currentAddress = 0;
		ElementList parentSrc = new ElementList();
		Iterator codeI = generatedSeqMap.entrySet().iterator();
		while (codeI.hasNext()) {
			final Map.Entry entry = (Map.Entry) codeI.next();
			final String taskName = (String) entry.getKey();
			ElementList cCopy = (ElementList) entry.getValue();

			subtaskTable.setOffset(taskName, currentAddress);
			parentSrc.addAll2(cCopy);
			currentAddress += cCopy.layout(currentAddress);
		}

		// The subtask code ends with its own END statement.
		parentSrc.addElement(this, new AdcRllStatement_END(this));

		return parentSrc;
	}

	private int layoutDataBlocks(ElementList ranges) {
		// Returns the total size of the emitted SETBLK statements; blocks appear in ascending
		// block address order.
		int address = 0;

		// One set block statement for each data block, keyed by block address.
		TreeMap blockSizes = memoryLayout.systemArea.getBlockSizes();
		Iterator i = blockSizes.keySet().iterator();
		while (i.hasNext()) {
			Long blockAddress = (Long) i.next();
			Integer blockSize = (Integer) blockSizes.get(blockAddress);
			AdcRllStatement_SETBLK sbs = new AdcRllStatement_SETBLK(this);
			sbs.firstValue = blockSize.intValue();
			sbs.address = blockAddress.longValue();
			dataBlockStatements.add(sbs);
			ranges.addElement(this, sbs);
			address += sbs.countSize();
		}

		return address;
	}

	private int assignAddresses(int currentAddress) {
		// Block word vectors are taken in the same order as dataBlockStatements, so getBlockWords
		// must list one vector per block in getBlockSizes key order.
		Iterator i = memoryLayout.systemArea.getBlockWords().iterator();
		for (Iterator j = dataBlockStatements.iterator(); j.hasNext(); ) {
			AdcRllStatement_SETBLK range = (AdcRllStatement_SETBLK) j.next();
			range.secondValue = currentAddress;
			currentAddress += ((Vector) i.next()).size();
		}

		return currentAddress;
	}

	private IntWordList generateCode(ElementList codes) {
		AppLogger.logAt(AppLogger.finestLevel, "\n<< RLL Compiler - Pass 3::Byte Code Generation >>");
		CompilerHolder generator = new CompilerHolder(this);
		ElementList cElement = codes;
		IntWordList code = new IntWordList(generator.compiler.commandCodeMap);

		// Statements are written first, then every data word, in the order compile assigned the
		// set-blocks' secondValue.
		for (int i = 0; i < cElement.elements.size(); i++) {
			RllStatement sc = cElement.elementAt(i);
			sc.write(code);
		}

		Vector initialData = null;

		// Append the data block words, then the CONST area, counter and timer table words.
		Iterator i = memoryLayout.systemArea.getBlockWords().iterator();
		while (i.hasNext()) {
			initialData = (Vector) i.next();
			code.appendWords(initialData);
		}
		code.appendWords(constantArea.getWords());

		code.appendWords(counterTable.getWords());
		code.appendWords(timerTable.getWords());

		return code;
	}

	/**
	 * Builds three maps for the result: rung key to code position, position back to rung key, and
	 * rung key to its outgoing positions.
	 */
	private void buildAddressMap(ElementList cSeq) {
		TreeMap adrMap = new TreeMap();
		TreeMap jumpmap = new TreeMap();
		TreeMap seqmap = new TreeMap();
		ArrayList realRungs = new ArrayList();
		TreeMap layer = new TreeMap();
		boolean first = true;
		Integer lastRung = null;
		int size = cSeq.elements.size();
		for (int cEntry = 0; cEntry < size; cEntry++) {
			RllStatement act = cSeq.elementAt(cEntry);

			// The address is taken from the first statement after a port instruction.
			if (first)
				lastRung = new Integer(act.getDepth());
			first = act instanceof PortInstruction;
			// The key pairs the statement's stage name with its first counter less one and its
			// second counter.
			TaskKey newNode = new TaskKey(act.stageName, act.counters[0] - 1, act.counters[1]);

			// A statement counts as a rung when it is an RTN, an END that has entries, or a
			// PortInstruction that is neither END nor NOP and whose first counter is above zero.
			if (act instanceof AdcRllStatement_RTN || (act instanceof AdcRllStatement_END &&
					((AdcRllStatement_END) act).entries.size() > 0) ||
					(!(act instanceof AdcRllStatement_END)
							&& !(act instanceof AdcRllStatement_NOP) && act instanceof PortInstruction && act.counters[0] > 0)) {
				realRungs.add(newNode);
				seqmap.put(newNode, lastRung);
				layer.put(lastRung, newNode);
				jumpmap.put(newNode, act);
			}
		}
		// Iterate the real rungs and link the entries
		TaskKey lastNode = null;
		RllStatement bef = null;
		// Each rung's outgoing list is the next rung's position, for fall-through, plus the jump
		// targets from collectParams of its own statement.
		for (int i = 0; i < realRungs.size(); i++) {
			TaskKey curr = (TaskKey) realRungs.get(i);
			if (lastNode != null) {
				ArrayList outgoings = new ArrayList();
				// Fall through to the next rung unless the statement ends the flow.
				if (!(bef instanceof AdcRllStatement_END) && !(bef instanceof AdcRllStatement_NEXT))
					outgoings.add(seqmap.get(curr));
				outgoings.addAll(bef.collectParams(realRungs, seqmap));
				adrMap.put(lastNode, outgoings);
			}
			lastNode = curr;
			bef = (RllStatement) jumpmap.get(curr);
		}

		// For the last entry return all target jumps
		if (lastNode != null) {
			ArrayList outgoings = new ArrayList();
			outgoings.addAll(bef.collectParams(realRungs, seqmap));
			adrMap.put(lastNode, outgoings);
		}

		result.setMaps(seqmap, layer, adrMap);
		if (System.getProperty("PRINTADDRS") != null) {
			Iterator grids = realRungs.iterator();
			while (grids.hasNext()) {
				TaskKey act = (TaskKey) grids.next();
				Integer off = (Integer) seqmap.get(act);
				System.out.println(act.toString() + " ---> " + off);
				Iterator outs = ((List) adrMap.get(act)).iterator();
				while (outs.hasNext()) {
					System.out.println("\tNext ---> " + outs.next());
				}
			}
		}
	}

	private void addSearchFile(IntWordList code, String fileName) {
		// The program data folder is used only in development; the project's transfer folder is
		// always included, and null entries are skipped.
		String dirName[] = new String[]{
				SystemSettings.isInDev() ? SystemSettings.getProgramDataFolder() : null,
				project.getTempXferDirName()
		};

		for (int i = 0, length = dirName.length; i < length; i++) {
			final String dirPath = dirName[i];
			if (dirPath != null) {
				final File dirObject = new File(dirPath);

				final File fileObject = new File(dirObject.getPath(), fileName);
				fileObject.getPath();
				code.writeToFile(fileObject);
			}
		}
	}

}
