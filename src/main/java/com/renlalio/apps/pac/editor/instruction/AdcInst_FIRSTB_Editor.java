/*
 * Builds a Swing dialog for editing a FIRSTB instruction. It has eight boolean input fields (Bit 1
 * to Bit 8), an Off/On choice mapped to 0/1, a boolean "First Bit Detected" output, a numeric
 * "First Bit Number" output and a comment panel. The constructor creates and lays out the widgets,
 * packs the window, types each operand field through the inherited tagLookup, and then passes
 * loadFields two parallel rows of keys and components. isInputValid rejects the input when fewer
 * than two bit fields hold a value. getItems reports the two outputs plus only the bit fields that
 * are filled, while createItems reports every operand field.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValuedButtonGroup;

/**
 * Class file for FIRSTB program element.
 */
public class AdcInst_FIRSTB_Editor extends InstructionDialog
{
	/**
	 * Pairs the Off and On radio buttons with the integers 0 and 1, which are set in the
	 * constructor. It is loaded under the "FirstBitType" key, so the selected button stands for a
	 * number rather than a boolean.
	 */
	private ValuedButtonGroup buttonGroup;
	/**
	 * Boolean output operand, typed BOOLEAN_OUT and bound to the "FirstDetected" key; getItems
	 * always includes it, whether or not it holds a value.
	 */
	private ValueBrowserField firstBitDetectedOperand;
	/**
	 * Numeric output operand, typed NUMBER_OUT and bound to the "FirstNumber" key; like the other
	 * output, it is always included in getItems.
	 */
	private ValueBrowserField firstBitNumberOperand;
	private JLabel firstBitNumberLabel;
	private JLabel firstBitDetectedLabel;
	private JLabel firstBitLabel;
	/**
	 * These two buttons are the only members of buttonGroup. Their empty borders and zero margins
	 * let them sit tight against the First Bit label on the same row.
	 */
	private JRadioButton offButton;
	private JRadioButton onButton;
	private CommentPanel commentPanel;
	/**
	 * The eight boolean input operands, keyed Bit1 to Bit8. Any one may be left empty, but
	 * isInputValid needs at least two of them to hold a value.
	 */
	private ValueBrowserField bit1Operand;
	private ValueBrowserField bit2Operand;
	private ValueBrowserField bit3Operand;
	private ValueBrowserField bit4Operand;
	private ValueBrowserField bit5Operand;
	private ValueBrowserField bit6Operand;
	private ValueBrowserField bit7Operand;
	private ValueBrowserField bit8Operand;
	private JLabel bit1Label;
	private JLabel bit2Label;
	private JLabel bit3Label;
	private JLabel bit4Label;
	private JLabel bit5Label;
	private JLabel bit6Label;
	private JLabel bit7Label;
	private JLabel bit8Label;

