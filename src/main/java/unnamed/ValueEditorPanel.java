package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel combining a color button, a tag selector and an optional amplitude
 * display.
 */
public final class ValueEditorPanel extends JPanel
	implements CallbackListener, ActionListener, FocusListener {

	/**
	 * Fallback color, used when setColor receives null and by the no-argument constructor.
	 */
	private static final Color DEFAULT_COLOR = ColorPalette.blue;

	/**
	 * Shared by every instance and applied in the main constructor, so each panel starts with the
	 * NUMBER_IN type until setOperandType is called.
	 */
	private static final TagDataTypeMap defaultOperandType =
		new TagDataTypeMap(TagDataType.NUMBER_IN);
	private Color color = DEFAULT_COLOR;
	private AdcDataOperand operand = null;
	private TagDataTypeMap operandType = defaultOperandType;
	private boolean amplitudePanelVisible = false;
	private Object listener = null;

	private JButton colorButton;
	private JLabel amplitudeLabel;
	private JPanel amplitudePanel;
	ValueBrowserField tagSelector;

	/**
	 * Generates color selector without the amplitude display
	 */
	private ValueEditorPanel(Object listener, AdcDataOperand operand,
			Color defaultColor) {
		this(listener, null, defaultColor, false);
	}

	/**
	 * Generates color selector without listener and amplitude display
	 */
	private ValueEditorPanel(Object listener, Color defaultColor) {
		this(null, null, defaultColor);
	}

	/**
	 * Generates color selector
	 */
	public ValueEditorPanel(Object listener, Color defaultColor,
			boolean showAmplitude) {
		this(listener, null, defaultColor, showAmplitude);
	}// constructor

	/**
	 * Generates color selector
	 */
	private ValueEditorPanel(Object listener, AdcDataOperand operand,
			Color defaultColor, boolean showAmplitude) {
		// Every other constructor ends up here; all component setup happens only in this one.
		super();

		// ----- Set instance vars -----
		this.amplitudePanelVisible = showAmplitude;
		this.operand = operand;
		this.color = defaultColor;
		this.listener = listener;

		// ----- Construct components -----
		tagSelector = new ValueBrowserField();
		colorButton = new JButton();
		amplitudePanel = new JPanel();
		amplitudeLabel = new JLabel();

		// ----- Customize appearance -----
		colorButton.setText(" ");
		colorButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		amplitudePanel.setBorder(BorderFactory.createTitledBorder(null,
				"Amplitude", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));
		amplitudeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		amplitudeLabel.setText(null);

		GroupLayout amplitudePanelLayout = new GroupLayout(amplitudePanel);
		amplitudePanel.setLayout(amplitudePanelLayout);
		amplitudePanelLayout.setHorizontalGroup(
			amplitudePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(amplitudeLabel, GroupLayout.PREFERRED_SIZE,
					78, GroupLayout.PREFERRED_SIZE)
		);
		amplitudePanelLayout.setVerticalGroup(
			amplitudePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(amplitudeLabel)
		);

		GroupLayout panelLayout = new GroupLayout(this);
		this.setLayout(panelLayout);
		panelLayout.setHorizontalGroup(
			panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(colorButton, GroupLayout.PREFERRED_SIZE,
						22, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(tagSelector, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(amplitudePanel, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				)
		);
		panelLayout.setVerticalGroup(
			panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
					.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(panelLayout.createSequentialGroup()
							.addContainerGap()
							.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(colorButton)
								.addComponent(tagSelector, GroupLayout.PREFERRED_SIZE,
									GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							)
						)
						.addComponent(amplitudePanel, GroupLayout.PREFERRED_SIZE,
							GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				)
		);

		// ----- Customize appearance -----
		colorButton.setContentAreaFilled(false);
		// With the content area unfilled but the button opaque, the button's background is painted
		// as a plain swatch of the selected color.
		colorButton.setOpaque(true);

		// ----- Initialize component -----
		colorButton.setBackground(color);
		colorButton.addActionListener(this);

		// The amplitude panel is hidden unless requested, and the label starts at "0.0", the same
		// text resetAmplitude produces.
		amplitudePanel.setVisible(amplitudePanelVisible);
		amplitudeLabel.setText(Double.toString(0D));
		amplitudeLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		// Must run after tagSelector exists, because it pushes the project's tags and the operand
		// type into the selector.
		setOperandType(this.operandType);
		tagSelector.addFocusListener(this);
		tagSelector.addActionListener(this);
		// This panel is the selector's validator, so handle(...) receives the selector as the
		// control.
		tagSelector.setValidator(this);

		this.addAncestorListener(new TagAncestorListener(this));
	}

	/**
	 * Constructs a default value editor panel.
	 */
	public ValueEditorPanel() {
		this(null, DEFAULT_COLOR);
	}

	/**
	 * Gets the color of the value editor panel.
	 *
	 * @return the current selection color
	 */
	public final Color getColor() {
		return color;
	}

	/**
	 * Returns the operand for the value editor panel.
	 *
	 * @return the current operand for the value editor panel
	 */
	public final AdcDataOperand getOperand() {
		return operand;
	}

	/**
	 * Sets the color attribute for the value editor panel. A null color
	 * falls back to the default color.
	 *
	 * @param color
	 *            The new color attribute for the value editor panel
	 */
	public final void setColor(Color color) {
		this.color = color != null ? color : DEFAULT_COLOR;
		colorButton.setBackground(this.color);
	}

	/**
	 * Sets the operand for the value editor panel and passes it to the tag
	 * selector.
	 *
	 * @param operand
	 *            The new operand for the value editor panel
	 */
	public final void setOperand(AdcDataOperand operand) {
		this.operand = operand;
		tagSelector.setDefaultValue(operand);
	}

	/**
	 * Sets the data type attribute of the value editor panel.
	 *
	 * @param operandType
	 *            The data type for the browser field.
	 */
	public final void setOperandType(TagDataTypeMap operandType) {
		this.operandType = operandType;
		tagSelector.setTypedValue(ProjectState.getTagDictionary(), operandType);
	}

	/**
	 * Selects the specified tagName
	 */
	public final AdcAbstractTag selectTag(String tagName) {
		// Accepts "Name", "Name(c)" or "Name(r,c)". For example, "Tank(2,3)" gives base "Tank"
		// with row 2 and column 3, and "Tank(5)" gives column 5 with no row. When index arguments
		// are present, the name must contain "(", and each index must parse as an integer or
		// Integer.valueOf throws NumberFormatException. Returns null and leaves the operand
		// unchanged when the project has no tag with the base name.
		AdcAbstractTag tag = null;

		String tagValue = tagName;
		// -1 marks an absent index, so a literal index of -1 is treated as no index.
		int col = -1;
		int row = -1;

		String[] indexExps = TagUtils.splitIndexArgs(tagName);
		boolean isIndexed = false;
		if (indexExps.length > 0) {
			tagValue = tagName.substring(0, tagName.indexOf("("));
			isIndexed = true;
		}
		if (isIndexed) {
			if (indexExps.length > 1) {
				row = Integer.valueOf(indexExps[0]);
				col = Integer.valueOf(indexExps[1]);
			} else {
				col = Integer.valueOf(indexExps[0]);
			}
		}

		if (ProjectState.getTagDictionary().containsKey(tagValue)) {
			tag = ProjectState.getTagDictionary().findTag(tagValue);
			AdcDataOperand operand = null;
			if (tag != null) {
				operand = new AdcDataOperand(0, tag);
				// An indexed tag is wrapped as an array reference. The two-index form carries row
				// and column constants; the one-index form carries only the column.
				if (col != -1) {
					AdcArrayTag arrayTag = null;
					AdcConstTag rowTag = null;
					AdcConstTag colTag = new AdcConstTag(col);
					if (row != -1) {
						rowTag = new AdcConstTag(row);
						arrayTag = new AdcArrayTag(operand,
							new AdcDataOperand(9, rowTag),
							new AdcDataOperand(9, colTag));
					} else {
						arrayTag = new AdcArrayTag(operand,
							new AdcDataOperand(9, colTag));
					}
					AdcDataOperand arrayOperand =
						new AdcDataOperand(6, arrayTag);
					operand = arrayOperand;
				}
			} else {
				// Use blank operand if a missing tag is encountered
				operand = new AdcDataOperand();
			}
			setOperand(operand);
		}
		return tag;
	}

	/**
	 * Sets the label text for Amplitude for the operand
	 */
	public final void setAmplitude(Double amplitude) {
		// A null amplitude clears the label instead of showing "null".
		amplitudeLabel.setText(amplitude != null ? amplitude.toString() : "");
	}

	/**
	 * Resets the label Amplitude for the operand
	 */
	public final void resetAmplitude() {
		setAmplitude(0D);
	}

	/**
	 * Enables or disables the tag selector, the colorButton and the amplitude display
	 *
	 */
	public final void setEditable(boolean editable) {
		tagSelector.setEnabled(editable);
		colorButton.setEnabled(editable);
		amplitudePanel.setEnabled(editable);
		amplitudeLabel.setEnabled(editable);
	}

	/**
	 * Clears the operand
	 */
	public final void clear() {
		// Clearing also resets the selector's default value to null.
		setOperand((AdcDataOperand) null);
	}

	@Override
	public final void focusGained(FocusEvent e) {
		// Unused, provided for interface completeness
	}

	@Override
	public final void focusLost(FocusEvent e) {
		Component component;
		if ((component = (Component) e.getSource()) != null) {
			if (component.getParent() instanceof JComboBox) {
				JComboBox box = (JComboBox) component.getParent();

				if (box.getSelectedItem().toString().isEmpty()) {
					setOperand((AdcDataOperand) null);
				}
			}
		}
	}

	@Override
	public final void handle(ValueControl control) {
		if (control != null) {
			AdcDataOperand operand = (AdcDataOperand) control.getValue();
			AdcDataOperand defaultOperand = (AdcDataOperand) control.getDefaultValue();

			final AdcAbstractTag tag = operand != null ? operand.getTag() : null;
			final AdcAbstractTag defaultTag = defaultOperand != null ?
				defaultOperand.getTag() : null;

			final String value = tag != null ? tag.getTagName() : "";
			final String defaultValue = defaultTag != null ? defaultTag.getTagName() : "";

			if (!value.equals(defaultValue)) {
				String newValue = value;
				if (TagUtils.isArrayTag(tag)) {
					newValue = ((AdcArrayTag) tag).getArrayTagRef().getTagName();
				}

				// Set the tag as the operand for the value editor panel
				if (ProjectState.getTagDictionary().containsKey(newValue)) {
					setOperand(operand);

					if (listener instanceof OperandEditor) {
						// Set markChanged flag on the parent object to true
						OperandEditor editor = null;
						(editor = (OperandEditor) listener).markChanged(true);
					}
				}
			}
		}
	}

	/**
	 * Invoked when an action occurs.
	 *
	 * @param e
	 *            the action event
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		Component component;
		if ((component = (Component) e.getSource()) == colorButton) {
			Color newColor = JColorChooser.showDialog(component, "Choose Color",
					component.getBackground());
			if (newColor != null) {
				setColor(newColor);
				component.setBackground(newColor);
			}
		} else if (component == tagSelector.valueField) {
			handle(this.tagSelector);
		}
	}// actionPerformed
}// class ValueEditorPanel
