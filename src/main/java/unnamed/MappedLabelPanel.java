/*
 * Shows a value as a label and translates it through a table of display names keyed by the value's
 * string form; with no matching entry the raw string is shown. The value label and a second label
 * sit side by side in a transparent flow panel, and getComponent returns that panel while
 * getValueLabel returns the value label alone.
 */
package unnamed;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public final class MappedLabelPanel extends AbstractValueEditor {
    private JLabel valueLabel4;
    private HashMap displayNames;
    private JPanel panel;

    public MappedLabelPanel() {
        this.nameLabel = new JLabel("");
        this.panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        EmptyBorder border = new EmptyBorder(0, 0, 0, 0);
        this.panel.setBorder(border);
        this.valueLabel = new JLabel("");
        this.valueLabel4 = new JLabel("");
        this.panel.add(this.valueLabel4);
        // Leaves a gap of 5 pixels between the two labels.
        this.panel.add(Box.createHorizontalStrut(5));
        this.panel.add(this.valueLabel);
        this.panel.setOpaque(false);
        Font font = this.valueLabel4.getFont();
        // The displayed value is drawn plain and black, whatever the label font and color were
        // before.
        this.valueLabel4.setFont(font.deriveFont(Font.PLAIN));
        this.valueLabel4.setForeground(Color.black);
        this.value = "";
        this.displayNames = new HashMap<>();
    }

    @Override
    public final JComponent getValueLabel() {
        return this.valueLabel4;
    }

    @Override
    public final JComponent getComponent() {
        return this.panel;
    }

    @Override
    public final void setNameText(String text) {
        this.nameLabel.setText(text);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setValue(Object value) {
        // Null is stored as an empty string, so after setValue getValue never returns null.
        if (value == null) {
            value = "";
        }

        this.value = value;
        this.showValue(value);
    }

    /**
     * Changes only the displayed text, not the stored value. For example, the value 3 looks up the
     * key "3" and shows "3" when that key has no entry.
     */
    public final void showValue(Object value) {
        String text = (String) this.displayNames.get(String.valueOf(value));
        if (text == null) {
            text = String.valueOf(value);
        }

        this.valueLabel4.setText(text);
    }
}
