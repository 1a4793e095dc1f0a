/*
 * Edits the COPY instruction through a two-column Source/Destination table of 16 rows, two radio
 * buttons for copy type 0 or 1, and a comment panel. The constructor lays out the components, then
 * gives the table its column editors, pairs each radio button with an integer value, and passes
 * the key-to-component mapping to loadFields. isInputValid first requires at least one non-empty
 * cell and then hands off to checkRowsComplete. That method walks the rows top to bottom and
 * carries the current source forward, so one source can feed several destination rows until an
 * empty row ends it. createItems flattens the source column and then the destination column, and
 * getExtraItems exposes the table itself.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;

import java.awt.Frame;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.TagUtils;
import unnamed.TagDataTypeMap;
import unnamed.TagDataType;
import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.InstructionDialog;
import unnamed.ValuedButtonGroup;
import unnamed.ValueControl;

/**
 * editor dialog for the COPY instruction.
 */
public class AdcInst_CPY_Editor extends InstructionDialog {
	private CommentPanel comment;
	private JRadioButton copyBinaryButton;
	private EditableTable copyTable;
	/**
	 * Holds the copy-type choice: copyValueButton maps to 0 and copyBinaryButton to 1, as set up
	 * near the end of the constructor.
	 */
	private ValuedButtonGroup copyTypeGroup;
	private JRadioButton copyValueButton;
	private JScrollPane tableScrollPane;

