/*
 * Types letters onto the ladder grid as KEY_TYPED events, fills the mnemonic dialog that opens and
 * presses its Ok, then checks the rung model. A known mnemonic opens that instruction's editor,
 * whose OK and tag definition finish the placement; cancelling the timer's editor removes the
 * timer again. typeLetter posts the event with later and polls for the dialog by its resource
 * title, and setMnemonic writes the field on the event thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;

import org.junit.Test;

import com.renlalio.apps.pac.editor.instruction.AdcInst_OUT_Editor;
import com.renlalio.apps.pac.editor.instruction.AdcInst_TMR_Editor;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_OUT;
import com.renlalio.common.model.instruction.AdcInst_TMR;

/**
 * A letter typed in the ladder editor opens the mnemonic dialog; an unknown mnemonic ends in
 * the program's message, a known one places its instruction and opens its editor.
 */
public class InstructionMnemonicTest {

    @Test
    public void typedMnemonicPlacesTheInstruction() throws Exception {
        ComponentPanel panel = InstructionTestSupport.openTask();

        InstructionTestSupport.select(panel, 0, 1);
        Window dialog = typeLetter(panel, 'o');
        // The typed letter becomes the starting text of the dialog's field.
        assertEquals("o", mnemonicField(dialog).getEditor().getItem());
        setMnemonic(dialog, "OUX");
        InstructionTestSupport.press((Container) dialog, "Ok");
        // After the refused mnemonic the same dialog stays in use: it is filled again and Ok is
        // pressed a second time.
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "SHORT_CUT_INVALID"), InstructionTestSupport.takeMessage());
        setMnemonic(dialog, "OUT");
        InstructionTestSupport.press((Container) dialog, "Ok");
        Window editor = GuiTestSupport.waitFor(AdcInst_OUT_Editor.class);
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) editor, 0), "Lamp1");
        InstructionTestSupport.press((Container) editor, "OK");
        InstructionTestSupport.defineTags();
        InstructionTestSupport.waitClosed(editor);

        // a second contact before the coil
        InstructionTestSupport.select(panel, 0, 3);
        dialog = typeLetter(panel, 'n');
        setMnemonic(dialog, "NO");
        InstructionTestSupport.press((Container) dialog, "Ok");
        editor = GuiTestSupport.waitFor(CoilDialog.class);
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) editor, 0), "Door1");
        InstructionTestSupport.press((Container) editor, "OK");
        InstructionTestSupport.defineTags();
        InstructionTestSupport.waitClosed(editor);

        // a timer whose editor is cancelled is taken back off the rung
        InstructionTestSupport.select(panel, 1, 1);
        dialog = typeLetter(panel, 't');
        setMnemonic(dialog, "TMR");
        InstructionTestSupport.press((Container) dialog, "Ok");
        editor = GuiTestSupport.waitFor(AdcInst_TMR_Editor.class);
        InstructionTestSupport.press((Container) editor, "Cancel");
        InstructionTestSupport.waitClosed(editor);
        // Removal can lag behind the closed editor, so the model is polled for up to about ten
        // seconds (100 × 100 ms) before the null check below.
        for (int i = 0; i < 100 && InstructionTestSupport.find(AdcInst_TMR.class) != null; i++) {
            Thread.sleep(100);
        }

        AdcInst_OUT coil = (AdcInst_OUT) InstructionTestSupport.find(AdcInst_OUT.class);
        assertNotNull(coil);
        assertEquals("Lamp1", coil.getOperand().getTagName());
        // The contact was placed on row 0 at column 3, the cell selected for it; the cast fails
        // the test if anything else is there.
        assertEquals("Door1", ((AdcInst_NO) InstructionTestSupport.instructionAt(0, 3)).getOperand().getTagName());
        assertNull(InstructionTestSupport.find(AdcInst_TMR.class));
    }

    /** A typed letter on the focused ladder grid; returns the mnemonic dialog it opens. */
    private static Window typeLetter(final ComponentPanel panel, final char letter) throws Exception {
        // Posted with later: the letter opens the modal mnemonic dialog, which is then found below
        // by polling.
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                panel.grid.dispatchEvent(new KeyEvent(panel.grid, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                        KeyEvent.VK_UNDEFINED, letter));
            }
        });
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // The dialog is recognized by its title from the AdcEditorPanel resources, checked
                // every 100 ms for about ten seconds.
                if (w.isShowing() && w instanceof BaseDialog
                        && ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "SHORT_CUT_TITLE").equals(((BaseDialog) w).getTitle())) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("mnemonic dialog never showed");
    }

    /**
     * The first JComboBox in component order is taken as the mnemonic field.
     */
    private static JComboBox mnemonicField(Window dialog) {
        for (Component c : InstructionTestSupport.all((Container) dialog)) {
            if (c instanceof JComboBox) {
                return (JComboBox) c;
            }
        }
        throw new AssertionError("no mnemonic field");
    }

    /**
     * Both the combo box editor's text and the selected item are set, so whichever one the dialog
     * reads on Ok holds the mnemonic.
     */
    private static void setMnemonic(Window dialog, final String text) throws Exception {
        final JComboBox field = mnemonicField(dialog);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                field.getEditor().setItem(text);
                field.setSelectedItem(text);
            }
        });
    }
}
