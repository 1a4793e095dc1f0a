/*
 * Text area editor that keeps a default string apart from the shown text, so isEnabled3 can report
 * whether the user has changed it. The document installed at construction governs what text the
 * area accepts.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JTextArea;

public final class TextAreaEditor extends JTextArea implements ValueControl {
    private String storedValue;
    private String displayText;

    public TextAreaEditor() {
        this.setDocument(new LengthLimitedDocument());
    }

    @Override
    public final Object getValue() {
        return this.getText();
    }

    @Override
    public final Object getDefaultValue() {
        return this.storedValue;
    }

    @Override
    public final void setDefaultValue(final Object o) {
        // Null becomes an empty string, so a null default compares equal to an empty area.
        this.storedValue = ((o == null) ? "" : o.toString());
        this.setValue((Object)this.storedValue);
    }

    @Override
    public final void setValue(final Object o) {
        this.displayText = ((o == null) ? "" : o.toString());
        this.setText(this.displayText);
    }

    @Override
    public final boolean isEnabled3() {
        // Before any default is set, storedValue is null, so this returns true even when the area
        // is empty.
        return !this.getText().equals(this.storedValue);
    }

    /**
     * Listeners are ignored, so no actions are fired through this interface.
     */
    @Override
    public final void addActionListener(final ActionListener actionListener) {
    }

    @Override
    public final void refresh() {
    }
}
