/*
 * Modal dialog for viewing and changing the project's Modbus address options. The constructor
 * builds a grid of labels with their address ranges, two check boxes, and four pairs of
 * single/double mapping radio buttons, then fills the widgets from the project's AdcModbusAddress.
 * When OK is pressed, actionPerformed compares each widget with that stored object and collects
 * only the options that differ. These go, with integer code lists, into a ModbusDefaultsEdit. If
 * the edit applies, it is posted for undo and the dialog closes. Cancel closes without reading the
 * widgets, and Help does nothing.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcModbusAddress;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Modbus Address option Dialog.
 * <P>The following application resources are used:
 * <BL>
 * <LI>apps/uilabels/AdcTagnameDb/OK - OK button.</LI>
 * <LI>apps/uilabels/AdcTagnameDb/CANCEL - Cancel button.</LI>
 * <LI>apps/uilabels/AdcTagnameDb/HELP - Help button.</LI>
 * <LI>apps/uilabels/AdcTagnameDb/MODBUS_TITLE - Dialog title.</LI>
 * </BL>
 */
public final class ModbusAddressDialog
	extends	BaseDialog
	implements	ActionListener
	{
	/**
	 * OK button.
	 */
	private	JButton	okButton;

	/**
	 * Cancel button.
	 */
	private	JButton	cancelButton;

	/**
	 * Help button.
	 */
	private	JButton	helpButton;
	

	/**
	 * Mirrors AdcModbusAddress.getWordSwap; a difference on OK is recorded under the key
	 * "WordSwap" and adds no integer codes.
	 */
	private	JCheckBox	wordSwapBox;

	/**
	 * Mirrors getExceptionOption; a difference on OK is recorded under "ExceptionOption" and, like
	 * word swap, adds no integer codes.
	 */
	private	JCheckBox	exceptionBox;


	/**
	 * Selected when getAnalogInputMapSingleOption is true. On OK only this button's state is read,
	 * because it shares aiGroup with the double button and the constructor always selects one of
	 * the two.
	 */
	private	JRadioButton	analogInputSingleRadio;

	/**
	 * Selected only as the negation of the analog input single option; its own state is never
	 * read, since deselecting the single button through the group implies it.
	 */
	private	JRadioButton	analogInputDoubleRadio;


	/**
	 * Same single/double scheme as the analog input pair, backed by getAnalogOutputMapSingleOption
	 * and grouped in aoGroup.
	 */
	private	JRadioButton	analogOutputSingleRadio;

	/**
	 * Double-mapping partner of analogOutputSingleRadio; set only when the stored option is false
	 * and never read back.
	 */
	private	JRadioButton	analogOutputDoubleRadio;


	/**
	 * Same scheme for getInt32MapSingleOption, grouped in i32Group.
	 */
	private	JRadioButton	int32SingleRadio;

	/**
	 * Double-mapping partner of int32SingleRadio; set only from the constructor and never read.
	 */
	private	JRadioButton	int32DoubleRadio;


	/**
	 * Same scheme for getInt32ArrayMapSingleOption, grouped in i32arrayGroup; a change to this
	 * pair is the only one that adds two integer codes to each list.
	 */
	private	JRadioButton	int32ArraySingleRadio;

	/**
	 * Double-mapping partner of int32ArraySingleRadio; set only from the constructor and never
	 * read.
	 */
	private	JRadioButton	int32ArrayDoubleRadio;


	/**
	 * Initial Address option.
	 */
	private	AdcModbusAddress	modbusAddress;


	/**
	 * Dialog constructor.
	 *
	 * @see		ResourceUtil
	 * @param	parent	Parent frame.
	 */
	public	ModbusAddressDialog(Frame parent)
		{
		// The parent frame goes to BaseDialog before any widget is created, because the button and
		// content calls below rely on the base dialog being set up.
		super(parent);

		GridBagConstraints	constraints;
		JLabel			label;
		JPanel			panel;

		// Initialize dialog variables.
		setTitle(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"MODBUS_TITLE"));
		// Being modal, the dialog blocks input to other windows until it is disposed by Cancel or
		// by a successful OK.
		setModal(true);

		// Create button bar buttons.
		okButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"OK"));
		// All three buttons report to this dialog's actionPerformed, which tells them apart by
		// comparing the event source with each field reference.
		okButton.addActionListener(this);
		showWithButtons(okButton);
		configureDefaultButton(okButton);

		cancelButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"CANCEL"));
		cancelButton.addActionListener(this);
		showWithButtons(cancelButton);
		bindEscapeToClose(cancelButton);

		helpButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"HELP"));
		helpButton.addActionListener(this);
		showWithButtons(helpButton);

		// Create widget panel.
		panel = new JPanel(new GridBagLayout());

		// A single constraints object is reused and mutated for every cell. GridBagLayout keeps
		// its own copy on each add, so later changes don't move components that are already
		// placed. The cell layout is: column 0 radios, column 1 left labels, column 2 left ranges,
		// column 3 right labels, column 5 right ranges.
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.insets.top = 2;
		constraints.insets.bottom = 4;
		constraints.insets.left = 6;
		constraints.anchor = GridBagConstraints.LINE_START;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"AUTO_ASSIGN_TITLE"));
		// The title spans columns 0 to 2 of row 0. Moving gridx by 3 puts the check box panel at
		// column 3, and because gridwidth is still 3 it spans columns 3 to 5.
		constraints.gridwidth = 3;
		panel.add(label, constraints);
		constraints.gridx += 3;

		exceptionBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"NO_EXCEPTION"));

		wordSwapBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"WORD_SWAP"));

		JPanel	checkboxPanel = new JPanel(new BorderLayout());
		checkboxPanel.add(exceptionBox, BorderLayout.NORTH);
		checkboxPanel.add(wordSwapBox, BorderLayout.CENTER);
		// The etched border plus a 5-pixel empty border frames the two check boxes as one group
		// beside the title.
		checkboxPanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createEtchedBorder(),
			BorderFactory.createEmptyBorder(5, 5, 5, 5)));

		// HORIZONTAL fill set here stays in force for the bit labels in column 1 until the first
		// separator resets fill to NONE.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(checkboxPanel, constraints);

		// From row 1 on, the top and bottom insets drop to zero so the label rows sit close
		// together, while the 6-pixel left inset stays.
		constraints.gridx = 1;
		constraints.gridy++;
		constraints.insets.top = 0;
		constraints.insets.bottom = 0;
		constraints.gridwidth = 1;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"DI_BITS_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"DO_BITS_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"MOD_STAT_BITS_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BITS_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BITS_1D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BITS_2D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		// Stage bits, only shown in stage mode 1
		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"STAGE_BITS_LBL"));
		// The stage bits label is always created but added only for project type 1. The range
		// column repeats the same test, so both columns gain or lose the row together. With type 1
		// the stage row takes row 7 and the system bits move to row 8.
		if( ProjectState.getProject().getProjectType() == 1 )
			{
			panel.add(label, constraints);
			constraints.gridy++;
			}

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"SYS_BITS_LBL"));
		// The system bit and coil rows, and their ranges, are drawn in red.
		label.setForeground(Color.red);
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"SYS_COILS_LBL"));
		label.setForeground(Color.red);
		panel.add(label, constraints);
		constraints.gridy++;

		// The separator spans columns 0 to 2 at the row after the system coils (row 9 without the
		// stage row).
		constraints.gridwidth = 3;
		constraints.gridx = 0;

		// Separator
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new SeparatorLine(), constraints);

		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;

		constraints.gridwidth = 1;
		constraints.gridy++;
		constraints.gridx = 1;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"AI_INT32_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		ButtonGroup	aiGroup;

		aiGroup = new ButtonGroup();
		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"MAP_SINGLE"));
		// Each radio button sits in column 0 with its MAP_SINGLE or MAP_DOUBLE caption in column
		// 1, one row per button; the ButtonGroup keeps the two choices exclusive.
		analogInputSingleRadio = new JRadioButton();
		aiGroup.add(analogInputSingleRadio);

		constraints.gridx = 0;
		panel.add(analogInputSingleRadio, constraints);
		constraints.gridx++;
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"MAP_DOUBLE"));
		analogInputDoubleRadio = new JRadioButton();
		aiGroup.add(analogInputDoubleRadio);

		constraints.gridx = 0;
		panel.add(analogInputDoubleRadio, constraints);
		constraints.gridx++;
		panel.add(label, constraints);
		constraints.gridy++;


		// gridx returns to column 1 so the AO heading lines up under the AI heading rather than in
		// the radio column.
		constraints.gridx = 1;
		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"AO_INT32_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		ButtonGroup	aoGroup;

		aoGroup = new ButtonGroup();
		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"MAP_SINGLE"));
		analogOutputSingleRadio = new JRadioButton();
		aoGroup.add(analogOutputSingleRadio);

		constraints.gridx = 0;
		panel.add(analogOutputSingleRadio, constraints);
		constraints.gridx++;
		panel.add(label, constraints);

		constraints.gridx = 0;
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"MAP_DOUBLE"));
		analogOutputDoubleRadio = new JRadioButton();
		aoGroup.add(analogOutputDoubleRadio);

		panel.add(analogOutputDoubleRadio, constraints);
		constraints.gridx++;
		panel.add(label, constraints);
		constraints.gridy++;


		// INT32_LBL lands in column 1 because the preceding gridx++ left gridx at 1; the same
		// holds for the 1D and 2D rows that follow.
		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"INT32_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		ButtonGroup	i32Group;

		i32Group = new ButtonGroup();
		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"MAP_SINGLE"));
		int32SingleRadio = new JRadioButton();
		i32Group.add(int32SingleRadio);

		constraints.gridx = 0;
		panel.add(int32SingleRadio, constraints);
		constraints.gridx++;
		panel.add(label, constraints);

		constraints.gridx = 0;
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"MAP_DOUBLE"));
		int32DoubleRadio = new JRadioButton();
		i32Group.add(int32DoubleRadio);

		panel.add(int32DoubleRadio, constraints);
		constraints.gridx++;
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"INT32_1D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"INT32_2D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		// The array radio pair follows the INT32 1D and 2D rows, so one choice covers both array
		// label rows; without the stage row, this pair sits on rows 21 and 22.
		ButtonGroup	i32arrayGroup;

		i32arrayGroup = new ButtonGroup();
		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"MAP_SINGLE"));
		int32ArraySingleRadio = new JRadioButton();
		i32arrayGroup.add(int32ArraySingleRadio);

		constraints.gridx = 0;
		panel.add(int32ArraySingleRadio, constraints);
		constraints.gridx++;
		panel.add(label, constraints);

		constraints.gridx = 0;
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"MAP_DOUBLE"));
		int32ArrayDoubleRadio = new JRadioButton();
		i32arrayGroup.add(int32ArrayDoubleRadio);

		panel.add(int32ArrayDoubleRadio, constraints);
		constraints.gridx++;
		panel.add(label, constraints);
		constraints.gridy++;

		// The separator after the array radios takes row 23 without the stage row, and the float32
		// labels then fill rows 24 to 28.
		constraints.gridwidth = 3;
		constraints.gridx = 0;

		// Separator
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new SeparatorLine(), constraints);

		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;

		constraints.gridwidth = 1;
		constraints.gridy++;
		constraints.gridx = 1;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"AI_FLOAT32_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"AO_FLOAT32_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"FLOAT32_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"FLOAT32_1D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"FLOAT32_2D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;


		// The right half restarts at row 1, next to the first left rows, in column 3.
		constraints.gridy = 1;
		constraints.gridx = 3;
		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"INT16_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"INT16_1D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"INT16_2D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"SYS_INT16_RW_LBL"));
		label.setForeground(Color.red);
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"SYS_INT16_RO_LBL"));
		label.setForeground(Color.red);
		panel.add(label, constraints);
		constraints.gridy++;

		// This separator spans columns 3 to 5; the labels after it use width 2, so they span
		// columns 3 and 4 and leave column 5 for their ranges.
		constraints.gridwidth = 3;

		// Separator
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new SeparatorLine(), constraints);

		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;

		constraints.gridwidth = 2;
		constraints.gridy++;
		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"UINT16_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"UINT16_1D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"UINT16_2D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		constraints.gridwidth = 3;

		// Separator
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new SeparatorLine(), constraints);

		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;

		constraints.gridwidth = 2;
		constraints.gridy++;
		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"HEX16_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"HEX16_1D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"HEX16_2D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		constraints.gridwidth = 3;

		// Separator
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new SeparatorLine(), constraints);

		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;

		constraints.gridwidth = 2;
		constraints.gridy++;
		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"BCD16_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"BCD16_1D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"BCD16_2D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		constraints.gridwidth = 3;

		// Separator
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new SeparatorLine(), constraints);

		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;

		constraints.gridwidth = 2;
		constraints.gridy++;
		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"BCD32_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"BCD32_1D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"BCD32_2D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		constraints.gridwidth = 3;

		// Separator
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new SeparatorLine(), constraints);

		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;

		constraints.gridwidth = 2;
		constraints.gridy++;
		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"STRING_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"STRING_1D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"STRING_2D_LBL"));
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"SYS_STRING_LBL"));
		label.setForeground(Color.red);
		panel.add(label, constraints);
		constraints.gridy++;

		label  = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
					"MOD_SYS_STR_NOTE"));
		// The note row has no range label; the range column stops at the system string row.
		panel.add(label, constraints);

		// The range column for the left half starts at row 1 in column 2, with LINE_END anchoring
		// so the values line up on the right edge.
		constraints.gridy = 1;
		constraints.gridx = 2;
		constraints.anchor = GridBagConstraints.LINE_END;
		constraints.gridwidth = 1;


		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"DI_BITS_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"DO_BITS_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"MOD_STAT_BITS_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BITS_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BITS_1D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BITS_2D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		// This must match the stage test used for the label column. Otherwise, every range below
		// it would sit one row away from its label.
		if( ProjectState.getProject().getProjectType() == 1 )
			{
			label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
				"STAGE_BITS_RANGE"));
			panel.add(label, constraints);
			constraints.gridy++;
			}

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"SYS_BITS_RANGE"));
		label.setForeground(Color.red);
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"SYS_COILS_RANGE"));
		label.setForeground(Color.red);
		panel.add(label, constraints);

		// Steps of 2 and 3 skip the separator and radio rows. Without the stage row, the ranges
		// land on rows 10, 13, 16 and 19, matching the AI, AO and INT32 headings and the INT32 1D
		// row.
		constraints.gridy+=2;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"AI_INT32_RANGE"));
		panel.add(label, constraints);
		constraints.gridy+=3;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"AO_INT32_RANGE"));
		panel.add(label, constraints);
		constraints.gridy+=3;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"INT32_RANGE"));
		panel.add(label, constraints);
		constraints.gridy+=3;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"INT32_1D_RANGLE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"INT32_2D_RANGE"));
		panel.add(label, constraints);

		// A step of 4 skips the two array radio rows and the separator, placing AI_FLOAT32_RANGE
		// on row 24 beside its label.
		constraints.gridy+=4;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"AI_FLOAT32_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"AO_FLOAT32_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"FLOAT32_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"FLOAT32_1D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"FLOAT32_2D_RANGE"));
		panel.add(label, constraints);

		constraints.gridy = 1;
		constraints.gridx = 5;
		// The right inset is added only for column 5, giving the last column a margin on the right
		// edge; it also applies to every later range label.
		constraints.insets.right = 6;
		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"INT16_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"INT16_1D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"INT16_2D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"SYS_INT16_RW_RANGE"));
		label.setForeground(Color.red);
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"SYS_INT16_RO_RANGE"));
		label.setForeground(Color.red);
		panel.add(label, constraints);

		// Each step of 2 skips one separator. For example, UINT16 ranges start at row 7 and HEX16
		// ranges at row 11, matching the right label column.
		constraints.gridy+=2;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"UINT16_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"UINT16_1D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"UINT16_2D_RANGE"));
		panel.add(label, constraints);

		constraints.gridy+=2;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"HEX16_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"HEX16_1D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"HEX16_2D_RANGE"));
		panel.add(label, constraints);

		constraints.gridy+=2;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BCD16_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BCD16_1D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BCD16_2D_RANGE"));
		panel.add(label, constraints);

		constraints.gridy+=2;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BCD32_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BCD32_1D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"BCD32_2D_RANGE"));
		panel.add(label, constraints);

		constraints.gridy+=2;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"STRING_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"STRING_1D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"STRING_2D_RANGE"));
		panel.add(label, constraints);
		constraints.gridy++;

		label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"SYS_STRING_RANGE"));
		label.setForeground(Color.red);
		panel.add(label, constraints);

		// Add widget panel to the dialog
		getContentPane().add(panel, BorderLayout.CENTER);

		// Packing before the widgets are filled is fine because the size depends only on the
		// labels and components, not on which buttons are selected.
		pack();

		AdcModbusAddress	address;

		// The options object is read once, when the dialog opens. The same reference is kept for
		// the comparison on OK and is passed to ModbusDefaultsEdit.
		address = ProjectState.getProject().getModbusAddrOption();

		// This field holds the baseline against which actionPerformed detects changes.
		this.modbusAddress = address;

		// A true option selects the single button and false selects the double one, so exactly one
		// button of each pair starts selected.
		if( address.getAnalogInputMapSingleOption() == true )
			{
			analogInputSingleRadio.setSelected(true);
			}
		else
			{
			analogInputDoubleRadio.setSelected(true);
			}

		// Same rule for the analog output pair: true selects single, false selects double.
		if( address.getAnalogOutputMapSingleOption() == true )
			{
			analogOutputSingleRadio.setSelected(true);
			}
		else
			{
			analogOutputDoubleRadio.setSelected(true);
			}

		// Same rule for the int32 pair.
		if( address.getInt32MapSingleOption() == true )
			{
			int32SingleRadio.setSelected(true);
			}
		else
			{
			int32DoubleRadio.setSelected(true);
			}

		// Same rule for the int32 array pair.
		if( address.getInt32ArrayMapSingleOption() == true )
			{
			int32ArraySingleRadio.setSelected(true);
			}
		else
			{
			int32ArrayDoubleRadio.setSelected(true);
			}

		// The check boxes take the stored booleans directly.
		wordSwapBox.setSelected(address.getWordSwap());
		exceptionBox.setSelected(address.getExceptionOption());
		}

	/**
	 * Handle button press events.
	 *
	 * @param	event	Generated event.
	 */
	@Override
	public final void actionPerformed(ActionEvent event)
		{
		// Handle close button.
		if( event.getSource() == cancelButton )
			{
			// Cancel closes without reading any widget or creating an edit, so the project options
			// stay as they were.
			dispose();
			return;
			}
		// Three outputs are built for the edit: a map from option name to its new Boolean value,
		// and two lists of integer codes. Both lists receive the same codes in every branch.
		if( event.getSource() == okButton )
			{
			boolean				editOk;
			HashMap				options;
			ModbusDefaultsEdit	edit;
			ArrayList			ranges, rtm;
			AdcProject			project;

			// Only options whose widget differs from the stored value are put in the map. If
			// nothing changed, the map and both lists stay empty, but an edit is still built and
			// applied.
			options = new HashMap();
			ranges = new ArrayList();
			rtm = new ArrayList();

			project = ProjectState.getProject();

			// Example: if the stored analog input option is true and the user picked double,
			// isSelected returns false. The values differ, so the map gets
			// AnalogInputMapSingleOption=false and both lists get 41.
			if( modbusAddress.getAnalogInputMapSingleOption() 
				!= analogInputSingleRadio.isSelected() )
				{
				options.put("AnalogInputMapSingleOption",
					analogInputSingleRadio.isSelected());
				ranges.add(new Integer(41));
				rtm.add(new Integer(41));
				}

			// Same comparison for analog output, contributing code 42 when it differs.
			if( modbusAddress.getAnalogOutputMapSingleOption() 
				!= analogOutputSingleRadio.isSelected() )
				{
				options.put("AnalogOutputMapSingleOption",
					analogOutputSingleRadio.isSelected());
				ranges.add(new Integer(42));
				rtm.add(new Integer(42));
				}

			// Same comparison for int32, contributing code 43 when it differs.
			if( modbusAddress.getInt32MapSingleOption() 
				!= int32SingleRadio.isSelected() )
				{
				options.put("Int32MapSingleOption",
					int32SingleRadio.isSelected());
				ranges.add(new Integer(43));
				rtm.add(new Integer(43));
				}

			// An int32 array change adds two codes, 45 and 46, to each list.
			if( modbusAddress.getInt32ArrayMapSingleOption() 
				!= int32ArraySingleRadio.isSelected() )
				{
				options.put("Int32ArrayMapSingleOption",
					int32ArraySingleRadio.isSelected());
				ranges.add(new Integer(45));
				ranges.add(new Integer(46));
				rtm.add(new Integer(45));
				rtm.add(new Integer(46));
				}

			// Check box changes update only the map; no codes are added for word swap or
			// exception.
			if( modbusAddress.getWordSwap() 
				!= wordSwapBox.isSelected() )
				{
				options.put("WordSwap",
					wordSwapBox.isSelected());
				}

			if( modbusAddress.getExceptionOption() 
				!= exceptionBox.isSelected() )
				{
				options.put("ExceptionOption",
					exceptionBox.isSelected());
				}

			// The project, the original options object, both code lists and the map of changes all
			// go to the edit, which applies them.
			edit = new ModbusDefaultsEdit(project, modbusAddress, ranges,
				rtm, options);
			// The boolean result decides both what happens next and whether the dialog stays open.
			editOk = edit.apply();

			// Remember edit.
			if( editOk )
				{
				// The edit is posted for undo only after a successful apply, so a failed attempt
				// leaves nothing to undo.
				UndoRedoManager.postEdit(edit);
				}

			// On failure the dialog stays open with the user's choices intact, so they can adjust
			// and press OK again or cancel.
			if( editOk )
				{
				// Exit dialog.
				dispose();
				}
			// Returning here keeps the OK event from reaching the help test below.
			return;
			}
		// Help button has no action.
		if( event.getSource() == helpButton )
			{
			// The help button is wired to this listener but returns without doing anything.
			return;
			}
		}
	}
