package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EmptyBorder;

/**
 * Editor that shows a password field inside a transparent panel and reports the typed text to the
 * parent editor when the field loses focus.
 */
public final class PasswordFieldPanel extends AbstractValueEditor implements FocusListener {

  /* Instance Variables */
  private JPanel         panel;
  private JPasswordField passwordField;
  /**
   * Last text shown or reported; focusLost compares against it, so leaving the field without a
   * change sends nothing.
   */
  private Object         value3;
  private int            columns = 30;

  public PasswordFieldPanel() {
    nameLabel = new JLabel("");
    valueLabel = new JLabel("");

    nameLabel.getFont();

    // create the real value field
    value = "";
    value3 = value;
    panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    EmptyBorder emptyBorder = new EmptyBorder(0, 0, 0, 0);
    panel.setBorder(emptyBorder);
    GridBagConstraints c = new GridBagConstraints();

    c.gridy = 0;
    c.gridx = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.LINE_START;
    c.weightx = 1;
    passwordField = new JPasswordField(columns);
    // Pinning the minimum size to the preferred size stops GridBagLayout from shrinking the field
    // below its column width in a narrow panel.
    passwordField.setMinimumSize(passwordField.getPreferredSize());
    passwordField.addFocusListener(this);
    panel.add(passwordField, c);
  }

  @Override
  public void reset() {
    // The listener is removed first, so a focus loss during or after reset reports nothing.
    passwordField.removeFocusListener(this);
    super.reset();
  }

  public void setColumns(int columns) {
    this.columns = columns;
    passwordField.setColumns(this.columns);
  }

  @Override
  public JComponent getComponent() {
    return passwordField;
  }

  @Override
  public JComponent getPanel() {
    return panel;
  }

  /**
   * Sets whether the controller is able to be edited. (Calls setEnabled on the
   * JPasswordField rather than on the panel itself.)
   * 
   * @param editable
   *          Whether the controller is able to be edited
   */
  @Override
  public void setEditable(boolean editable) {
    passwordField.setEnabled(editable);
    super.setEditable(editable);
  }

  @Override
  public void focusGained(FocusEvent evt) {
  }

  /**
   * Upon losing focus, the controller notifies its parent editor of the new
   * value entered.
   * 
   * @param evt
   *          the event generated upon losing focus
   */
  @Override
  public void focusLost(FocusEvent evt) {
    // Without a parent editor nothing is reported and value3 keeps its old text.
    if (parentEditor != null) {
      char[] password = passwordField.getPassword();
      String newValue = new String(password);
      if (value3.equals(newValue) == false) {
        value3 = newValue;
        parentEditor.accept(this, newValue);
      }
    }
  }

  @Override
  public Object getValue() {
    char[] password = passwordField.getPassword();
    return new String(password);
  }

  @Override
  public void setValue(Object value) {
    // Null is stored and shown as the empty string, which keeps value3 non-null for the equals
    // call in focusLost.
    if (value == null) {
      value = "";
    }
    this.value = value;
    // Updating value3 here means a later focus loss with this same text sends no accept.
    value3 = value;
    passwordField.setText(String.valueOf(value));
  }

  /** The text shown beside the field (UserAccountDialog's "Password" labels). */
  public void setDisplayValue(Object value) {
    setNameText(String.valueOf(value));
  }
}
