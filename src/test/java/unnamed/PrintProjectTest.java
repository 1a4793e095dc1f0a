package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.print.PageFormat;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Print setup, preview and print: File>Print Setup changes the page format the program
 * prints with; the print dialog's preview shows the ladder with the tag database, I/O
 * configuration and data views; printing goes to the machine's printer, here the stand-in file
 * printer (stubs/standin/FilePrinter), and writes the pages there.
 */
public class PrintProjectTest {

    private static String text(String key) {
        return ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", key);
    }

    @Test
    public void setUpPreviewAndPrintTheProject() throws Exception {
        File out = File.createTempFile("print", ".ps");
        out.delete();
        System.setProperty("standin.printer.file", out.getPath());
        GuiTestSupport.startNewProject();
        ProjectState.setCurrentTask((com.renlalio.common.model.project.AdcTask) ProjectState.getProject().getTasks().get(0));

        // Print setup: portrait instead of the program's landscape default.
        assertEquals(PageFormat.LANDSCAPE, PrintSettings.getPageFormat().getOrientation());
        perform(PrintSetupAction.getInstance());
        JDialog setup = waitForDialog("Page Setup");
        GuiTestSupport.click(button(setup, JRadioButton.class, "Portrait"));
        GuiTestSupport.click(button(setup, AbstractButton.class, "OK"));
        for (int i = 0; i < 50 && PrintSettings.getPageFormat().getOrientation() != PageFormat.PORTRAIT; i++) {
            Thread.sleep(100);
        }
        assertEquals(PageFormat.PORTRAIT, PrintSettings.getPageFormat().getOrientation());

        // File>Print Preview: the current task's ladder, one page.
        perform(PrintPreviewAction.getInstance());
        JDialog taskPreview = (JDialog) GuiTestSupport.waitFor(PrintPreviewDialog.class);
        assertEquals(1, ((JComboBox) collect(taskPreview, JComboBox.class).get(0)).getItemCount());
        GuiTestSupport.click(GuiTestSupport.findButton(taskPreview, text("CLOSE_BUTTON")));

        // The print dialog with the I/O configuration, tag database and data views included.
        perform(PrintAction.getInstance());
        JDialog print = (JDialog) GuiTestSupport.waitFor(PrintDialog.class);
        GuiTestSupport.click(checkBoxOf(print, "Io config"));
        GuiTestSupport.click(checkBoxOf(print, "Tagdb"));
        GuiTestSupport.click(checkBoxOf(print, "Data View"));

        // Preview: the ladder alone is one page; with the tags and the rest there are more.
        later(GuiTestSupport.findButton(print, text("PREVIEW_BUTTON")));
        JDialog preview = (JDialog) GuiTestSupport.waitFor(PrintPreviewDialog.class);
        int pages = ((JComboBox) collect(preview, JComboBox.class).get(0)).getItemCount();
        assertTrue("pages " + pages, pages > 1);
        GuiTestSupport.click(GuiTestSupport.findButton(preview, text("CLOSE_BUTTON")));

        // Print, then confirm the system print dialog.
        later(GuiTestSupport.findButton(print, text("PRINT_BUTTON")));
        JDialog system = waitForDialog("Print");
        GuiTestSupport.click(button(system, AbstractButton.class, "Print"));
        String postScript = printed(out, "");
        assertTrue(postScript.startsWith("%!PS"));
        // One page of the print for each page of the preview.
        assertEquals(pages, postScript.split("%%Page: ").length - 1);

        // Print Task from the task tree: the task's ladder goes to the printer the same way, a job
        // of its own that the stand-in printer writes to its file afresh.
        PrintTaskAction.getInstance().setTask(ProjectState.getCurrentTask());
        perform(PrintTaskAction.getInstance());
        later(GuiTestSupport.findButton(GuiTestSupport.waitFor(PrintDialog.class), text("PRINT_BUTTON")));
        GuiTestSupport.click(button(waitForDialog("Print"), AbstractButton.class, "Print"));
        String task = printed(out, postScript);
        assertTrue(task.startsWith("%!PS"));
        assertEquals(1, task.split("%%Page: ").length - 1);
    }

    /** What the file holds once the printer has ended a job and it no longer holds what it held before. */
    private static String printed(File out, String before) throws Exception {
        String all = before;
        for (int i = 0; i < 100 && (all.equals(before) || !all.contains("%%EOF")); i++) {
            Thread.sleep(100);
            all = out.isFile() ? new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1) : "";
        }
        return all;
    }

    private static void perform(final BaseAction action) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                action.actionPerformed(null);
            }
        });
    }

    private static void later(final AbstractButton button) {
        assertNotNull(button);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    private static JDialog waitForDialog(String title) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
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

    private static AbstractButton button(Container c, Class type, String label) {
        List buttons = collect(c, type);
        for (int i = 0; i < buttons.size(); i++) {
            if (label.equals(((AbstractButton) buttons.get(i)).getText())) {
                return (AbstractButton) buttons.get(i);
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** The check box on the same row as the label, left of it. */
    private static JCheckBox checkBoxOf(Container c, String label) {
        List labels = collect(c, JLabel.class);
        for (int i = 0; i < labels.size(); i++) {
            JLabel l = (JLabel) labels.get(i);
            if (label.equals(l.getText())) {
                int y = l.getLocationOnScreen().y + l.getHeight() / 2;
                int x = l.getLocationOnScreen().x;
                JCheckBox best = null;
                List boxes = collect(c, JCheckBox.class);
                for (int j = 0; j < boxes.size(); j++) {
                    JCheckBox b = (JCheckBox) boxes.get(j);
                    int by = b.getLocationOnScreen().y;
                    int bx = b.getLocationOnScreen().x;
                    if (by <= y && y <= by + b.getHeight() && bx < x
                            && (best == null || bx > best.getLocationOnScreen().x)) {
                        best = b;
                    }
                }
                return best;
            }
        }
        throw new AssertionError("no label " + label);
    }

    private static List collect(Container c, Class type) {
        List found = new ArrayList();
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                found.add(children[i]);
            }
            if (children[i] instanceof Container) {
                found.addAll(collect((Container) children[i], type));
            }
        }
        return found;
    }
}
