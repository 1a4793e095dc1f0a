/*
 * Edits an instruction that takes a source string tag, a start index, a character count and a
 * destination string tag, plus a three-way byte swap option. The constructor creates the widgets,
 * lays them out and packs the dialog before setting each field's tag type and the swap group's
 * values. loadFields comes last, so each control is fully configured when the stored values are
 * applied. createItems reports only the four tag fields as operands. The swap group and comment
 * panel take part only through loadFields.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValuedButtonGroup;

public class AdcInst_AEX_Editor extends InstructionDialog {

	public AdcInst_AEX_Editor(Frame f, final AdcInstruction inst) {
		super(f, inst);

		this.swapGroup = new ValuedButtonGroup();
		this.sourcePort = new ValueBrowserField();
		this.commentPanel = new CommentPanel();
		this.sourceLabel = new JLabel();
		this.startIndexLabel = new JLabel();
		this.startIndexPort = new ValueBrowserField();
		this.destLabel = new JLabel();
		this.destPort = new ValueBrowserField();
		this.countPort = new ValueBrowserField();
		this.countLabel = new JLabel();
		this.swapOptionLabel = new JLabel();
		this.noSwapButton = new JRadioButton();
		this.allCharsButton = new JRadioButton();
		// All three swap buttons exist before they join swapGroup below; their stored values come
		// later from setChoices.
		this.allButNullButton = new JRadioButton();

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		this.sourceLabel.setText("Source");

		this.startIndexLabel.setText("Start Index");

		this.destLabel.setText("Destination");

		this.countLabel.setText("Number of Characters");

		this.swapOptionLabel.setText("Byte Swap Option");

		// Joining the group makes the buttons one choice; the order of these add calls does not
		// set their values.
		this.swapGroup.add(this.noSwapButton);
		this.noSwapButton.setText("No Byte Swap");
		// An empty border and zero margins let the radio buttons line up with the labels without
		// padding.
		this.noSwapButton
				.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.noSwapButton.setMargin(new Insets(0, 0, 0, 0));

		this.swapGroup.add(this.allCharsButton);
		this.allCharsButton.setText("All Characters");
		this.allCharsButton.setBorder(BorderFactory
				.createEmptyBorder(0, 0, 0, 0));
		this.allCharsButton.setMargin(new Insets(0, 0, 0, 0));

		this.swapGroup.add(this.allButNullButton);
		this.allButNullButton.setText("All But Null Characters");
		this.allButNullButton.setBorder(BorderFactory.createEmptyBorder(0, 0,
				0, 0));
		this.allButNullButton.setMargin(new Insets(0, 0, 0, 0));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Labels are right-aligned in one column and the ports are left-aligned beside them. The
		// destination sits on the source row, and the swap buttons are indented 10 pixels under
		// their label.
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.LEADING).addGroup(
								layout.createSequentialGroup().addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												layout.createParallelGroup(
														GroupLayout.Alignment.TRAILING)
														.addComponent(
																this.startIndexLabel)
														.addComponent(
																this.countLabel)
														.addComponent(
																this.sourceLabel))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												layout.createParallelGroup(
														GroupLayout.Alignment.LEADING)
														.addComponent(
																this.countPort,
																GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(
																this.startIndexPort,
																GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addGroup(
																layout.createSequentialGroup()
																		.addComponent(
																				this.sourcePort,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(
																				30,
																				30,
																				30)
																		.addComponent(
																				this.destLabel)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				this.destPort,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))))
								.addComponent(this.swapOptionLabel)
								.addGroup(
										layout.createSequentialGroup()
												.addGap(10, 10, 10)
												.addGroup(
														layout.createParallelGroup(
																GroupLayout.Alignment.LEADING)
																.addComponent(
																		this.allCharsButton)
																.addComponent(
																		this.noSwapButton)
																.addComponent(
																		this.allButNullButton)))
								.addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 546, Short.MAX_VALUE))
						.addContainerGap()));

		// Vertically, two columns run side by side: the source, start index and count rows with 28
		// pixels after them on the left, and the destination row on the right. The swap label, the
		// three buttons and, 26 pixels later, the comment panel follow below the taller column.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.LEADING)
								.addGroup(
										layout.createSequentialGroup()
												.addGroup(
														layout.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
																.addComponent(
																		this.sourcePort,
																		GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.addComponent(
																		this.sourceLabel))
												.addPreferredGap(
														LayoutStyle.ComponentPlacement.RELATED)
												.addGroup(
														layout.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
																.addComponent(
																		this.startIndexPort,
																		GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(
																		this.startIndexLabel))
												.addPreferredGap(
														LayoutStyle.ComponentPlacement.RELATED)
												.addGroup(
														layout.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
																.addComponent(
																		this.countPort,
																		GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(
																		this.countLabel))
												.addGap(28, 28, 28))
								.addGroup(
										layout.createSequentialGroup()
												.addGroup(
														layout.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
																.addComponent(
																		this.destPort,
																		GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(
																		this.destLabel))
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.swapOptionLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.noSwapButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.allCharsButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.allButNullButton).addGap(26, 26, 26)
						.addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap()));

		// Packing here sizes the dialog from the layout before any tag types or stored values are
		// applied.
		pack();

		this.commentPanel.bindListeners(this);

		// Source and destination are string tags, input and output respectively, while start index
		// and count are NUMBER_IN tags from tagLookup.
		this.sourcePort.setTypedValue(this.tagLookup, new TagDataTypeMap(
				TagDataType.STRING_IN));
		this.sourcePort.setName("Source");
		this.startIndexPort.setTypedValue(this.tagLookup, new TagDataTypeMap(
				TagDataType.NUMBER_IN));
		this.startIndexPort.setName("Start Index");
		this.countPort.setTypedValue(this.tagLookup, new TagDataTypeMap(
				TagDataType.NUMBER_IN));
		this.countPort.setName("Number of Characters");
		this.destPort.setTypedValue(this.tagLookup, new TagDataTypeMap(
				TagDataType.STRING_OUT));
		this.destPort.setName("Destination");
		// Parallel arrays give No Byte Swap 0, All Characters 1 and All But Null Characters 2.
		// Index in these arrays, not layout position or group order, fixes each button's value.
		JRadioButton[] buttons = new JRadioButton[] { this.noSwapButton,
				this.allCharsButton, this.allButNullButton };
		Integer[] values = new Integer[] {
				Integer.valueOf(0),
				Integer.valueOf(1),
				Integer.valueOf(2) };
		this.swapGroup.setChoices(Arrays.asList(buttons),
				Arrays.asList(values));
		// Keys pair by index with controls. The field labelled Number of Characters is bound under
		// NumberOfBytes, and the swap group's 0, 1 or 2 is bound under SwapType.
		this.loadFields(new Object[][] {
				{ "Comment", "SourceTag", "IndexNumber", "NumberOfBytes",
						"DestTag", "SwapType" },
				{ this.commentPanel, this.sourcePort, this.startIndexPort,
						this.countPort, this.destPort, this.swapGroup } });
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected final Collection createItems() {
		// Order is source, start index, count, destination; the swap group and comment panel are
		// not operands.
		return Arrays.asList(new ModuleView[] { this.sourcePort,
				this.startIndexPort, this.countPort, this.destPort });
	}

	/**
	 * Holds the selected byte swap option as 0, 1 or 2, as set up by setChoices.
	 */
	private ValuedButtonGroup swapGroup;
	private ValueBrowserField destPort;
	private JRadioButton noSwapButton;
	private JRadioButton allButNullButton;
	private JLabel countLabel;
	private JLabel destLabel;
	private JLabel sourceLabel;
	private JRadioButton allCharsButton;
	private ValueBrowserField startIndexPort;
	private CommentPanel commentPanel;
	private JLabel swapOptionLabel;
	private ValueBrowserField sourcePort;
	private ValueBrowserField countPort;
	private JLabel startIndexLabel;
}
