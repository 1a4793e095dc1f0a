/*
 * Drives each instruction editor through the Swing GUI as a user would. place opens the editor for
 * a new instruction on the ladder, and enter types each "Key=text" entry into the control the
 * dialog's fieldMapping maps to Key. OK is then pressed, and settle accepts any tag-definition
 * prompts or returns the message shown. held reads applied values from the instruction by
 * reflection on its get<Key> getter, and shown reads them from a reopened editor. The tests share
 * the static panel, port and channel that start sets up once, and they all add instructions to the
 * same program.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.instruction.AdcContact;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcTag;

/**
 * The instruction editors whose OK needs input of their own kind (array ranges, counts,
 * table rows, a serial port, a high-speed channel, a subtask), and those that had none of their
 * own: each is placed, given valid input, applied through the Properties action, shows its values
 * again when reopened and holds them read back from its task file, and the project holding them
 * compiles. A mistake each kind of editor checks for ends in the program's message.
 */
public class InstructionEditorsSpecificApplyTest {

    /**
     * The component panel of the task opened in start; place selects cells on it, and reopen
     * passes its grid as the source of the Properties action.
     */
    private static ComponentPanel panel;
    /**
     * Name of the first RS-485 port the port-name registry lists once start has configured the
     * port; serial entries select it as "#" plus this name.
     */
    private static String port;
    /**
     * Name of the first high-speed output channel the channel registry lists after start registers
     * the HSO module; high-speed entries select it as "#" plus this name.
     */
    private static String channel;

    /**
     * Per editor: "Key=text" types text into the field loadFields maps to the instruction's Key
     * (a check box takes true/false, a combo box or radio group "#value"); "Key[row,col]=text"
     * edits a cell of its table. The instruction then holds text (an operand's tag name) under Key.
     */
    private static String[][] input() {
        // Built on each call rather than held in a static field, because the serial and high-speed
        // rows join in port and channel, which are null until start has run; the first element of
        // each row is the instruction name, the rest are its entries.
        return new String[][] {
            { "ABSENC", "Output=Count", "EncoderType=#1", "EncoderCounts=#0", "InputTable[0,1]=B1", "InputTable[1,1]=B2",
                "InputTable[2,1]=B3", "InputTable[3,1]=B4", "InputTable[4,1]=B5" },
            { "ACPY", "SourceArray=Grid", "SourceStartRow=1", "SourceEndRow=2", "SourceStartColumn=2", "SourceEndColumn=4",
                "DestinationArray=List", "DestinationStartColumn=3", "OverFlow=B1", "ClearSource=true" },
            { "AFILL", "Input=Level", "DestinationArray=List", "DestinationStartColumn=2", "DestinationEndColumn=8", "OverFlow=B2" },
            { "AFIND", "SourceTag=Text", "SearchType=#1", "StringTag=Word", "StartingIndex=1", "ToIndex=20", "EmbeddedTag=2",
                "FoundIndex=Count", "FoundStatus=B3" },
            { "AIN", "PortName=#" + port, "DestTagName=Text", "LengthType=#1", "MaxChars=40", "TermCodeType=#1", "TermCode1=13",
                "ByteSwapOption=#1", "Char1TimeoutOption=true", "Char1TimeoutValue=500", "Char1TimeoutBit=B1",
                "PortBusyBit=B2", "CompleteBit=B3", "SuccessBit=B4", "NumBytesReceived=Count", "OverflowBit=B5" },
            { "ASTAT", "SourceArray=Grid", "SourceStartRow=2", "SourceEndRow=3", "SourceStartColumn=1", "SourceEndColumn=4",
                "StatType=#5", "GreaterThanValue=10", "Output=Level", "OverFlow=B4" },
            { "BMOVE", "ChannelName=#" + channel, "AddressingOpt=#1", "StepTable[0,2]=100", "StepTable[0,3]=Level",
                "StepTable[2,2]=Count", "StepTable[2,3]=50", "EventCount=Count", "CurrentSegment=Out", "MoveStatus=Len",
                "InProgressBit=B1", "CompleteBit=B2" },
            { "BVMOVE", "ChannelName=#" + channel, "StepTable[0,2]=100", "StepTable[0,3]=10", "StepTable[2,2]=Level",
                "StepTable[2,3]=20", "EventCount=Count", "CurrentSegment=Out", "MoveStatus=Len", "InProgressBit=B3",
                "CompleteBit=B4" },
            { "CNT", "PresetValue=100", "CurrentValue=Count", "ResetAutomatically=true", "ResetValue=5", "EqPresetBit=B1",
                "GtPresetBit=B2", "LtPresetBit=B3", "OneShot=false" },
            { "CPI", "PortName=#" + port, "NumChars=10", "InputData[0,1]=4", "InputData[0,2]=Count", "InputData[2,1]=2",
                "InputData[2,2]=Level", "CksumOption=true", "CksumType=#1", "ErrBitTag=B1", "OverflowBit=B2", "BusyBit=B3",
                "CompleteBit=B4", "SuccessBit=B5" },
            { "CPO", "PortName=#" + port, "OutputData[0,1]=4", "OutputData[0,2]=Count", "OutputData[2,2]=Level",
                "BusyBit=B1", "CompleteBit=B2", "TimeoutBit=B3" },
            { "CPY", "CopyType=#1", "CopyTable[0,0]=Level", "CopyTable[0,1]=Count", "CopyTable[2,0]=5", "CopyTable[2,1]=Out" },
            { "DSTAT", "InputTable[0,0]=Level", "InputTable[1,0]=Count", "InputTable[2,0]=7", "Output=Out", "StatType=#3" },
            { "PKB", "InputTable[0,1]=B1", "InputTable[2,1]=B3", "Output=Count" },
            { "UNPKB", "Input=Count", "OutputTable[0,1]=B1", "OutputTable[2,1]=B3" },
            { "UNPKS", "SrcString=Text", "OutputTable[0,0]=4", "OutputTable[0,1]=Word", "OutputTable[2,0]=3",
                "OutputTable[2,1]=Word" },
            { "SCALEN", "Input=Level", "DataTable[0,0]=0", "DataTable[0,1]=10", "DataTable[2,0]=100", "DataTable[2,1]=Count",
                "Output=Out" },
            { "UDF", "InputTable[0,1]=Count", "InputTable[0,3]=5", "InputTable[2,1]=Level", "InputTable[2,3]=7", "OutputBit=B4",
                "ErrRecord=Len" },
            // the instructions that fell back to the generic one-bit dialog, and NOE, whose editor had no bit
            { "ALRM", "Input=Level", "HhLevel=90", "HLevel=Count", "LLevel=10", "LlLevel=5", "HhBit=B1", "HBit=B2", "LBit=B3",
                "LlBit=B4" },
            { "AVGC", "Input=Level", "AverageConstant=10", "Output=Out" },
            { "CHG", "Input=Level", "SampleRate=100", "Output=Out" },
            { "NOE", "Operand=B1" },
            { "LOGICB", "CompareType=#4", "Output=B5" },
            { "LOGICW", "Input1=Count", "CompareType=#2", "Input2=Len", "Output=Out" },
            { "MINMAX", "Input=Level", "MinValue=Out", "MaxValue=Len" },
            { "CALL", "SubtaskName=#Sub1" },
        };
    }

