/*
 * Builds and checks the dialog for editing a statistics instruction: a sixteen-row table of
 * numeric inputs, one numeric output field, six radio buttons that choose the statistic, and a
 * comment panel. The constructor first calls initComponents to create and lay out every widget. It
 * then attaches tag lookups and names, pairs each radio button with a number, and hands matching
 * lists of field names and components to the inherited loadFields. isInputValid refuses the entry
 * with an error message unless the table yields at least two operands, and createItems joins the
 * output field with those operands.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_DSTAT;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import unnamed.CommentPanel;
import unnamed.DstatEditorActionListener;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

public class AdcInst_DSTAT_Editor extends InstructionDialog {
    private AdcInst_DSTAT instruction2 = null;

    public AdcInst_DSTAT_Editor( Frame owner, AdcInstruction instruction )
    {
        super( owner, instruction );
        // The cast throws ClassCastException if the caller passes any AdcInstruction that is not
        // an AdcInst_DSTAT, so this editor must only be opened for that type.
        this.instruction2 = ( AdcInst_DSTAT ) instruction;
        // Must run before every following line, because each component field stays null until
        // initComponents creates it.
        initComponents();
        this.commentField.bindListeners( this );
        // Limits the output browser to NUMBER_OUT tags through the inherited tagLookup, while the
        // table's control below uses NUMBER_IN, so the output and the inputs draw on different tag
        // types.
        this.outputField.setTypedValue( this.tagLookup, new TagDataTypeMap( TagDataType.NUMBER_OUT ) );
        this.outputField.setName( "Output" );
        // The array holds one control, matching the table's single Input column set up in
        // initComponents.
        inputTable.setItems( new ValueControl[] { new ValueBrowserField( this.tagLookup, new TagDataTypeMap( TagDataType.NUMBER_IN ) ) } );

        inputTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        JRadioButton[] buttons = new JRadioButton[] { sumButton, minButton, maxButton, averageButton, medianButton, stdDevButton };
        // Buttons and numbers are paired by position in these two lists: Sum goes with 0, Min with
        // 1, Max with 2, Average with 3, Median with 4 and Standard Deviation with 5. Reordering
        // either list changes which number a button stands for.
        Integer[] values = new Integer[] { 0, 1, 2, 3, 4, 5 };
        this.statTypeGroup.setChoices( Arrays.asList( buttons ), Arrays.asList( values ) );

        // The two rows run in parallel by index: "Comment" beside commentField, "InputTable"
        // beside inputTable, "Output" beside outputField and "StatType" beside statTypeGroup.
        // Adding or moving a field means changing both rows the same way.
        this.loadFields( new Object[][] { new Object[] { "Comment", "InputTable", "Output", "StatType" }, new Object[] { commentField, inputTable, outputField, statTypeGroup } } );
        HelpManager.setToolTipForObject( this.commentField.getHelpButton(), this.instruction );
    }

	@Override
	protected final Collection getExtraItems() {
		// Returns the input table on its own, apart from the output field that getItems returns.
		return Arrays.asList( new EditableTable[] { this.inputTable } );
	}
	
    @Override
    protected final boolean isInputValid() {
		// Starts as false and only becomes true when the check below passes. For example, one
		// operand gives false plus the error message, while two or more give true with no message.
		boolean result = false;
		Collection<ModuleView> operands = this.inputTable.getColumnOperands( 0 );

		if ( operands.size() >= 2 )
		{
			result = true;
		}
		else
		{
			// Shows the reason to the user before returning false, because the caller receives
			// only the boolean.
			JOptionPane.showMessageDialog(
					this.getParent(),
					"A minimum of two input entries is required",
					"Error",
					JOptionPane.ERROR_MESSAGE );
		}

		return result;
	}

    @Override
	protected final Collection getItems() {
        // Only the output field is listed here; the input operands appear in createItems instead.
        // Arrays.asList gives a fixed-size list that cannot be added to.
        return Arrays.asList( new ModuleView[] { this.outputField } );
    }

    @Override
	protected final Collection createItems() {
        // A growable ArrayList is needed because the number of table operands varies. For example,
        // three operands give a list of four items, with the output field first.
        ArrayList items = new ArrayList();
        items.add( outputField );
        items.addAll( this.inputTable.getColumnOperands( 0 ) );
        return items;
    }
    private JRadioButton averageButton;
    
    private CommentPanel commentField;
    
    private EditableTable inputTable;
    
    private JLabel outputLabel;
    
    private JScrollPane inputScroll;
    
    private JRadioButton maxButton;
    
    private JRadioButton medianButton;
    
    private JRadioButton minButton;
    
    private ValueBrowserField outputField;
    
    private JRadioButton stdDevButton;
    
    private ValuedButtonGroup statTypeGroup;
    
    private JRadioButton sumButton;

    private void initComponents() {
        statTypeGroup = new ValuedButtonGroup();
        new ValuedButtonGroup();
        outputField = new ValueBrowserField();
        commentField = new CommentPanel();
        outputLabel = new JLabel();
        sumButton = new JRadioButton();
        minButton = new JRadioButton();
        maxButton = new JRadioButton();
        averageButton = new JRadioButton();
        medianButton = new JRadioButton();
        inputScroll = new JScrollPane();
        inputTable = new EditableTable();
        stdDevButton = new JRadioButton();

        // Closing the window disposes of the dialog instead of only hiding it.
        setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );            
        outputLabel.setHorizontalAlignment( SwingConstants.RIGHT );
        outputLabel.setText( "Output" );
        outputLabel.setHorizontalTextPosition( SwingConstants.RIGHT );

        statTypeGroup.add( sumButton );
        sumButton.setText( "Sum" );
        // The empty border and zero margin leave the layout gaps as the only spacing between the
        // six buttons in their row.
        sumButton.setBorder( javax.swing.BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) );
        sumButton.setMargin( new Insets( 0, 0, 0, 0 ) );

        statTypeGroup.add( minButton );
        minButton.setText( "Min" );
        minButton.setBorder( javax.swing.BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) );
        minButton.setMargin( new Insets( 0, 0, 0, 0 ) );

        statTypeGroup.add( maxButton );
        maxButton.setText( "Max" );
        maxButton.setBorder( javax.swing.BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) );
        maxButton.setMargin( new Insets( 0, 0, 0, 0 ) );
        maxButton.addActionListener( new DstatEditorActionListener( this ) );

        statTypeGroup.add( averageButton );
        averageButton.setText( "Average" );
        averageButton.setBorder( javax.swing.BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) );
        averageButton.setMargin( new Insets( 0, 0, 0, 0 ) );

        statTypeGroup.add( medianButton );
        medianButton.setText( "Median" );
        medianButton.setBorder( javax.swing.BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) );
        medianButton.setMargin( new Insets( 0, 0, 0, 0 ) );

        // Sixteen rows of null give the table sixteen empty slots in one column headed "Input".
        inputTable.setModel( new DefaultTableModel( 
                new Object[][] { 
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null}
        },new String[] { "Input" }
        ) );
        // The table sits inside the scroll pane, so rows beyond the visible height of 279 pixels
        // can be reached by scrolling.
        inputScroll.setViewportView( inputTable );

        statTypeGroup.add( stdDevButton );
        stdDevButton.setText( "Standard Deviation" );
        stdDevButton.setBorder( javax.swing.BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) );
        stdDevButton.setMargin( new Insets( 0, 0, 0, 0 ) );

                // Horizontally, the top row holds the input scroll pane at a fixed 165 pixels, a
                // 30-pixel gap, then the output label and field. The second row holds the six
                // radio buttons, and the comment panel spans the full width, preferring 394 pixels
                // and able to grow without limit.
                GroupLayout gl = new GroupLayout(getContentPane());
                getContentPane().setLayout(gl);
                gl.setHorizontalGroup(
                    gl.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(gl.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(gl.createSequentialGroup()
                                .addComponent(inputScroll, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)
                                .addGap(30, 30, 30)
                                .addComponent(outputLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(gl.createSequentialGroup()
                                .addComponent(sumButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(minButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(maxButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(averageButton)
                                .addGap(6, 6, 6)
                                .addComponent(medianButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stdDevButton)
                                .addGap(26, 26, 26))
                            .addComponent(commentField, GroupLayout.DEFAULT_SIZE, 394, Short.MAX_VALUE))
                        .addContainerGap())
                );
                // Vertically, the 279-pixel scroll pane sits beside the baseline-aligned output
                // label (22 pixels tall) and field. A 30-pixel gap comes next, then the button
                // row, an 18-pixel gap and the comment panel.
                gl.setVerticalGroup(
                    gl.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(gl.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(inputScroll, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                            .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(outputLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                .addComponent(outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGap(30, 30, 30)
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(sumButton)
                            .addComponent(minButton)
                            .addComponent(maxButton)
                            .addComponent(averageButton)
                            .addComponent(medianButton)
                            .addComponent(stdDevButton))
                        .addGap(18, 18, 18)
                        .addComponent(commentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                );
        // Sizes the dialog to the preferred sizes set by the layout above, so pack must come after
        // both layout groups are set.
        pack();
    }
}
