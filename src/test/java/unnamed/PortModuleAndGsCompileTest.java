package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_GSR;
import com.renlalio.common.model.instruction.AdcInst_GSW;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcChassis_P3_05B;
import com.renlalio.common.model.plc.AdcGsDriveFactory;
import com.renlalio.common.model.plc.AdcModule_P3_ESCM;
import com.renlalio.common.model.plc.AdcModule_P3_RS;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import standin.StandInPac;

/**
 * A project with a P3-ESCM in the local rack, a remote base group headed by a P3-RS and rungs with
 * a GSR and a GSW on a GS2 drive compiles (File > Compile) into GSR/GSW and their SETGSR/SETGSW
 * configuration statements, and File > Transfer > To PAC sends the modules' configuration blocks
 * that their encoders write; a wrong parameter tag type, and a GSR whose drive was deleted, stop
 * the compile with the program's message.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PortModuleAndGsCompileTest extends PacTestSupport {

    private static AdcProject project;
    private static File xferDir;
    private static StandInPac pac;
    private static AdcInst_GSR gsr;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("gshome").toString());
        frame = GuiTestSupport.startNewProject();
        pac = startAndConnect();
        project = ProjectState.getProject();
        String[] bits = { "Start", "Stop", "Done", "Full", "Alarm" };
        for (int i = 0; i < bits.length; i++) {
            ProjectState.getTagDictionary().addTagDefault(TagUtils.createTag(bits[i], 14, project.getModbusAddrOption()));
        }
        String[] words = { "Freq", "Volts", "Accel" };
        for (int i = 0; i < words.length; i++) {
            ProjectState.getTagDictionary().addTagDefault(TagUtils.createTag(words[i], 43, project.getModbusAddrOption()));
        }
        xferDir = Files.createTempDirectory("gs").toFile();
        project.setTempXferDirName(xferDir.getPath());

        final AdcPlc plc = PlcManager.getPlc();
        final AdcBaseGroup local = plc.getLocalBaseGroup();
        final AdcModule_P3_ESCM escm = new AdcModule_P3_ESCM();
        escm.init();
        escm.getPort1().setBaudRate(38400);
        escm.getPort1().setParity(2);
        escm.getPort1().setNodeAddress(7);
        escm.getPort1().setBuffFullTagName("Full");
        escm.getPort2().setBaudRate(9600);
        escm.getPort2().setPortSecurity(1);
        escm.getPort3().setHeartbeatAlarmTagName("Alarm");
        final AdcModule_P3_RS rs = new AdcModule_P3_RS();
        rs.init();
        rs.getRs232Port().setBaudRate(57600);
        rs.getRs485Port().setBaudRate(2400);
        rs.getRs485Port().setPortSecurity(1);
        rs.setLcdScrollPeriod(6);
        // as the rack's drops do: the ESCM into slot 1; a remote group, its chassis, the RS in its slot 0; a drive
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                new AddModuleEdit(plc, local, local.getBaseChassis(1), 1, escm, null, null).apply();
                AddBaseGroupEdit group = new AddBaseGroupEdit(plc, 1);
                group.apply();
                AdcChassis_P3_05B chassis = new AdcChassis_P3_05B();
                chassis.init();
                new AddChassisEdit(group.group, 1, chassis).apply();
                new AddModuleEdit(plc, group.group, chassis, 0, rs, null, null).apply();
                new AddGsDriveEdit(plc, plc.getCpuModule(), 3, AdcGsDriveFactory.NewInstance(3, 4608)).apply();
            }
        });
    }

    @Test
    public void a_compilesAndTransfersTheModulesAndDriveInstructions() throws Exception {
        // GSR reads the motor voltage into Volts and the actual frequency into Freq; GSW writes Accel to accel time 1
        gsr = new AdcInst_GSR();
        gsr.init();
        gsr.setDriveNode(3);
        gsr.setActualFreq(op("Freq"));
        gsr.setCompleteBit(op("Done"));
        gsr.setMotorTable(withTag(gsr.getMotorTable(), "Volts"));
        AdcInst_GSW gsw = new AdcInst_GSW();
        gsw.init();
        gsw.setDriveNode(3);
        gsw.setRun(true);
        gsw.setRunFreq(op("Freq"));
        gsw.setRampsRunTable(withTag(gsw.getRampsRunTable(), "Accel"));
        setProgram(gsr, gsw);

        File code = new File(xferDir, "bytecode.dat");
        code.delete();
        compile();
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJECT_COMPILED"),
                closeMessage(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "COMPILED")));
        Map lines = disassembly(code);
        assertTrue(lines.keySet().toString(), lines.containsKey("GSR") && lines.containsKey("GSW"));
        // slot n is word n (word 0 is the length): instance, drive node, complete bit ... actual frequency, motor voltage
        String[] setgsr = (String[]) lines.get("SETGSR");
        assertEquals("0x00000001", setgsr[1]);
        assertEquals("0x00000003", setgsr[2]);
        assertEquals(address("Done"), setgsr[3]);
        assertEquals(address("Freq"), setgsr[10]);
        assertEquals(address("Volts"), setgsr[11]);
        assertEquals("0xF0000000", setgsr[12]);
        // run on, jog off, then the run frequency and the first run mode parameter (ramps, accel time 1)
        String[] setgsw = (String[]) lines.get("SETGSW");
        assertEquals("0x00000003", setgsw[2]);
        assertEquals("0x00000001", setgsw[10]);
        assertEquals("0x00000000", setgsw[11]);
        assertEquals(address("Freq"), setgsw[14]);
        assertEquals(address("Accel"), setgsw[16]);

        PacTransferTest.perform(TransferProjectAction.getInstance());
        PacTransferTest.waitClosed(waitForDialog("Transfer Project to PAC"), 300);
        byte[] modules = pac.getFile("C:\\fw_image\\modules.cfg");
        assertNotNull(pac.getFiles().toString(), modules);
        Map blocks = moduleBlocks(modules);
        // the ESCM in group 0, base 1, slot 1: serial port 1 (baud rate code 5 for 38400, parity, node address)
        byte[] escm = (byte[]) blocks.get("0.1.1");
        assertNotNull(blocks.keySet().toString(), escm);
        assertEquals(160, escm.length);
        assertEquals(5, word(escm, 2));
        assertEquals(2, word(escm, 4));
        assertEquals(7, word(escm, 14));
        assertEquals(2, word(escm, 34)); // port 2 at 9600
        assertEquals(0, word(escm, 96)); // port security flags
        assertEquals(1, word(escm, 98));
        // the tags of port 1's buffer full and the Ethernet port's heartbeat alarm, as PortDecoder reads them back
        assertEquals(project.findTag("Full").getSystemId(), AddressCodec.formatAddress(ByteUtil.readLong(escm, 102)));
        assertEquals(project.findTag("Alarm").getSystemId(), AddressCodec.formatAddress(ByteUtil.readLong(escm, 142)));
        // the RS heads remote group 1: RS-232 at 57600 (6), RS-485 at 2400 (1) and secured, LCD scroll period
        byte[] rs = (byte[]) blocks.get("1.1.0");
        assertNotNull(blocks.keySet().toString(), rs);
        assertEquals(6, word(rs, 2));
        assertEquals(1, word(rs, 34));
        assertEquals(1, word(rs, 98));
        assertEquals(6, rs[102]);
        // comm.cfg holds the same RS block after the group's number
        byte[] comm = pac.getFile("C:\\fw_image\\comm.cfg");
        int at = comm.length - 162;
        assertEquals(1, comm[at]);
        assertEquals(java.util.Arrays.toString(rs), java.util.Arrays.toString(java.util.Arrays.copyOfRange(comm, at + 1, at + 161)));
    }

    @Test
    public void ab_savedAndReopenedKeepTheirParameterTags() throws Exception {
        // File > Save then File > Open: the GSR's motor rows 0 and 3 (the others empty) and the GSW's accel time
        Vector motor = gsr.getMotorTable();
        ((Vector) motor.get(3)).set(2, op("Accel"));
        gsr.setMotorTable(motor);
        AdcTask task = (AdcTask) project.getTasks().get(0);
        GuiRllProgram back = ProjectTestSupport.readBack((GuiRllProgram) task.getProgram());
        AdcInst_GSR readGsr = (AdcInst_GSR) ((LadderRung) back.getRung(0)).getInstruction(10);
        AdcInst_GSW readGsw = (AdcInst_GSW) ((LadderRung) back.getRung(2)).getInstruction(10);
        assertEquals("Volts", readGsr.getMotorData().getVoltageRTag().getTag().getTagName());
        assertEquals(null, readGsr.getMotorData().getAmpsRTag());
        assertEquals("Accel", readGsr.getMotorData().getBaseRpmRTag().getTag().getTagName());
        assertEquals("Accel", ((AdcDataOperand) ((Vector) readGsw.getRampsRunTable().get(0)).get(2)).getTag().getTagName());
    }

    @Test
    public void b_wrongParameterTagAndDeletedDriveStopTheCompile() throws Exception {
        // a bit tag where the GSR reads a drive parameter
        gsr.setMotorTable(withTag(gsr.getMotorTable(), "Start"));
        compile();
        String text = closeMessage(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
        assertTrue(text, text.contains(ResourceUtil.getText("core/conf/AdcCompilerMessages", "INVAL_DATA_TYPE",
                "Start", DataTypeSet.outputBitTypes.toString())));

        // the drive the GSR and GSW name is deleted from the hardware configuration
        gsr.setMotorTable(withTag(gsr.getMotorTable(), "Volts"));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                new GsDriveEdit(PlcManager.getPlc(), PlcManager.getPlc().getCpuModule(), 3).apply();
            }
        });
        compile();
        text = closeMessage(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
        assertTrue(text, text.contains(ResourceUtil.getText("core/conf/AdcCompilerMessages", "GS_MODULE_NOT_FOUND", "3")));
    }

    // helpers ---------------------------------------------------------------------------------

    private static AdcDataOperand op(String name) {
        return new AdcDataOperand(0, project.findTag(name));
    }

    /** The parameter table with the tag in its first row's tag column. */
    private static Vector withTag(Vector table, String name) {
        ((Vector) table.get(0)).set(2, op(name));
        return table;
    }

    /** Rung 0: Start enables the GSR, Stop its second row; rung 1: the GSW and its four rows. */
    private static void setProgram(AdcInstruction read, AdcInstruction write) {
        Vector rungs = new Vector();
        rungs.add(rung(0, 0, read));
        rungs.add(rung(0, 1, null));
        rungs.add(rung(1, 0, write));
        for (int row = 1; row < 4; row++) {
            rungs.add(rung(1, row, null));
        }
        AdcTask task = (AdcTask) project.getTasks().get(0);
        ProjectState.setCurrentTask(task);
        GuiRllProgram program = (GuiRllProgram) task.getProgram();
        Rung end = program.getRung(program.sizeOfRungs() - 1);
        end.setRungNumber(2);
        rungs.add(end);
        program.setRungs(rungs);
    }

    private static LadderRung rung(int number, int row, AdcInstruction output) {
        LadderRung rung = new LadderRung(number, 10);
        rung.setSubRungNumber(row);
        AdcInst_NO contact = new AdcInst_NO();
        contact.init();
        contact.setOperand(op(row == 0 ? "Start" : "Stop"));
        rung.insertInstruction(contact, 0);
        if (output == null) {
            output = new AdcInst_NULL();
            ((AdcInst_NULL) output).setPosition(row);
        }
        rung.insertInstruction(output, 10);
        return rung;
    }

    private static void compile() {
        later(new Runnable() {
            public void run() {
                CompileProjectAction.getInstance().actionPerformed(new ActionEvent(frame, 1001, ""));
            }
        });
    }

    private static String address(String tag) {
        return "0x" + IntWordList.toHex8(new TaskBuilder(project, project.getPlcConfig(), 0).getTagAddress(project.findTag(tag)));
    }

    /** The disassembler's lines by command name: the operand words of each command's last line. */
    private static Map disassembly(File file) throws Exception {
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
        String[] lines = text.substring(text.indexOf("\n\n") + 2).split("\n");
        Map commands = new HashMap();
        for (int i = 0; i < lines.length && !lines[i].startsWith("0x"); i++) {
            String[] parts = lines[i].split("\t");
            commands.put(parts[0], parts.length > 1 ? parts[1].split(", ") : new String[0]);
        }
        return commands;
    }

    /** The big-endian short at the offset. */
    private static int word(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 8 | data[offset + 1] & 0xFF;
    }

    /** modules.cfg's module blocks (code 77: group, base, slot, 0, length, data) by "group.base.slot". */
    private static Map moduleBlocks(byte[] file) {
        Map blocks = new HashMap();
        int i = 0;
        while (i < file.length && (file[i] == 77 || file[i] == 76)) {
            int length = word(file, i + 5);
            if (file[i] == 77) {
                blocks.put(file[i + 1] + "." + file[i + 2] + "." + file[i + 3], java.util.Arrays.copyOfRange(file, i + 7, i + 7 + length));
            }
            i += 7 + length;
        }
        return blocks;
    }
}
