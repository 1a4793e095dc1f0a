/*
 * Fills in the instruction editors (InstructionDialog) for a fixed list of instructions the way a
 * user does. place() selects the last rung and validates the instruction type on the event thread,
 * and waitForEditor() finds the editor that opens. enter() fills the control mapped to each
 * property, and ok() presses OK and reports any message or tag prompt that appears. INPUT gives,
 * for each instruction, the rows of property, input and expected text; get() reads the property by
 * reflection and render() turns operands, lists and arrays into text that can be compared. The
 * setup opens one task, adds tags and a high-speed output module, and all tests share them. The
 * tests also read the program back from its task file, compile it and check that bad input is
 * refused.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_RX;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

/**
 * The editors E to W whose OK needs input of their own kind (tags of the right types,
 * options, table rows, a formula, an address) write it to their instruction, show it again
 * when reopened and hold it read back from the task file; InstructionEditorsSpecificApplyTest
 * takes the others.
 */
public class InstructionEditorsSpecificApplyEtoWTest {

    /**
     * The opened task's component panel, set once in start(); place() selects rungs on it and
     * reopen() uses its grid as the source of the event.
     */
    private static ComponentPanel panel;

    /**
     * Per editor: the field (the editor's property name), what is typed, clicked or picked in its
     * control, and what the instruction then holds (operands by name). A "#" field is a table
     * cell row,column of the editor's table.
     */
    private static final Object[][] INPUT = {
        { "EMAIL", new String[][] {
            { "SmtpIpAddress", "10.0.0.25", "10.0.0.25" },
            { "SrcEmail", "pac@plant.example", "pac@plant.example" },
            { "Subject", "MailSubject", "MailSubject" },
            { "Message", "MailText", "MailText" },
            { "Email1", "ops@plant.example", "ops@plant.example" },
            { "Email2", "boss@plant.example", "boss@plant.example" },
            { "SentStatus", "Sent", "Sent" } } },
        { "RAMP", new String[][] {
            { "ReferenceTypeSelection", "Position Reference", "1" },
            { "Input", "Target", "Target" },
            { "FirstDerivativeParameter", "50", "50" },
            { "SCurveOption", "on", "true" },
            { "SecondDerivativeParameter", "Rate", "Rate" },
            { "Output", "Speed", "Speed" } } },
        { "RMPGEN", new String[][] {
            { "MaxOutputValue", "1000", "1000" },
            { "MinOutputValue", "Level", "Level" },
            { "CountRampRate", "25", "25" },
            { "RampOption", "on", "true" },
            { "CountRampSoftTime", "3", "3" },
            { "CurrentValue", "Speed", "Speed" },
            { "OverflowBit", "Over", "Over" } } },
        { "TIME", new String[][] {
            { "SetType", "Set New Date/Time", "2" },
            { "Year", "2026", "2026" },
            { "Month", "Month", "Month" },
            { "Day", "14", "14" },
            { "Hour", "10", "10" },
            { "Minute", "30", "30" },
            { "Second", "0", "0" } } },
        { "TMR", new String[][] {
            { "PresetValue", "1500", "1500" },
            { "TimeBase", "msec", "3" },
            { "CurrentValue", "Elapsed", "Elapsed" },
            { "ResetAutomatically", "on", "true" },
            { "ResetValue", "Level", "Level" },
            { "EqPresetBit", "Done", "Done" },
            { "GtPresetBit", "Over", "Over" },
            { "LtPresetBit", "Sent", "Sent" } } },
        { "GOTO", new String[][] {
            { "ChannelName", "CHAN-2-0.1.2", "CHAN-2-0.1.2" },
            { "ModeType", "4-Move to Switch 1 and Return", "3" },
            { "InitialDirection", "Negative", "1" },
            { "Switch1Input", "3", "3" },
            { "Edge1Trans", "Falling Edge", "1" },
            { "Edge2Trans", "Falling Edge", "1" },
            { "FirstHomeSpeed", "Speed", "Speed" },
            { "ReturnHomeSpeed", "100", "100" },
            { "AccelRate", "20", "20" },
            { "DecelRate", "Rate", "Rate" },
            { "SetToPosOpt", "on", "true" },
            { "SetPositionTo", "Target", "Target" },
            { "MoveStatus", "Status", "Status" },
            { "InProgressBit", "Busy", "Busy" },
            { "CompleteBit", "Done", "Done" } } },
        { "SMOVE", new String[][] {
            { "ChannelName", "CHAN-1-0.1.2", "CHAN-1-0.1.2" },
            { "AddressingOpt", "Relative", "1" },
            { "Target", "Target", "Target" },
            { "Velocity", "Speed", "Speed" },
            { "Acceleration", "100", "100" },
            { "Deceleration", "Rate", "Rate" },
            { "SCurveOpt", "on", "true" },
            { "JerkRate", "5", "5" },
            { "StopOpt", "Ramp to Stop", "1" },
            { "EnableRegSetupOpt", "on", "true" },
            { "RegInput", "2", "2" },
            { "InputEdge", "Falling Edge", "1" },
            { "EnableRegDelay", "on", "true" },
            { "DelayRegAction", "10", "10" },
            { "TurnOnOutputOpt", "on", "true" },
            { "TurnOnOutput", "5", "15" },
            { "OutputType", "Pulse On", "2" },
            { "OutputPulseTime", "50", "50" },
            { "DecelToStopOpt", "on", "true" },
            { "DecelToStop", "Level", "Level" },
            { "CaptureStoreCurrPosOpt", "on", "true" },
            { "CapturePosition", "Elapsed", "Elapsed" },
            { "EventCount", "Step", "Step" },
            { "MoveStatus", "Status", "Status" },
            { "InProgressBit", "Busy", "Busy" },
            { "CompleteBit", "Done", "Done" } } },
        { "VMOVE", new String[][] {
            { "ChannelName", "CHAN-2-0.1.2", "CHAN-2-0.1.2" },
            { "DirectionOpt", "Negative", "0" },
            { "Velocity", "Speed", "Speed" },
            { "RampRate", "40", "40" },
            { "SCurveOpt", "on", "true" },
            { "JerkRate", "Rate", "Rate" },
            { "StopOpt", "Ramp to Stop", "1" },
            { "EnableRegSetupOpt", "on", "true" },
            { "RegInput", "2", "2" },
            { "InputEdge", "Falling Edge", "1" },
            { "EnableRegDelay", "on", "true" },
            { "DelayRegAction", "10", "10" },
            { "TurnOnOutputOpt", "on", "true" },
            { "TurnOnOutput", "5", "15" },
            { "OutputType", "Pulse On", "2" },
            { "OutputPulseTime", "50", "50" },
            { "DecelToStopOpt", "on", "true" },
            { "DecelToStop", "Level", "Level" },
            { "CaptureStoreCurrPosOpt", "on", "true" },
            { "CapturePosition", "Elapsed", "Elapsed" },
            { "EventCount", "Step", "Step" },
            { "MoveStatus", "Status", "Status" },
            { "InProgressBit", "Busy", "Busy" },
            { "CompleteBit", "Done", "Done" } } },
        { "RX", new String[][] {
            { "PortOpt", "Serial Port", "1" },
            { "SerialPortName", "CPU-232", "CPU-232" },
            { "SlaveSerialNodeNum", "7", "7" },
            { "RemoteProjectName", "Line2", "Line2" },
            { "SequentialOpt", "Non-Array", "1" },
            { "InputTable", "0,0=Level;0,1=Speed;1,0=Step;1,1=Target", "[[Level, Speed], [Step, Target], [null, null]]" },
            { "AutoPolling", "on", "true" },
            { "PollingRate", "250", "250" },
            { "PollingOffset", "20", "20" },
            { "SkipExecution", "on", "true" },
            { "QueueFullPercent", "50%", "50" },
            { "BusyBit", "Busy", "Busy" },
            { "CompleteBit", "Done", "Done" },
            { "SuccessBit", "Ok", "Ok" },
            { "TimeoutBit", "Over", "Over" },
            { "ErrorBit", "Fail", "Fail" },
            { "ErrorString", "ErrText", "ErrText" },
            { "ExceptionString", "MailText", "MailText" } } },
        { "WX", new String[][] {
            { "PortOpt", "Serial Port", "1" },
            { "SerialPortName", "CPU-232", "CPU-232" },
            { "SlaveSerialNodeNum", "12", "12" },
            { "RemoteProjectName", "Line3", "Line3" },
            { "SequentialOpt", "Non-Array", "1" },
            { "InputTable", "0,0=Target;0,1=Level;1,0=Elapsed;1,1=Month", "[[Target, Level], [Elapsed, Month], [null, null]]" },
            { "BusyBit", "Busy", "Busy" },
            { "CompleteBit", "Done", "Done" },
            { "SuccessBit", "Ok", "Ok" },
            { "TimeoutBit", "Over", "Over" },
            { "ErrorBit", "Fail", "Fail" },
            { "ErrorString", "ErrText", "ErrText" },
            { "ExceptionString", "MailText", "MailText" } } },
        { "TDRUM", new String[][] {
            { "NumberOfSteps", "2", "2" },
            { "DrumTable", "0,1=on;0,17=500;1,2=on;1,18=Event;1,19=Done",
                "[[1, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 500, 0, null], [2, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, 1, Done]]" },
            { "InitStep", "Step", "Step" },
            { "StepNumber", "Status", "Status" },
            { "ElapsedTime", "Elapsed", "Elapsed" },
            { "Done", "Over", "Over" },
            { "Output1", "Busy", "Busy" },
            { "Output2", "Sent", "Sent" },
            { "Output3", "Ok", "Ok" }, { "Output4", "Ok", "Ok" }, { "Output5", "Ok", "Ok" }, { "Output6", "Ok", "Ok" },
            { "Output7", "Ok", "Ok" }, { "Output8", "Ok", "Ok" }, { "Output9", "Ok", "Ok" }, { "Output10", "Ok", "Ok" },
            { "Output11", "Ok", "Ok" }, { "Output12", "Ok", "Ok" }, { "Output13", "Ok", "Ok" }, { "Output14", "Ok", "Ok" },
            { "Output15", "Ok", "Ok" }, { "Output16", "Ok", "Ok" } } },
        { "TEDRUM", new String[][] {
            { "NumberOfSteps", "3", "3" },
            { "TimeBaseType", "msec", "1" },
            { "DrumTable", "0,2=500;0,6=Fill;1,3=Event;1,4=Done;2,3=D or E;2,2=Rate;2,4=Over;2,6=Drain",
                "[[1, Show, 500, 0, null, false, Fill], [2, Show, null, 1, Done, false, ], [3, Show, Rate, 3, Over, false, Drain], [4, Show, null, 0, null, false, ]]" },
            { "LimitCycles", "on", "true" },
            { "RunCycles", "4", "4" },
            { "InitStepOption", "on", "true" },
            { "InitStep", "Step", "Step" },
            { "DisableLowSteps", "on", "true" },
            { "CurnStep", "Status", "Status" },
            { "ElapsedTime", "Elapsed", "Elapsed" },
            { "CurnSeqCount", "Month", "Month" },
            { "Done", "Sent", "Sent" } } },
        { "PKS", new String[][] {
            { "InputTable", "0,0=Level;0,1=4;1,0=Speed;1,1=Step;1,2=2", "[[Level, 4, null], [Speed, Step, 2]]" },
            { "DestString", "MailText", "MailText" } } },
        { "MATH", new String[][] {
            { "Output", "Result", "Result" },
            { "Formula", "( [Level] + 2 ) * [Gain]", "[(, Level,  +2)*, Gain,  ]" } } },
    };