	/**
	 * Every widget is created before the layout calls, because those calls add each field by
	 * reference and so it must already exist.
	 */
	public AdcInst_FIRSTB_Editor(Frame owner, AdcInstruction documentElement)
	{
		super(owner, documentElement);

		this.buttonGroup = new ValuedButtonGroup();
		this.bit1Operand = new ValueBrowserField();
		this.commentPanel = new CommentPanel();
		this.bit1Label = new JLabel();
		this.firstBitNumberLabel = new JLabel();
		this.firstBitNumberOperand = new ValueBrowserField();
		this.firstBitDetectedOperand = new ValueBrowserField();
		this.firstBitDetectedLabel = new JLabel();
		this.firstBitLabel = new JLabel();
		this.offButton = new JRadioButton();
		this.onButton = new JRadioButton();
		this.bit2Operand = new ValueBrowserField();
		this.bit3Operand = new ValueBrowserField();
		this.bit4Operand = new ValueBrowserField();
		this.bit5Operand = new ValueBrowserField();
		this.bit6Operand = new ValueBrowserField();
		this.bit7Operand = new ValueBrowserField();
		this.bit8Operand = new ValueBrowserField();
		this.bit2Label = new JLabel();
		this.bit3Label = new JLabel();
		this.bit4Label = new JLabel();
		this.bit5Label = new JLabel();
		this.bit6Label = new JLabel();
		this.bit7Label = new JLabel();
		this.bit8Label = new JLabel();

		// Closing the window disposes of the dialog instead of only hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		this.bit1Label.setText("Bit 1");
		this.firstBitNumberLabel.setText("First Bit Number");
		this.firstBitDetectedLabel.setText("First Bit Detected");
		this.firstBitLabel.setText("First Bit");

		this.buttonGroup.add(this.offButton);
		this.offButton.setText("Off");
		this.offButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.offButton.setMargin(new Insets(0, 0, 0, 0));

		this.buttonGroup.add(this.onButton);
		this.onButton.setText("On");
		this.onButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.onButton.setMargin(new Insets(0, 0, 0, 0));

		this.bit2Label.setText("Bit 2");
		this.bit3Label.setText("Bit 3");
		this.bit4Label.setText("Bit 4");
		this.bit5Label.setText("Bit 5");
		this.bit6Label.setText("Bit 6");
		this.bit7Label.setText("Bit 7");
		this.bit8Label.setText("Bit 8");

		// Horizontally, the First Bit row, the Bit 1 to Bit 6 rows and the Bit 7 and Bit 8 rows
		// share one left edge. The First Bit Detected and First Bit Number labels and fields sit
		// 30 pixels to the right of the Bit 1 and Bit 2 fields, with their labels right-aligned.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// Only the comment panel can stretch.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(layout.createSequentialGroup().addComponent(this.firstBitLabel).addGap(15, 15, 15).addComponent(this.offButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.onButton)).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.bit1Label).addComponent(this.bit2Label).addComponent(this.bit3Label).addComponent(this.bit4Label).addComponent(this.bit5Label).addComponent(this.bit6Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.bit6Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.bit5Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.bit1Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.bit2Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(30, 30, 30).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.firstBitDetectedLabel).addComponent(this.firstBitNumberLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.firstBitNumberOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.firstBitDetectedOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addComponent(this.bit3Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.bit4Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.bit8Label).addComponent(this.bit7Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.bit8Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.bit7Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
		// Vertically, the left column stacks the eight bit rows and then the First Bit row, and
		// the two output rows stand in a parallel column from the top. The comment panel comes 30
		// pixels below whichever column is taller. The Bit 1 and Bit 2 labels are fixed at 21
		// pixels high and the First Bit label at 29.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bit1Label, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addComponent(this.bit1Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bit2Label, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addComponent(this.bit2Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bit3Label).addComponent(this.bit3Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(7, 7, 7).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bit4Label).addComponent(this.bit4Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bit5Label).addComponent(this.bit5Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bit6Label).addComponent(this.bit6Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bit7Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.bit7Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bit8Operand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.bit8Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstBitLabel, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE).addComponent(this.onButton).addComponent(this.offButton))).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstBitDetectedLabel).addComponent(this.firstBitDetectedOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstBitNumberOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.firstBitNumberLabel)))).addGap(30, 30, 30).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

		// Sizes the window to the preferred sizes of the components just laid out.
		this.pack();
		this.commentPanel.bindListeners(this);

		// Every bit input gets the BOOLEAN_IN type through the inherited tagLookup. setName gives
		// each field the same text its label shows.
		this.bit1Operand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.bit1Operand.setName("Bit 1");
		this.bit2Operand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.bit2Operand.setName("Bit 2");
		this.bit3Operand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.bit3Operand.setName("Bit 3");
		this.bit4Operand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.bit4Operand.setName("Bit 4");
		this.bit5Operand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.bit5Operand.setName("Bit 5");
		this.bit6Operand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.bit6Operand.setName("Bit 6");
		this.bit7Operand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.bit7Operand.setName("Bit 7");
		this.bit8Operand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.bit8Operand.setName("Bit 8");
		// The outputs are typed differently from the inputs: the detected flag is BOOLEAN_OUT and
		// the bit number is NUMBER_OUT.
		this.firstBitDetectedOperand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.firstBitDetectedOperand.setName("First Bit Detected");
		this.firstBitNumberOperand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.firstBitNumberOperand.setName("First Bit Number");
		// The button list and the value list are matched by position, so offButton maps to 0 and
		// onButton maps to 1. Reordering one list without the other would swap what the choice
		// means.
		this.buttonGroup.setChoices(Arrays.asList(new JRadioButton[]{this.offButton, this.onButton}), Arrays.asList(new Integer[]{0, 1}));

		// The first row holds twelve keys and the second row holds twelve components at the same
		// positions. For example, "Bit1" sits at index 2 beside bit1Operand, and "FirstNumber"
		// sits at index 11 beside firstBitNumberOperand. Adding or moving a field needs the same
		// edit in both rows.
		this.loadFields(new Object[][]{{"Comment", "FirstBitType", "Bit1", "Bit2", "Bit3", "Bit4", "Bit5", "Bit6", "Bit7", "Bit8", "FirstDetected", "FirstNumber"}, {this.commentPanel, this.buttonGroup, this.bit1Operand, this.bit2Operand, this.bit3Operand, this.bit4Operand, this.bit5Operand, this.bit6Operand, this.bit7Operand, this.bit8Operand, this.firstBitDetectedOperand, this.firstBitNumberOperand}});

		// Links the tooltip of the comment panel's help button to the instruction being edited.
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Counts the bit fields whose getValue is non-null and accepts the input only at two or more.
	 * With Bit1 and Bit5 set, the count is 2 and the method returns true. With only Bit3 set, the
	 * count is 1, so it shows the error dialog and returns false. The output fields and the Off/On
	 * choice are never checked here.
	 */
	@Override
	protected final boolean isInputValid()
	{
		boolean isValid = false;

		int valueCount = 0;
		if (this.bit1Operand.getValue() != null)
		{
			valueCount++;
		}
		if (this.bit2Operand.getValue() != null)
		{
			valueCount++;
		}
		if (this.bit3Operand.getValue() != null)
		{
			valueCount++;
		}
		if (this.bit4Operand.getValue() != null)
		{
			valueCount++;
		}
		if (this.bit5Operand.getValue() != null)
		{
			valueCount++;
		}
		if (this.bit6Operand.getValue() != null)
		{
			valueCount++;
		}
		if (this.bit7Operand.getValue() != null)
		{
			valueCount++;
		}
		if (this.bit8Operand.getValue() != null)
		{
			valueCount++;
		}
		isValid = valueCount >= 2;

		if (isValid == false)
		{
			// showMessageDialog is modal, so false is returned only after the user closes the
			// error box.
			JOptionPane.showMessageDialog(this, "<html>At least two of the following MUST be defined:<br><br>Bit1 - Bit8</html/>", "Error", JOptionPane.ERROR_MESSAGE);
		}
		return isValid;
	}

	/**
	 * Always starts with the two outputs, then adds only the bit fields that hold a value, in Bit1
	 * to Bit8 order. With Bit2 and Bit7 set, the result is firstBitDetected, firstBitNumber, bit2,
	 * bit7. Empty bit fields are left out here, unlike in createItems.
	 */
	@Override
	protected final Collection getItems()
	{
		// A new list is built on every call, so its contents reflect the field values at that
		// moment.
		Collection items = new ArrayList();
		items.add(this.firstBitDetectedOperand);
		items.add(this.firstBitNumberOperand);
		if (this.bit1Operand.getValue() != null)
		{
			items.add(this.bit1Operand);
		}
		if (this.bit2Operand.getValue() != null)
		{
			items.add(this.bit2Operand);
		}
		if (this.bit3Operand.getValue() != null)
		{
			items.add(this.bit3Operand);
		}
		if (this.bit4Operand.getValue() != null)
		{
			items.add(this.bit4Operand);
		}
		if (this.bit5Operand.getValue() != null)
		{
			items.add(this.bit5Operand);
		}
		if (this.bit6Operand.getValue() != null)
		{
			items.add(this.bit6Operand);
		}
		if (this.bit7Operand.getValue() != null)
		{
			items.add(this.bit7Operand);
		}
		if (this.bit8Operand.getValue() != null)
		{
			items.add(this.bit8Operand);
		}
		return items;
	}

	/**
	 * Returns all ten operand fields, outputs first and then Bit1 to Bit8, whether or not they
	 * hold a value. The comment panel and the button group are not included.
	 */
	@Override
	protected final Collection createItems()
	{
		Collection items = new ArrayList();
		items.add(this.firstBitDetectedOperand);
		items.add(this.firstBitNumberOperand);
		items.add(this.bit1Operand);
		items.add(this.bit2Operand);
		items.add(this.bit3Operand);
		items.add(this.bit4Operand);
		items.add(this.bit5Operand);
		items.add(this.bit6Operand);
		items.add(this.bit7Operand);
		items.add(this.bit8Operand);
		return items;
	}
}
