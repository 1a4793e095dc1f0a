/*
 * Drives the DWX and REG instruction editors through the Swing UI and checks the model
 * instructions they fill. A one-time setup opens a task panel, adds two tags, writes a serialized
 * DataWorx configuration to a temp export file and registers a high speed input module; every test
 * shares these static objects. Each editor test places an instruction with place(), fills and
 * confirms its dialog, then reaches the edited instruction through reflection and reopens it with
 * properties() to check the dialog shows the stored values. The compile test builds rungs
 * directly, runs the compile action and inspects the REG's words in the written bytecode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import com.bizwaredirect.BWDMapping;
import com.bizwaredirect.BWDWhereMapping;
import com.bizwaredirect.DataWorxConfiguration;
import com.bizwaredirect.DataWorxModbusTCP;
import com.bizwaredirect.PLCProcedure;
import com.renlalio.apps.pac.editor.instruction.AdcInst_DWX_Editor;
import com.renlalio.apps.pac.editor.instruction.AdcInst_REG_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_DWX;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_REG;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcModule_P3_HSI;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcTag;

/**
 * The editors of the DataWorx Request (DWX) and Registration (REG) instructions: each is placed, its
 * own editor shows and applies its settings through the Properties action's undoable edit, and
 * shows them again when reopened; a mistake ends in the program's message. A project holding both
 * compiles.
 */
public class DwxRegEditorsTest {

    /**
     * Ladder panel of the opened task; place() selects a rung through it, and properties() uses
     * its grid as the action event's source.
     */
    private static ComponentPanel panel;
    /**
     * Serialized configuration that the DWX editor's Browse loads, and that the compile and copy
     * tests read with ReadConfiguration.
     */
    private static File exportFile;

