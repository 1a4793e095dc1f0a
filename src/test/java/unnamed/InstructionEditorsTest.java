package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.junit.Test;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

/**
 * Each instruction of the catalog can be placed and opens its editor class, or the generic
 * dialog where it has none; OK with its operands empty is refused with the program's message
 * (InstructionEditorsApplyTest names the operands and applies them).
 */
public class InstructionEditorsTest {

    /**
     * Editors whose OK needs more than names in their operand fields (numbers in spinners, table
     * rows, a formula, an address): they are opened and refused here, not applied.
     */
    static final List NOT_APPLIED_BY_NAMES = Arrays.asList(new String[] {
        "ABSENC", "ACPY", "AFILL", "AFIND", "AIN", "ASTAT", "BMOVE", "BVMOVE", "CNT", "CPI", "CPY",
        "DSTAT", "DWX", "EMAIL", "GOTO", "MATH", "MRX", "MWX", "RAMP", "RMPGEN", "RX", "SMOVE", "TEDRUM",
        "TIME", "TMR", "VMOVE", "WX"});

    /** The instructions named A to L (43 of the catalog's 90); InstructionEditorsMtoZTest takes the rest. */
    @Test
    public void editorsAtoLOpenAndRefuseEmptyOperands() throws Exception {
        List failures = new ArrayList();
        int done = run(false, "A", "M", failures);
        assertTrue(failures.toString(), failures.isEmpty());
        assertEquals(43, done);
    }

    /**
     * Places each catalog instruction on the last rung, as the Insert key, a typed mnemonic or a
     * palette click does, and checks that its own editor opens (with apply, only those that have
     * one), or the generic dialog. Without apply:
     * OK with the operands empty is refused with the program's message, then the editor is
     * cancelled. With apply: its operands are named and OK writes them to the instruction, then the
     * placement is undone. Only instructions named from (inclusive) to (exclusive) are taken.
     * Returns how many editors were driven to the end.
     */
    static int run(boolean apply, String from, String to, List failures) throws Exception {
        final ComponentPanel panel = InstructionTestSupport.openTask();
        int done = 0;
        InstructionCatalog$Instruction[] catalog = InstructionCatalog$Instruction.values();
        for (int i = 0; i < catalog.length; i++) {
            final Class type = catalog[i].getInstructionClass();
            String name = type.getSimpleName().substring("AdcInst_".length());
            Class editorClass;
            try {
                editorClass = Class.forName("com.renlalio.apps.pac.editor.instruction." + type.getSimpleName() + "_Editor");
            }
            catch (ClassNotFoundException e) {
                // no editor of its own: the generic dialog
                editorClass = apply ? null : CoilDialog.class;
            }
            if (editorClass == null) {
                continue;
            }
            if (name.compareTo(from) < 0 || name.compareTo(to) >= 0 || apply && NOT_APPLIED_BY_NAMES.contains(name)) {
                continue;
            }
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
            Window editor = waitForEditor();
            if (editor == null || editor.getClass() != editorClass) {
                failures.add(name + ": opened " + (editor == null ? "nothing" : editor.getClass().getSimpleName()));
                if (editor != null) {
                    InstructionTestSupport.press((Container) editor, "Cancel");
                    InstructionTestSupport.waitClosed(editor);
                }
                continue;
            }
            InstructionDialog dialog = (InstructionDialog) editor;
            if (!apply) {
                InstructionTestSupport.press(dialog, "OK");
                String message = settle(dialog);
                if (message == null) {
                    // nothing to enter: OK applied at once
                    undo();
                }
                else {
                    if (message.indexOf("require") < 0 && message.indexOf("must") < 0) {
                        failures.add(name + ": " + message);
                    }
                    InstructionTestSupport.press(dialog, "Cancel");
                    InstructionTestSupport.waitClosed(dialog);
                }
                done++;
                continue;
            }
            AdcInstruction instruction = instructionOf(dialog);
            Map typed = new HashMap();
            for (int pass = 0; pass < 3 && dialog.isShowing(); pass++) {
                fill(dialog, name + pass, typed);
                InstructionTestSupport.press(dialog, "OK");
                settle(dialog);
            }
            if (dialog.isShowing()) {
                failures.add(name + ": not applied");
                InstructionTestSupport.press(dialog, "Cancel");
                InstructionTestSupport.waitClosed(dialog);
                continue;
            }
            // the action applies the editor's values once the editor has closed
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                }
            });
            // each named operand now holds its tag
            for (Object key : typed.keySet()) {
                Object value = type.getMethod("get" + key).invoke(instruction);
                if (!(value instanceof AdcDataOperand) || !typed.get(key).equals(((AdcDataOperand) value).getTagName())) {
                    failures.add(name + ": " + key + " is " + value + ", not " + typed.get(key));
                }
            }
            done++;
            undo();
        }
        return done;
    }

    /** Takes the placed instruction back off, so the task stays one rung long. */
    private static void undo() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                UndoRedoManager.undoAction();
            }
        });
    }

    /**
     * After OK: defines the new tags the editor asks for, until the editor closes (null) or shows
     * the program's message (its text, the message closed).
     */
    private static String settle(Window editor) throws Exception {
        for (int i = 0; i < 200; i++) {
            Window defining = GuiTestSupport.showing(TagDefinitionDialog.class);
            if (defining != null) {
                GuiTestSupport.click(GuiTestSupport.findButton(defining, "OK"));
            }
            for (Window w : Window.getWindows()) {
                if (w instanceof javax.swing.JDialog && w.isShowing() && !(w instanceof InstructionDialog)) {
                    for (Component c : InstructionTestSupport.all((Container) w)) {
                        if (c instanceof javax.swing.JOptionPane) {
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
        throw new AssertionError(editor.getClass().getSimpleName() + " neither closed nor answered");
    }

    private static Window waitForEditor() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Window editor = GuiTestSupport.showing(InstructionDialog.class);
            if (editor != null) {
                return editor;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static AdcInstruction instructionOf(InstructionDialog dialog) throws Exception {
        java.lang.reflect.Field f = InstructionDialog.class.getDeclaredField("instruction");
        f.setAccessible(true);
        return (AdcInstruction) f.get(dialog);
    }

    /** Names each empty operand field the editor maps to an instruction property. */
    private static void fill(final InstructionDialog dialog, final String prefix, final Map typed) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                int n = 0;
                for (Component c : InstructionTestSupport.all(dialog)) {
                    if (c instanceof OperandComboBox && c.isShowing() && c.isEnabled()
                            && String.valueOf(((OperandComboBox) c).getSelectedItem()).trim().length() == 0) {
                        String tag = prefix + "_" + n++;
                        ((OperandComboBox) c).setSelectedItem(tag);
                        for (int i = 0; dialog.fieldMapping != null && i < dialog.fieldMapping[0].length; i++) {
                            Object control = dialog.fieldMapping[1][i];
                            if (control instanceof ValueBrowserField && ((ValueBrowserField) control).valueField == c) {
                                typed.put(dialog.fieldMapping[0][i], tag);
                            }
                        }
                    }
                }
            }
        });
    }
}
