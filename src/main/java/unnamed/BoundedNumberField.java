/*
 * Single-line integer editor with bounds, shown in a panel beside a value label. Text is checked
 * when the field loses focus: a number outside the bounds is replaced by the nearest bound and
 * focus is pulled back, unparsable text reverts to the last accepted value, and changed accepted
 * text is passed to the parent editor. isModified compares the current text against the default
 * value, not the last accepted one.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public final class BoundedNumberField extends AbstractValueEditor implements FocusListener {
    private JPanel panel;
    private ZeroDefaultTextField editor;
    private Object value;
    /**
     * Both bounds default to the full int range, so unless they are narrowed, any text that parses
     * as an int is accepted.
     */
    private int minimum;
    private int maximum;

    public BoundedNumberField() {
        this.minimum = Integer.MIN_VALUE;
        this.maximum = Integer.MAX_VALUE;
        this.value = "";
        this.nameLabel = new JLabel("");
        this.valueLabel = new JLabel("");
        this.nameLabel.getFont();
        this.defaultValue = "";
        this.panel = new JPanel(new GridBagLayout());
        this.panel.setOpaque(false);
        EmptyBorder border = new EmptyBorder(0, 0, 0, 0);
        this.panel.setBorder(border);
        GridBagConstraints c;
        (c = new GridBagConstraints()).gridy = 0;
        c.gridx = 0;
        // The editor stretches over spare width and the value label after it keeps its natural
        // size.
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.LINE_START;
        c.weightx = 1.0;
        this.editor = new ZeroDefaultTextField(10);
        // Pinning the minimum size to the preferred size keeps GridBagLayout from shrinking the
        // field to nothing when the panel is narrow.
        this.editor.setMinimumSize(this.editor.getPreferredSize());
        this.editor.addFocusListener(this);
        this.panel.add(this.editor, c);
        ++c.gridx;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets.left = 5;
        this.panel.add(this.valueLabel, c);
    }

    @Override
    public final void reset() {
        // The focus listener is removed before the base reset, so after a reset the field no
        // longer validates or reports anything on focus loss.
        this.editor.removeFocusListener(this);
        super.reset();
    }

    @Override
    public final JComponent getComponent() {
        return this.editor;
    }

    @Override
    public final JComponent getPanel() {
        return this.panel;
    }

    @Override
    public final void setEditable(final boolean b) {
        this.editor.setEditable(b);
        super.setEditable(b);
    }

    public final void setFixedColumns(final int n) {
        this.editor.setColumns(6);
    }

    public final void resetMinimum(final int n) {
        this.minimum = 1;
    }

    public final void setMaximum(final int maximum) {
        this.maximum = maximum;
    }

    @Override
    public final void focusGained(final FocusEvent focusEvent) {
    }

    /**
     * Clamps out-of-range input to the bounds and reports changed text to the parent editor.
     */
    @Override
    public final void focusLost(final FocusEvent focusEvent) {
        final String text = this.editor.getText();
        try {
            if (text != null && text.length() > 0) {
                final int number;
                // Example with bounds 1 and 100: the text 250 becomes 100, focus returns to the
                // field and the parent is not told; the next focus loss with 100 in the field
                // reports it.
                if ((number = Integer.parseInt(text)) < this.minimum) {
                    this.editor.setText(String.valueOf(this.minimum));
                    this.editor.requestFocus();
                    return;
                }
                if (number > this.maximum) {
                    this.editor.setText(String.valueOf(this.maximum));
                    this.editor.requestFocus();
                    return;
                }
                // Only text that differs from the last accepted value is reported, so leaving the
                // field unchanged sends nothing; with no parent editor, value also stays as it
                // was.
                if (!this.value.equals(text) && this.parentEditor != null) {
                    this.value = text;
                    this.parentEditor.accept(this, text);
                    return;
                }
            }
            else if (!this.value.equals(text) && this.parentEditor != null) {
                this.value = text;
                this.parentEditor.accept(this, text);
            }
        }
        catch (Exception ex) {
            // Integer.parseInt throws for text such as 12a or for numbers past the int range, and
            // the field then reverts to the last accepted value.
            this.editor.setText(String.valueOf(this.value));
        }
    }

    @Override
    public final Object getValue() {
        // Returns the raw text, which may still be out of range or unparsable until the field
        // loses focus.
        return this.editor.getText();
    }

    public final void setDefaultValue(Object value) {
        if (value == null) {
            value = "";
        }
        // Sets both the default that isModified compares against and the value that is shown.
        this.defaultValue = value;
        this.setValue(value);
    }

    @Override
    public final void setValue(Object value) {
        if (value == null) {
            value = "";
        }
        this.value = value;
        this.editor.setText(String.valueOf(value));
    }

    @Override
    public final boolean isModified() {
        final String text = this.editor.getText();
        String obj = null;
        if (this.defaultValue != null) {
            obj = this.defaultValue.toString();
        }
        // A null default counts as modified whenever there is text; otherwise the text must match
        // the default's string form exactly, so a default of 5 with the text 05 is modified.
        return (obj == null && text != null) || (obj != null && !obj.equals(text));
    }
}
