package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Document;

/**
 * This class provides an editing capability for a String
 * to be directly entered by the user in a text field format.
 */
public final class TextFieldWidget 
	extends AbstractValueEditor
	implements FocusListener, KeyListener, CaretListener
{
	private JPanel panel;
	private JTextField textField;
	private Object lastValue;
	/**
	 * Limit handed to the length-limited document. setMaxLength replaces the document to change
	 * it.
	 */
	private int maxLength = 150;
	private int columns = 30;
	private GridBagConstraints constraints;
	/**
	 * Set once Enter commits a value, so a repeated Enter does not send it again. Any other typed
	 * key clears it.
	 */
	private boolean enterHeld;

	public TextFieldWidget()
	{
		super();
		buildLayout(columns);
	}

	public TextFieldWidget(int columns)
	{
		this.columns = columns;
		buildLayout(columns);
	}

	@Override
	public final void reset()
	{
		// Only the focus listener is removed before the base reset; the key listener stays
		// attached.
		textField.removeFocusListener(this);
		super.reset();
	}
	
	private void buildLayout(int columns)
	{
		this.nameLabel = new JLabel("");
		this.valueLabel = new JLabel("");
		
		nameLabel.getFont();
		
		// Value and lastValue start as the same empty string, so losing focus without typing
		// reports no change.
		this.value = "";
		lastValue = value;
		this.panel = new JPanel(new GridBagLayout());
		EmptyBorder border = new EmptyBorder(0, 0, 0, 0);
		this.panel.setBorder(border);

		this.constraints = new GridBagConstraints();
		this.constraints.gridy = 0;
		this.constraints.gridx = 0;
		this.constraints.fill = GridBagConstraints.HORIZONTAL;
		this.constraints.anchor = GridBagConstraints.LINE_START;
		this.constraints.weightx = 1;
		
		LengthLimitedDocument lld = new LengthLimitedDocument(maxLength);
		this.textField = new JTextField(lld, "", columns);
		Dimension pSize = this.textField.getPreferredSize();
		// The minimum size is pinned to the preferred size so GridBagLayout does not shrink the
		// field below its column width.
		this.textField.setMinimumSize(pSize);
		
		this.textField.addFocusListener(this);
		this.textField.addKeyListener(this);

		this.panel.add(this.textField, this.constraints);
	}

	public final void setValueText(String valueText)
	{
		valueLabel.setText(valueText);
		// The value label appears only for non-empty text; null or empty text removes it from the
		// panel.
		if (valueText == null || valueText.length() <= 0)
		{
			this.panel.remove(valueLabel);
			return;
		}
		this.panel.add(valueLabel);
	}
	
	public final void enableCaretUpdates(boolean state)
	{
		// Every caret move then reports changed text to the parent editor, not only focus loss or
		// Enter.
		this.textField.removeCaretListener(this);
		if (state)
			this.textField.addCaretListener(this);
	}
	
	@Override
	public final JComponent getComponent()
	{
		return textField;
	}
	
	@Override
	public final JComponent getPanel()
	{
		return panel;
	}

	/**
	 * Sets the state of whether this field can be changed. If not
	 * editable, then its value cannot be changed by the user.
	 * @param state if <code>true</code> indicates this field can be changed
	 */
	@Override
	public final void setEditable(boolean state)
	{
		// Disabling the field also stops it from taking focus or selecting text, not only from
		// being edited.
		textField.setEnabled(state);
		super.setEditable(state);
	}
	
	/**
	 * Sets the document to be displayed
	 * @param doc is the <code>javax.swing.text.Document</code> instance.
	 */
	public final void setDocument(Document doc)
	{
		textField.setDocument(doc);
	}

	/**
	 * Sets the length that the input text is allowed to be in this view
	 */
	public final void setMaxLength(int length)
	{
		maxLength = length;
		// The field gets a new empty document, so its current text and any document set through
		// setDocument are dropped.
		textField.setDocument(new LengthLimitedDocument(maxLength));
	}

	public final void setColumnCount(int columns)
	{
		this.columns = columns;
		textField.setColumns(this.columns);
		Dimension pSize = this.textField.getPreferredSize();
		this.textField.setMinimumSize(pSize);
		// Revalidate so the layout picks up the new minimum size.
		this.panel.revalidate();
	}
	
	/////////////////////////////  FocusListener implementation
	@Override
	public final void focusGained(FocusEvent fe)
	{
		// All text is selected on focus, so typing replaces the whole value.
		textField.selectAll();
	}

	@Override
	public final void focusLost(FocusEvent fe)
	{
		// for any components that use an editor to monitor their
		// registered components for change notification:
		if (parentEditor != null)
		{
			String new2 = textField.getText();
			// The parent is told only when the text differs from what was last reported, so
			// repeated focus changes send nothing.
			if (!this.lastValue.equals(new2))
			{
				lastValue = new2;
				parentEditor.accept(this, new2);
			}
		}
	}

	@Override
	public final void caretUpdate(CaretEvent ce)
	{
		// for any components that use an editor to monitor their
		// registered components for change notification:
		if (parentEditor != null)
		{
			String new2 = textField.getText();
			if (!this.lastValue.equals(new2))
			{
				lastValue = new2;
				parentEditor.accept(this, new2);
			}
		}
	}

	////////////////////////////////  KeyListener implementation
	@Override
	public final void keyPressed(KeyEvent ke) {}
	@Override
	public final void keyReleased(KeyEvent ke) {}
	@Override
	public final void keyTyped(KeyEvent ke)
	{
		int keyCode = ke.getKeyCode();
		// Both checks are needed because in keyTyped events the key code is usually VK_UNDEFINED
		// and only the key char carries Enter.
		if (keyCode == KeyEvent.VK_ENTER ||
			ke.getKeyChar() == KeyEvent.VK_ENTER)
		{
			// Enter is ignored, and not consumed, when there is no parent, the value was already
			// committed, or nothing was modified.
			if (parentEditor == null ||
				enterHeld ||
				!isModified()) return;
			enterHeld = true;
			parentEditor.accept(this, textField.getText());
			// Consuming the event keeps it from further processing once the value is committed.
			ke.consume();
			return;
		}
		enterHeld = false;
	}
	
	@Override
	public final Object getValue()
	{
		return textField.getText();
	}
	
	@Override
	public final void setValue(Object value)
	{
		// Null becomes an empty string, so this path never stores null as the value.
		if (value == null) value = "";
		this.value = value;
		applyValue(value);
	}
	
	/**
	 * Shows the given value in the text field and notifies the parent editor.
	 */
	public final void applyValue(Object value)
	{
		// Setting a value clears the Enter latch and resets lastValue, so later change checks
		// compare against this value.
		enterHeld = false;
		lastValue = value;
		textField.setText(String.valueOf(value));
		// The parent is notified on every programmatic set, even when the text is unchanged.
		if (parentEditor != null)
			parentEditor.accept(this, textField.getText());
	}

}
