/*
 * Panel pairing an operand combo box with a fixed-width "..." button whose press is handled by
 * OpenDialogListener. Almost every ModuleView method forwards to the combo box, so focus, value,
 * default value, title, name, listeners and baseline all belong to the field; setEnabled alone
 * also covers the button. The tag dictionary and type map arrive through setTypedValue, from the
 * two-argument constructor or later.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.jdesktop.layout.Baseline;
import org.jdesktop.layout.GroupLayout;

// Value field with a "..." button beside it.
public final class ValueBrowserField extends JPanel implements ModuleView
{
	private JButton browseButton;

	public OperandComboBox valueField;

	public ValueBrowserField()
	{
		browseButton = new JButton();
		valueField = new OperandComboBox();

		browseButton.setText("...");
		// Kept out of the focus cycle so keyboard focus stays on the field.
		browseButton.setFocusable(false);
		browseButton.setMargin(new Insets(2, 4, 2, 4));
		browseButton.addActionListener(new OpenDialogListener(this));

		// The field may shrink to 40 by 18 pixels before the layout stops giving it less.
		valueField.setMinimumSize(new Dimension(40, 18));
		valueField.setPreferredSize(new Dimension(128, 20));

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// The field prefers 132 pixels and takes all extra width; the button stays fixed at 23.
		layout.setHorizontalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
				org.jdesktop.layout.GroupLayout.TRAILING,
				layout.createSequentialGroup().add(valueField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(browseButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)));
		// Vertically the field prefers 23 pixels and both components may stretch to the panel
		// height.
		layout.setVerticalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(valueField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE).add(browseButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}

	public ValueBrowserField(TagNameDictionary model, TagDataTypeMap view)
	{
		// The components are built first because setTypedValue passes its arguments to valueField.
		this();
		setTypedValue(model, view);
	}

	@Override
	public final void requestFocus()
	{
		valueField.requestFocus();
	}

	@Override
	public final boolean requestFocusInWindow()
	{
		return valueField.requestFocusInWindow();
	}

	@Override
	public final void setEnabled(boolean enable)
	{
		valueField.setEnabled(enable);
		browseButton.setEnabled(enable);
	}

	@Override
	public final boolean isEnabled()
	{
		// Only the field is asked; setEnabled keeps the button in the same state.
		return valueField.isEnabled();
	}

	@Override
	public final String getTitle()
	{
		return valueField.getTitle();
	}

	@Override
	public final void setName(String name)
	{
		// The name goes to the field; getName is not overridden, so the panel does not return this
		// name.
		valueField.setName(name);
	}

	public final void setTypedValue(TagNameDictionary model, TagDataTypeMap view)
	{
		valueField.setSources(model, view);
	}

	@Override
	public final TagNameDictionary getModel2()
	{
		return valueField.getModel2();
	}

	@Override
	public final TagDataTypeMap getView()
	{
		return valueField.getView();
	}

	@Override
	public final boolean isSelectable()
	{
		return valueField.isSelectable();
	}

	@Override
	public final boolean isEditable()
	{
		// the field's isEditable is the combo box's own (always true): a constant goes only into
		// an input, as its isEditAllowed says
		return valueField.isEditAllowed();
	}

	@Override
	public final Object getValue()
	{
		return valueField.getValue();
	}

	@Override
	public final Object getDefaultValue()
	{
		return valueField.getDefaultValue();
	}

	@Override
	public final void setDefaultValue(Object obj)
	{
		valueField.setDefaultValue(obj);
	}

	@Override
	public final void setValue(Object obj)
	{
		valueField.setValue(obj);
	}

	@Override
	public final boolean isEnabled3()
	{
		return valueField.isEnabled3();
	}

	public final void setValidator(CallbackListener cl)
	{
		// The callback is installed as the field's change listener.
		valueField.setChangeListener(cl);
	}

	@Override
	public final void addActionListener(ActionListener listener)
	{
		valueField.addActionListener(listener);
	}

	/**
	 * Has no effect on the panel or the field.
	 */
	@Override
	public final void refresh()
	{
	}

	@Override
	public final int getBaseline(int arg0, int arg1)
	{
		// The field's baseline is used so the panel lines up with neighbouring text in a
		// baseline-aligned layout.
		return Baseline.getBaseline(valueField, arg0, arg1);
	}

	@Override
	public final void addFocusListener(FocusListener arg0)
	{
		// Listeners attach to the field, so they hear its focus changes rather than the panel's.
		valueField.addFocusListener(arg0);
	}
}