    /**
     * Runs once before the tests: opens a task, defines the tags the entries name, and configures
     * on the event-dispatch thread the port, the HSO module and the Sub1 subtask that the serial,
     * high-speed and CALL editors choose from.
     */
    @BeforeClass
    public static void start() throws Exception {
        panel = InstructionTestSupport.openTask();
        final AdcProject project = ProjectState.getProject();
        // List has 10 columns and Grid 3 rows of 4 columns; indexesBeyondTheArrayAreRefused
        // depends on these bounds (ending column 12 exceeds List's 10, ending row 4 exceeds Grid's
        // 3, starting column 5 exceeds Grid's 4).
        final AdcTag list = TagUtils.createTag("List", 45, null);
        AdcTag.applyNumCols(list, 10);
        final AdcTag grid = TagUtils.createTag("Grid", 46, null);
        AdcTag.applyNumCols(grid, 4);
        AdcTag.applyNumRows(grid, 3);
        // The entries refer to these names; a name not defined here, such as Speed in
        // operandsOfTheWrongTypeAreRefused, makes the editor ask for a definition on OK.
        TagDbDriver.addTags(TagUtils.createTag("B1", 14, null), TagUtils.createTag("B2", 14, null),
                TagUtils.createTag("B3", 14, null), TagUtils.createTag("B4", 14, null), TagUtils.createTag("B5", 14, null),
                TagUtils.createTag("Count", 43, null), TagUtils.createTag("Level", 43, null),
                TagUtils.createTag("Out", 43, null), TagUtils.createTag("Len", 43, null),
                TagUtils.createTag("Text", 113, null), TagUtils.createTag("Word", 113, null), list, grid);
        // The PLC, module and task changes are made on the event-dispatch thread, where Swing code
        // reads them, so the GUI never sees them half done.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // the CPU's RS-485 port set to the ASCII protocol, as its port setup does
                PlcManager.getPlc().getRs485Port().setProtocol(2);
                // a high-speed output module with its first channel named, as the hardware setup keeps it
                AdcModule_P3_HSO hso = new AdcModule_P3_HSO();
                hso.init();
                hso.setModuleName("HSO1");
                hso.getCh1Setup().setChannelName("Axis1");
                project.getPlcConfig().addHsModule(0, 1, 2, hso);
                // The module is added to the project configuration and to both registries;
                // registerModule is what makes its channel appear in getHsoChannels, from which
                // channel is read below.
                ProjectState.getHighSpeedIoRegistry().addModule(hso);
                ProjectState.getHighSpeedChannelRegistry().registerModule(hso);
                // a subtask for CALL: a task that scans when called
                AdcTask sub = new AdcTask(1, "Sub1", "", "Ann");
                sub.setProgram(GuiRllProgram.create());
                project.addTask(sub);
                sub.setScanOption(4);
            }
        });
        // Read after the event-dispatch block, so the port protocol and the registered module are
        // in place; the first listed port and channel are the ones every serial and high-speed
        // entry selects.
        port = (String) ProjectState.getPortNameRegistry().getRs485Ports().get(0);
        channel = (String) ProjectState.getHighSpeedChannelRegistry().getHsoChannels().get(0);
    }

    /**
     * Runs every input row through its own editor and collects failures instead of stopping at the
     * first, so one run reports every editor; the list is asserted empty after the editors and
     * again after the read back, and compiling is checked last.
     */
    @Test
    public void editorsApplyTheirInputAndShowItAgain() throws Exception {
        List failures = new ArrayList();
        String[][] all = input();
        // applied keeps each placed instruction by row, so the read-back step can find its
        // position in the program.
        AdcInstruction[] applied = new AdcInstruction[all.length];
        for (int e = 0; e < all.length; e++) {
            String name = all[e][0];
            InstructionDialog dialog = place(name);
            AdcInstruction instruction = applied[e] = instructionOf(dialog);
            for (Component c : InstructionTestSupport.all(dialog)) {
                // The table's parent, its viewport when inside a scroll pane, is compared with one
                // row's height: a parent shorter than a row shows no row at all.
                if (c instanceof JTable && c.getParent().getHeight() < ((JTable) c).getRowHeight()) {
                    failures.add(name + ": its table shows no row");
                }
            }
            for (int i = 1; i < all[e].length; i++) {
                // An entry that throws is recorded and the remaining entries are still entered, so
                // OK runs with whatever could be typed.
                try {
                    enter(dialog, all[e][i]);
                }
                catch (Exception x) {
                    // An InvocationTargetException carries the real failure as its cause, so the
                    // cause is what gets recorded.
                    if (x instanceof java.lang.reflect.InvocationTargetException) {
                        x = (Exception) x.getCause();
                    }
                    failures.add(name + ": " + all[e][i] + " threw " + x);
                }
            }
            InstructionTestSupport.press(dialog, "OK");
            // settle returns null once the editor closed, or the text of the message it showed; on
            // a message the editor stays open and is cancelled, so the next placement does not
            // meet an open editor.
            String message = settle(dialog);
            if (message != null) {
                failures.add(name + ": " + message);
                InstructionTestSupport.press(dialog, "Cancel");
                InstructionTestSupport.waitClosed(dialog);
                continue;
            }
            InstructionTestSupport.waitClosed(dialog);
            // Checks the same instruction object the editor held before any input, so it proves
            // that OK wrote into that object.
            for (int i = 1; i < all[e].length; i++) {
                String held = held(instruction, all[e][i]);
                if (!expected(all[e][i]).equals(held)) {
                    failures.add(name + ": " + all[e][i] + " holds " + held);
                }
            }
            // Properties shows the values again
            dialog = reopen(instruction);
            for (int i = 1; i < all[e].length; i++) {
                String shown = shown(dialog, all[e][i]);
                if (!expected(all[e][i]).equals(shown)) {
                    failures.add(name + " reopened: " + all[e][i] + " shows " + shown);
                }
            }
            InstructionTestSupport.press(dialog, "Cancel");
            InstructionTestSupport.waitClosed(dialog);
            // Compares by identity, so finding a different object of that class on the ladder
            // counts as a failure.
            if (InstructionTestSupport.find(instruction.getClass()) != instruction) {
                failures.add(name + ": not on the ladder");
            }
        }
        // Stops before the read back when an editor failed, so editor failures are reported
        // without the read-back failures they would cause.
        assertTrue(failures.toString(), failures.isEmpty());

        // read back from the task file as File>Open reads it, each holds what it held
        GuiRllProgram program = (GuiRllProgram) ProjectState.getCurrentTask().getProgram();
        // before lists the live instructions and after those of the program read back, both
        // flattened rung by rung; the test relies on readBack keeping that order, so the index of
        // applied[e] in before locates its copy in after.
        List before = instructions(program);
        List after = instructions(ProjectTestSupport.readBack(program));
        for (int e = 0; e < all.length; e++) {
            int at = 0;
            // Identity search; an instruction missing from the program runs the index past the end
            // and get throws.
            while (before.get(at) != applied[e]) {
                at++;
            }
            for (int i = 1; i < all[e].length; i++) {
                String held = held((AdcInstruction) after.get(at), all[e][i]);
                if (!expected(all[e][i]).equals(held)) {
                    failures.add(all[e][0] + " read back: " + all[e][i] + " holds " + held);
                }
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());

        // the project holding the configured instructions compiles
        assertTrue(new File(compile(), "bytecode.dat").length() > 0);
    }

    /**
     * The high-speed editors open on the first channel; OK with the channel left as shown
     * gives the instruction that channel with its module and number, and with the segment table left
     * as shown (BMOVE, BVMOVE) its segments, so the project compiles.
     */
    @Test
    public void theChannelShownIsTaken() throws Exception {
        // None of the rows enters ChannelName, so OK has to take the channel the editor
        // preselects.
        String[][] all = {
            { "BMOVE", "EventCount=Count", "CurrentSegment=Out", "MoveStatus=Len", "InProgressBit=B1", "CompleteBit=B2" },
            { "BVMOVE", "EventCount=Count", "CurrentSegment=Out", "MoveStatus=Len", "InProgressBit=B1", "CompleteBit=B2" },
            { "GOTO", "FirstHomeSpeed=10", "ReturnHomeSpeed=5", "AccelRate=5", "DecelRate=5", "MoveStatus=Len", "InProgressBit=B1",
                "CompleteBit=B2" },
            { "SMOVE", "Target=100", "Velocity=10", "Acceleration=5", "Deceleration=5", "EventCount=Count", "MoveStatus=Len",
                "InProgressBit=B1", "CompleteBit=B2" },
            { "VMOVE", "Velocity=10", "RampRate=5", "EventCount=Count", "MoveStatus=Len", "InProgressBit=B1", "CompleteBit=B2" } };
        List held = new ArrayList();
        for (int e = 0; e < all.length; e++) {
            InstructionDialog dialog = place(all[e][0]);
            AdcInstruction instruction = instructionOf(dialog);
            for (int i = 1; i < all[e].length; i++) {
                enter(dialog, all[e][i]);
            }
            InstructionTestSupport.press(dialog, "OK");
            assertEquals(null, settle(dialog));
            InstructionTestSupport.waitClosed(dialog);
            // Entries with an empty text such as "ChannelName=" only supply a key for held, which
            // calls getChannelName, getModuleName and getChannelNbr; for BMOVE this gives "BMOVE",
            // the channel name, "HSO1" and "1".
            held.add(all[e][0] + " " + held(instruction, "ChannelName=") + " " + held(instruction, "ModuleName=") + " "
                    + held(instruction, "ChannelNbr="));
        }
        // HSO1 is the module name start sets and 1 the number of the first channel (getCh1Setup),
        // the one named in start.
        assertEquals("[BMOVE " + channel + " HSO1 1, BVMOVE " + channel + " HSO1 1, GOTO " + channel + " HSO1 1, SMOVE " + channel
                + " HSO1 1, VMOVE " + channel + " HSO1 1]", held.toString());
        // compile asserts the compiled message itself, so its returned folder is not needed here.
        compile();
    }

    /**
     * Find Home, Simple Move, Velocity Move and the blended moves show the channel's units
     * whole beside their values (a unit label given less than its width laid itself out again
     * without end), each time they open (an editor given a first size before its units at times
     * kept that size).
     */
    @Test
    public void theUnitsShowWhole() throws Exception {
        // Each editor is opened 20 times because a size kept from before the units appears only on
        // some openings.
        for (String name : new String[] { "GOTO", "SMOVE", "VMOVE", "BMOVE", "BVMOVE" }) {
            for (int n = 1; n <= 20; n++) {
                InstructionDialog dialog = place(name);
                List cut = cutUnits(dialog);
                // Rechecks every 20 ms until no label is cut or 2000 ms have passed; cut then
                // holds the last check, which the assertion reports.
                for (long end = System.currentTimeMillis() + 2000; !cut.isEmpty() && System.currentTimeMillis() < end; cut = cutUnits(dialog)) {
                    Thread.sleep(20);
                }
                InstructionTestSupport.press(dialog, "Cancel");
                InstructionTestSupport.waitClosed(dialog);
                // Asserted only after the editor is closed, so a failure leaves no dialog open for
                // the other tests.
                assertEquals(name + " opening " + n + " cuts off " + cut, 0, cut.size());
            }
        }
    }

    /** The unit labels the editor shows narrower than their width. */
    private static List cutUnits(final InstructionDialog dialog) throws Exception {
        // A label counts as cut when its text contains "(pulses" and its x plus preferred width
        // passes its parent's width: x 120, preferred width 80 and parent width 180 give 200 >
        // 180, so it is cut.
        final List cut = new ArrayList();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (Component c : InstructionTestSupport.all(dialog)) {
                    String text = c instanceof javax.swing.JLabel ? ((javax.swing.JLabel) c).getText() : null;
                    if (text != null && text.contains("(pulses") && c.getX() + c.getPreferredSize().width > c.getParent().getWidth()) {
                        cut.add(text);
                    }
                }
            }
        });
        return cut;
    }

    /** ACPY, AFILL and ASTAT check the index range against the array's size with the program's message. */
    @Test
    public void indexesBeyondTheArrayAreRefused() throws Exception {
        // Each expected text is built from the same resource bundle the editor uses, with the
        // ENDING or STARTING word, the array name and its limit filled in.
        String errors = "apps/uilabels/AdcInstructionErrors";
        // AFILL ending column 12 against List's 10 columns.
        assertEquals(ResourceUtil.getText(errors, "ARR1D_INDX_LTMAX", ResourceUtil.getText(errors, "ENDING"), "List", 10),
                refused("AFILL", "Input=Level", "DestinationArray=List", "DestinationStartColumn=2", "DestinationEndColumn=12",
                        "OverFlow=B2"));
        // ASTAT ending row 4 against Grid's 3 rows.
        assertEquals(ResourceUtil.getText(errors, "ARR2D_ROW_INDX_LTMAX", ResourceUtil.getText(errors, "ENDING"), "Grid", 3),
                refused("ASTAT", "SourceArray=Grid", "SourceStartRow=2", "SourceEndRow=4", "SourceStartColumn=1",
                        "SourceEndColumn=4", "Output=Level", "OverFlow=B4"));
        // ACPY starting column 5 against Grid's 4 columns; its ending column 4 is within range, so
        // only the starting index is reported.
        assertEquals(ResourceUtil.getText(errors, "ARR2D_COL_INDX_LTMAX", ResourceUtil.getText(errors, "STARTING"), "Grid", 4),
                refused("ACPY", "SourceArray=Grid", "SourceStartRow=1", "SourceEndRow=2", "SourceStartColumn=5",
                        "SourceEndColumn=4", "DestinationArray=List", "DestinationStartColumn=3", "OverFlow=B1"));
    }

    /** CPY, DSTAT and ABSENC refuse a table short of what its rows need. */
    @Test
    public void incompleteTablesAreRefused() throws Exception {
        assertEquals("Invalid Row 1: Requires a valid data destination",
                refused("CPY", "CopyTable[0,0]=Level", "CopyTable[1,1]=Out"));
        // Only one InputTable entry is given, one short of the two the message asks for.
        assertEquals("A minimum of two input entries is required", refused("DSTAT", "InputTable[0,0]=Level", "Output=Out"));
        // 64 pulses take 6 bits: the sixth input is missing
        String message = refused("ABSENC", "Output=Count", "EncoderCounts=#1", "InputTable[0,1]=B1", "InputTable[1,1]=B2",
                "InputTable[2,1]=B3", "InputTable[3,1]=B4", "InputTable[4,1]=B5");
        // contains is used because the message goes on past the quoted part.
        assertTrue(message, message.contains("requires an entry: Input Bit Number 6 "));
        // The message is HTML: a title with '<' reads as it is.
        message = refused("CNT", "PresetValue=100", "CurrentValue=Count", "EqPresetBit=B1");
        // Lets a JLabel parse the message as HTML and takes its document's plain text, so the
        // check sees what the user reads: "<" in the title has to survive as text and not be taken
        // as markup.
        javax.swing.text.Document shown = ((javax.swing.text.View) new javax.swing.JLabel(message).getClientProperty("html")).getDocument();
        message = shown.getText(0, shown.getLength());
        assertTrue(message, message.contains("> Preset, < Preset"));
    }

    /**
     * The step tables of BMOVE and BVMOVE are checked with the other operands: a tag of the wrong
     * type is refused, a new name is offered for definition. The serial and counter editors refuse
     * wrong types alike.
     */
    @Test
    public void operandsOfTheWrongTypeAreRefused() throws Exception {
        // Text is put into a velocity cell of the step table; the message names the operand as the
        // editor labels it.
        assertEquals("Tag data type of Text is incorrect for Velocity 1", refused("BVMOVE", "ChannelName=#" + channel,
                "StepTable[0,2]=Text", "StepTable[0,3]=10", "EventCount=Count", "CurrentSegment=Out", "MoveStatus=Len",
                "InProgressBit=B1", "CompleteBit=B2"));
        assertEquals("Tag data type of Text is incorrect for Bytes Received", refused("AIN", "PortName=#" + port,
                "DestTagName=Text", "NumChars=4", "PortBusyBit=B2", "CompleteBit=B3", "SuccessBit=B4",
                "NumBytesReceived=Text", "OverflowBit=B5"));
        assertEquals("Tag data type of Text is incorrect for Preset Value", refused("CNT", "PresetValue=Text",
                "CurrentValue=Count", "EqPresetBit=B1", "GtPresetBit=B2", "LtPresetBit=B3"));

        // Speed is not among the tags start defines, so OK opens a tag definition dialog;
        // cancelling it has to leave the editor open and not applied.
        InstructionDialog dialog = place("BMOVE");
        String[] entries = { "ChannelName=#" + channel, "StepTable[0,2]=100", "StepTable[0,3]=Speed", "EventCount=Count",
            "CurrentSegment=Out", "MoveStatus=Len", "InProgressBit=B1", "CompleteBit=B2" };
        for (int i = 0; i < entries.length; i++) {
            enter(dialog, entries[i]);
        }
        InstructionTestSupport.press(dialog, "OK");
        // Waits for the definition dialog directly instead of calling settle, which would press
        // its OK and define the tag.
        Window define = GuiTestSupport.waitFor(TagDefinitionDialog.class);
        InstructionTestSupport.press((Container) define, "Cancel");
        InstructionTestSupport.waitClosed(define);
        assertTrue(dialog.isShowing());
        InstructionTestSupport.press(dialog, "Cancel");
        InstructionTestSupport.waitClosed(dialog);
    }

    /** Places the instruction, enters the input and presses OK; returns the message shown, the editor cancelled. */
    private static String refused(String name, String... entries) throws Exception {
        // Returns null when the editor accepted the input and closed, leaving the instruction
        // placed; the editor is cancelled only when it stayed open.
        InstructionDialog dialog = place(name);
        for (int i = 0; i < entries.length; i++) {
            enter(dialog, entries[i]);
        }
        InstructionTestSupport.press(dialog, "OK");
        String message = settle(dialog);
        if (message != null) {
            InstructionTestSupport.press(dialog, "Cancel");
        }
        InstructionTestSupport.waitClosed(dialog);
        return message;
    }

    // helpers ---------------------------------------------------------------------------------

    /** Compiles the project as File > Compile does; returns the folder the byte code went to. */
    private static File compile() throws Exception {
        // A new temporary folder on each call, so the byte-code file checked comes from this
        // compile alone.
        File dir = Files.createTempDirectory("specific").toFile();
        ProjectState.getProject().setTempXferDirName(dir.getPath());
        // Started with invokeLater so the test thread stays free to wait for the message the
        // action shows; takeMessage then returns that text.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                CompileProjectAction.getInstance().actionPerformed(null);
            }
        });
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJECT_COMPILED"),
                InstructionTestSupport.takeMessage());
        return dir;
    }

    /** The instructions on the program's rungs, in order. */
    private static List instructions(GuiRllProgram program) {
        // Flattens the rungs in rung order; the read-back comparison relies on this order.
        List all = new ArrayList();
        for (int r = 0; r < program.sizeOfRungs(); r++) {
            all.addAll(((LadderRung) program.getRung(r)).getInstructions());
        }
        return all;
    }

    /**
     * Places the instruction on the last rung as the Insert key does, a contact in front of the box
     * placed before it (a rung ends in a coil or box); returns its open editor.
     */
    private static InstructionDialog place(String name) throws Exception {
        // The instruction class is looked up by name, AdcInst_ plus the row's name, such as
        // AdcInst_CNT.
        final Class type = Class.forName("com.renlalio.common.model.instruction.AdcInst_" + name);
        // Contact types are placed two rungs from the end and other types on the last rung, at
        // column 1: with 5 rungs a contact goes at row 3 and a box at row 4.
        final int back = AdcContact.class.isAssignableFrom(type) ? 2 : 1;
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.selectAt(ProjectState.getActiveProgram().sizeOfRungs() - back, 1);
            }
        });
        // validate opens the modal editor, so it runs through later while the test thread waits
        // for the dialog to appear.
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(type).validate();
            }
        });
        return (InstructionDialog) GuiTestSupport.waitFor(InstructionDialog.class);
    }

    /** Opens the instruction's editor as its Properties popup item does. */
    private static InstructionDialog reopen(final AdcInstruction instruction) throws Exception {
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                ViewInstructionPropertiesAction action = ViewInstructionPropertiesAction.getInstance();
                // userData tells the action which instruction to open; panel.grid is passed as the
                // event source, as a popup on the ladder would.
                action.userData = instruction;
                action.perform(new ActionEvent(panel.grid, ActionEvent.ACTION_PERFORMED, ""));
            }
        });
        return (InstructionDialog) GuiTestSupport.waitFor(InstructionDialog.class);
    }

    /**
     * Takes the part before "=" and drops any "[row,col]" suffix: "StepTable[0,2]=100" gives
     * StepTable, and "ChannelName=" gives ChannelName.
     */
    private static String key(String entry) {
        String key = entry.substring(0, entry.indexOf('='));
        return key.indexOf('[') < 0 ? key : key.substring(0, key.indexOf('['));
    }

    /**
     * Returns null for an entry without a cell; a "[" after "=" belongs to the text and is
     * ignored. "InputTable[2,1]=B3" gives {2, 1}.
     */
    private static int[] cell(String entry) {
        int open = entry.indexOf('[');
        if (open < 0 || open > entry.indexOf('=')) {
            return null;
        }
        String[] rc = entry.substring(open + 1, entry.indexOf(']')).split(",");
        return new int[] { Integer.parseInt(rc[0]), Integer.parseInt(rc[1]) };
    }

    /**
     * Drops one leading "#", which marks a combo-box or radio value: "EncoderType=#1" expects 1,
     * "Output=Count" expects Count, and "ChannelName=" expects an empty string.
     */
    private static String expected(String entry) {
        String text = entry.substring(entry.indexOf('=') + 1);
        return text.startsWith("#") ? text.substring(1) : text;
    }

    /**
     * fieldMapping row 0 holds the keys and row 1 the controls at the same index; a key the editor
     * does not map fails the test.
     */
    private static ValueControl control(InstructionDialog dialog, String key) {
        for (int i = 0; i < dialog.fieldMapping[0].length; i++) {
            if (key.equals(dialog.fieldMapping[0][i])) {
                return (ValueControl) dialog.fieldMapping[1][i];
            }
        }
        throw new AssertionError(dialog.getClass().getSimpleName() + " maps no " + key);
    }

    /** Enters one input as a user does: types and leaves a field, picks an item, clicks, edits a cell. */
    private static void enter(final InstructionDialog dialog, final String entry) throws Exception {
        // The key, cell and text are worked out on the test thread; only the component changes run
        // on the event-dispatch thread.
        final ValueControl control = control(dialog, key(entry));
        final int[] cell = cell(entry);
        final String text = expected(entry);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                if (cell != null) {
                    // a double click on the cell
                    JTable table = (JTable) control;
                    // Selects the cell and passes a double-click mouse event 2 pixels inside it,
                    // so editCellAt starts the edit just as a cell editor that needs two clicks
                    // would.
                    table.changeSelection(cell[0], cell[1], false, false);
                    java.awt.Rectangle r = table.getCellRect(cell[0], cell[1], true);
                    if (!table.editCellAt(cell[0], cell[1], new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED,
                            System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 2, false, java.awt.event.MouseEvent.BUTTON1))) {
                        throw new AssertionError("cell not editable");
                    }
                    type(table.getEditorComponent(), text);
                    // Stops the edit only if typing has not already ended it.
                    if (table.isEditing()) {
                        table.getCellEditor().stopCellEditing();
                    }
                }
                else if (control instanceof ValuedButtonGroup) {
                    ValuedButtonGroup group = (ValuedButtonGroup) control;
                    // Clicks each radio button in turn until the group's value reads as the text;
                    // if none matches, the last button stays selected and the mismatch shows up
                    // later in held and shown.
                    for (Enumeration b = group.getElements(); b.hasMoreElements();) {
                        AbstractButton button = (AbstractButton) b.nextElement();
                        button.doClick();
                        if (text.equals(String.valueOf(group.getValue()))) {
                            break;
                        }
                    }
                }
                else {
                    type((Component) control, text);
                }
            }
        });
    }

    private static void type(Component c, String text) {
        // A browser field is set through its combo box, and focus-lost goes straight to its
        // listeners so the field commits the value as when a user leaves it, without moving real
        // focus.
        if (c instanceof ValueBrowserField) {
            OperandComboBox field = ((ValueBrowserField) c).valueField;
            field.setSelectedItem(text);
            FocusEvent lost = new FocusEvent(field, FocusEvent.FOCUS_LOST);
            FocusListener[] listeners = field.getFocusListeners();
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].focusLost(lost);
            }
        }
        else if (c instanceof OperandComboBox) {
            ((OperandComboBox) c).setSelectedItem(text);
        }
        else if (c instanceof ValueComboBox) {
            ValueComboBox combo = (ValueComboBox) c;
            // Chooses the item whose string form equals the text, so "#5" selects the value 5.
            combo.setSelectedIndex(indexOf(combo.values, text));
        }
        else if (c instanceof AbstractButton) {
            // Clicks only when the state differs, so "true" leaves a selected box selected; any
            // text other than true counts as false.
            if (((AbstractButton) c).isSelected() != Boolean.parseBoolean(text)) {
                ((AbstractButton) c).doClick();
            }
        }
        else if (c instanceof JTextField) {
            ((JTextField) c).setText(text);
            ((JTextField) c).postActionEvent();
        }
        else {
            throw new AssertionError("cannot type into " + c);
        }
    }

    /**
     * Compares by string form so values of any type can be named in an entry; no match fails the
     * test.
     */
    private static int indexOf(List values, String text) {
        for (int i = 0; i < values.size(); i++) {
            if (text.equals(String.valueOf(values.get(i)))) {
                return i;
            }
        }
        throw new AssertionError("no item " + text + " in " + values);
    }

    /**
     * An operand is compared by its tag name, and null gives an empty string, so an unset value
     * reads as empty.
     */
    private static String text(Object value) {
        if (value instanceof AdcDataOperand) {
            return ((AdcDataOperand) value).getTagNameData();
        }
        return value == null ? "" : String.valueOf(value);
    }

    /** What the instruction holds under the entry's key. */
    private static String held(AdcInstruction instruction, String entry) throws Exception {
        // Calls the public getter named get plus the key, such as getStepTable; for a cell the
        // value is a Vector of row Vectors indexed by row, then column.
        Object value = instruction.getClass().getMethod("get" + key(entry)).invoke(instruction);
        int[] cell = cell(entry);
        if (cell != null) {
            value = ((Vector) ((Vector) value).get(cell[0])).get(cell[1]);
        }
        return text(value);
    }

    /** What the reopened editor shows for the entry: a field's value, the text a table cell paints. */
    private static String shown(InstructionDialog dialog, String entry) throws Exception {
        // A field is compared by its value, and a table cell by the text of its prepared renderer,
        // which has to be a JLabel.
        final ValueControl control = control(dialog, key(entry));
        final int[] cell = cell(entry);
        if (cell == null) {
            return text(control.getValue());
        }
        final String[] painted = new String[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                JTable table = (JTable) control;
                painted[0] = ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(cell[0], cell[1]), cell[0], cell[1])).getText();
            }
        });
        return painted[0];
    }

    private static AdcInstruction instructionOf(InstructionDialog dialog) throws Exception {
        // Reads the dialog's private instruction field by reflection; this is the object the
        // editor applies its input to.
        java.lang.reflect.Field f = InstructionDialog.class.getDeclaredField("instruction");
        f.setAccessible(true);
        return (AdcInstruction) f.get(dialog);
    }

    /**
     * After OK: defines the new tags the editor asks for, until the editor closes (null) or shows
     * the program's message (its text, the message closed).
     */
    private static String settle(Window editor) throws Exception {
        // Checks up to 200 times, 25 ms apart, which is about 5 seconds.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                // Each showing tag-definition dialog is accepted with its OK, so the new names get
                // defined and the editor can go on.
                if (w instanceof TagDefinitionDialog && w.isShowing()) {
                    GuiTestSupport.click(GuiTestSupport.findButton((Container) w, "OK"));
                }
                else if (w instanceof JDialog && w.isShowing() && !(w instanceof InstructionDialog)) {
                    for (Component c : InstructionTestSupport.all((Container) w)) {
                        if (c instanceof JOptionPane) {
                            return InstructionTestSupport.takeMessage();
                        }
                    }
                }
            }
            if (!editor.isShowing()) {
                return null;
            }
            Thread.sleep(25);
        }
        // Returned when the editor neither closed nor showed a message in time; callers treat it
        // like a message text.
        return "neither closed nor answered";
    }
}
