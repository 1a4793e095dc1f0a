package unnamed;

import java.awt.Color;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

final class CheckBoxPanel extends JPanel {
    JCheckBox checkBox = null;

    final PanelCheckBoxCellEditor owner;

    public CheckBoxPanel(PanelCheckBoxCellEditor editor) {
        super();
        this.owner = editor;
        setOpaque(true);

        // Handle the Space key while the panel has the focus
        String SPACE_KEY = "space_key";
        KeyStroke SPACE_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
        // With WHEN_FOCUSED, Space acts only while this panel itself holds the focus.
        getInputMap(JComponent.WHEN_FOCUSED).put(SPACE_STROKE, SPACE_KEY);
        getActionMap().put(SPACE_KEY, new ToggleEditAction(this, editor));

        // Handle mouse clicks on the panel
        addMouseListener(new EditCancelMouseAdapter(this, editor));
    }

    /** Stops the background color from being set. */

    @Override
    public void setBackground(Color bg) {
    }

    /** Sets the background color for the panel. */

    public final void setPanelBackground(Color bg) {
        // This goes to the superclass directly because the overridden setBackground does nothing.
        // It is the only way to change the panel colour.
        super.setBackground(bg);
    }

    /** Sets the embedded check box component to display. */

    public final void setCheckBox(JCheckBox jcb) {
        this.checkBox = jcb;
        this.checkBox.setOpaque(true);
        // The check box takes the panel's current background.
        this.checkBox.setBackground(super.getBackground());
        // The old children are removed first so that repeated calls do not stack check boxes.
        removeAll();
        setLayout(new BoxLayout(this.owner.renderer, BoxLayout.X_AXIS));
        // Glue on both sides centres the check box horizontally.
        add(Box.createHorizontalGlue());
        add(this.checkBox);
        add(Box.createHorizontalGlue());
    }
}
