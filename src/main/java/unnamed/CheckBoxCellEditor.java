package unnamed;

import java.awt.Color;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Boolean style editor with a centered checkbox and its own action delegate.
 */
public final class CheckBoxCellEditor extends DefaultCellEditor {

    public CheckBoxCellEditor() {
        this(new JCheckBox());
        JCheckBox checkBox = new JCheckBox();
        
        // editorComponent is the checkbox handed to the other constructor; it is made opaque so
        // the white background paints.
        editorComponent.setOpaque(true);
        editorComponent.setBackground(Color.white);
    }

    public CheckBoxCellEditor(JCheckBox checkBox) {
        super(checkBox);
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        // The delegate installed by the superclass is removed first, so each click reaches only
        // the custom delegate.
        checkBox.removeActionListener(delegate);
        delegate = new CheckBoxCellEditorDelegate(this, checkBox);
        checkBox.addActionListener(delegate);
    }
}
