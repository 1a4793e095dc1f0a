/*
 * Shows a boolean as a check box in a right-aligned panel next to a value label, and reports each
 * click to parentEditor as a Boolean. setValue accepts a Boolean directly; any other object is
 * turned into a string and parsed. getValue always reads the live check box state, not the stored
 * value field.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public final class BooleanCheckBoxField extends AbstractValueEditor implements ActionListener {
    public BooleanCheckBoxField() {
        nameLabel = new JLabel("");
        valueLabel = new JLabel("");
        nameLabel.getFont();
        value = Boolean.FALSE;

        panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        panel.setOpaque(false);
        panel.setBorder(new EmptyBorder(0, 0, 0, 0));

        checkBox = new JCheckBox();
        checkBox.addActionListener(this);
        checkBox.setOpaque(false);
        panel.add(checkBox);
        panel.add(valueLabel);
    }

    @Override
    public final void reset() {
        // Detaches this editor from the check box, so clicks after a reset no longer reach
        // actionPerformed.
        checkBox.removeActionListener(this);
        super.reset();
    }

    @Override
    public final JComponent getComponent() {
        return checkBox;
    }

    @Override
    public final JComponent getPanel() {
        return panel;
    }

    /**
     * Lays out the check box panel before the name label, centred with 5-pixel gaps.
     */
    public final JComponent buildPanel() {
        JComponent component = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));

        component.setOpaque(false);
        component.add(panel);
        component.add(getNameLabel());

        return component;
    }

    @Override
    public final void setEditable(boolean isEnabled) {
        checkBox.setEnabled(isEnabled);
        super.setEditable(isEnabled);
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A click is reported only when a parent editor is set; otherwise it changes only the box.
        if (parentEditor != null) {
            parentEditor.accept(this, new Boolean(checkBox.isSelected()));
        }
    }

    @Override
    public final Object getValue() {
        return new Boolean(checkBox.isSelected());
    }

    /**
     * Unlike setValue, this also stores the raw object in the inherited value field.
     */
    public final void setEditorValue(Object value) {
        this.value = value;

        setValue(value);
    }
    
    @Override
    public final void setValue( Object value ) {
        if (value instanceof Boolean) {
            checkBox.setSelected(((Boolean) value).booleanValue());
        } else {
            // Boolean's string constructor yields true only for "true" in any letter case, so null
            // (which becomes "null") or "yes" clears the box.
            Boolean b = new Boolean(String.valueOf( value));
            checkBox.setSelected(b.booleanValue());
        }
    }

    private JPanel panel;
    private JCheckBox checkBox;
}
