/*
 * Table cell for a boolean value that edits and renders through one shared, centered check box. It
 * loads its stored value into the box on each request and reads the box's selection back on
 * refresh.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

final class BooleanCheckBoxCell extends ValueCell {

    /**
     * Static, so every cell and every listener added here share this one box.
     */
    private static JCheckBox checkBox;

    static {
        checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        checkBox.setBorderPainted(true);
    }

    @Override
    protected final void addActionListener(ActionListener actionlistener) {
        checkBox.addActionListener(actionlistener);
    }

    @Override
    protected final void removeActionListener(ActionListener actionlistener) {
        checkBox.removeActionListener(actionlistener);
    }

    @Override
    protected final Component getComponentAt(int i) {
        checkBox.setSelected(((Boolean) value).booleanValue());
        return checkBox;
    }

    @Override
    protected final Component getRendererComponent() {
        checkBox.setSelected(((Boolean) value).booleanValue());
        return checkBox;
    }

    @Override
    protected final void refresh() {
        // Stores whatever the shared box now shows, which is the value of whichever cell last
        // loaded it.
        value = checkBox.isSelected();
    }

    private BooleanCheckBoxCell(Boolean defaultValue, byte unused) {
        super(defaultValue);
    }

    BooleanCheckBoxCell(Boolean defaultValue) { this(defaultValue, (byte) 0); }
}
