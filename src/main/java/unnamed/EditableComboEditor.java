package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import java.util.Objects;

import javax.swing.SwingUtilities;

/**
 * Editable combo box for entering tag names.
 *
 */
public final class EditableComboEditor extends TagComboBox implements ActionListener, FocusListener, ValueControl {
    /** default tag value being edited */
    private Object originalValue;

    /** last selected tag value being edited */
    private Object committedText;

    /**
     * Constructor for the EditableComboEditor object
     */
    public EditableComboEditor() {
        super();

        // Enter in the text field reaches actionPerformed() and records the typed text.
        textField.addActionListener(this);
        // Replacing the document discards any text already in the field. That is why it happens
        // here, before any value is set.
        textField.setDocument(new LengthLimitedDocument());
        textField.setColumns(20); // At least 20 characters can be typed in

        // The listener is on the combo box, not on textField.
        addFocusListener(this);
    }

    /**
     * Event handler for focusGained() event from JComboBox control.
     *
     * @param   e  event for the combo box
     */
    @Override
    public void focusGained(FocusEvent e) {
        // Highlight Tag Name on Focus so it can be immediately overwritten
        SwingUtilities.invokeLater(new EditableComboSelectAllTask(this));
    }

    /**
     * Event handler for focusLost() event from JComboBox control.
     *
     * @param   e  event for the combo box
     */
    @Override
    public void focusLost(FocusEvent e) {
        // Get Tag Name in TextField
        String value = String.valueOf(getSelectedItem() != null ? getSelectedItem() : "").trim();

        // If the value changed, update committed value
        if (!value.equals(committedText)) {
            // A null selection is recorded as empty text.
            committedText = value;
        }
    }

    /**
     * Event handler for actionPerformed() event from JComboBox control.
     *
     * @param   e  event for the combo box
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Get Tag Name in TextField
        String value = String.valueOf(getSelectedItem() != null ? getSelectedItem() : "").trim();

        // If tag name changed, update value
        if (!value.equals(committedText)) {
            // The same rule as focusLost(): trimmed text, with a null selection recorded as
            // empty text.
            committedText = value;
        }
    }

    /**
     * refreshes the display value of this item for auto-updating values. This item has nothing to refresh.
     */
    @Override
    public void refresh() {
    }

    /**
     * Access the current controlled value from this item. This is the text in the underlying combo control
     *
     * @return   the value of the control
     */
    @Override
    public Object getValue() {
        // Returns the selected item, not committedText, so trimming in the handlers does not
        // affect what is returned.
        return getSelectedItem();
    }

    /**
     * Get the default value associated with this EditableComboEditor, which is stored when setDefaultValue() is called.
     *
     * @return   the default value for this item
     */
    @Override
    public Object getDefaultValue() {
        return originalValue;
    }

    /**
     * Set the default value associated with this EditableComboEditor, which can be called to reset the control contents.
     *
     * @param   newValue  new default value for reference
     */
    @Override
    public void setDefaultValue(Object newValue) {
        // The default is stored before setValue(), so isEnabled3() compares against the value just
        // loaded.
        originalValue = newValue;
        setValue(newValue);
    }

    /**
     * Set the current controlled value from this item. This is the pop-up selected item for this tag.
     *
     * @param   newValue  new tag name
     */
    @Override
    public void setValue(Object newValue) {
        committedText = newValue;
        this.setSelectedItem(newValue);
    }

    /**
     * check if the value differs from the default value
     *
     * @return   true if the value was changed.
     */
    @Override
    public boolean isEnabled3() {
        // Uses equals(), so an object and a String of the same text count as changed. For example,
        // an operand default with its name selected gives true.
        return !Objects.equals(getValue(), originalValue);
    }
}
