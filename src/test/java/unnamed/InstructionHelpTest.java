package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;

import javax.swing.JMenuItem;

import org.junit.Test;

import com.renlalio.common.model.instruction.AdcInst_NO;

/**
 * Help in the ladder popup of an instruction looks up the instruction's help topic. There is
 * no help map here, and the native help library is not rebuilt: both end in the program's own
 * message.
 */
public class InstructionHelpTest {

    @Test
    public void helpOnAnInstructionEndsInTheProgramsMessage() throws Exception {
        final ComponentPanel panel = InstructionTestSupport.openTask();
        InstructionTestSupport.select(panel, 0, 1);
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(AdcInst_NO.class).validate();
            }
        });
        Window editor = GuiTestSupport.waitFor(CoilDialog.class);
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) editor, 0), "Start1");
        InstructionTestSupport.press((Container) editor, "OK");
        InstructionTestSupport.defineTags();
        InstructionTestSupport.waitClosed(editor);

        // no help map in the help folder
        helpFromPopup(panel);
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "TOPIC_NOT_FOUND", "NO"), InstructionTestSupport.takeMessage());

        // a map naming the topic and its help file: the native viewer is what is missing
        File folder = new File(SystemSettings.getFtpFolder());
        File map = new File(folder, "AppHelpMap.h");
        File help = new File(folder, "AppHelpFile.chm");
        try {
            folder.mkdirs();
            FileWriter out = new FileWriter(map);
            out.write("#define NO 1001\n");
            out.close();
            new FileWriter(help).close();
            helpFromPopup(panel);
            assertEquals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "LIB_NOT_LOADED", "AdcHtmlHelp"), InstructionTestSupport.takeMessage());
        }
        finally {
            map.delete();
            help.delete();
        }
    }

    /** Right-click on the contact (on X11 the press is the popup trigger), then Help in the popup menu. */
    private static void helpFromPopup(final ComponentPanel panel) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // read on the event thread, where the grid lays itself out again
                Point cell = panel.grid.cellLocation(0, 2);
                panel.grid.dispatchEvent(new MouseEvent(panel.grid, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, cell.x + 8, cell.y + 8, 1, true, MouseEvent.BUTTON3));
            }
        });
        String label = ResourceUtil.getText("apps/uilabels/AdcActions", "HELP_INST_MI");
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            for (Window w : Window.getWindows()) {
                for (Component c : InstructionTestSupport.all(w)) {
                    if (c instanceof JMenuItem && c.isShowing() && label.equals(((JMenuItem) c).getText())) {
                        InstructionTestSupport.press((Container) c.getParent(), label);
                        return;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no Help item in the instruction's popup");
    }
}
