/*
 * Edits a value as text in an IP address text field, with a name label linked to that field.
 * setValue stores the value and writes it to the field, but getValue reads the field, so it
 * returns whatever the user has typed since.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;

public final class EditableLabelField extends AbstractValueEditor {
	
    private IpAddressTextField textField;

    public EditableLabelField() {
		nameLabel = new JLabel("");
		valueLabel = new JLabel("");
        nameLabel.getFont();

        // Initialize text field
        textField = new IpAddressTextField();
        // keep the field at least at its preferred size
        Dimension size = textField.getPreferredSize();
        textField.setMinimumSize(size);

        // Link label to text field
        nameLabel.setLabelFor(textField);
        // Starts with an empty stored value so it is not null before setValue is called.
        value = "";

    }

    @Override
    public final JComponent getComponent() {
        return textField;
    }
    
    public final JComponent getFocusComponent() {
        return textField;
    }   	

    @Override
    public final void setNameText(String text) {
        nameLabel.setText(text);
    }
    

	@Override
	public final void setEditable(boolean flag) {
		textField.setEnabled(flag);
		super.setEditable(flag);
	}

    @Override
    public final Object getValue() {
        return textField.getText();
    }
   
    @Override
    public final void setValue(Object value) {
		// treat null as empty text
		if (value == null) {
			value = "";
		}
		this.value = value;
		setText(value);
    }
    
    /**
     * Writes only the field text and leaves the stored value unchanged; null becomes empty text
     * and other objects are shown through String.valueOf.
     */
    public final void setText(Object value2) {
       // treat null as empty text
       if (value2 == null) {
           value2 = "";
       }
       textField.setText(String.valueOf(value2));
    }
   
}
