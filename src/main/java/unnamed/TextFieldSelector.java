/*
 * When run, focuses the component and selects all its text, but only if it is a JTextField; any
 * other component is left untouched.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTextField;

public final class TextFieldSelector
implements Runnable {
    private Component component = null;

    public TextFieldSelector(Component comp) {
        this.component = comp;
    }

    public final void run() {
        if (this.component instanceof JTextField) {
            this.component.requestFocusInWindow();
            ((JTextField)this.component).selectAll();
        }
    }
}