    /**
     * Runs once for the class, so every test adds its instructions to the same task, with the same
     * tags and module.
     */
    @BeforeClass
    public static void start() throws Exception {
        panel = InstructionTestSupport.openTask();
        final AdcProject project = ProjectState.getProject();
        // Every tag that INPUT names as an operand is created here with its type code; the
        // wrong-type test relies on these same tags.
        final Object[][] tags = {
            { "Done", 14 }, { "Over", 14 }, { "Sent", 14 }, { "Busy", 14 }, { "Ok", 14 }, { "Fail", 14 },
            { "Target", 43 }, { "Level", 43 }, { "Speed", 43 }, { "Month", 43 }, { "Elapsed", 43 }, { "Rate", 43 },
            { "Status", 43 }, { "Step", 43 }, { "Result", 63 }, { "Gain", 63 },
            { "MailSubject", 113 }, { "MailText", 113 }, { "ErrText", 113 } };
        // The tag table and the module are changed on the event thread.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (int i = 0; i < tags.length; i++) {
                    ProjectTagTableModel.getInstance().addTag(TagUtils.createTag((String) tags[i][0],
                            ((Integer) tags[i][1]).intValue(), project.getModbusAddrOption()));
                }
                // a high speed output module in slot 2, placed as the hardware configuration does
                AdcModule_P3_HSO hso = new AdcModule_P3_HSO();
                hso.init();
                // The location 0, 1, 2 is the suffix of the channel names that GOTO, SMOVE and
                // VMOVE pick in INPUT.
                hso.setLocation(project, null, new int[] { 0, 1, 2 });
            }
        });
    }

    @Test
    public void editorsApplyTheirOwnInputAndShowItAgain() throws Exception {
        List failures = new ArrayList();
        // Holds each editor's instruction at its INPUT index, so the read-back check can find it
        // on the rungs again.
        AdcInstruction[] applied = new AdcInstruction[INPUT.length];
        for (int i = 0; i < INPUT.length; i++) {
            String name = (String) INPUT[i][0];
            String[][] rows = (String[][]) INPUT[i][1];
            // A missing editor is recorded and the loop goes on, so a single run reports every
            // instruction's failures.
            InstructionDialog dialog = place(name);
            if (dialog == null) {
                failures.add(name + ": no editor");
                continue;
            }
            // Taken before OK, so the same object is checked after OK and when the editor is
            // reopened.
            AdcInstruction instruction = applied[i] = instructionOf(dialog);
            // a field or combo box one row high: one given a width as its height pushed OK off the screen
            for (Component c : InstructionTestSupport.all(dialog)) {
                // A height over 40 px is taken as taller than one row.
                if ((c instanceof javax.swing.JComboBox || c instanceof JTextField) && c.getHeight() > 40) {
                    failures.add(name + ": " + c.getClass().getSimpleName() + " is " + c.getHeight() + " px high");
                }
                // and a table shows rows to fill (not its header alone)
                if (c instanceof JTable && c.getParent().getHeight() < ((JTable) c).getRowHeight()) {
                    failures.add(name + ": its table shows no row");
                }
            }
            for (int r = 0; r < rows.length; r++) {
                // Rows are entered in INPUT order, so an option or checkbox listed first is set
                // before the fields that follow it.
                enter(dialog, rows[r][0], rows[r][1]);
            }
            // A message means OK was refused; the editor is cancelled so that waitForEditor finds
            // only the next instruction's editor.
            String message = ok(dialog);
            if (message != null) {
                failures.add(name + ": " + message);
                cancel(dialog);
                continue;
            }
            for (int r = 0; r < rows.length; r++) {
                // Compares render of the getter's value with the expected text; for example, RX's
                // InputTable must give [[Level, Speed], [Step, Target], [null, null]], cut to the
                // three rows the expected text names.
                String held = render(get(instruction, rows[r][0]), rows[r][2]);
                if (!rows[r][2].equals(held)) {
                    failures.add(name + ": " + rows[r][0] + " holds " + held + ", not " + rows[r][2]);
                }
            }
            // the editor opened again on the instruction shows what it holds
            dialog = reopen(instruction);
            for (int r = 0; r < rows.length; r++) {
                // Each control is read through ValueControl.getValue, and its value is rendered in
                // the same way as the instruction's value.
                String shown = render(((ValueControl) control(dialog, rows[r][0])).getValue(), rows[r][2]);
                if (!rows[r][2].equals(shown)) {
                    failures.add(name + ": reopened " + rows[r][0] + " shows " + shown + ", not " + rows[r][2]);
                }
            }
            cancel(dialog);
        }
        // Asserted here, before the read-back check, so an instruction without an editor never
        // reaches the lookup by identity below.
        assertTrue(failures.toString(), failures.isEmpty());

        // read back from the task file as File>Open reads it, each holds what it held
        GuiRllProgram program = (GuiRllProgram) ProjectState.getCurrentTask().getProgram();
        // Both lists are flattened rung by rung in the same order, so a given index is the same
        // place in the live program and in the program read back.
        List before = instructions(program);
        List after = instructions(ProjectTestSupport.readBack(program));
        for (int i = 0; i < INPUT.length; i++) {
            String[][] rows = (String[][]) INPUT[i][1];
            int at = 0;
            // The position is found by identity, not by equals, so two instructions with equal
            // content cannot be mixed up.
            while (before.get(at) != applied[i]) {
                at++;
            }
            for (int r = 0; r < rows.length; r++) {
                String held = render(get((AdcInstruction) after.get(at), rows[r][0]), rows[r][2]);
                if (!rows[r][2].equals(held)) {
                    failures.add(INPUT[i][0] + ": read back " + rows[r][0] + " holds " + held + ", not " + rows[r][2]);
                }
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());

        // the project holding the configured instructions compiles, as Compile does it
        ProjectState.getProject().setTempXferDirName(java.nio.file.Files.createTempDirectory("compile").toString());
        // Compile runs through later, and its result message is then taken on this thread by
        // takeMessage.
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                CompileProjectAction.getInstance().actionPerformed(null);
            }
        });
        String compiled = InstructionTestSupport.takeMessage();
        // Only the compiled message counts as success; any other text fails the test and is shown
        // as the failure message.
        assertTrue(compiled, compiled.equals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJECT_COMPILED")));
    }

    /**
     * RX and WX set to the CPU's Ethernet port with the slave's address, and to its RS-232 port,
     * compile: each SETNETMOD holds the port's kind (1 Ethernet), location and number, and for
     * Ethernet the address and TCP port.
     */
    @Test
    public void ethernetAndSerialPortsCompileToTheirPortNumbers() throws Exception {
        // Entered after the serial rows for an Ethernet run: they switch the port option and fill
        // in the Ethernet port name and the slave address.
        String[][] ethernet = { { "PortOpt", "Ethernet Port" }, { "EthernetPortName", "CPU-ETH-Ext" }, { "SlaveIpAddress", "10.0.0.9" } };
        // Places RX, RX, WX, WX in that order; the even runs (0 and 2) get the Ethernet rows and
        // the odd runs stay serial, which gives the alternation checked at the end.
        for (int i = 0; i < 4; i++) {
            String name = i < 2 ? "RX" : "WX";
            String[][] rows = (String[][]) INPUT[i < 2 ? 8 : 9][1]; // the serial RX's and WX's input
            InstructionDialog dialog = place(name);
            for (int r = 0; r < rows.length; r++) {
                enter(dialog, rows[r][0], rows[r][1]);
            }
            for (int r = 0; i % 2 == 0 && r < ethernet.length; r++) {
                enter(dialog, ethernet[r][0], ethernet[r][1]);
            }
            String message = ok(dialog);
            // Each of the four editors must close on OK, with no message shown.
            assertTrue(name + ": " + message, message == null);
        }
        File xfer = java.nio.file.Files.createTempDirectory("compile").toFile();
        ProjectState.getProject().setTempXferDirName(xfer.getPath());
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                CompileProjectAction.getInstance().actionPerformed(null);
            }
        });
        String compiled = InstructionTestSupport.takeMessage();
        assertTrue(compiled, compiled.equals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJECT_COMPILED")));
        // Reads bytecode.dat as 32-bit big-endian ints through DataInputStream.readInt; the words'
        // text form is split below into lines, each starting with a command name and a tab.
        IntWordList words = new IntWordList(new CommandCodeMap());
        DataInputStream in = new DataInputStream(new FileInputStream(new File(xfer, "bytecode.dat")));
        try {
            while (in.available() > 0) {
                words.add(Integer.valueOf(in.readInt()));
            }
        } finally {
            in.close();
        }
        // words 4 to 8 of each SETNETMOD, RX then WX: Ethernet port 1 of the CPU at 10.0.0.9:502, then CPU-232, port 1
        List ports = new ArrayList();
        String[] lines = words.toString().split("\n");
        for (int i = 0; i < lines.length; i++) {
            // substring(10) drops the nine letters of SETNETMOD and the tab; the rest is split on
            // ", " and subList(4, 9) keeps words 4 to 8.
            if (lines[i].startsWith("SETNETMOD\t")) {
                ports.add(java.util.Arrays.asList(lines[i].substring(10).split(", ")).subList(4, 9).toString());
            }
        }
        // The task is shared by the class's tests, so earlier RX and WX instructions may add
        // SETNETMODs of their own; only the last four are checked, in placement order.
        assertTrue(ports.toString(), ports.subList(ports.size() - 4, ports.size()).toString().equals("[[0x00000001, 0x00000001, 0x00000001, 0x0A000009, 0x000001F6], [0x00000000, 0x00000001, 0x00000001, 0x00000000, 0x00000000], [0x00000001, 0x00000001, 0x00000001, 0x0A000009, 0x000001F6], [0x00000000, 0x00000001, 0x00000001, 0x00000000, 0x00000000]]"));
    }

    /**
     * An RX whose Tags table names two new tags, defined in the dialog its OK opens, holds
     * the project's tags (the cells were typed before the tags were), so read back from its task
     * file the pair is in its own row and the project compiles.
     */
    @Test
    public void rxTagsDefinedAtOkComeBackFromTheTaskFile() throws Exception {
        String[][] rows = (String[][]) INPUT[8][1]; // the serial RX's input
        InstructionDialog dialog = place("RX");
        for (int r = 0; r < rows.length; r++) {
            // The Tags table gets only row 1, with two names that are not tags yet, so OK asks for
            // them to be defined instead of applying.
            enter(dialog, rows[r][0], "InputTable".equals(rows[r][0]) ? "1,0=RxLocal;1,1=RxRemote" : rows[r][1]);
        }
        // Pressed directly instead of through ok(), which would cancel the tag prompt; defineTags
        // must report that it answered the prompt.
        InstructionTestSupport.press(dialog, "OK");
        assertTrue(InstructionTestSupport.defineTags());
        InstructionTestSupport.waitClosed(dialog);
        AdcTask task = ProjectState.getCurrentTask();
        GuiRllProgram program = (GuiRllProgram) task.getProgram();
        GuiRllProgram back = ProjectTestSupport.readBack(program);
        // Keeps the last RX found, going through the rungs and their instructions in order.
        AdcInst_RX rx = null;
        for (int r = 0; r < back.sizeOfRungs(); r++) {
            for (Object o : ((LadderRung) back.getRung(r)).getInstructions()) {
                rx = o instanceof AdcInst_RX ? (AdcInst_RX) o : rx;
            }
        }
        // Row 0 stays empty, and row 1 must hold the very tag objects now in the project, checked
        // by identity, which shows the names were resolved against tags defined after the cells
        // were typed.
        assertTrue(rx.getLocalTagnames().toString(), rx.getLocalTagnames().get(0) == null
                && ((AdcDataOperand) rx.getLocalTagnames().get(1)).getTag() == ProjectState.getProject().findTag("RxLocal")
                && ((AdcDataOperand) rx.getRemoteTagnames().get(1)).getTag() == ProjectState.getProject().findTag("RxRemote"));
        // The program read back is swapped in only for validation; the original is put back before
        // the assert, so a failure does not leave the task on the copy.
        task.setProgram(back);
        CompilationResult result = ProjectManager.validateProject(ProjectState.getProject(), 9);
        task.setProgram(program);
        assertTrue(result.message, result.resultCode == 0);
    }

    /**
     * An address that is no IPv4 address is refused with the program's message, whichever octet
     * is wrong; the editor stays open and the instruction keeps its empty address.
     */
    @Test
    public void badAddressesAreRefused() throws Exception {
        // 10.0.0 has three octets, 300 is outside an octet's range of 0 to 255, and x is not a
        // number.
        assertRefused("EMAIL", "SmtpIpAddress", "10.0.0", "invalid number of octets");
        // The RX and WX cases choose Ethernet Port first, through the overload that sets an option
        // before the faulty field.
        assertRefused("RX", "PortOpt", "Ethernet Port", "SlaveIpAddress", "10.0.300.1", "octet that is out-of-range");
        assertRefused("WX", "PortOpt", "Ethernet Port", "SlaveIpAddress", "10.0.x.1", "invalid numeric entry");
    }

    /** A constant in the formula beyond the 32-bit range is refused with the range it must be in. */
    @Test
    public void formulaWithAConstantOutOfRangeIsRefused() throws Exception {
        // 99999999999 is larger than 4294967295 (2^32 − 1), so it lies outside any 32-bit range,
        // signed or unsigned.
        assertRefused("MATH", "Formula", "( [Level] + 99999999999 ) * [Gain]", "Constant value '99999999999' is out of range");
    }

    /**
     * A tag of a type the field does not take is refused, in a plain field, a table cell or a
     * motion setting; the message names the tag.
     */
    @Test
    public void tagsOfTheWrongTypeAreRefused() throws Exception {
        // Each case puts a tag created in start() into a field that must refuse its type; TEDRUM's
        // mistake is a table cell (row 1, column 2), and SMOVE's is a motion setting.
        assertRefused("TMR", "PresetValue", "MailSubject", "Tag data type of MailSubject is incorrect for Preset Value");
        assertRefused("TIME", "Month", "Done", "Tag data type of Done is incorrect for Month");
        assertRefused("TEDRUM", "DrumTable", "0,2=500;1,2=Sent", "Tag data type of Sent is incorrect for Duration 2");
        assertRefused("SMOVE", "Velocity", "ErrText", "Tag data type of ErrText is incorrect for Velocity");
    }

    /**
     * Places the instruction, enters the editor's input with the one field given the mistake and
     * presses OK: the program's message must name the mistake, the editor stay open and the
     * instruction keep its own value of the field.
     */
    private static void assertRefused(String name, String field, String mistake, String expected) throws Exception {
        // Passes no option, so only the INPUT rows are entered, with the one field given the
        // mistake.
        assertRefused(name, null, null, field, mistake, expected);
    }

    /** As above, after choosing the option in an other field first. */
    private static void assertRefused(String name, String option, String choice, String field, String mistake,
            String expected) throws Exception {
        // The last matching INPUT entry wins; a name not in INPUT leaves rows null, and the loop
        // below then throws a NullPointerException.
        String[][] rows = null;
        for (int i = 0; i < INPUT.length; i++) {
            if (name.equals(INPUT[i][0])) {
                rows = (String[][]) INPUT[i][1];
            }
        }
        InstructionDialog dialog = place(name);
        assertTrue(name + ": no editor", dialog != null);
        AdcInstruction instruction = instructionOf(dialog);
        // The field's text before any input, so that after Cancel the check can show the refused
        // input was not written.
        String before = render(get(instruction, field));
        for (int r = 0; r < rows.length; r++) {
            enter(dialog, rows[r][0], field.equals(rows[r][0]) ? mistake : rows[r][1]);
        }
        // After the option is chosen, the mistake is entered again, so it is the last input the
        // field receives.
        if (option != null) {
            enter(dialog, option, choice);
            enter(dialog, field, mistake);
        }
        String message = ok(dialog);
        // The expected text only has to occur somewhere within the program's message.
        assertTrue(name + ": " + message, message != null && message.indexOf(expected) >= 0);
        assertTrue(name + ": the editor closed", dialog.isShowing());
        cancel(dialog);
        assertTrue(name + ": " + field + " changed", before.equals(render(get(instruction, field))));
        // Undone after Cancel, so the instruction placed for the check does not stay in the task
        // for later tests or for the compile.
        undo();
    }

    // helpers ---------------------------------------------------------------------------------

    /** The instructions on the program's rungs, in order. */
    private static List instructions(GuiRllProgram program) {
        // Collects every rung's instructions, in rung order and within each rung in the order
        // getInstructions returns them.
        List all = new ArrayList();
        for (int r = 0; r < program.sizeOfRungs(); r++) {
            all.addAll(((LadderRung) program.getRung(r)).getInstructions());
        }
        return all;
    }

    /** Takes the placed instruction back off, so the task stays one rung long. */
    private static void undo() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                UndoRedoManager.undoAction();
            }
        });
    }

    /** Places the instruction on the last rung as a palette click does; returns its editor. */
    private static InstructionDialog place(String name) throws Exception {
        // The class name is AdcInst_ followed by the INPUT name, so an unknown name fails here
        // with ClassNotFoundException.
        final Class type = Class.forName("com.renlalio.common.model.instruction.AdcInst_" + name);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Selects column 1 of the last rung, where the new instruction is placed.
                panel.selectAt(ProjectState.getActiveProgram().sizeOfRungs() - 1, 1);
            }
        });
        // validate opens the modal editor, so it runs later on the event thread while this thread
        // waits for the editor.
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(type).validate();
            }
        });
        // Returns null if no editor shows in time.
        return waitForEditor();
    }

    /** Opens the editor of the placed instruction as a double click on it does. */
    private static InstructionDialog reopen(final AdcInstruction instruction) throws Exception {
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                BaseAction action = ViewInstructionPropertiesAction.getInstance();
                // The action reads its target instruction from userData, so userData is set before
                // actionPerformed is called.
                action.userData = instruction;
                action.actionPerformed(new ActionEvent(panel.grid, 0, ""));
            }
        });
        InstructionDialog dialog = waitForEditor();
        if (dialog == null) {
            throw new AssertionError("the editor did not open again");
        }
        return dialog;
    }

    private static InstructionDialog waitForEditor() throws InterruptedException {
        // Up to 250 checks, 20 ms apart (about five seconds); returns the first showing
        // InstructionDialog among all windows.
        for (int i = 0; i < 250; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof InstructionDialog && w.isShowing()) {
                    return (InstructionDialog) w;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Presses OK; returns the program's message if one shows (the editor stays open), else null. */
    private static String ok(InstructionDialog dialog) throws Exception {
        // Each pass first looks for another showing dialog; an option pane means OK was refused,
        // and its text is returned. A TagDefinitionDialog is cancelled and reported, because the
        // inputs here name only tags that already exist. Only when no such dialog shows and the
        // editor has closed is null returned.
        InstructionTestSupport.press(dialog, "OK");
        for (int i = 0; i < 250; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof javax.swing.JDialog && w.isShowing() && !(w instanceof InstructionDialog)) {
                    for (Component c : InstructionTestSupport.all((Container) w)) {
                        if (c instanceof JOptionPane) {
                            return InstructionTestSupport.takeMessage();
                        }
                    }
                    if (w instanceof TagDefinitionDialog) {
                        GuiTestSupport.click(GuiTestSupport.findButton((Container) w, "Cancel"));
                        return "asked to define a tag";
                    }
                }
            }
            // The editor has stopped showing; waitClosed runs before returning.
            if (!dialog.isShowing()) {
                InstructionTestSupport.waitClosed(dialog);
                return null;
            }
            Thread.sleep(20);
        }
        // After about five seconds with no dialog and no close, the test fails, naming the
        // editor's class.
        throw new AssertionError(dialog.getClass().getSimpleName() + " neither closed nor answered");
    }

    private static void cancel(InstructionDialog dialog) throws Exception {
        InstructionTestSupport.press(dialog, "Cancel");
        InstructionTestSupport.waitClosed(dialog);
    }

    /** The control the editor maps to the property. */
    private static Object control(InstructionDialog dialog, String field) {
        // fieldMapping holds two parallel rows, property names in row 0 and their controls in row
        // 1 at the same index; the first matching name wins.
        for (int i = 0; i < dialog.fieldMapping[0].length; i++) {
            if (field.equals(dialog.fieldMapping[0][i])) {
                return dialog.fieldMapping[1][i];
            }
        }
        throw new AssertionError(dialog.getClass().getSimpleName() + " has no field " + field);
    }

    /** Types, clicks or picks the input in the field's control, as a user does. */
    private static void enter(final InstructionDialog dialog, final String field, final String input) throws Exception {
        final Object control = control(dialog, field);
        // A TagListOption is filled through the dialog's insertTagSelector field, which is looked
        // up here, off the event thread, so a missing field fails before any input.
        final ValueBrowserField insertTag = control instanceof TagListOption ? (ValueBrowserField) field(dialog, "insertTagSelector") : null;
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // The type of the control decides how the input goes in; a ValueBrowserField's
                // combo box takes either a tag name or a constant.
                if (control instanceof ValueBrowserField) {
                    ((ValueBrowserField) control).valueField.setSelectedItem(input);
                }
                else if (control instanceof BoolCheckBox) {
                    // Clicks only when the state differs from the input, so "on" ends checked and
                    // any other input ends unchecked, and the click's listeners run as they do for
                    // a user.
                    if (((BoolCheckBox) control).isSelected() != "on".equals(input)) {
                        ((BoolCheckBox) control).doClick();
                    }
                }
                else if (control instanceof ValuedButtonGroup) {
                    // A radio group is set by clicking the dialog button whose text is the input,
                    // for example Relative.
                    button(dialog, input).doClick();
                }
                else if (control instanceof ValueComboBox) {
                    // The input must be one of the combo box's labels; otherwise the test fails
                    // and lists the labels.
                    if (((ValueComboBox) control).labels == null || !((ValueComboBox) control).labels.contains(input)) {
                        throw new AssertionError(field + ": no " + input + " in " + ((ValueComboBox) control).labels);
                    }
                    ((ValueComboBox) control).setSelectedItem(input);
                }
                else if (control instanceof NumericSpinner) {
                    ((NumericSpinner) control).setValue(Integer.valueOf(input));
                }
                else if (control instanceof TagListOption) {
                    // "[Tag]" is picked in the tag selector and inserted, any other text is keyed on the keypad
                    for (String part : input.split(" ")) {
                        // For example, "( [Level] + 2 ) * [Gain]" splits into (, [Level], +, 2, ),
                        // * and [Gain]: each bracketed part is picked in the selector and
                        // inserted, and every other character is pressed on the keypad.
                        if (part.startsWith("[")) {
                            insertTag.valueField.setSelectedItem(part.substring(1, part.length() - 1));
                            button(dialog, "Insert").doClick();
                        }
                        else {
                            for (int i = 0; i < part.length(); i++) {
                                button(dialog, part.substring(i, i + 1)).doClick();
                            }
                        }
                    }
                }
                else if (control instanceof EditableTable) {
                    // cells "row,column=text" separated by ";"
                    String[] cells = input.split(";");
                    // For example, "0,17=500" edits row 0, column 17 with the text 500; everything
                    // after the first '=' is kept whole, so a text such as "D or E" keeps its
                    // spaces.
                    for (int i = 0; i < cells.length; i++) {
                        String[] at = cells[i].substring(0, cells[i].indexOf('=')).split(",");
                        cell((EditableTable) control, Integer.parseInt(at[0]), Integer.parseInt(at[1]),
                                cells[i].substring(cells[i].indexOf('=') + 1));
                    }
                }
                else if (control instanceof JTextComponent) {
                    ((JTextComponent) control).setText(input);
                }
                else {
                    // Any other control type stops the test, naming the field and the control's
                    // class.
                    throw new AssertionError(field + ": no input for " + control.getClass().getSimpleName());
                }
            }
        });
    }

    /** Double-clicks the cell, types or picks the text in its editor and leaves the cell. */
    private static void cell(EditableTable table, int row, int column, String text) {
        // The edit starts with a double-click event 2 px inside the cell's top-left corner, so a
        // cell whose editor starts on a double click accepts it.
        java.awt.Rectangle r = table.getCellRect(row, column, true);
        if (!table.editCellAt(row, column, new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 2, false))) {
            throw new AssertionError("cell " + row + "," + column + " cannot be edited");
        }
        Component editor = table.getEditorComponent();
        // The type of the editor component decides how the text goes in: a tag browser, a combo
        // box, a button set only for "on", and otherwise a text component.
        if (editor instanceof ValueBrowserField) {
            ((ValueBrowserField) editor).valueField.setSelectedItem(text);
        }
        else if (editor instanceof ValueComboBox) {
            ((ValueComboBox) editor).setSelectedItem(text);
        }
        else if (editor instanceof AbstractButton) {
            ((AbstractButton) editor).setSelected("on".equals(text));
        }
        else {
            ((JTextComponent) editor).setText(text);
        }
        // picking a value may already end the edit
        if (table.isEditing()) {
            // Stopping the edit commits the value to the table, as leaving the cell does.
            table.getCellEditor().stopCellEditing();
        }
    }

    /**
     * Returns the first AbstractButton, in the order InstructionTestSupport.all gives, whose text
     * matches exactly; keypad keys are single-character buttons found this way.
     */
    private static AbstractButton button(Container c, String text) {
        for (Component b : InstructionTestSupport.all(c)) {
            if (b instanceof AbstractButton && text.equals(((AbstractButton) b).getText())) {
                return (AbstractButton) b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static Object get(AdcInstruction instruction, String field) throws Exception {
        // Calls the public no-argument getter named get followed by the property, for example
        // getSmtpIpAddress, so each INPUT property name is also a getter suffix.
        return instruction.getClass().getMethod("get" + field).invoke(instruction);
    }

    /** As render; of a table only as many rows as the expected text names. */
    private static String render(Object value, String expected) {
        if (value instanceof List && expected.startsWith("[[")) {
            // The row count is the number of pieces the expected text splits into on "], [": three
            // for "[[a], [b], [c]]"; a shorter list is left whole.
            value = ((List) value).subList(0, Math.min(((List) value).size(), expected.split("\\], \\[").length));
        }
        return render(value);
    }

    /** Operands by their names; lists and arrays by their elements. */
    private static String render(Object value) {
        // An operand renders as its tag name data, so a tag operand prints as, for example, Level.
        if (value instanceof AdcDataOperand) {
            return ((AdcDataOperand) value).getTagNameData();
        }
        // Arrays become lists, so both render the same way; elements are rendered recursively, and
        // null prints as null.
        if (value != null && value.getClass().isArray()) {
            List list = new ArrayList();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
            value = list;
        }
        if (value instanceof List) {
            StringBuffer b = new StringBuffer("[");
            for (Iterator i = ((List) value).iterator(); i.hasNext();) {
                b.append(render(i.next())).append(i.hasNext() ? ", " : "");
            }
            return b.append("]").toString();
        }
        return String.valueOf(value);
    }

    /**
     * Looks only in the object's own class, so an inherited field is not found.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static AdcInstruction instructionOf(InstructionDialog dialog) throws Exception {
        // The field is looked up on InstructionDialog itself, so the lookup works for the editor
        // of any subclass.
        java.lang.reflect.Field f = InstructionDialog.class.getDeclaredField("instruction");
        f.setAccessible(true);
        return (AdcInstruction) f.get(dialog);
    }
}
