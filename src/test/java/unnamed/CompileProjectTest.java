package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.instruction.*;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Compile the project: File>Compile (CompileProjectAction) on a project whose ladder holds
 * instructions of each of the catalog's 14 categories writes bytecode.dat, and the disassembler reads the
 * placed instructions back from it; a rung with an operand of the wrong type stops the compile
 * with the program's message, and "Go to Error Location" shows that rung.
 */
public class CompileProjectTest {

    private static AdcProject project;
    private static File xferDir;

    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
        project = ProjectState.getProject();
        String[] bits = { "Start", "Stop", "Edge", "Motor", "Lamp", "Done", "Hi", "Lo" };
        for (int i = 0; i < bits.length; i++) {
            tag(bits[i], 14);
        }
        tag("Count", 43);
        tag("Level", 43);
        tag("Out", 43);
        tag("Len", 43);
        tag("Text", 113);
        tag("Arr", 45);
        // Where a save or transfer puts the compiled files (ProjectSaveThread sets the same).
        xferDir = Files.createTempDirectory("compile").toFile();
        project.setTempXferDirName(xferDir.getPath());
    }

    @Test
    public void compileWritesByteCodeOfThePlacedInstructions() throws Exception {
        Vector rungs = new Vector();
        int n = 0;
        // Contacts and coils: NO, NC (a NOT), NO edge, joined by AND; compare contact.
        rungs.add(rung(n++, inst(new AdcInst_OUT(), "Motor"), inst(new AdcInst_NO(), "Start"),
                inst(new AdcInst_NC(), "Stop"), inst(new AdcInst_NOE(), "Edge")));
        AdcInst_COMP comp = inst(new AdcInst_COMP(), "Level");
        comp.setCompareTarget(op("100"));
        comp.setCompareType(2);
        rungs.add(rung(n++, inst(new AdcInst_SET(), "Lamp"), comp));
        // Counters/timers, application, data handling (two input rows), string, program control,
        // system, math, communications, array.
        AdcInst_STMR stmr = inst(new AdcInst_STMR(), null);
        stmr.setDoneBit(op("Done"));
        stmr.setPresetValue(op("1000"));
        stmr.setCurrentValue(op("Count"));
        rungs.add(rung(n++, stmr, inst(new AdcInst_NO(), "Start")));
        AdcInst_LMT lmt = inst(new AdcInst_LMT(), null);
        lmt.setInput(op("Level"));
        lmt.setHLimit(op("90"));
        lmt.setLLimit(op("10"));
        lmt.setOutput(op("Out"));
        lmt.setHLimitBit(op("Hi"));
        lmt.setLLimitBit(op("Lo"));
        rungs.add(rung(n++, lmt, inst(new AdcInst_NO(), "Start")));
        // Compare Values with its three results on bits, as its editor takes them.
        AdcInst_CMP cmp = inst(new AdcInst_CMP(), null);
        cmp.setInput1(op("Count"));
        cmp.setInput2(op("Level"));
        cmp.setGtOperand(op("Hi"));
        cmp.setEqOperand(op("Done"));
        cmp.setLtOperand(op("Lo"));
        rungs.add(rung(n++, cmp, inst(new AdcInst_NO(), "Start")));
        AdcInst_INCDEC inc = inst(new AdcInst_INCDEC(), null);
        inc.setIncEnable(true);
        inc.setAmount(op("1"));
        inc.setOutput(op("Count"));
        rungs.add(rung(n, inc, inst(new AdcInst_NO(), "Edge")));
        rungs.add(nextRow(n++, 1, inst(new AdcInst_NO(), "Stop")));
        AdcInst_SHFT shift = inst(new AdcInst_SHFT(), null);
        shift.setInput(op("Count"));
        shift.setShiftNumber(op("Len"));
        shift.setOutput(op("Out"));
        rungs.add(rung(n++, shift, inst(new AdcInst_NO(), "Start")));
        AdcInst_SLEN slen = inst(new AdcInst_SLEN(), null);
        slen.setInputValue(op("Text"));
        slen.setOutputValue(op("Len"));
        rungs.add(rung(n++, slen, inst(new AdcInst_NO(), "Start")));
        AdcInst_FOR loop = inst(new AdcInst_FOR(), null);
        loop.setLoopName("L1");
        loop.setNumberOfCycles(op("300"));
        loop.setPresentCount(op("Len"));
        rungs.add(rung(n++, loop, inst(new AdcInst_NO(), "Start")));
        AdcInst_NEXT next = inst(new AdcInst_NEXT(), null);
        next.setLoopName("L1");
        LadderRung nextRung = new LadderRung(n++, 10);
        nextRung.insertInstruction(next, 10);
        rungs.add(nextRung);
        rungs.add(rung(n++, inst(new AdcInst_STOP(), null), inst(new AdcInst_NO(), "Stop")));
        AdcInst_TIME time = inst(new AdcInst_TIME(), null);
        time.setYear(op("2026"));
        time.setMonth(op("12"));
        time.setDay(op("14"));
        time.setHour(op("10"));
        time.setMinute(op("30"));
        time.setSecond(op("0"));
        rungs.add(rung(n++, time, inst(new AdcInst_NOE(), "Start")));
        AdcInst_DSTAT dstat = inst(new AdcInst_DSTAT(), null);
        Vector inputs = new Vector();
        inputs.add(op("Level"));
        inputs.add(op("Count"));
        dstat.setInputValues(inputs);
        dstat.setOutput(op("Out"));
        rungs.add(rung(n++, dstat, inst(new AdcInst_NO(), "Start")));
        AdcInst_ACRB acrb = inst(new AdcInst_ACRB(), null);
        acrb.setPortName((String) PortNameRegistry.getInstance(project).getRs232Ports().get(0));
        rungs.add(rung(n++, acrb, inst(new AdcInst_NO(), "Start")));
        AdcInst_AFILL afill = inst(new AdcInst_AFILL(), null);
        afill.setInput(op("Level"));
        afill.setDestinationArray(op("Arr"));
        afill.setDestinationStartColumn(op("1"));
        afill.setDestinationEndColumn(op("5"));
        rungs.add(rung(n++, afill, inst(new AdcInst_NO(), "Start")));
        // Drum (run, jog and reset rows) with two steps.
        AdcInst_TDRUM drum = inst(new AdcInst_TDRUM(), null);
        drum.setNumberOfSteps(2);
        drum.setOutput1(op("Motor"));
        drum.setOutput2(op("Lamp"));
        Vector table = new Vector();
        for (int step = 0; step < 2; step++) {
            Vector row = new Vector();
            row.add(Integer.valueOf(step + 1));
            for (int bit = 0; bit < 16; bit++) {
                row.add(Boolean.valueOf(bit == step));
            }
            row.add(op("1000"));
            row.add(Integer.valueOf(0));
            row.add(null);
            table.add(row);
        }
        drum.setDrumTable(table);
        rungs.add(rung(n, drum, inst(new AdcInst_NO(), "Start")));
        rungs.add(nextRow(n, 1, inst(new AdcInst_NO(), "Edge")));
        rungs.add(nextRow(n++, 2, inst(new AdcInst_NO(), "Stop")));
        // PID (enable and manual rows).
        AdcInst_PID pid = inst(new AdcInst_PID(), null);
        AdcPID_Setup setup = pid.getSetup();
        setup.setSetpoint(op("Level"));
        setup.setProcessVariable(op("Count"));
        setup.setOutput(op("Out"));
        setup.setPVMax(op("1000"));
        setup.setPVMin(op("0"));
        setup.setOutputMax(op("100"));
        setup.setOutputMin(op("0"));
        setup.setUpperLimit(op("100"));
        setup.setLowerLimit(op("0"));
        setup.setProportionalGain(op("2"));
        rungs.add(rung(n, pid, inst(new AdcInst_NO(), "Start")));
        rungs.add(nextRow(n++, 1, inst(new AdcInst_NO(), "Stop")));
        // High-speed move on an output module the hardware configuration has registered.
        AdcModule_P3_HSO hso = new AdcModule_P3_HSO();
        hso.setModuleName("HSO1");
        project.getPlcConfig().addHsModule(0, 1, 2, hso);
        AdcInst_SMOVE move = inst(new AdcInst_SMOVE(), null);
        move.setModuleName("HSO1");
        move.setChannelNbr(1);
        move.setVelocity(op("100"));
        move.setAcceleration(op("10"));
        move.setDeceleration(op("10"));
        move.setTarget(op("Level"));
        move.setMoveStatus(op("Count"));
        move.setInProgressBit(op("Hi"));
        move.setCompleteBit(op("Lo"));
        rungs.add(rung(n++, move, inst(new AdcInst_NO(), "Start")));
        setProgram(rungs);
        waitForTaskFrame();

        File code = new File(xferDir, "bytecode.dat");
        code.delete();
        runCompile();
        JDialog done = waitForDialog(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "COMPILED"));
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJECT_COMPILED"), message(done));
        GuiTestSupport.click(GuiTestSupport.findButton(done, "OK"));

        List names = disassemble(code);
        assertEquals("SETADDR", names.get(0));
        assertEquals("ENDPROG", names.get(names.size() - 1));
        String[] placed = { "NOT", "NOE", "AND", "OUT", "COMP", "SET", "STMR", "LMT", "CMP", "INCDEC", "SHFT", "SLEN", "COPYBYTE", "FOR", "NEXT", "STOP",
                "NOE", "TIME", "DSTAT", "ACRB", "AFILL", "TDRUM", "PID", "SMOVE" };
        int from = names.indexOf("NOT");
        assertEquals(java.util.Arrays.asList(placed), names.subList(from, from + placed.length));
        // The constants' initial values follow the code, for SETBLK to copy into data memory.
        List data = dataWords(code);
        String[] constants = { "100", "1000", "90", "10", "300" };
        for (int i = 0; i < constants.length; i++) {
            assertTrue(constants[i], data.contains("0x" + IntWordList.toHex8(Integer.parseInt(constants[i]))));
        }
    }

    @Test
    public void wrongOperandTypeStopsTheCompileAndGoesToItsRung() throws Exception {
        Vector rungs = new Vector();
        rungs.add(rung(0, inst(new AdcInst_OUT(), "Motor"), inst(new AdcInst_NO(), "Start")));
        // An OUT coil on an integer tag.
        rungs.add(rung(1, inst(new AdcInst_OUT(), "Level"), inst(new AdcInst_NO(), "Stop")));
        setProgram(rungs);

        runCompile();
        JDialog error = waitForDialog(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
        String text = message(error);
        assertTrue(text, text.contains(ResourceUtil.getText("core/conf/AdcCompilerMessages", "INVAL_DATA_TYPE",
                "Level", DataTypeSet.inputBitTypesExtended.toString())));
        assertTrue(text, text.contains("'New Task'"));
        GuiTestSupport.click(GuiTestSupport.findButton(error, "Go to Error Location"));

        TaskFrame frame = waitForTaskFrame();
        for (int i = 0; i < 100 && !"[1]".equals(java.util.Arrays.toString(frame.editor.getView2().grid.getSelectedRows())); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, frame.editor.getCurrentRow());
        // the rung's row is selected, as the cursor shows it
        assertEquals("[1]", java.util.Arrays.toString(frame.editor.getView2().grid.getSelectedRows()));
        assertEquals("New Task", ProjectState.getCurrentTask().getTaskName());
    }

    @Test
    public void parallelBranchesAreJoinedByOrBeforeTheCoil() throws Exception {
        // Start on the first row and Stop on the row below, joined in column 1, drive one OUT.
        LadderRung top = rung(0, inst(new AdcInst_OUT(), "Motor"), inst(new AdcInst_NO(), "Start"));
        top.setInstructionType(2, 1);
        LadderRung below = new LadderRung();
        below.initElements();
        below.setRungNumber(0);
        below.setSubRungNumber(1);
        below.insertInstruction(inst(new AdcInst_NO(), "Stop"), 0);
        below.setInstructionType(5, 1);
        Vector rungs = new Vector();
        rungs.add(top);
        rungs.add(below);
        setProgram(rungs);

        CompilationResult result = ProjectManager.validateProject(project, 9);
        assertEquals(result.message, 0, result.resultCode);
        List lines = disassembly(new File(xferDir, "bytecode.dat"));
        int or = 0;
        while (!((String) lines.get(or)).startsWith("OR\t")) {
            or++;
        }
        String[] orWords = ((String) lines.get(or)).substring(3).split(", ");
        String[] outWords = ((String) lines.get(or + 1)).substring(4).split(", ");
        assertTrue((String) lines.get(or + 1), ((String) lines.get(or + 1)).startsWith("OUT\t"));
        // Length, 2 operands that must be true (the two tags), none that must be false, result.
        assertEquals(6, orWords.length);
        assertEquals("0x00000002", orWords[1]);
        assertEquals(address("Start"), orWords[2]);
        assertEquals(address("Stop"), orWords[3]);
        assertEquals("0x00000000", orWords[4]);
        // The coil is driven by the OR's result and writes Motor.
        assertEquals(orWords[5], outWords[1]);
        assertEquals(address("Motor"), outWords[2]);
    }

    /** A FOR on the power rail (no contact before it) compiles, as its NEXT on the rung below. */
    @Test
    public void forOnThePowerRailCompiles() throws Exception {
        AdcInst_FOR loop = inst(new AdcInst_FOR(), null);
        loop.setNumberOfCycles(op("10"));
        loop.setPresentCount(op("Count"));
        Vector rungs = new Vector();
        rungs.add(rung(0, loop));
        rungs.add(rung(1, inst(new AdcInst_NEXT(), null)));
        setProgram(rungs);

        CompilationResult result = ProjectManager.validateProject(project, 9);
        assertEquals(result.message, 0, result.resultCode);
        List names = disassemble(new File(xferDir, "bytecode.dat"));
        int from = names.indexOf("FOR") - 1;
        assertEquals(java.util.Arrays.asList("COPYBYTE", "FOR", "NEXT"), names.subList(from, from + 3));
    }

    /**
     * Drums compile again after their task file is read back: a TDRUM step with no event and one
     * with no duration keep their values in their own steps, and a TEDRUM keeps its output table.
     */
    @Test
    public void drumsCompileAfterTheTaskFileIsReadBack() throws Exception {
        AdcInst_TDRUM drum = inst(new AdcInst_TDRUM(), null);
        drum.setNumberOfSteps(2);
        drum.setOutput1(op("Motor"));
        Vector table = new Vector();
        for (int step = 0; step < 2; step++) {
            Vector row = new Vector();
            row.add(Integer.valueOf(step + 1));
            for (int bit = 0; bit < 16; bit++) {
                row.add(Boolean.valueOf(bit == step));
            }
            row.add(step == 0 ? op("1000") : null);
            row.add(Integer.valueOf(step));
            row.add(step == 0 ? null : op("Edge"));
            table.add(row);
        }
        drum.setDrumTable(table);
        AdcInst_TEDRUM events = inst(new AdcInst_TEDRUM(), null);
        events.setNumberOfSteps(1);
        events.setDrumTable(new Vector(java.util.Arrays.asList(new Vector[] {
                new Vector(java.util.Arrays.asList(new Object[] { 1, "Show", op("500"), 0, null, false, "" })) })));
        events.setOutputTableRow("0", new Vector(java.util.Arrays.asList(new Vector[] {
                new Vector(java.util.Arrays.asList(new Object[] { op("Out"), op("1"), op("5") })) })));
        Vector rungs = new Vector();
        rungs.add(rung(0, drum, inst(new AdcInst_NO(), "Start")));
        rungs.add(nextRow(0, 1, inst(new AdcInst_NO(), "Edge")));
        rungs.add(nextRow(0, 2, inst(new AdcInst_NO(), "Stop")));
        rungs.add(rung(1, events, inst(new AdcInst_NO(), "Start")));
        rungs.add(nextRow(1, 1, inst(new AdcInst_NO(), "Edge")));
        rungs.add(nextRow(1, 2, inst(new AdcInst_NO(), "Stop")));
        setProgram(rungs);
        AdcTask task = (AdcTask) project.getTasks().get(0);
        GuiRllProgram program = (GuiRllProgram) task.getProgram();
        task.setProgram(ProjectTestSupport.readBack(program));

        CompilationResult result = ProjectManager.validateProject(project, 9);
        task.setProgram(program);
        assertEquals(result.message, 0, result.resultCode);
        List names = disassemble(new File(xferDir, "bytecode.dat"));
        assertTrue(names.toString(), names.contains("TDRUM") && names.contains("TEDRUM"));
    }

    /**
     * A constant read back from the task file, as File>Open reads it, keeps its symbol
     * when compiled for a transfer: no symbol is added and the project keeps its magic number.
     */
    @Test
    public void constantsKeepTheirSymbolsWhenCompiledAgain() throws Exception {
        AdcInst_COMP comp = inst(new AdcInst_COMP(), "Level");
        comp.setCompareTarget(op("100"));
        comp.setCompareType(2);
        Vector rungs = new Vector();
        rungs.add(rung(0, inst(new AdcInst_SET(), "Lamp"), comp));
        setProgram(rungs);
        AdcTask task = (AdcTask) project.getTasks().get(0);
        GuiRllProgram program = (GuiRllProgram) task.getProgram();
        assertEquals(0, ProjectManager.validateProject(project, 0).resultCode);
        int symbols = project.getSymbolTagsByPrefix("CONSTS32").size();
        long magic = project.getMagicNum();

        task.setProgram(ProjectTestSupport.readBack(program));
        CompilationResult result = ProjectManager.validateProject(project, 0);
        task.setProgram(program);
        assertEquals(result.message, 0, result.resultCode);
        assertEquals(symbols, project.getSymbolTagsByPrefix("CONSTS32").size());
        assertEquals(magic, project.getMagicNum());
    }

    /**
     * An absolute encoder set to "128 pulses (7 bits)" with its editor's twelve input slots, the
     * last five empty, keeps all twelve in its task file and compiles after it is read back.
     */
    @Test
    public void absoluteEncoderCompilesAfterTheTaskFileIsReadBack() throws Exception {
        AdcInst_ABSENC encoder = inst(new AdcInst_ABSENC(), null);
        encoder.setEncoderCounts(2);
        encoder.setOutput(op("Out"));
        String[] bits = { "Start", "Stop", "Edge", "Motor", "Lamp", "Done", "Hi" };
        Vector inputs = new Vector();
        for (int i = 0; i < 12; i++) {
            inputs.add(i < bits.length ? op(bits[i]) : null);
        }
        encoder.setInputValues(inputs);
        Vector rungs = new Vector();
        rungs.add(rung(0, encoder, inst(new AdcInst_NO(), "Start")));
        setProgram(rungs);
        AdcTask task = (AdcTask) project.getTasks().get(0);
        GuiRllProgram program = (GuiRllProgram) task.getProgram();
        task.setProgram(ProjectTestSupport.readBack(program));

        CompilationResult result = ProjectManager.validateProject(project, 9);
        task.setProgram(program);
        assertEquals(result.message, 0, result.resultCode);
        assertTrue(disassemble(new File(xferDir, "bytecode.dat")).contains("ABSENC"));
    }

    /**
     * First Bit and Selected Summation with their first slots empty are read back from the task
     * file with each operand in its own slot (their numbered slots are kept in their lists), and
     * compile then; First Bit Detected takes a bit, not an integer.
     */
    @Test
    public void numberedSlotsComeBackFromTheTaskFile() throws Exception {
        AdcInst_FIRSTB first = inst(new AdcInst_FIRSTB(), null);
        AdcInst_SELECT sum = inst(new AdcInst_SELECT(), null);
        first.setBit2(op("Hi"));
        first.setBit4(op("Lo"));
        // First Bit Detected a bit, First Bit Number an integer, as the editor takes them.
        first.setFirstDetected(op("Done"));
        first.setFirstNumber(op("Count"));
        sum.setInput2(op("Count"));
        sum.setSelect2(op("Edge"));
        sum.setOutput(op("Out"));
        Vector rungs = new Vector();
        rungs.add(rung(0, first, inst(new AdcInst_NO(), "Start")));
        rungs.add(rung(1, sum, inst(new AdcInst_NO(), "Start")));
        setProgram(rungs);
        AdcTask task = (AdcTask) project.getTasks().get(0);
        GuiRllProgram program = (GuiRllProgram) task.getProgram();
        GuiRllProgram back = ProjectTestSupport.readBack(program);

        AdcInst_FIRSTB firstBack = (AdcInst_FIRSTB) ((LadderRung) back.getRung(0)).getInstruction(10);
        AdcInst_SELECT sumBack = (AdcInst_SELECT) ((LadderRung) back.getRung(1)).getInstruction(10);
        assertEquals("Hi Lo null", firstBack.getBit2().getTagName() + " " + firstBack.getBit4().getTagName() + " " + firstBack.getBit1());
        assertEquals("Count Edge null", sumBack.getInput2().getTagName() + " " + sumBack.getSelect2().getTagName() + " " + sumBack.getInput1());
        task.setProgram(back);
        CompilationResult result = ProjectManager.validateProject(project, 9);
        // an integer in First Bit Detected is still refused
        firstBack.setFirstDetected(op("Level"));
        CompilationResult wrong = ProjectManager.validateProject(project, 9);
        task.setProgram(program);
        assertEquals(result.message, 0, result.resultCode);
        assertTrue(wrong.message, wrong.message.contains(ResourceUtil.getText("core/conf/AdcCompilerMessages", "INVAL_DATA_TYPE",
                "Level", DataTypeSet.inputBitTypesExtended.toString())));
    }

    /**
     * A One Shot coil is written as a one-shot OUT is, under the same ONE command: its work word,
     * then the rung's input, then the coil's bit.
     */
    @Test
    public void oneShotCoilHasTheLayoutOfAOneShotOut() throws Exception {
        AdcInst_OUT once = inst(new AdcInst_OUT(), "Lamp");
        once.setOneShot(true);
        Vector rungs = new Vector();
        rungs.add(rung(0, inst(new AdcInst_ONE(), "Motor"), inst(new AdcInst_NO(), "Start")));
        rungs.add(rung(1, once, inst(new AdcInst_NO(), "Start")));
        setProgram(rungs);

        CompilationResult result = ProjectManager.validateProject(project, 9);
        assertEquals(result.message, 0, result.resultCode);
        List ones = new ArrayList();
        List lines = disassembly(new File(xferDir, "bytecode.dat"));
        for (int i = 0; i < lines.size(); i++) {
            if (((String) lines.get(i)).startsWith("ONE\t")) {
                ones.add(((String) lines.get(i)).substring(4).split(", "));
            }
        }
        assertEquals(2, ones.size());
        String[] coil = (String[]) ones.get(0);
        String[] out = (String[]) ones.get(1);
        assertEquals(address("Start"), out[2]);
        assertEquals(address("Lamp"), out[3]);
        assertEquals(address("Start"), coil[2]);
        assertEquals(address("Motor"), coil[3]);
    }

    /**
     * A cascade PID whose minor loop is time proportional reads the minor output period from a
     * read-only system word (the last scan time), as the major loop's output period may be read.
     */
    @Test
    public void cascadeMinorLoopReadsItsOutputPeriod() throws Exception {
        AdcInst_PID pid = inst(new AdcInst_PID(), null);
        AdcPID_Setup[] loops = { pid.getSetup(), pid.getSetupMinor() };
        for (int i = 0; i < loops.length; i++) {
            loops[i].setSetpoint(op("Level"));
            loops[i].setProcessVariable(op("Count"));
            loops[i].setOutputMax(op("100"));
            loops[i].setOutputMin(op("0"));
            loops[i].setUpperLimit(op("100"));
            loops[i].setLowerLimit(op("0"));
            loops[i].setProportionalGain(op("2"));
            loops[i].setIntegralGain(op("1"));
        }
        pid.getSetup().setOutput(op("Out"));
        pid.getSetup().setPVMax(op("1000"));
        pid.getSetup().setPVMin(op("0"));
        pid.getAdvanced().setCascadeModeOption(true);
        // the minor loop is time proportional: its output a bit, switched over the period
        pid.getSetupMinor().setPidType(1);
        pid.getSetupMinor().setOutput(op("Motor"));
        pid.getSetupMinor().setCycleTime(op("ST_ScanTime"));
        Vector rungs = new Vector();
        rungs.add(rung(0, pid, inst(new AdcInst_NO(), "Start")));
        rungs.add(nextRow(0, 1, inst(new AdcInst_NO(), "Stop")));
        setProgram(rungs);

        CompilationResult result = ProjectManager.validateProject(project, 9);
        assertEquals(result.message, 0, result.resultCode);
        assertTrue(disassemble(new File(xferDir, "bytecode.dat")).contains("PID"));
    }

    /**
     * Each loop of a cascade PID writes its output percent to the tag chosen on its own Advanced
     * tab.
     */
    @Test
    public void cascadeMinorLoopWritesItsOwnOutputPercent() throws Exception {
        AdcInst_PID pid = inst(new AdcInst_PID(), null);
        AdcPID_Setup[] loops = { pid.getSetup(), pid.getSetupMinor() };
        for (int i = 0; i < loops.length; i++) {
            loops[i].setSetpoint(op("Level"));
            loops[i].setProcessVariable(op("Count"));
            loops[i].setOutputMax(op("100"));
            loops[i].setOutputMin(op("0"));
            loops[i].setUpperLimit(op("100"));
            loops[i].setLowerLimit(op("0"));
            loops[i].setProportionalGain(op("2"));
            loops[i].setIntegralGain(op("1"));
            loops[i].setOutput(op("Out"));
        }
        pid.getSetup().setPVMax(op("1000"));
        pid.getSetup().setPVMin(op("0"));
        pid.getAdvanced().setCascadeModeOption(true);
        pid.getAdvanced().setProcOutputPerc(op("Out"));
        pid.getAdvancedMinor().setProcOutputPerc(op("Len"));
        Vector rungs = new Vector();
        rungs.add(rung(0, pid, inst(new AdcInst_NO(), "Start")));
        rungs.add(nextRow(0, 1, inst(new AdcInst_NO(), "Stop")));
        setProgram(rungs);

        CompilationResult result = ProjectManager.validateProject(project, 9);
        assertEquals(result.message, 0, result.resultCode);
        List lines = disassembly(new File(xferDir, "bytecode.dat"));
        int setpid = 0;
        while (!((String) lines.get(setpid)).startsWith("SETPID\t")) {
            setpid++;
        }
        String[] words = ((String) lines.get(setpid)).substring(7).split(", ");
        // the word count, then slot 36 (major) and slot 93 (minor)
        assertEquals(address("Out"), words[36]);
        assertEquals(address("Len"), words[93]);
    }

    // helpers ---------------------------------------------------------------------------------

    private static void tag(String name, int type) {
        project.addTag(TagUtils.createTag(name, type, project.getModbusAddrOption()));
    }

    private static AdcDataOperand op(String text) {
        AdcTag tag = project.findTag(text);
        return tag != null ? new AdcDataOperand(0, tag) : new AdcDataOperand(9, new AdcConstTag(text));
    }

    private static <T extends AdcInstruction> T inst(T instruction, String operand) {
        instruction.init();
        if (operand != null) {
            instruction.setOperand(op(operand));
        }
        return instruction;
    }

    /** A rung as the editor lays it out: contacts from column 0, the output in the last column. */
    private static LadderRung rung(int number, AdcInstruction output, AdcInstruction... contacts) {
        LadderRung rung = new LadderRung(number, 10);
        for (int i = 0; i < contacts.length; i++) {
            rung.insertInstruction(contacts[i], i);
        }
        rung.insertInstruction(output, 10);
        return rung;
    }

    /** A further input row of an instruction that takes several. */
    private static LadderRung nextRow(int number, int row, AdcInstruction contact) {
        LadderRung rung = new LadderRung(number, 10);
        rung.setSubRungNumber(row);
        rung.insertInstruction(contact, 0);
        AdcInst_NULL filler = new AdcInst_NULL();
        filler.setPosition(row);
        rung.insertInstruction(filler, 10);
        return rung;
    }

    /** The task's program becomes these rungs and the END rung; the task is the one being edited. */
    private static void setProgram(Vector rungs) {
        AdcTask task = (AdcTask) project.getTasks().get(0);
        ProjectState.setCurrentTask(task);
        GuiRllProgram program = (GuiRllProgram) task.getProgram();
        Rung end = program.getRung(program.sizeOfRungs() - 1);
        end.setRungNumber(((Rung) rungs.lastElement()).getRungNumber() + 1);
        rungs.add(end);
        program.setRungs(rungs);
        // Open the task's ladder window, as a user editing it has it.
        ListenerRegistry.dispatchOnEdt(new int[] { 0, 0 }, 12, Integer.valueOf(17));
    }

    private static TaskFrame waitForTaskFrame() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            TaskFrame frame = (TaskFrame) find(GuiTestSupport.waitFor(MainFrame.class), TaskFrame.class);
            if (frame != null && frame.isShowing()) {
                return frame;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the task window never showed");
    }

    private static void runCompile() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                CompileProjectAction.getInstance().actionPerformed(null);
            }
        });
    }

    private static JDialog waitForDialog(String title) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (windows[j] instanceof JDialog && windows[j].isShowing() && title.equals(((JDialog) windows[j]).getTitle())) {
                    return (JDialog) windows[j];
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + title);
    }

    private static String message(JDialog dialog) {
        return String.valueOf(((JOptionPane) find(dialog, JOptionPane.class)).getMessage());
    }

    private static Component find(Container c, Class type) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                return children[i];
            }
            if (children[i] instanceof Container) {
                Component found = find((Container) children[i], type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String address(String tag) {
        return "0x" + IntWordList.toHex8(new TaskBuilder(project, project.getPlcConfig(), 0).getTagAddress(project.findTag(tag)));
    }

    /** The command names the program's disassembler reads from the file, in order. */
    private static List disassemble(File file) throws Exception {
        List lines = disassembly(file);
        List names = new ArrayList();
        for (int i = 0; i < lines.size(); i++) {
            names.add(((String) lines.get(i)).split("\t")[0]);
        }
        return names;
    }

    /** The words after the code, as the disassembler prints them. */
    private static List dataWords(File file) throws Exception {
        List lines = new ArrayList(java.util.Arrays.asList(disassemblyText(file).split("\n")));
        return lines.subList(disassembly(file).size(), lines.size());
    }

    /** The disassembler's lines, one command and its operand words each. */
    private static List disassembly(File file) throws Exception {
        List commands = new ArrayList();
        String[] lines = disassemblyText(file).split("\n");
        for (int i = 0; i < lines.length && !lines[i].startsWith("0x"); i++) {
            commands.add(lines[i]);
        }
        return commands;
    }

    /** The program's disassembly of the file: commands, then the words after them. */
    private static String disassemblyText(File file) throws Exception {
        IntWordList words = new IntWordList(new CommandCodeMap());
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            while (in.available() > 0) {
                words.add(Integer.valueOf(in.readInt()));
            }
        } finally {
            in.close();
        }
        String text = words.toString();
        return text.substring(text.indexOf("\n\n") + 2);
    }
}
