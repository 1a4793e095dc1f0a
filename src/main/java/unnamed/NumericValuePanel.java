package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Displays a numeric value along with a label.
 */
public final class NumericValuePanel extends JPanel
	implements ValueControl {
	/**
	 * All ValueControl calls delegate to this field.
	 */
	NumberField field;
	
	/**
	 * Constructs a numeric value panel
	 * @param d the dialog to notify with mouse clicks
	 * @param isLong true if contains long value
	 * @param min the minimum valid value
	 * @param max the maximum valid value
	 * @param label the description of the field
	 */
	public NumericValuePanel(ConfigDialogBase d,
		boolean isLong, int min, int max, String label) {
		super();
		// The minimum and maximum are boxed as the field's bounds.
		field = new NumberField(isLong, false, Integer.valueOf(min), Integer.valueOf(max));
		JLabel l = new JLabel("  " + label);
		setLayout(new BorderLayout());
		add(field, BorderLayout.CENTER);
		add(l, BorderLayout.EAST);
		// Clicks on the label go to FocusOnClickListener with this panel and the dialog.
		l.addMouseListener(new FocusOnClickListener(this, d));
	}

  /**
   * @see java.awt.Component#processKeyBinding
   */
  protected final boolean processKeyBinding(KeyStroke ks, KeyEvent e,
        int condition, boolean pressed) {
    // Looks up the keystroke in the field's own bindings for the same condition and fires the
    // action with the field as source. This way keys delivered to the panel still reach the field.
    Object binding = field.getInputMap(condition).get(ks);
    Action action =
      (binding == null) ? null : field.getActionMap().get(binding);
    if (action != null
        && SwingUtilities.notifyAction(action, ks, e, field, e.getModifiers())) {
      return true;
    }
    // The panel's own bindings are processed only when the field did not handle the key.
    return super.processKeyBinding(ks, e, condition, pressed);
  }

	/**
	 * Gets the numeric value.
	 * @return Object the value
	 */
	public final Object getValue() {
		return field.getValue();
	}

	/**
	 * Gets the default value.
	 * @return Object the default value
	 */
	@Override
	public final Object getDefaultValue() {
		return field.getDefaultValue();
	}

	/**
	 * Sets the default value
	 * @param v the default value
	 */
	@Override
	public final void setDefaultValue(Object v) {
		field.setDefaultValue(v);
	}

	/**
	 * Sets the numeric value.
	 * @param v the selected value
	 */
	@Override
	public final void setValue(Object v) {
		field.setValue(v);
	}

	/**
	 * Indicates if the field can be edited.
	 * @return boolean true if the field can be edited
	 */
	@Override
	public final boolean isEnabled3() {
		return field.isEnabled3();
	}

	/**
	 * Accepts an action listener to provide old/new value state notifications.
	 * @param ce the listener for value changes
	 */
	public final void addActionListener(ActionListener ce) {
		field.addActionListener(ce);
	}
	
	/**
	 * Refresh the display
	 */
	@Override
	public final void refresh() {
		field.refresh();
	}
}