    /**
     * Runs once before all tests. The tags must exist before the mappings take their system ids,
     * and the module must be registered before any REG editor lists channels.
     */
    @BeforeClass
    public static void start() throws Exception {
        panel = InstructionTestSupport.openTask();
        // Mappings refer to these tags by system id, not by name, so the editors' tables resolving
        // them back shows "RecipeNo" and "BatchNo".
        AdcTag batch = ProjectTestSupport.addTag(new AdcTag("BatchNo", 43, 0, 0, null, 0, Boolean.FALSE, 0));
        AdcTag recipe = ProjectTestSupport.addTag(new AdcTag("RecipeNo", 43, 0, 0, null, 0, Boolean.FALSE, 0));
        // A DataWorx server export: two procedures, the second a SELECT of RecipeNo where the batch matches.
        DataWorxConfiguration config = new DataWorxConfiguration();
        // The alias becomes the server name the DWX editor shows and stores, and the IP address
        // becomes the DWX's slave address.
        config.MyPLC.alias = "Historian";
        config.MyPLC.ipAddress = "127.0.0.1";
        config.MyPLC.port = 502;
        // The ids and names become the procedure combo's labels, "1: LogBatch" and "2:
        // ReadRecipe"; the first test expects the command type 4 of the second to be reported as
        // SELECT.
        PLCProcedure insert = procedure(1, "LogBatch", 1);
        insert.myMappings = new BWDMapping[] { mapping("Batch", batch.getSystemId()) };
        PLCProcedure select = procedure(2, "ReadRecipe", 4);
        select.myMappings = new BWDMapping[] { mapping("Recipe", recipe.getSystemId()) };
        // Ties the field alias Batch to the BatchNo tag, which the editor's where table later
        // shows as the row "Batch BatchNo".
        BWDWhereMapping where = new BWDWhereMapping();
        where.field.alias = "Batch";
        where.map = batch.getSystemId();
        select.myWhereMappings = new BWDWhereMapping[] { where };
        config.MyPLC.myPLCProcedures = new PLCProcedure[] { insert, select };
        // The file sits in the shared temp directory; its path is what the DWX is expected to keep
        // as its server config path.
        exportFile = new File(ProjectTestSupport.tempDir(), "historian.dwx");
        // Written with Java serialization; the tests below expect both the editor's Browse and
        // ReadConfiguration to load it back.
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(exportFile));
        out.writeObject(config);
        out.close();
        // A high speed input module in the hardware configuration, its channels named as it comes.
        final AdcModule_P3_HSI hsi = new AdcModule_P3_HSI();
        hsi.init();
        // The name HSI1 is what the REG editor shows in its module field once a channel is picked.
        hsi.setModuleName("HSI1");
        // The module goes into the PLC configuration and both high speed registries on the event
        // thread, and the REG editor's channel list, CHAN-1 and CHAN-2, comes from it.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ProjectState.getProject().getPlcConfig().addHsModule(0, 1, 3, hsi);
                ProjectState.getHighSpeedChannelRegistry().registerModule(hsi);
                ProjectState.getHighSpeedIoRegistry().addModule(hsi);
            }
        });
    }

    @Test
    public void dwxEditorReadsTheExportFileAndAppliesTheProcedurePicked() throws Exception {
        // place() returns the editor window once it shows; instructionOf() reaches the model
        // object it edits, so the applied values can be checked after it closes.
        AdcInst_DWX_Editor editor = (AdcInst_DWX_Editor) place(AdcInst_DWX.class, AdcInst_DWX_Editor.class);
        AdcInst_DWX dwx = (AdcInst_DWX) instructionOf(editor);
        // Six operand fields are filled with new tag names made from the prefix; the checks below
        // expect the busy bit as Dwx_0 and the error string as Dwx_5.
        assertEquals(6, InstructionTestSupport.fillOperands(editor, "Dwx"));
        // Pressing OK before any export file is chosen must not apply; the dialog stays open for
        // the rest of the test.
        InstructionTestSupport.press(editor, "OK");
        InstructionTestSupport.defineTags();
        // no export file read yet
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcInstPropDialog", "REMOTE_LOC_NOT_SPECIFIED"), InstructionTestSupport.takeMessage());

        // Loading runs after the chooser returns, so the loop polls the server field for up to 100
        // × 50 ms, five seconds, before giving up.
        InstructionTestSupport.press(editor, "Browse...");
        ProjectTestSupport.choose(exportFile);
        JTextField server = (JTextField) field(editor, "serverNameField");
        for (int i = 0; i < 100 && !"Historian".equals(server.getText()); i++) {
            Thread.sleep(50);
        }
        // the procedures are listed after the server name, in the same event
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
        assertEquals("Historian", server.getText());
        final ValueComboBox procedure = (ValueComboBox) field(editor, "procedureCombo");
        assertEquals("[1: LogBatch, 2: ReadRecipe]", procedure.labels.toString());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Index 1 is ReadRecipe, id 2; picking it fills the mapping and where tables with
                // that procedure's fields.
                procedure.setSelectedIndex(1);
            }
        });
        JTable mapping = (JTable) field(editor, "mappingTable");
        JTable where = (JTable) field(editor, "whereTable");
        assertEquals("Recipe RecipeNo", mapping.getValueAt(0, 0) + " " + mapping.getValueAt(0, 1));
        assertEquals("Batch BatchNo", where.getValueAt(0, 0) + " " + where.getValueAt(0, 1));

        // Automatic polling at 100 ms: below the DataWorx rate
        GuiTestSupport.click((AbstractButton) field(editor, "autoPollingBox"));
        final JTextField rate = (JTextField) field(editor, "pollingRateField");
        setText(rate, "100");
        InstructionTestSupport.press(editor, "OK");
        String message = InstructionTestSupport.takeMessage();
        assertTrue(message, message.contains("Automatic Poll Rate") && message.contains("500 and 65535"));
        setText(rate, "1000");
        InstructionTestSupport.press(editor, "OK");
        InstructionTestSupport.waitClosed(editor);

        // The applied instruction keeps the file path, the server alias and IP address from the
        // configuration, and the id of the procedure picked.
        assertEquals(exportFile.getPath(), dwx.getServerConfigPath());
        assertEquals("Historian", dwx.getServerName());
        assertEquals("127.0.0.1", dwx.getSlaveIpAddress());
        assertEquals(2, dwx.getProcedureID());
        assertEquals("SELECT", dwx.getProcedureTypeName(dwx.getProcedureID()));
        assertTrue(dwx.getAutoPolling());
        assertEquals(1000, dwx.getPollingRate());
        assertEquals("Dwx_0", dwx.getBusyBit().getTagName());
        assertEquals("Dwx_5", dwx.getErrorString().getTagName());

        // Reopened through the Properties action, the editor must load the stored path, procedure
        // id 2, polling rate, mapping row and first operand back.
        editor = (AdcInst_DWX_Editor) properties(dwx, AdcInst_DWX_Editor.class);
        assertEquals(exportFile.getPath(), editor.configPathField.getText());
        assertEquals(Integer.valueOf(2), ((ValueComboBox) field(editor, "procedureCombo")).getValue());
        assertEquals("1000", ((JTextField) field(editor, "pollingRateField")).getText());
        assertEquals("Recipe RecipeNo", ((JTable) field(editor, "mappingTable")).getValueAt(0, 0) + " "
                + ((JTable) field(editor, "mappingTable")).getValueAt(0, 1));
        assertEquals("Dwx_0", InstructionTestSupport.operand(editor, 0).getSelectedItem().toString());
        // Cancel closes without applying, leaving the instruction as it was checked above.
        InstructionTestSupport.press(editor, "Cancel");
        InstructionTestSupport.waitClosed(editor);
    }

    @Test
    public void regEditorAppliesTheRegistrationOnTheChannelPicked() throws Exception {
        // The mode combo lists the two channels of the HSI1 module registered in start().
        final AdcInst_REG_Editor editor = (AdcInst_REG_Editor) place(AdcInst_REG.class, AdcInst_REG_Editor.class);
        AdcInst_REG reg = (AdcInst_REG) instructionOf(editor);
        assertEquals("[CHAN-1, CHAN-2]", editor.modeCombo.labels.toString());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Picking CHAN-2 fills the module name and channel number fields from the
                // registered module.
                editor.modeCombo.setSelectedItem("CHAN-2");
            }
        });
        assertEquals("HSI1", ((JTextField) field(editor, "moduleNameField")).getText());
        assertEquals("2", ((JTextField) field(editor, "channelNumberField")).getText());
        // Registration 1 with a delay, a pulsed output and the position captured; its input left as
        // the channel's module shows it, its output picked after
        final ValueComboBox output1 = (ValueComboBox) field(editor, "outputCombos", 0);
        // Edit is selected at first; clear, select and browse are then clicked, and on reopening
        // clear and browse read selected, so those are what the REG keeps.
        assertTrue(editor.editOperand1Item.isSelected());
        GuiTestSupport.click(editor.clearOperand1Item);
        GuiTestSupport.click(editor.selectOperand1Item);
        GuiTestSupport.click(editor.browseOperand1Item);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Operand 1 index 2 is stored as value 2, which the reopened editor shows; output
                // index 1 reads back as "2".
                editor.operand1Combo.setSelectedIndex(2);
                output1.setSelectedIndex(1);
            }
        });
        // With delay, pulse and capture ticked but their fields empty, OK lists only block 1's
        // missing entries; the absence of " 2" shows block 2 is not mentioned.
        InstructionTestSupport.press(editor, "OK");
        String message = InstructionTestSupport.takeMessage();
        assertTrue(message, message.contains("require an entry") && message.contains("Delay 1") && message.contains("Pulse Time 1")
                && message.contains("Captured Position 1") && !message.contains(" 2"));

        // In Progress, Complete, Move Status, then block 1: delay, pulse time, position, count, status
        assertEquals(8, InstructionTestSupport.fillOperands(editor, "Reg"));
        InstructionTestSupport.press(editor, "OK");
        InstructionTestSupport.defineTags();
        InstructionTestSupport.waitClosed(editor);

        assertEquals("CHAN-2 HSI1 2", reg.getChannelName() + " " + reg.getModuleName() + " " + reg.getChannelNbr());
        // input 1 and output 2, shown as 1 and 2, is point 14 of the module
        assertEquals("1 14", reg.getRegInput1() + " " + reg.getTurnOnOutput1());
        // Operands are numbered in the order listed above, so Reg_0 is In Progress, Reg_3 the
        // delay, Reg_4 the pulse time, Reg_5 the position and Reg_7 the status.
        assertEquals("Reg_0", reg.getInProgressBit().getTagName());
        assertTrue(reg.getEnableRegSetupOpt1() && reg.getEnableRegDelay1() && reg.getTurnOnOutputOpt1() && reg.getCaptureStoreCurrPosOpt1());
        assertEquals("Reg_3", reg.getDelayRegAction1().getTagName());
        assertEquals(2, reg.getOutputType1());
        assertEquals("Reg_4", reg.getOutputPulseTime1().getTagName());
        assertEquals("Reg_5", reg.getCapturePosition1().getTagName());
        assertEquals("Reg_7", reg.getEventStatus1().getTagName());
        // a new Event Status tag is defined as a bit, a type the REG's compile takes
        int status = reg.getEventStatus1().getTag().getDataType();
        assertTrue("Event Status 1 tag type " + status, DataTypeSet.inputBitTypesExtended.contains(Integer.valueOf(status)));
        // Nothing in block 2 was ticked, so its setup stays off and it has no event count operand.
        assertTrue(!reg.getEnableRegSetupOpt2() && reg.getEventCount2() == null);

        // The reopened editor must show the channel, the clear and browse items, operand 1's value
        // and block 1's input and output as saved.
        final AdcInst_REG_Editor again = (AdcInst_REG_Editor) properties(reg, AdcInst_REG_Editor.class);
        assertEquals("CHAN-2", again.modeCombo.getSelectedItem());
        assertTrue(again.clearOperand1Item.isSelected() && again.browseOperand1Item.isSelected());
        assertEquals(Integer.valueOf(2), again.operand1Combo.getValue());
        assertEquals("1 2", ((ValueComboBox) field(again, "inputCombos", 0)).getSelectedItem() + " " + ((ValueComboBox) field(again, "outputCombos", 0)).getSelectedItem());
        // another channel shows its module's first output again, and input 3 is picked for block 2
        final ValueComboBox input2 = (ValueComboBox) field(again, "inputCombos", 1);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Switching back to CHAN-1 and picking index 2 for block 2's input; the last
                // assertion expects output 1 to become 13 and input 2 to be 3.
                again.modeCombo.setSelectedItem("CHAN-1");
                input2.setSelectedIndex(2);
            }
        });
        // Block 1's delay field is enabled since its delay is ticked; block 2's is not.
        assertTrue(((ValueBrowserField) field(again, "delayFields", 0)).isEnabled());
        assertTrue(!((ValueBrowserField) field(again, "delayFields", 1)).isEnabled());
        // Operands already set survive the channel change: operand 3 still shows Reg_3.
        assertEquals("Reg_3", InstructionTestSupport.operand(again, 3).getSelectedItem().toString());
        // Event Status 2 refuses a number tag and takes a bit tag
        GuiTestSupport.click(again.editOperand2Item);
        // BatchNo was created in start() with a number type, so OK refuses it; Reg_0, a bit tag
        // made by this test, is accepted and closes the dialog.
        InstructionTestSupport.type(InstructionTestSupport.operand(again, 12), "BatchNo");
        InstructionTestSupport.press(again, "OK");
        assertEquals("Tag data type of BatchNo is incorrect for Event Status 2", InstructionTestSupport.takeMessage());
        InstructionTestSupport.type(InstructionTestSupport.operand(again, 12), "Reg_0");
        InstructionTestSupport.press(again, "OK");
        InstructionTestSupport.waitClosed(again);
        assertEquals("Reg_0", reg.getEventStatus2().getTagName());
        assertEquals("CHAN-1 1 13 3", reg.getChannelName() + " " + reg.getRegInput1() + " " + reg.getTurnOnOutput1() + " " + reg.getRegInput2());
    }

    /**
     * A DWX on the CPU's Ethernet port (found in the Ethernet port lookup, not among the serial
     * ports) sends its procedure's tags as a Non-Array list; with a REG on the input module the
     * project compiles, the REG carrying its tags.
     */
    @Test
    public void projectWithDwxOnEthernetAndRegCompiles() throws Exception {
        final AdcProject project = ProjectState.getProject();
        // Go drives each rung's contact; Busy and Done serve both the DWX and the REG as status
        // operands.
        String[] bits = { "Go", "Busy", "Done", "Ok", "Fail", "Late" };
        for (int i = 0; i < bits.length; i++) {
            project.addTag(TagUtils.createTag(bits[i], 14, project.getModbusAddrOption()));
        }
        project.addTag(TagUtils.createTag("Reply", 113, project.getModbusAddrOption()));
        project.addTag(TagUtils.createTag("Delay", 43, project.getModbusAddrOption()));
        // Built directly in the model rather than through the editor; procedure 2 of the export
        // file is the SELECT with a mapping and a where field.
        final AdcInst_DWX dwx = new AdcInst_DWX();
        dwx.init();
        dwx.setDataWorxConfiguration(DataWorxModbusTCP.ReadConfiguration(exportFile.getPath()));
        dwx.setProcedureID(2);
        dwx.setEthernetPortName("CPU-ETH-Ext");
        dwx.setSlaveIpAddress("127.0.0.1");
        dwx.setBusyBit(op("Busy"));
        dwx.setCompleteBit(op("Done"));
        dwx.setSuccessBit(op("Ok"));
        dwx.setErrorBit(op("Fail"));
        dwx.setTimeoutBit(op("Late"));
        dwx.setErrorString(op("Reply"));
        // The REG uses HSI1's CHAN-1 with only block 1 and its delay ticked, and its Move Status
        // left unset.
        final AdcInst_REG reg = new AdcInst_REG();
        reg.init();
        reg.setModuleName("HSI1");
        reg.setChannelName("CHAN-1");
        reg.setChannelNbr(1);
        reg.setInProgressBit(op("Busy"));
        reg.setCompleteBit(op("Done"));
        reg.setEnableRegSetupOpt1(true);
        reg.setEnableRegDelay1(true);
        reg.setDelayRegAction1(op("Delay"));
        // A fresh transfer directory means the bytecode.dat read below comes from this compile
        // alone.
        final File xfer = java.nio.file.Files.createTempDirectory("dwxreg").toFile();
        project.setTempXferDirName(xfer.getPath());
        // The DWX goes to rung 0 and the REG to rung 1, and the program's existing last rung is
        // kept at the end, renumbered 2.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AdcTask task = (AdcTask) project.getTasks().get(0);
                GuiRllProgram program = (GuiRllProgram) task.getProgram();
                Rung end = program.getRung(program.sizeOfRungs() - 1);
                Vector rungs = new Vector();
                rungs.add(rung(0, dwx));
                rungs.add(rung(1, reg));
                end.setRungNumber(2);
                rungs.add(end);
                program.setRungs(rungs);
            }
        });
        // Compile is queued with later so the test thread stays free to take the message it shows.
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                CompileProjectAction.getInstance().actionPerformed(null);
            }
        });
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJECT_COMPILED"), InstructionTestSupport.takeMessage());
        // the compiled REG (length word, then slots 1..34) carries the addresses of its In Progress and
        // Complete tags and of the ticked Delay 1 tag; the Move Status left empty stays the no-value word
        String[] words = regWords(new File(xfer, "bytecode.dat"));
        assertEquals("0x00000001 0x00000001 0xF0000000", words[9] + " " + words[12] + " " + words[8]);
        // The set holds four entries only if the three tag address words differ from each other
        // and from the no-value word.
        java.util.HashSet addresses = new java.util.HashSet(java.util.Arrays.asList(new String[] { words[6], words[7], words[13], "0xF0000000" }));
        assertEquals(java.util.Arrays.asList(words).toString(), 4, addresses.size());
        // read back from its task file, the DWX has its procedure's fields once each, as saved
        LadderRung back = (LadderRung) ProjectTestSupport.readBack((GuiRllProgram) ((AdcTask) project.getTasks().get(0)).getProgram()).getRung(0);
        AdcInst_DWX read = (AdcInst_DWX) back.getInstruction(10);
        assertEquals(dwx.getMappingDBField() + " " + dwx.getWhereDBField(), read.getMappingDBField() + " " + read.getWhereDBField());
    }

    /** A copy of a DWX (Copy, then Paste) has its procedure's fields once each, as the DWX has. */
    @Test
    public void copiedDwxHasItsProcedureFieldsOnce() throws Exception {
        AdcInst_DWX dwx = new AdcInst_DWX();
        dwx.init();
        dwx.setDataWorxConfiguration(DataWorxModbusTCP.ReadConfiguration(exportFile.getPath()));
        dwx.setProcedureID(2);
        // getMappingTable is called before cloning, so the copy is taken from an instruction whose
        // mapping table has been built; the copy must then have one mapping field, Recipe, and one
        // tag field.
        dwx.getMappingTable();
        AdcInst_DWX copy = (AdcInst_DWX) dwx.clone();
        assertEquals("[Recipe] 1", copy.getMappingDBField() + " " + copy.getMappingTagField().size());
    }

    /** The REG line of the program's disassembly, split into its words. */
    private static String[] regWords(File file) throws Exception {
        // DataInputStream reads big-endian ints until the file ends; IntWordList with the command
        // code map renders them as text with one line per instruction.
        IntWordList words = new IntWordList(new CommandCodeMap());
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(file));
        while (in.available() > 0) {
            words.add(Integer.valueOf(in.readInt()));
        }
        in.close();
        String[] lines = words.toString().split("\n");
        for (int i = 0; i < lines.length; i++) {
            // The REG line starts with "REG" and a tab; substring(4) drops those four characters
            // and splitting on ", " yields the words.
            if (lines[i].startsWith("REG\t")) {
                return lines[i].substring(4).split(", ");
            }
        }
        // Fails with every disassembled line so a missing REG can be seen.
        throw new AssertionError("no REG in " + java.util.Arrays.asList(lines));
    }

    /**
     * Operand index 0 wrapping the project tag of that name.
     */
    private static AdcDataOperand op(String tag) {
        return new AdcDataOperand(0, ProjectState.getProject().findTag(tag));
    }

    /**
     * A contact on Go at column 0 and the given output at column 10.
     */
    private static LadderRung rung(int number, AdcInstruction output) {
        LadderRung rung = new LadderRung(number, 10);
        AdcInst_NO contact = new AdcInst_NO();
        contact.init();
        contact.setOperand(op("Go"));
        rung.insertInstruction(contact, 0);
        rung.insertInstruction(output, 10);
        return rung;
    }

    /** Places the instruction on the last rung as the palette does; returns its editor. */
    private static Window place(final Class type, Class editor) throws Exception {
        // Selects column 1 of the last rung, then runs the validator through later, since the
        // editor it opens blocks; waitFor returns the editor window once it shows.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.selectAt(ProjectState.getActiveProgram().sizeOfRungs() - 1, 1);
            }
        });
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(type).validate();
            }
        });
        return GuiTestSupport.waitFor(editor);
    }

    /** Opens the instruction's editor as the ladder's Properties item does. */
    private static Window properties(AdcInstruction instruction, Class editor) throws Exception {
        // userData must be set before the action runs, as it names the instruction whose editor
        // opens.
        final ViewInstructionPropertiesAction action = ViewInstructionPropertiesAction.getInstance();
        action.userData = instruction;
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                action.actionPerformed(new ActionEvent(panel.grid, ActionEvent.ACTION_PERFORMED, ""));
            }
        });
        return GuiTestSupport.waitFor(editor);
    }

    /**
     * Reads InstructionDialog's private instruction field; both editors are passed here as
     * InstructionDialog, so it works for either.
     */
    private static AdcInstruction instructionOf(InstructionDialog dialog) throws Exception {
        java.lang.reflect.Field f = InstructionDialog.class.getDeclaredField("instruction");
        f.setAccessible(true);
        return (AdcInstruction) f.get(dialog);
    }

    private static Object field(Object editor, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so the field must be declared in the
        // editor class itself, not inherited.
        java.lang.reflect.Field f = editor.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(editor);
    }

    private static Object field(Object editor, String name, int index) throws Exception {
        // The named field must hold an array; index picks one block's component.
        return ((Object[]) field(editor, name))[index];
    }

    private static void setText(final JTextField field, final String text) throws Exception {
        // The text is set on the event thread so the field's listeners run there, as on typing.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
    }

    private static PLCProcedure procedure(int id, String name, int commandType) {
        PLCProcedure procedure = new PLCProcedure();
        procedure.id = id;
        procedure.myName = name;
        // Every procedure made here uses the same table name.
        procedure.myTableName = "Batches";
        procedure.commandType = commandType;
        return procedure;
    }

    private static BWDMapping mapping(String field, String systemId) {
        BWDMapping mapping = new BWDMapping();
        // Ties a field alias to a tag by its system id, which the editor resolves back to the tag
        // name.
        mapping.field.alias = field;
        mapping.map = systemId;
        return mapping;
    }
}