	/**
	 * constructor
	 * @param parent
	 *            the parent window
	 * @param instruction
	 *            the instruction that is being edited
	 */
	public AdcInst_CPY_Editor(Frame parent, AdcInstruction instruction) {
		// Must come first, because tagLookup and instruction from the superclass are used later in
		// this constructor.
		super(parent, instruction);
		copyTypeGroup = new ValuedButtonGroup();
		comment = new CommentPanel();
		tableScrollPane = new JScrollPane();
		copyTable = new EditableTable();
		copyValueButton = new JRadioButton();
		copyBinaryButton = new JRadioButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// The model starts with 16 empty rows; isInputValid scans exactly 16 rows, so the two
		// counts must stay equal.
		copyTable.setModel(new DefaultTableModel(
				new Object[][] { { null, null }, { null, null }, { null, null },
						{ null, null }, { null, null }, { null, null },
						{ null, null }, { null, null }, { null, null },
						{ null, null }, { null, null }, { null, null },
						{ null, null }, { null, null }, { null, null },
						{ null, null }, }, new String[] { "Source",
						"Destination" }));
		tableScrollPane.setViewportView(copyTable);

		// Both buttons join copyTypeGroup here, and setChoices later pairs them with their integer
		// values.
		copyTypeGroup.add(copyValueButton);
		copyValueButton.setText("Copy Value");
		// The default border and margin are removed from each radio button.
		copyValueButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		copyValueButton.setMargin(new Insets(0, 0, 0, 0));

		copyTypeGroup.add(copyBinaryButton);
		copyBinaryButton.setText("Copy Binary");
		copyBinaryButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		copyBinaryButton.setMargin(new Insets(0, 0, 0, 0));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontal axis: a single column with the table fixed at width 311, a row with the two
		// radio buttons at fixed widths 79 and 88, and the comment panel. The panel's minimum and
		// preferred widths are 0 and its maximum is unbounded, so it stretches to the column
		// width.
		layout
				.setHorizontalGroup(layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																tableScrollPane,
																GroupLayout.PREFERRED_SIZE,
																311,
																GroupLayout.PREFERRED_SIZE)
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addComponent(
																				copyValueButton,
																				GroupLayout.PREFERRED_SIZE,
																				79,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				copyBinaryButton,
																				GroupLayout.PREFERRED_SIZE,
																				88,
																				GroupLayout.PREFERRED_SIZE))
														.addComponent(comment,
																0, 0,
																Short.MAX_VALUE))
										.addContainerGap()));
		// Vertical axis: the table fixed at height 279, an 18-pixel gap, the radio buttons
		// baseline-aligned on one row, an unrelated-sized gap, the comment panel, and a trailing
		// gap that can grow.
		layout
				.setVerticalGroup(layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								layout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(tableScrollPane,
												GroupLayout.PREFERRED_SIZE,
												279, GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																copyValueButton)
														.addComponent(
																copyBinaryButton))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(comment,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
		pack();
		
		comment.bindListeners(this);
		
		// The two editors are listed in the same order as the Source and Destination columns:
		// sources accept ANY_IN tags and destinations accept ANY_OUT tags.
		copyTable.setItems(new ValueControl[] {
				new ValueBrowserField(super.tagLookup, new TagDataTypeMap(
						TagDataType.ANY_IN)),
				new ValueBrowserField(super.tagLookup, new TagDataTypeMap(
						TagDataType.ANY_OUT)) });

		// Only one table row can be selected at a time.
		copyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// The choices and values pair by index, so the order of both arrays decides which button
		// stands for 0 and which for 1.
		JRadioButton choices[] = new JRadioButton[] { copyValueButton, copyBinaryButton };
		Integer values[] = new Integer[] { 0, 1 };
		copyTypeGroup.setChoices(Arrays.asList(choices), Arrays.asList(values));

		// Each key sits in the same column as its component: "CopyType" goes with the button group
		// and "CopyTable" with the table.
		Object[][] mapping = { { "Comment", "CopyType", "CopyTable" },
				{ comment, copyTypeGroup, copyTable }, };
		loadFields(mapping);

		HelpManager.setToolTipForObject(comment.getHelpButton(), super.instruction);
	}

	/**
	 * In addition to the values that composite contiguous list, this dialog has
	 * a copy table that conatins independent values. 
	 * @return a list containing all independent values.
	 */
	@Override
	protected final Collection getExtraItems() {
		// Returns a fixed-size, one-element list holding the copy table.
		return Arrays.asList(new EditableTable[] { copyTable });
	}

	/**
	 * Each line in the copy table data grid is individually checked to ensure
	 * that the row is complete, and that the data types of its cells match.
	 * 
	 * @param ml the copy table
	 * @return true if every row is complete, else false
	 */
	@Override
	final protected boolean checkRowsComplete(EditableTable ml) {
		// Stays true unless a row fails. The loop stops at the first bad row, so at most one error
		// dialog is shown.
		boolean b = true;
		// req1 and req2 are 0/1 flags for whether the current row's source and destination cells
		// hold a non-empty tag name.
		int req1 = 0;
		int req2 = 0;
		int max = ml.getRowCount();
		// Keeps its value across rows: it is the last non-empty source seen since the most recent
		// empty row.
		AdcDataOperand source = null;
		AdcDataOperand d1 = null;
		AdcDataOperand d2 = null;
		AdcAbstractTag t1;
		AdcAbstractTag t2;
		for (int i = 0; i < max; i++) {
			d1 = (AdcDataOperand) ml.getValueAt(i, 0);
			d2 = (AdcDataOperand) ml.getValueAt(i, 1);
			if (d1 == null || "".equals(d1.getTagNameData()))
				req1 = 0;
			else
				req1 = 1;
			if (d2 == null || "".equals(d2.getTagNameData()))
				req2 = 0;
			else
				req2 = 1;
			// Trace for rows [A,X], [_,Y], [_,_], [_,Z]: row 1 sets the source to A and checks A
			// against X; row 2 keeps A and checks A against Y; row 3 is empty and clears the
			// source; row 4 has a destination but no source, so it fails with "Invalid Row 4". A
			// fully empty row before any source passes silently.
			if (req1 == 0 && source == null) {
				// a destination without any source in this or the rows above
				if (req2 == 1) {
					JOptionPane.showMessageDialog(this, "Invalid Row "
							+ (i + 1) + ": Requires a valid data source",
							"Error", JOptionPane.ERROR_MESSAGE);
					b = false;
					break;
				}
			} else if (req1 == 0 && req2 == 0) {
				// an empty row ends the current source
				source = null;
			} else {
				// an empty source cell reuses the source of the row above
				source = (req1 == 1 ? d1 : source);
				if (req2 == 0) {
					JOptionPane.showMessageDialog(this, "Invalid Row "
							+ (i + 1) + ": Requires a valid data destination",
							"Error", JOptionPane.ERROR_MESSAGE);
					b = false;
					break;
				} else {
					// compare the data types.
					t1 = (AdcAbstractTag) source.getData();
					t2 = (AdcAbstractTag) d2.getData();
					int datatype1;
					int datatype2;
					boolean simple1 = false;
					boolean simple2 = false;
					if(t1 instanceof AdcConstTag)
						datatype1 = t1.getDataType();
					else if(t1 instanceof AdcArrayTag){
						AdcArrayTag arrayTag = (AdcArrayTag)t1;
						datatype1 = super.tagLookup.findTag(arrayTag.getArrayTagRef().getTagName()).getDataType();
					} else
						datatype1 = super.tagLookup.findTag(t1.getTagName()).getDataType();
					
					// Bit and numeric types both count as simple, so they can copy to each other.
					if (TagUtils.isBitType(datatype1)
							|| TagUtils.isNumericType(datatype1))
						simple1 = true;
					// The destination side has no constant-tag branch; it resolves only array tags
					// or tags looked up by name.
					if(t2 instanceof AdcArrayTag){
						AdcArrayTag arrayTag = (AdcArrayTag)t2;
						datatype2 = super.tagLookup.findTag(arrayTag.getArrayTagRef().getTagName()).getDataType();
					} else
						datatype2 = super.tagLookup.findTag(t2.getTagName()).getDataType();
					if (TagUtils.isBitType(datatype2)
							|| TagUtils.isNumericType(datatype2))
						simple2 = true;

					// A row passes when both sides are simple (for example, a bit source into a
					// numeric destination) or both are strings. A numeric source into a string
					// destination fails here.
					if (!(simple1 && simple2)
							&& !(TagUtils.isStringType(datatype1) && TagUtils
									.isStringType(datatype2))) {
						// invalid situation, attributes do not match
						JOptionPane.showMessageDialog(this, "Invalid Row "
								+ (i + 1) + ": Datatypes do not match",
								"Error", JOptionPane.ERROR_MESSAGE);
						b = false;
						break;
					}
				}
			}
		}
		return b;
	}

	/**
	 * composite the individual items represented as a list
	 * @return a list of all indepented values that are edited in this window.
	 */
	@Override
	protected final Collection createItems() {
		// Column 0 operands come first, then all column 1 operands; the result is a new mutable
		// list.
		List ret = new ArrayList();
		List col1 = copyTable.getColumnOperands(0);
		List col2 = copyTable.getColumnOperands(1);
		ret.addAll(col1);
		ret.addAll(col2);
		return ret;
	}

	/**
	 * All values can be optional, except of course one value is a necessity.
	 * @return true if at least one element has data, else false.
	 */
	@Override
	protected final boolean isInputValid() {
		boolean b = false;
		boolean empty = true;
		// Matches the 16 rows the table model is built with in the constructor.
		int rows = 16;
		AdcDataOperand d1 = null;
		AdcDataOperand d2 = null;
		for (int i = 0; i < rows; i++) {
			d1 = (AdcDataOperand) copyTable.getValueAt(i, 0);
			d2 = (AdcDataOperand) copyTable.getValueAt(i, 1);
			// A single non-empty cell in either column is enough to end the scan early.
			if ((d1 != null && !"".equals(d1.getTagName()))
					|| (d2 != null && !"".equals(d2.getTagName()))) {
				empty = false;
				break;
			}
		}
		// When every cell is empty, the error is shown and b stays false, so checkRowsComplete
		// never runs.
		if (empty == true)
			JOptionPane.showMessageDialog(this,
					"You must have a least one complete row", "Error",
					JOptionPane.ERROR_MESSAGE);
		else {
			// Otherwise the result depends only on the row-by-row check.
			b = checkRowsComplete(copyTable);
		}
		return b;
	}
}
