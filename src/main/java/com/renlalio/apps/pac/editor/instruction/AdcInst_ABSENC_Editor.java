/*
 * Edits an encoder-input instruction in a dialog. The dialog has an output port for a number tag,
 * a two-button encoder type choice held as 0 or 1, an encoder-counts combo, and a twelve-row table
 * pairing a bit number with a boolean input tag. The constructor builds and lays out the widgets,
 * wires their tag types, choices and table editors, and only then lets loadFields fill them from
 * the instruction. createItems reports the output port plus the table's Input column. getItems
 * sizes its operand list from the encoder count currently selected and takes per-bit defaults from
 * the same table, so the combo and table are the state both depend on.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_ABSENC;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import unnamed.AbsencEditorNoOpListener;
import unnamed.AbsencEditorRepaintListener;
import unnamed.AbsencEditorTableModel;
import unnamed.CommentPanel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.InstAbsencCellRenderer;
import unnamed.InstrCellEditor;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.NumberField;
import unnamed.OperandComboBox;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

public class AdcInst_ABSENC_Editor extends InstructionDialog {


	/**
	 * Returns a one-element collection holding the bit table itself, which neither getItems nor
	 * createItems includes; they hold only operands drawn from its Input column.
	 */
	@Override
	protected final Collection getExtraItems() {
		return Arrays.asList(this.bitTable);
	}

	/**
	 * Slot 0 is always the output port and slots 1..n are new boolean-input combos, where n is
	 * what AdcInst_ABSENC.getBitCounts derives from the selected count. For example, if it returns
	 * 10, the array has 11 entries and table rows 0 to 9 supply the defaults. The combo must hold
	 * an Integer, since the cast result is unboxed into an int.
	 */
	@Override
	protected final Collection getItems() {
		int bitCounts = AdcInst_ABSENC
				.getBitCounts((Integer) this.encoderCountsCombo.getValue());
		ModuleView[] moduleViews = new ModuleView[bitCounts + 1];

		moduleViews[0] = this.outputPort;
		// one boolean input operand per encoder bit, defaulted from the table
		for(int i = 0; i < bitCounts; i++) {
			OperandComboBox bitOperand = new OperandComboBox();
			bitOperand.setSources(tagLookup,new TagDataTypeMap(TagDataType.BOOLEAN_IN));
			bitOperand.setName("Input Bit Number " + (i+1));
			// Column 1 is the "Input" column, so each new combo starts with the tag entered on
			// that bit's row, while its name counts from 1 for row 0.
			bitOperand.setDefaultValue(this.bitTable.getValueAt(i,1));
			moduleViews[i+1] = bitOperand;
		}

		return Arrays.asList(moduleViews);
	}

	/**
	 * Unlike getItems, this ignores the selected encoder count: it returns the output port
	 * followed by whatever getColumnOperands yields for the Input column.
	 */
	@Override
	protected final Collection createItems() {
		List items = new ArrayList();
		items.add(this.outputPort);
		items.addAll(this.bitTable.getColumnOperands(1));
		return items;
	}

	/**
	 * Needs both table columns to exist in the column model, which is why the constructor calls it
	 * only after setModel has installed the two-column model.
	 */
	private void configureTable() {
		this.bitTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Array index matches column index: the number field edits "Bit Number" and the browser
		// limited to BOOLEAN_IN tags edits "Input". The same two instances go to setItems and to
		// the cell editors below.
		ValueControl[] fields = new ValueControl[] {
				new NumberField(),
				new ValueBrowserField(this.tagLookup, new TagDataTypeMap(
						TagDataType.BOOLEAN_IN)) };

		this.bitTable.setItems(fields);

		// New widths are fractions of the current total, with integer division. Two 75-pixel
		// columns give a sum of 150, so the bit number column gets 16 and the input column 75,
		// about 61 percent of the total between them.
		int sum = 0;
		TableColumnModel tcm = this.bitTable.getColumnModel();
		List cs = Collections.list(tcm.getColumns());
		for (Iterator i = cs.iterator(); i.hasNext();) {
			int size = ((TableColumn) i.next()).getPreferredWidth();
			sum += size;
		}
		tcm.getColumn(0).setPreferredWidth(sum / 9);
		tcm.getColumn(1).setPreferredWidth(sum / 2);

		tcm.getColumn(0).setCellEditor(new InstrCellEditor(this, fields[0]));
		tcm.getColumn(0).setCellRenderer(new InstAbsencCellRenderer(this));
		tcm.getColumn(1).setCellEditor(new InstrCellEditor(this, fields[1]));
		tcm.getColumn(1).setCellRenderer(new InstAbsencCellRenderer(this));
		this.bitTable.paintReadOnlyBackground = false;
	}

	public AdcInst_ABSENC_Editor(Frame f, final AdcInstruction inst) {
		super(f, inst);
		this.encoderTypeGroup = new ValuedButtonGroup();
		this.outputPort = new ValueBrowserField();
		this.commentPanel = new CommentPanel();
		this.grayCodeButton = new JRadioButton();
		this.binaryButton = new JRadioButton();
		this.encoderTypeLabel = new JLabel();
		this.encoderCountsLabel = new JLabel();
		this.outputLabel = new JLabel();
		this.tableScrollPane = new JScrollPane();
		this.bitTable = new EditableTable();
		this.encoderCountsCombo = new ValueComboBox();

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		this.encoderTypeGroup.add(this.grayCodeButton);
		this.grayCodeButton.setText("Gray Code");
		this.grayCodeButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,
				0));
		this.grayCodeButton.setMargin(new Insets(0, 0, 0, 0));

		this.encoderTypeGroup.add(this.binaryButton);
		this.binaryButton.setText("Binary");
		this.binaryButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.binaryButton.setMargin(new Insets(0, 0, 0, 0));

		this.encoderTypeLabel.setText("Encoder Type");

		this.encoderCountsLabel.setText("Encoder Counts");

		this.outputLabel.setText("Output");

		// The model receives twelve empty two-cell rows under the headers "Bit Number" and
		// "Input"; getItems reads rows 0 to n-1 of this data by index.
		this.bitTable.setModel(new AbsencEditorTableModel(this, new Object[][] {
				{ null, null }, { null, null }, { null, null }, { null, null },
				{ null, null }, { null, null }, { null, null }, { null, null },
				{ null, null }, { null, null }, { null, null }, { null, null } },
				new String[] { "Bit Number", "Input" }));
		this.tableScrollPane.setViewportView(this.bitTable);

		// An AbsencEditorNoOpListener goes on the combo before it has items or a value. The
		// AbsencEditorRepaintListener in actionListener is added only at the end of the
		// constructor.
		this.encoderCountsCombo
				.addActionListener(new AbsencEditorNoOpListener(this));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, the comment panel spans the full width, preferring 470 pixels. Above it,
		// the 235-pixel table sits under the labels, radio buttons and 157-pixel combo, with the
		// output label and port 34 pixels to the right of that block.
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						GroupLayout.Alignment.TRAILING, layout
								.createSequentialGroup().addContainerGap()
								.addGroup(layout.createParallelGroup(
										GroupLayout.Alignment.TRAILING).addComponent(
										this.commentPanel,
										GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 470,Short.MAX_VALUE)
												.addGroup(layout.createSequentialGroup()
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.tableScrollPane,GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE)
												.addGroup(layout.createSequentialGroup()
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addGroup(layout.createSequentialGroup().addComponent(this.encoderCountsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)).addGroup(layout.createSequentialGroup().addComponent(this.encoderTypeLabel).addGap(14, 14, 14)))
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addComponent(this.binaryButton)
														.addComponent(this.grayCodeButton)
														.addComponent(this.encoderCountsCombo, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE))))
														.addGap(34, 34, 34).addComponent(this.outputLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(this.outputPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
								.addContainerGap()));

		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(this.encoderTypeLabel)
								.addGroup(layout.createSequentialGroup()
										.addComponent(this.grayCodeButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.binaryButton)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 16, Short.MAX_VALUE)
													.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
														.addComponent(this.encoderCountsLabel, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
														.addComponent(this.encoderCountsCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addGroup(layout.createSequentialGroup().addGap(25, 25, 25)
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
														.addComponent(this.outputLabel)
														.addComponent(this.outputPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
														.addGroup(layout.createSequentialGroup().addGap(28, 28, 28)
														.addComponent(this.tableScrollPane, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)))
														.addGap(30, 30, 30).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

		pack();
		this.commentPanel.bindListeners(this);

		this.outputPort.setTypedValue(this.tagLookup, new TagDataTypeMap(
				TagDataType.NUMBER_OUT));
		this.outputPort.setName("Output");
		// Parallel lists: Gray Code stands for 0 and Binary for 1, the values the group holds
		// under the EncoderType key.
		JRadioButton[] buttons = new JRadioButton[] { this.grayCodeButton,
				this.binaryButton };
		Integer[] values = new Integer[] {
				Integer.valueOf(0),
				Integer.valueOf(1) };
		this.encoderTypeGroup.setChoices(
				Arrays.asList((Object[]) buttons),
				Arrays.asList((Object[]) values));
		// Labels and values come from two parallel static arrays, so their lengths and order must
		// stay aligned; getItems later passes the selected value to getBitCounts.
		this.encoderCountsCombo.setItems(null,
				Arrays.asList(AdcInst_ABSENC.pulseCountLabels),
				Arrays.asList(AdcInst_ABSENC.pulseCountValues));
		configureTable();
		// Keys in the first row pair by index with controls in the second, from Comment with the
		// comment panel through InputTable with the bit table.
		this.loadFields(new Object[][] {
				{ "Comment", "Output", "EncoderType", "EncoderCounts",
						"InputTable" },
				{ this.commentPanel, this.outputPort, this.encoderTypeGroup,
						this.encoderCountsCombo, this.bitTable } });
		// Added only after loadFields, so any action events raised while the stored encoder count
		// is loaded never reach this listener.
		this.encoderCountsCombo.addActionListener(this.actionListener);
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(),
				this.instruction);
	}

	private ActionListener actionListener = new AbsencEditorRepaintListener(this);
	private CommentPanel commentPanel;
	public EditableTable bitTable;
	public ValueComboBox encoderCountsCombo;
	private ValuedButtonGroup encoderTypeGroup;
	private JRadioButton binaryButton;
	private JRadioButton grayCodeButton;
	private ValueBrowserField outputPort;
	private JLabel encoderCountsLabel;
	private JLabel encoderTypeLabel;
	private JLabel outputLabel;
	private JScrollPane tableScrollPane;
}
