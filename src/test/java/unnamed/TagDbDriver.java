/*
 * Drives the tag database UI for tests. openTagDatabase resets the panel and opens it, and edit
 * types into a cell's own editor on the event thread, then commits or cancels. message finds a
 * dialog by its title and returns and closes it, and popup right-clicks a cell and finds the menu
 * that appears. Cells are found by tag name through row, and components are found through
 * recursive searches of the component tree.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Helpers of the tag database tests: open the tag database as Edit > Tag Database
 * does, edit its table cells through their own editors, and read the program's messages.
 */
final class TagDbDriver {

    /**
     * Only static helpers; no instances.
     */
    private TagDbDriver() {
    }

    /**
     * Hides the tag database frame, then takes Edit > Tag Database; returns its panel. The
     * panel's saved filter settings are cleared first, so every test starts from the defaults.
     */
    static TagEditorPanel openTagDatabase() throws Exception {
        // The same frame is hidden, reopened by the action, and then searched for the panel.
        final AbstractDockFrame frame = TagDatabasePanel.getInstance();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                frame.getDockingManager().hideFrame(frame.getName());
                try {
                    // Runnable.run cannot throw a checked exception, so a BackingStoreException
                    // from clearing the preferences is wrapped in an unchecked one.
                    PreferencesUtil.userNode("com.renlalio.apps.pac.desktop.tagdatabasepanel").clear();
                } catch (java.util.prefs.BackingStoreException e) {
                    throw new IllegalStateException(e);
                }
                TagDatabasePanelAction.getInstance().actionPerformed(new ActionEvent(frame, 0, "tagdb"));
            }
        });
        // Runs on the caller's thread after the event thread work has returned; null means no
        // TagEditorPanel is in the frame, which the caller asserts against.
        return (TagEditorPanel) find(frame, TagEditorPanel.class);
    }

    /** Adds tags as the Add Tags dialog does (one undoable add each). */
    static void addTags(final AdcTag... tags) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (AdcTag tag : tags) {
                    ProjectTagTableModel.getInstance().addTag(tag);
                }
            }
        });
    }

    static AdcTag tag(String name) {
        // Looks the name up in the shared table model; the result can be null, which the tests
        // check.
        return ProjectTagTableModel.getInstance().findTagByName(name);
    }

    /**
     * Searches depth first in component order and tests each child before its descendants, so the
     * first match nearest the front wins; returns null when none matches.
     */
    static Component find(Container c, Class type) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                return children[i];
            }
            if (children[i] instanceof Container) {
                Component r = find((Container) children[i], type);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    static int row(JTable table, String name) {
        // The model's Tagname column is converted to its view index, so moving the column in the
        // table does not break the lookup. Names are compared as String.valueOf of each cell, and
        // a missing name fails the test.
        int col = table.convertColumnIndexToView(TagnameColumn.Tagname.ordinal());
        for (int r = 0; r < table.getRowCount(); r++) {
            if (name.equals(String.valueOf(table.getValueAt(r, col)))) {
                return r;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Types text into the cell's own editor and stops editing, as a user does (the edit runs
     * later on the event thread, so a modal message it raises does not block the caller).
     */
    static void edit(final JTable table, final String name, final TagnameColumn column, final String text)
            throws Exception {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                table.editCellAt(row(table, name), table.convertColumnIndexToView(column.ordinal()));
                Component editor = table.getEditorComponent();
                // Some cell editors wrap their text field in a JPanel; the first JTextField inside
                // it is used.
                if (editor instanceof JPanel) {
                    editor = find((JPanel) editor, JTextField.class);
                }
                ((JTextField) editor).setText(text);
                // When stopCellEditing refuses the text, editing is cancelled, so the table is not
                // left in edit mode and the old value stays for the next edit.
                if (!table.getCellEditor().stopCellEditing()) {
                    table.getCellEditor().cancelCellEditing();
                }
            }
        });
        // This empty task runs on the event thread after the queued edit; it gives the edit a
        // chance to run, and to show any message, before the caller goes on.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    /** Waits for a dialog with this title, returns the texts of its labels and closes it. */
    static String message(String title) throws Exception {
        // Tries up to 100 times, 100 ms apart (about ten seconds). Only a showing Dialog whose
        // title equals the given one counts. The labels are read, the dialog is disposed on the
        // event thread, and the list's text is returned, for example "[Tagname bad format error]".
        for (int i = 0; i < 100; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (windows[j] instanceof Dialog && windows[j].isShowing()
                        && title.equals(((Dialog) windows[j]).getTitle())) {
                    final Window w = windows[j];
                    List texts = new ArrayList();
                    labels(w, texts);
                    GuiTestSupport.onEdt(new Runnable() {
                        public void run() {
                            w.dispose();
                        }
                    });
                    return texts.toString();
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message " + title);
    }

    /**
     * Walks the whole tree, including the children of labels, and skips labels whose text is null.
     */
    private static void labels(Container c, List texts) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JLabel && ((JLabel) children[i]).getText() != null) {
                texts.add(((JLabel) children[i]).getText());
            }
            if (children[i] instanceof Container) {
                labels((Container) children[i], texts);
            }
        }
    }

    /** Right-clicks a cell of the tag table; returns the popup menu it shows (null if none shows). */
    static JPopupMenu popup(final JTable table, final String name, final TagnameColumn column) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle cell = table.getCellRect(row(table, name),
                        table.convertColumnIndexToView(column.ordinal()), true);
                // A right-button press is sent 2 pixels inside the cell's top-left corner, with
                // the popup-trigger flag set, so the table reacts as it would to a user's right
                // click.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        MouseEvent.BUTTON3_DOWN_MASK, cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3));
            }
        });
        // A popup can be in its own window or in a window's own component tree, so every showing
        // window is searched.
        Window[] windows = Window.getWindows();
        for (int j = 0; j < windows.length; j++) {
            if (windows[j].isShowing()) {
                JPopupMenu menu = popupIn(windows[j]);
                if (menu != null) {
                    return menu;
                }
            }
        }
        return null;
    }

    /**
     * A window itself is never returned, only searched through its children; a JPopupMenu counts
     * only while it is showing, and the first one found depth first is returned.
     */
    private static JPopupMenu popupIn(Container c) {
        if (c instanceof Window) {
            Component[] children = ((Window) c).getComponents();
            for (int i = 0; i < children.length; i++) {
                if (children[i] instanceof Container) {
                    JPopupMenu m = popupIn((Container) children[i]);
                    if (m != null) {
                        return m;
                    }
                }
            }
            return null;
        }
        if (c instanceof JPopupMenu && c.isShowing()) {
            return (JPopupMenu) c;
        }
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof Container) {
                JPopupMenu m = popupIn((Container) children[i]);
                if (m != null) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Returns the button in the menu that GuiTestSupport.findButton finds for this text.
     */
    static AbstractButton item(JPopupMenu menu, String text) {
        return GuiTestSupport.findButton(menu, text);
    }
}
