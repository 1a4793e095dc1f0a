package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_MATH;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcTag;

/**
 * The MATH instruction's formula compiles through the math classes (MathExpressionParser, the
 * operator blocks, MathTokenOperand): Level * 2 + Count into Out gives a multiply and an add,
 * the tags' addresses in their slots; a second compile after the tag Level was replaced by a new
 * one reads the new tag.
 */
public class MathFormulaCompileTest {

    private static AdcProject project;

    @Test
    public void formulaCompilesToItsOperatorsAndTags() throws Exception {
        GuiTestSupport.startNewProject();
        project = ProjectState.getProject();
        String[] names = { "Start", "Ovf", "Level", "Count", "Out" };
        int[] types = { 14, 14, 43, 43, 43 };
        for (int i = 0; i < names.length; i++) {
            project.addTag(TagUtils.createTag(names[i], types[i], project.getModbusAddrOption()));
        }
        File xfer = Files.createTempDirectory("math").toFile();
        project.setTempXferDirName(xfer.getPath());
        AdcInst_MATH math = new AdcInst_MATH();
        math.init();
        math.setOutput(op("Out"));
        math.setOverflowBit(op("Ovf"));
        Vector formula = new Vector();
        formula.add(op("Level"));
        formula.add(" * 2 + ");
        formula.add(op("Count"));
        math.setFormula(formula);
        AdcInst_NO no = new AdcInst_NO();
        no.init();
        no.setOperand(op("Start"));
        LadderRung rung = new LadderRung(0, 10);
        rung.insertInstruction(no, 0);
        rung.insertInstruction(math, 10);
        Vector rungs = new Vector();
        rungs.add(rung);
        AdcTask task = (AdcTask) project.getTasks().get(0);
        ProjectState.setCurrentTask(task);
        GuiRllProgram program = (GuiRllProgram) task.getProgram();
        Rung end = program.getRung(program.sizeOfRungs() - 1);
        end.setRungNumber(1);
        rungs.add(end);
        program.setRungs(rungs);

        String[] words = compileMath(xfer);
        // 6 code words of 2 statements: Level * 2 into a work word, that plus Count into Out;
        // then their codes, multiply (2) and add (0)
        assertEquals("0x00000006", words[5]);
        assertEquals("0x00000002", words[6]);
        assertEquals(address("Level"), words[7]);
        assertEquals(words[9], words[10]);
        assertEquals(address("Count"), words[11]);
        assertEquals(address("Out"), words[12]);
        assertEquals("0x00000002", words[13]);
        assertEquals("0x00000000", words[14]);

        // Level replaced by a new tag of that name: the next compile takes the new one
        project.removeTag(project.findTag("Level"));
        project.addTag(TagUtils.createTag("Level", 63, project.getModbusAddrOption()));
        ((AdcDataOperand) formula.get(0)).setData(project.findTag("Level"));
        words = compileMath(xfer);
        assertEquals(address("Level"), words[7]);
    }

    private static AdcDataOperand op(String name) {
        return new AdcDataOperand(0, project.findTag(name));
    }

    private static String address(String tag) {
        return "0x" + IntWordList.toHex8(new TaskBuilder(project, project.getPlcConfig(), 0).getTagAddress(project.findTag(tag)));
    }

    /** The MATH line of the program's disassembly, split into its words. */
    private static String[] compileMath(File xfer) throws Exception {
        CompilationResult result = ProjectManager.validateProject(project, 9);
        assertEquals(result.message, 0, result.resultCode);
        IntWordList words = new IntWordList(new CommandCodeMap());
        DataInputStream in = new DataInputStream(new FileInputStream(new File(xfer, "bytecode.dat")));
        try {
            while (in.available() > 0) {
                words.add(Integer.valueOf(in.readInt()));
            }
        } finally {
            in.close();
        }
        String[] lines = words.toString().split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("MATH\t")) {
                return lines[i].substring(5).split(", ");
            }
        }
        throw new AssertionError("no MATH in " + words);
    }
}
