/*
 * Edits a tag name through a TagComboBox laid out beside a value label. It reports a committed
 * value to parentEditor when focus leaves the combo or when its editor fires an action. Both paths
 * trim the selection and send it only if it differs from lastValue. Because lastValue also starts
 * as "" and is updated by setSelectedValue, a blank commit on a fresh editor, or a value that was
 * just set in code, produces no accept call.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Combo box editor for tags.
 */
public final class ComboFieldEditor extends AbstractValueEditor implements ActionListener, FocusListener {

	protected TagComboBox editor;

	private JPanel panel;
	/**
	 * The last value reported or set in code; it is used to suppress repeated accept calls for the
	 * same text.
	 */
	private Object lastValue;

	public ComboFieldEditor() {
		super();
		nameLabel = new JLabel("");
		valueLabel = new JLabel("");
		nameLabel.getFont();
		panel = new JPanel(new GridBagLayout());
		EmptyBorder emptyLine = new EmptyBorder(0, 0, 0, 0);
		panel.setBorder(emptyLine);

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridy = 0;
		constraints.gridx = 0;
		// The combo stretches with the panel's width through weightx 1, while the label that
		// follows keeps its natural size with a 5-pixel left gap.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		editor = new TagComboBox();
		editor.addFocusListener(this);
		editor.getEditor().addActionListener(this);
		if (editor.getEditor() instanceof JTextField) {
			((JTextField) editor.getEditor()).setColumns(20);
		}
		panel.add(editor, constraints);
		constraints.gridx++;
		constraints.weightx = 0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets.left = 5;
		panel.add(valueLabel, constraints);
		value = "";
		this.lastValue = value;
	}

	public final void setSource(PrefixIndex source) {
		this.editor.setTagSource(source);
	}

	@Override
	public final void focusGained(FocusEvent e) {
		// Select-all is deferred to a later event-queue turn, so it runs after the focus change
		// finishes.
		SwingUtilities.invokeLater(new SelectAllTask(this));
	}

	@Override
	public final void focusLost(FocusEvent e) {
		// A null selection becomes "", so clearing a combo that last held Pump reports "" once,
		// and a second blur reports nothing.
		String tmp = String.valueOf(editor.getSelectedItem() != null ? editor.getSelectedItem() : "").trim();
		if (!tmp.equals(this.lastValue)) {
			this.lastValue = tmp;
			if (parentEditor != null) {
				parentEditor.accept(this, this.lastValue);
			}
		}
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		String tmp = String.valueOf(editor.getSelectedItem() != null ? editor.getSelectedItem() : "").trim();
		if (!tmp.equals(this.lastValue)) {
			this.lastValue = tmp;
			if (parentEditor != null) {
				parentEditor.accept(this, this.lastValue);
			}
		}
	}

	@Override
	public final JComponent getComponent() {
		return editor;
	}

	@Override
	public final JComponent getPanel() {
		return panel;
	}

	@Override
	public final void setEditable(boolean editable) {
		editor.setEnabled(editable);
	}

	@Override
	public final void reset() {
		// The focus listener is removed before the base reset so that later focus loss no longer
		// triggers accept.
		if (editor != null) {
			editor.removeFocusListener(this);
		}
		super.reset();
	}

	@Override
	public final Object getValue() {
		// This returns the raw selected item, untrimmed, unlike the trimmed text passed to accept.
		return editor.getSelectedItem();
	}

	@Override
	public final void setValue(Object value) {
		this.value = value;
		setSelectedValue(this.value);
	}

	public final void setSelectedValue(Object object) {
		// Recording the value first means the next blur or action with this same text is treated
		// as unchanged.
		this.lastValue = object;
		editor.setSelectedItem(this.lastValue);
		editor.refreshTagList();
	}
}
