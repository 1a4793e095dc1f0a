package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Shared by the GUI tests (run under Xvfb; surefire gives each test class its own JVM): start the
 * program as the README does, wait for its windows and find their buttons.
 */
public class GuiTestSupport {

    /** Starts the program and takes "New project" in the start dialog; returns the main window. */
    public static MainFrame startNewProject() throws Exception {
        Main.main(new String[0]);
        StartProjectDialog dialog = (StartProjectDialog) waitFor(StartProjectDialog.class);
        click(findButton(dialog, ResourceUtil.getText("apps/uilabels/AdcActions", "NEW_PROJ_MI")));
        return (MainFrame) waitFor(MainFrame.class);
    }

    /**
     * Runs r on the event thread and waits for it, as invokeAndWait does, but not without end: a run
     * still held after 30 s (a click that opened a modal dialog the test did not expect waits for
     * its answer) fails the test, naming the dialogs showing.
     */
    public static void onEdt(Runnable r) throws Exception {
        java.util.concurrent.FutureTask<Object> task = new java.util.concurrent.FutureTask<Object>(r, null);
        SwingUtilities.invokeLater(task);
        try {
            task.get(30, java.util.concurrent.TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            throw new java.lang.reflect.InvocationTargetException(e.getCause());
        } catch (java.util.concurrent.TimeoutException e) {
            throw new AssertionError("the event thread is still held after 30 s; showing:" + PacTestSupport.showing());
        }
    }

    public static void click(final AbstractButton button) throws Exception {
        if (button == null) {
            throw new AssertionError("no such button");
        }
        onEdt(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /** Clicks the button once the program has enabled it (after a worker, a message or a PAC reply), as a user does. */
    public static void clickWhenEnabled(AbstractButton button) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; button != null && !button.isEnabled() && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        if (button != null && !button.isEnabled()) {
            throw new AssertionError(button.getText() + " never enabled");
        }
        click(button);
    }

    /**
     * Waits until no thread of the program's worker (its name, its class, or a class it runs) is
     * alive, then for the events it posted: the worker an action started has ended.
     */
    static void waitForWorker(String name) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; running(name); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(name + " never ended");
            }
        }
        onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    private static boolean running(String name) {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            boolean match = name.equals(t.getKey().getName()) || name.equals(t.getKey().getClass().getSimpleName());
            for (StackTraceElement frame : t.getValue()) {
                match |= frame.getClassName().equals("unnamed." + name);
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    public static Window waitFor(Class type) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Window window = showing(type);
            if (window != null) {
                return window;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " never showed");
    }

    /**
     * The last showing window of the type, or null. Looked up on the event thread, where the program
     * builds its windows: from another thread, Window.getWindows() already lists a window in
     * construction, and it reads as showing, still empty, until the JDK's Window.init sets it invisible.
     */
    static Window showing(final Class type) throws InterruptedException {
        final Window[] found = new Window[1];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int j = windows.length - 1; j >= 0 && found[0] == null; j--) {
                        if (type.isInstance(windows[j]) && windows[j].isShowing()) {
                            found[0] = windows[j];
                        }
                    }
                }
            });
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new AssertionError(e);
        }
        return found[0];
    }

    public static AbstractButton findButton(Container c, String text) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText())) {
                return (AbstractButton) children[i];
            }
            if (children[i] instanceof Container) {
                AbstractButton b = findButton((Container) children[i], text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Right-clicks a table cell (the press, the popup trigger on X11); returns the item of that text in the menu it opens. */
    static AbstractButton popupItem(final javax.swing.JTable table, final int row, final int col, Object text) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
                java.awt.Rectangle r = table.getCellRect(row, col, true);
                table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
                        java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
            }
        });
        for (long end = System.currentTimeMillis() + 10000; javax.swing.MenuSelectionManager.defaultManager().getSelectedPath().length == 0
                && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        return findButton((Container) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0], String.valueOf(text));
    }
}
