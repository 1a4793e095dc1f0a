/*
 * Edits one value through a group of mutually exclusive radio buttons, one button per allowed
 * value. buildButtons fills two parallel vectors, buttons and values, so that the button at index
 * i stands for the value at index i. A click reaches actionPerformed, which finds the selected
 * button's value and passes it to parentEditor only when it changed. setValue and selectValue work
 * the other way round and select the button that matches a value.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public final class OptionComboBox extends AbstractValueEditor implements ActionListener {
  private Vector buttons;
  private Vector values;
  private JPanel buttonPanel;
  /**
   * Last value set or reported; actionPerformed compares against it so that parentEditor hears
   * only about changes.
   */
  private Object selectedValue;
  /**
   * Zero adds buttons straight to the single-row GridLayout; any other value stacks them one per
   * row through increasing gridy in buildButtons.
   */
  private int columns;

  public OptionComboBox() {
    nameLabel = new JLabel("");
    nameLabel.getFont();
    buttons = new Vector();
    values = new Vector();
    // GridLayout(1, 0) puts every button in one row, since columns stays 0 with this constructor.
    buttonPanel = new JPanel(new GridLayout(1, 0));
    buttonPanel.setOpaque(false);
    buttonPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
    selectedValue = "";
  }

  public OptionComboBox(final int n) {
    // A nonzero columns value makes buildButtons place each button on its own GridBag row.
    columns = 1;
    nameLabel = new JLabel("");
    nameLabel.getFont();
    buttons = new Vector();
    values = new Vector();
    buttonPanel = new JPanel(new GridBagLayout());
    buttonPanel.setOpaque(false);
    buttonPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
    selectedValue = "";
  }

  @Override
  public final void reset() {
    super.reset();
  }

  @Override
  public final JComponent getComponent() {
    // Returns the first button when there is one, otherwise the empty panel.
    if (buttons.size() > 0) {
      return (JComponent)buttons.get(0);
    }
    return buttonPanel;
  }

  @Override
  public final JComponent getPanel() {
    return buttonPanel;
  }

  @Override
  public final void setNameText(final String text) {
    nameLabel.setText(text);
  }

  @Override
  public final void setEditable(final boolean enabled) {
    final Iterator<JRadioButton> iterator = buttons.iterator();
    while (iterator.hasNext()) {
      iterator.next().setEnabled(enabled);
    }
    super.setEditable(enabled);
  }

  public final void setButtonForeground(final Color foreground) {
    final Iterator<JRadioButton> iterator = buttons.iterator();
    while (iterator.hasNext()) {
      iterator.next().setForeground(foreground);
    }
  }

  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    Object o = null;
    // The loop does not stop early, so if several buttons were selected the last one wins; with
    // none selected, o stays null.
    for (int size = buttons.size(), i = 0; i < size; ++i) {
      if (((JRadioButton)buttons.get(i)).isSelected()) {
        o = values.get(i);
      }
    }
    // Null-safe comparison; with no parent editor the stored selectedValue is not updated either.
    if (!(selectedValue == null ? o == null : selectedValue.equals(o)) && parentEditor != null) {
      selectedValue = o;
      parentEditor.accept(this, selectedValue);
    }
  }

  public final void buildButtons(final String baseName, final List list, final List list2) {
    final GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.fill = GridBagConstraints.NONE;
    buttonPanel.removeAll();
    buttons.clear();
    values.clear();
    final int size = list.size();
    final ButtonGroup buttonGroup = new ButtonGroup();
    // Label keys and values must pair up; when the sizes differ, the panel and both vectors are
    // left empty.
    if (size == list2.size()) {
      for (int i = 0; i < size; ++i) {
        final JRadioButton radioButton = new JRadioButton();
        // Each key is turned into label text through ResourceUtil under baseName.
        radioButton.setText(ResourceUtil.getText(baseName, String.valueOf(list.get(i))));
        radioButton.addActionListener(this);
        radioButton.setOpaque(false);
        // The shared ButtonGroup ensures that selecting one button deselects the others.
        buttonGroup.add(radioButton);
        if (columns == 0) {
          buttonPanel.add(radioButton);
        } else {
          buttonPanel.add(radioButton, gbc);
          ++gbc.gridy;
        }
        buttons.add(radioButton);
        values.add(list2.get(i));
      }
      if (size > 0) {
        // Starts with the first value selected, so values [A, B] begin with A chosen.
        setValue(list2.get(0));
      }
    }
  }

  public final Object getValue() {
    Object value = null;
    // Stops at the first selected button and returns null when none is selected or there are no
    // buttons.
    for (int size = buttons.size(), i = 0; i < size && value == null; ++i) {
      if (((JRadioButton)buttons.get(i)).isSelected()) {
        value = values.get(i);
      }
    }
    return value;
  }

  @Override
  public final void setValue(final Object value) {
    this.value = value;
    this.selectValue(value);
  }

  public final void selectValue(final Object selectedValue) {
    this.selectedValue = selectedValue;
    // A value missing from the list leaves the current button selection as it is, although
    // selectedValue is still replaced.
    for (int size = values.size(), i = 0; i < size; ++i) {
      if (values.get(i).equals(selectedValue)) {
        final JRadioButton radioButton = (JRadioButton)buttons.get(i);
        radioButton.setSelected(true);
      }
    }
  }
}
