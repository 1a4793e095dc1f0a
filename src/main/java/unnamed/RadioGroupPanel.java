package unnamed;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A row of radio buttons, each standing for one value, with a name label for form rows.
 * setValue sets the value the group starts from; isModified tells whether the user has picked
 * another one since.
 */
public class RadioGroupPanel implements ActionListener {
    /** Value of the button chosen last. */
    Object selectedValue;

    private Object value;
    private JPanel panel;
    private JLabel nameLabel = new JLabel();
    private ButtonGroup group = new ButtonGroup();
    private Vector buttons = new Vector();
    private Vector values = new Vector();

    /**
     * @param rows number of rows the buttons are laid out in
     */
    public RadioGroupPanel(int rows) {
        panel = new JPanel(new GridLayout(rows, 0));
        panel.setOpaque(false);
    }

    /**
     * Adds one button per name, labelled with the name's text from the resource bundle and
     * standing for the value at the same index.
     */
    public void buildButtons(String bundle, Vector names, Vector values) {
        for (int i = 0; i < names.size(); i++) {
            JRadioButton button = new JRadioButton(ResourceUtil.getText(bundle, (String) names.get(i)));
            button.setOpaque(false);
            button.addActionListener(this);
            group.add(button);
            panel.add(button);
            buttons.add(button);
            this.values.add(values.get(i));
        }
    }

    /** Selects the button of the value; a value no button stands for selects none. */
    public void setValue(Object newValue) {
        value = newValue;
        selectedValue = newValue;
        int index = values.indexOf(newValue);
        if (index >= 0) {
            ((JRadioButton) buttons.get(index)).setSelected(true);
        } else {
            group.clearSelection();
        }
    }

    public Object getSelectedValue() {
        return selectedValue;
    }

    public boolean isModified() {
        return selectedValue == null ? value != null : !selectedValue.equals(value);
    }

    public JComponent getPanel() {
        return panel;
    }

    public JLabel getNameLabel() {
        return nameLabel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        selectedValue = values.get(buttons.indexOf(e.getSource()));
    }
}
