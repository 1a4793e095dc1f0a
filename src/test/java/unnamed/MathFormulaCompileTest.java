package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_MATH;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

/**
 * The MATH instruction's formula compiles through the math classes (MathExpressionParser, the
 * operator blocks, MathTokenOperand): Level * 2 + Count into Out gives a multiply and an add,
 * the tags' addresses in their slots; a second compile after the tag Level was replaced by a new
 * one reads the new tag. The numbers in formulas get words of their own in the CONST area, whose
 * values the compile writes after the code for a SETBLK to copy into data memory.
 */
public class MathFormulaCompileTest {

    private static AdcProject project;
    private static File xfer;

    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
        project = ProjectState.getProject();
        String[] names = { "Start", "Ovf", "Level", "Count", "Out", "Gain" };
        int[] types = { 14, 14, 43, 43, 43, 43 };
        for (int i = 0; i < names.length; i++) {
            project.addTag(TagUtils.createTag(names[i], types[i], project.getModbusAddrOption()));
        }
        xfer = Files.createTempDirectory("math").toFile();
        project.setTempXferDirName(xfer.getPath());
    }

    @Test
    public void formulaCompilesToItsOperatorsAndTags() throws Exception {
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

    @Test
    public void formulaConstantsGetTheirOwnWordsInTheCompiledData() throws Exception {
        Vector rungs = new Vector();
        rungs.add(mathRung(0, "Out", "( ", op("Gain"), " + 2 ) * ", op("Count")));
        rungs.add(mathRung(1, "Count", op("Gain"), " * 1.5 - 300"));
        AdcTask task = (AdcTask) project.getTasks().get(0);
        ProjectState.setCurrentTask(task);
        GuiRllProgram program = (GuiRllProgram) task.getProgram();
        Rung end = program.getRung(program.sizeOfRungs() - 1);
        end.setRungNumber(2);
        rungs.add(end);
        program.setRungs(rungs);

        compileMath(xfer);
        IntWordList words = readWords(new File(xfer, "bytecode.dat"));
        String[] lines = words.toString().split("\n");
        // The SETBLK of the CONST area: its size in bytes, the index of its words in the file, its
        // data address.
        long[] block = null;
        Vector consts = new Vector();
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("SETBLK\t")) {
                String[] w = lines[i].substring(7).split(", ");
                block = new long[] { Long.decode(w[0]), Long.decode(w[1]), Long.decode(w[2]) };
            } else if (lines[i].startsWith("MATH\t")) {
                Vector inRung = new Vector();
                String[] w = lines[i].substring(5).split(", ");
                for (int j = 0; j < w.length; j++) {
                    long address = Long.decode(w[j]) & 0x0FFFFFFFL;
                    if (block != null && address >= block[2] && address < block[2] + block[0]) {
                        inRung.add(Long.valueOf(address));
                    }
                }
                consts.add(inRung);
            }
        }
        // ( Gain + 2 ) * Count reads one constant, Gain * 1.5 - 300 two others, each at its own
        // address, holding its value.
        Vector first = (Vector) consts.get(0);
        Vector second = (Vector) consts.get(1);
        assertEquals(1, first.size());
        assertEquals(2, second.size());
        assertEquals(2, value(words, block, first.get(0)));
        assertEquals(Float.floatToIntBits(1.5f), value(words, block, second.get(0)));
        assertEquals(300, value(words, block, second.get(1)));
        assertTrue(!second.contains(first.get(0)) && !second.get(0).equals(second.get(1)));
    }

    /** A formula text longer than a line keeps its trailing operator in the rung's display. */
    @Test
    public void longFormulaTextIsDisplayedWhole() {
        String text = " * 2 + 3 + 4 + 5 + 6 + 7 + 8 + 9 + 10 + 11 + 12 + 13 + 14 + 15 + 16 + 17 + 18 + ";
        AdcInst_MATH math = new AdcInst_MATH();
        math.setFormula(new Vector(java.util.Arrays.asList(new Object[] { op("Level"), text, op("Count") })));
        assertEquals("<html><u>Level</u>" + text + "<u>Count</u></html>",
                math.getDisplayFormula().replace("<br>", ""));
    }

    /**
     * A function block's work word is one of its own compile, which lays it out; an earlier
     * compile's word is not reused. Blocks of one compile on the same key share one.
     */
    @Test
    public void functionBlockTakesItsWorkWordFromItsOwnCompile() {
        AdcRllOperand earlier = new MathStatementBlock("2", mathStatement()).getOperand();
        AdcRllStatement_MATH math = mathStatement();
        AdcRllOperand work = new MathStatementBlock("2", math).getOperand();
        assertNotSame(earlier, work);
        assertSame(work, new MathStatementBlock("2", math).getOperand());
    }

    /** A MATH statement Out = Gain + 2 of a compiler of its own. */
    private static AdcRllStatement_MATH mathStatement() {
        AdcInst_MATH math = new AdcInst_MATH();
        math.init();
        math.setOutput(op("Out"));
        math.setOverflowBit(op("Ovf"));
        math.setFormula(new Vector(java.util.Arrays.asList(new Object[] { op("Gain"), " + 2" })));
        AdcCompiler compiler = new TaskBuilder(project, project.getPlcConfig(), 0);
        return new AdcRllStatement_MATH(compiler, math, compiler.newEmptyOperand());
    }

    private static LadderRung mathRung(int number, String output, Object... formula) {
        AdcInst_MATH math = new AdcInst_MATH();
        math.init();
        math.setOutput(op(output));
        math.setOverflowBit(op("Ovf"));
        math.setFormula(new Vector(java.util.Arrays.asList(formula)));
        AdcInst_NO no = new AdcInst_NO();
        no.init();
        no.setOperand(op("Start"));
        LadderRung rung = new LadderRung(number, 10);
        rung.insertInstruction(no, 0);
        rung.insertInstruction(math, 10);
        return rung;
    }

    /** The word the SETBLK copies to the address. */
    private static int value(IntWordList words, long[] block, Object address) {
        return ((Integer) words.get((int) (block[1] + (((Long) address).longValue() - block[2]) / 4))).intValue();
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
        String[] lines = readWords(new File(xfer, "bytecode.dat")).toString().split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("MATH\t")) {
                return lines[i].substring(5).split(", ");
            }
        }
        throw new AssertionError("no MATH in " + java.util.Arrays.asList(lines));
    }

    private static IntWordList readWords(File file) throws Exception {
        IntWordList words = new IntWordList(new CommandCodeMap());
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            while (in.available() > 0) {
                words.add(Integer.valueOf(in.readInt()));
            }
        } finally {
            in.close();
        }
        return words;
    }
}
