/*
 * Builds a dialog with X, Y and output tag fields, row and column spinners limited to 1 to 15, and
 * three tables. A single row of column keys sits on top, a single column of row keys on the left,
 * and the value grid beside it. Spinner changes go to an AR2DChangeListener that is given this
 * dialog. updateRows and updateColumns resize the key table to the spinner count and the value
 * grid to one more, filling new cells with "0". getKeyListener is overridden to return a
 * stop-editing listener, and applyChanges runs the base dialog's own key-listener action when
 * asked to close.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_AR2D;
import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Collection;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
import unnamed.AR2DChangeListener;
import unnamed.AR2DStopEditingListener;
import unnamed.CommentPanel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.NumericSpinner;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

/**
 * Editor dialog for the AR2D (2D array table) instruction: the X and Y inputs, the output, and a
 * table of up to 15 by 15 values keyed by a row of column keys and a column of row keys.
 */
public class AdcInst_AR2D_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField xInputField;
	private JLabel xInputFieldLabel;
	private ValueBrowserField yInputField;
	private JLabel yInputFieldLabel;
	private ValueBrowserField outputField;
	private JLabel outputFieldLabel;
	/**
	 * The spinners and tables are public, and each spinner's value is read directly by updateRows
	 * or updateColumns.
	 */
	public NumericSpinner rowSpinner;
	private JLabel rowSpinnerLabel;
	public NumericSpinner columnSpinner;
	private JLabel columnSpinnerLabel;
	// Column keys (one row), row keys (one column) and the values.
	public EditableTable columnHeaderTable;
	public EditableTable rowHeaderTable;
	public EditableTable dataTable;
	private JScrollPane columnHeaderPanel;
	private JScrollPane rowHeaderPanel;
	private JScrollPane dataPanel;

	public AdcInst_AR2D_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.xInputField = new ValueBrowserField();
		this.xInputFieldLabel = new JLabel("X Input");
		this.yInputField = new ValueBrowserField();
		this.yInputFieldLabel = new JLabel("Y Input");
		this.outputField = new ValueBrowserField();
		this.outputFieldLabel = new JLabel("Output");
		this.rowSpinner = new NumericSpinner();
		this.rowSpinnerLabel = new JLabel("Rows");
		this.columnSpinner = new NumericSpinner();
		this.columnSpinnerLabel = new JLabel("Columns");
		// The instruction must be an AdcInst_AR2D, or this cast throws ClassCastException; its
		// column count sizes the tables before any values are loaded.
		AdcInst_AR2D ar2d = (AdcInst_AR2D) instruction;
		this.columnHeaderTable = new EditableTable();
		// Every table starts with no rows. The column key table has one column per instruction
		// column and the value grid one more, so 4 columns gives 4 and 5.
		this.columnHeaderTable.setModel(new DefaultTableModel(0, ar2d.getCols()));
		this.rowHeaderTable = new EditableTable();
		// The row key table always has exactly one column; only its row count is ever resized.
		this.rowHeaderTable.setModel(new DefaultTableModel(0, 1));
		this.dataTable = new EditableTable();
		this.dataTable.setModel(new DefaultTableModel(0, ar2d.getCols() + 1));
		this.columnHeaderPanel = new JScrollPane(this.columnHeaderTable);
		this.rowHeaderPanel = new JScrollPane(this.rowHeaderTable);
		this.dataPanel = new JScrollPane(this.dataTable);

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		// The two arrays are parallel: the label and the control at the same index share one
		// baseline row.
		JLabel[] rowLabels = {this.xInputFieldLabel, this.yInputFieldLabel, this.outputFieldLabel, this.rowSpinnerLabel, this.columnSpinnerLabel};
		java.awt.Component[] rowControls = {this.xInputField, this.yInputField, this.outputField, this.rowSpinner, this.columnSpinner};
		for (int i = 0; i < rowLabels.length; i++)
		{
			labels.addComponent(rowLabels[i]);
			controls.addComponent(rowControls[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
			rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(rowLabels[i]).addComponent(rowControls[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		}
		// The column key panel is inset 70 pixels, the row key panel's fixed 64-pixel width plus
		// the 6-pixel gap, so it lines up above the value grid.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addGroup(layout.createSequentialGroup().addGap(70, 70, 70).addComponent(this.columnHeaderPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(this.rowHeaderPanel, 64, 64, 64).addGap(6, 6, 6).addComponent(this.dataPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE)).addContainerGap());
		// The column key panel is fixed at 40 pixels high. The row key panel and the value panel
		// share one parallel group, so they stretch to the same height, preferring 180.
		layout.setVerticalGroup(rows.addComponent(this.columnHeaderPanel, 40, 40, 40).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.rowHeaderPanel, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE).addComponent(this.dataPanel, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)).addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		this.xInputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.xInputField.setName("X Input");
		this.yInputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.yInputField.setName("Y Input");
		this.outputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.outputField.setName("Output");
		// With counts limited to 1 to 15, the value grid reaches at most 16 by 16 once its extra
		// row and column are added.
		this.rowSpinner.setMinimumValue(Integer.valueOf(1));
		this.rowSpinner.setMaximumValue(Integer.valueOf(15));
		this.columnSpinner.setMinimumValue(Integer.valueOf(1));
		this.columnSpinner.setMaximumValue(Integer.valueOf(15));

		// The three tables are bound to XTable, YTable and LookupTable, in the same positions in
		// both rows.
		this.loadFields(new Object[][]{{"Comment", "XInput", "YInput", "Output", "Rows", "Cols", "XTable", "YTable", "LookupTable"}, {this.commentPanel, this.xInputField, this.yInputField, this.outputField, this.rowSpinner, this.columnSpinner, this.columnHeaderTable, this.rowHeaderTable, this.dataTable}});

		// Added after loadFields, so the spinner values set while loading do not reach this
		// listener.
		AR2DChangeListener sizeListener = new AR2DChangeListener(this);
		this.rowSpinner.addChangeListener(sizeListener);
		this.columnSpinner.addChangeListener(sizeListener);

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		return Arrays.asList(new ModuleView[]{this.xInputField, this.yInputField, this.outputField});
	}

	/**
	 * The OK button first commits the cells being edited in the three tables.
	 */
	@Override
	public ActionListener getKeyListener()
	{
		// Each call builds a new listener that is given this dialog.
		return new AR2DStopEditingListener(this);
	}

	/**
	 * Sets the column key table to the column spinner's count and the value table to one more,
	 * the shape AdcInst_AR2D.init gives. New cells hold "0", as in a new instruction.
	 */
	public final void updateColumns()
	{
		// For example, a column count of 4 sets the key table to 4 columns and the value grid to
		// 5; rows are passed as -1, so they stay as they are.
		int count = ((Integer) this.columnSpinner.getValue()).intValue();
		resize((DefaultTableModel) this.columnHeaderTable.getModel(), -1, count);
		resize((DefaultTableModel) this.dataTable.getModel(), -1, count + 1);
	}

	/**
	 * Sets the row key table to the row spinner's count and the value table to one more.
	 */
	public final void updateRows()
	{
		// For example, a row count of 3 sets the key column to 3 rows and the value grid to 4.
		int count = ((Integer) this.rowSpinner.getValue()).intValue();
		resize((DefaultTableModel) this.rowHeaderTable.getModel(), count, -1);
		resize((DefaultTableModel) this.dataTable.getModel(), count + 1, -1);
	}

	/**
	 * With close set, checks the fields and closes the dialog when they are valid; the table and
	 * spinner values reach the instruction through the field mapping.
	 */
	public final void applyChanges(boolean close)
	{
		if (close)
		{
			// super is used because this class's own getKeyListener returns the stop-editing
			// listener, not the base one; the action is called with a null event.
			super.getKeyListener().actionPerformed(null);
		}
	}

	// A negative count leaves that dimension as it is.
	private static void resize(DefaultTableModel model, int rowCount, int columnCount)
	{
		if (columnCount >= 0)
		{
			model.setColumnCount(columnCount);
		}
		if (rowCount >= 0)
		{
			model.setRowCount(rowCount);
		}
		// Scans the whole model, at most 16 by 16 cells given the spinner limits.
		for (int r = 0; r < model.getRowCount(); r++)
		{
			for (int c = 0; c < model.getColumnCount(); c++)
			{
				if (model.getValueAt(r, c) == null)
				{
					model.setValueAt("0", r, c);
				}
			}
		}
	}
}
