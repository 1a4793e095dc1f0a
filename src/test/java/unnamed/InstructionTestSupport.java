package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcTask;

/**
 * Used by the instruction tests only: opens the first task's ladder window as a double click in
 * the task tree does, and drives the modal dialogs the instruction jobs open.
 */
class InstructionTestSupport {

    /** Starts the program with a new project and opens its first task; returns the ladder view. */
    static ComponentPanel openTask() throws Exception {
        GuiTestSupport.startNewProject();
        final AdcTask task = (AdcTask) ProjectState.getProject().getTasks().get(0);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                OpenTaskWindowAction.getInstance().setTask(task);
                OpenTaskWindowAction.getInstance().fire();
            }
        });
        for (int i = 0; i < 100 && (TaskEditorPanel.getActive() == null || !TaskEditorPanel.getActive().isShowing()); i++) {
            Thread.sleep(100);
        }
        return TaskEditorPanel.getActive().getView2();
    }

    /** Runs r on the event thread without waiting, for actions that open modal dialogs. */
    static void later(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    /** Selects the cell and gives the grid the focus, as a click on the cell does. */
    static void select(final ComponentPanel panel, final int row, final int column) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.grid.requestFocus();
                panel.selectAt(row, column);
            }
        });
        for (int i = 0; i < 50 && !panel.grid.isFocusOwner(); i++) {
            Thread.sleep(20);
        }
    }

    /** Clicks a button of a modal dialog without waiting for the dialog to close. */
    static void press(Container c, String text) {
        final AbstractButton b = GuiTestSupport.findButton(c, text);
        if (b == null) {
            throw new AssertionError("no button " + text);
        }
        later(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    /** Waits for the program's message box, closes it and returns its text. */
    static String takeMessage() throws Exception {
        for (int i = 0; i < 500; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (windows[j] instanceof JDialog && windows[j].isShowing()) {
                    for (Component c : all((Container) windows[j])) {
                        if (c instanceof JOptionPane) {
                            String text = String.valueOf(((JOptionPane) c).getMessage());
                            final JDialog d = (JDialog) windows[j];
                            GuiTestSupport.onEdt(new Runnable() {
                                public void run() {
                                    d.dispose();
                                }
                            });
                            return text;
                        }
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no message shown");
    }

    /** Types a value into each empty operand field shown in the dialog; returns how many. */
    static int fillOperands(final Container dialog, final String prefix) throws Exception {
        final int[] n = {0};
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (Component c : all(dialog)) {
                    if (c instanceof OperandComboBox && c.isShowing() && c.isEnabled()
                            && String.valueOf(((OperandComboBox) c).getSelectedItem()).trim().length() == 0) {
                        ((OperandComboBox) c).setSelectedItem(prefix + "_" + n[0]++);
                    }
                }
            }
        });
        return n[0];
    }

    static OperandComboBox operand(Container dialog, int index) {
        int n = 0;
        for (Component c : all(dialog)) {
            if (c instanceof OperandComboBox && n++ == index) {
                return (OperandComboBox) c;
            }
        }
        throw new AssertionError("no operand " + index);
    }

    /** Sets an operand field's text as typing it and leaving the field does. */
    static void type(final OperandComboBox field, final String text) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                field.setSelectedItem(text);
            }
        });
    }

    /** Closes the tag definition dialog the editor's OK opens for new tag names, if it shows. */
    static boolean defineTags() throws Exception {
        for (int i = 0; i < 20; i++) {
            Window dialog = GuiTestSupport.showing(TagDefinitionDialog.class);
            if (dialog != null) {
                GuiTestSupport.click(GuiTestSupport.findButton(dialog, "OK"));
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    static void waitClosed(Window w) throws Exception {
        for (int i = 0; i < 250 && w.isShowing(); i++) {
            Thread.sleep(20);
        }
        // the code after the closed modal dialog runs on the EDT: let it end before the model is read
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    static AdcInstruction instructionAt(int row, int column) {
        return ((LadderRung) ProjectState.getActiveProgram().getRung(row)).getInstruction(column);
    }

    /** The first instruction of the type in the open task, or null. */
    static AdcInstruction find(Class type) {
        GuiRllProgram program = ProjectState.getActiveProgram();
        for (int r = 0; r < program.sizeOfRungs(); r++) {
            for (Object o : ((LadderRung) program.getRung(r)).getInstructions()) {
                if (type.isInstance(o)) {
                    return (AdcInstruction) o;
                }
            }
        }
        return null;
    }

    static List<Component> all(Container c) {
        List<Component> list = new ArrayList<Component>();
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            list.add(children[i]);
            if (children[i] instanceof Container) {
                list.addAll(all((Container) children[i]));
            }
        }
        return list;
    }
}
