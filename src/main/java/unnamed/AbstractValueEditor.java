package unnamed;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Base of the form value editors: a name label, an editing component, an optional value label
 * and the value last set. Edits made by the user are passed to parentEditor.
 */
public abstract class AbstractValueEditor {
    /** Receives the edits; null while detached. */
    protected ValueListener parentEditor;
    /** The value last set; isModified compares the shown value with it. */
    protected Object value;
    protected Object defaultValue;
    protected JLabel nameLabel;
    protected JLabel valueLabel;

    public abstract Object getValue();

    public abstract void setValue(Object value);

    /**
     * The control that edits the value (field, check box, combo box, spinner).
     */
    public abstract JComponent getComponent();

    /**
     * The component to lay out; the control itself unless the editor wraps it in a panel.
     */
    public JComponent getPanel() {
        return getComponent();
    }

    public final JLabel getNameLabel() {
        return nameLabel;
    }

    public JComponent getValueLabel() {
        return valueLabel;
    }

    public void setNameText(String text) {
        nameLabel.setText(text);
    }

    public final void setEditorFont(Font font) {
        getComponent().setFont(font);
        if (nameLabel != null) {
            nameLabel.setFont(font);
        }
    }

    /**
     * The name label is greyed out with the control.
     */
    public void setEditable(boolean editable) {
        if (nameLabel != null) {
            nameLabel.setEnabled(editable);
        }
    }

    public final void setParentEditor(ValueListener listener) {
        this.parentEditor = listener;
    }

    /**
     * Detaches the editor from its listener.
     */
    public void reset() {
        parentEditor = null;
    }

    public boolean isModified() {
        Object shown = getValue();
        if (value == null) {
            return shown != null;
        }
        return !value.equals(shown);
    }

    /**
     * Sets the value without telling parentEditor.
     */
    public final void restoreValue(Object value) {
        ValueListener listener = parentEditor;
        parentEditor = null;
        setValue(value);
        parentEditor = listener;
    }
}
