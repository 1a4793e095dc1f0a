/*
 * Modal dialog for moving a tag: it asks for a new tag number (at least 1, preset to the current
 * one) and, through radio buttons, a target type from the same group as the tag's category. Move
 * parses the number into newTagNumber and the chosen type code into selectedValue before closing;
 * Close only disposes, which leaves both at 0. The caller reads those package-private fields once
 * the dialog is gone. The options come from createOptionsPanel, which maps each button model to
 * its type code in valueMap.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTagDefine;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public final class MoveTagDialog extends BaseDialog implements ActionListener
{
	public MoveTagDialog(Frame frame, int category, int tagNumber)
	{
		super(frame);

		this.category = category;
		this.tagNumber = tagNumber;

		setTitle(ResourceUtil.getText("apps/uilabels/AdcTagnameDb" , "MOVE_TAG_TITLE"));

		setModal(true);

		closeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb" , "CLOSE"));
		closeButton.addActionListener(this);
		showWithButtons(closeButton);

		moveButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb" , "MOVE_TAG_BTN"));
		moveButton.addActionListener(this);
		showWithButtons(moveButton);

		configureDefaultButton(moveButton);
		bindEscapeToClose(closeButton);

		numberField = new BoundedNumberField();
		numberField.setValue(ResourceUtil.getText("apps/uilabels/AdcTagnameDb" , "MOVE_TAG_NUMLINE"));
		numberField.setDefaultValue(new Integer(this.tagNumber));
		numberField.resetMinimum(1);

		FormRowPanel formRowPanel = new FormRowPanel();
		formRowPanel.addRow(numberField.getComponent(), numberField.getPanel());
		getContentPane().add(formRowPanel, BorderLayout.NORTH);

		JPanel container = new JPanel(new GridBagLayout());

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets.top = 11;

		container.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb" , "MOVE_TAG_INFO")), gridBagConstraints);

		gridBagConstraints.gridy++;
		// The heading under the info text names the tag's group, not its own category.
		int group = AdcTagDefine.GetCategory(this.category);
		container.add(new JLabel(TagUtils.getTypeDisplayName(group)), gridBagConstraints);

		gridBagConstraints.gridy++;
		gridBagConstraints.insets.top = 5;
		container.add(createOptionsPanel(), gridBagConstraints);
		getContentPane().add(container, BorderLayout.CENTER);

		pack();
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		if (closeButton == e.getSource())
		{
			dispose();
		}
		else if (moveButton == e.getSource())
		{
			newTagNumber = Integer.parseInt((String)numberField.getValue());
			// The selected button's model is the key into valueMap, which returns the Integer type
			// code stored in createOptionsPanel.
			selectedValue = ((Integer)valueMap.get(buttonGroup.getSelection())).intValue();

			dispose(); 
		}
	}

	private JComponent createOptionsPanel()
	{
		int group = AdcTagDefine.GetCategory(category);
		int types[] = 
			TagUtils.getTypeCodesForGroup(group);
		
		// More than five types are split over two columns
		boolean twoPanels = (types.length > 5);

		int maxPanelSize;
		if (twoPanels)
		{
			// Rounds half up: 7 types give 3 + 1 = 4 rows in the first column.
			maxPanelSize = (types.length / 2) + (types.length % 2);
		}
		else
		{
			maxPanelSize = types.length;
		}

		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBackground(Color.white);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		panel.setBorder(BorderFactory.createEtchedBorder());

		buttonGroup = new ButtonGroup();
		valueMap = new HashMap();
		int numButtons = 0;

		for (int i = 0; (i < types.length); i++)
		{
			// Moves to the second column only once, after maxPanelSize buttons have actually been
			// added; skipped types do not count.
			if (gridBagConstraints.gridx == 0 && numButtons >= maxPanelSize)
			{
				gridBagConstraints.gridx++;
				gridBagConstraints.gridy = 0;
			}

			// Type 1 of group 1001 is offered only when the project type
			// is non-zero (a stage project).
			if (group == 1001 && types[i] == 1 && ProjectState.getProject().getProjectType() == 0)
			{
				continue;
			}

			// Types equal to the tag's own category, and those for which isIoType or
			// isModStatBitsType holds, are not offered.
			if (types[i] == this.category || TagUtils.isIoType(types[i]) || TagUtils.isModStatBitsType(types[i]))
			{
				continue;
			}

			JRadioButton button = new JRadioButton(TagUtils.getTypeLabel(types[i]));
			// The first button actually added starts selected, so Move finds a selection whenever
			// any button exists.
			if (numButtons == 0)
			{
				button.setSelected(true);
			}

			button.setOpaque(false);

			buttonGroup.add(button);
			valueMap.put(button.getModel(), new Integer(types[i]));

			// GridBagLayout copies the constraints on add, so the same object can be moved on for
			// the next button.
			panel.add(button, gridBagConstraints);

			gridBagConstraints.gridy++;

			numButtons++;
		}

		return panel;
	}

	private int category;

	private int tagNumber;

	private JButton moveButton;

	private JButton closeButton;

	private BoundedNumberField numberField;

	private ButtonGroup buttonGroup;

	private HashMap valueMap;

	int newTagNumber;

	int selectedValue;
}
