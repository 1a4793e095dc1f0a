/*
 * Shows a copy-array instruction as a transparent Swing panel in two columns. The left column
 * holds the source array, its start and end rows and columns, and a clear-source line. The right
 * column holds the destination array, its start row and column, and an overflow parameter.
 * onStateChanged must run before refresh. It writes each parameter's display text and the
 * clear-source phrase, and records which of the nine parameters are present. When the state is on,
 * it swaps in value labels built from each present parameter's tag, then sets visibility. refresh
 * afterwards fills each present parameter's value label from its tag's current value.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_ACPY;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Widget visual représentant l'instruction 'Copy Array'.
 *
 */
@SuppressWarnings("serial")
public class AdcInst_ACPY_Widget extends InstructionPanel {
	/**
	 * Holds the base panel's instruction cast to AdcInst_ACPY. It is assigned only in refresh,
	 * while onStateChanged uses a local cast instead.
	 */
	private AdcInst_ACPY instruction8 = null;
	
	/**
	 * There is one presence flag per parameter, nine in all, set in onStateChanged and read in
	 * refresh. A flag is true only when the getter returns non-null and its display text is
	 * non-empty. All flags start false, so calling refresh before the first onStateChanged updates
	 * no label.
	 */
	private boolean hasSourceArray = false;
	private boolean hasSourceStartColumn = false;
	private boolean hasSourceEndColumn = false;
	private boolean hasDestinationArray = false;
    private boolean hasDestinationStartColumn = false;
    private boolean hasSourceStartRow = false;
    private boolean hasSourceEndRow = false;
    private boolean hasDestinationStartRow = false;
    private boolean hasOverflow = false;
	
    // Variables declaration
    private JLabel clearSourceText;
    /**
     * Each parameter has three labels: a blue Label with its name, a Text with its display text,
     * and a brown Value with its tag's current value. Value labels may be replaced by
     * onStateChanged. clearSourceText stands alone, with no Value and no presence flag.
     */
    private JLabel destinationArrayLabel;
    private JLabel destinationArrayText;
    private JLabel destinationArrayValue;
    private JLabel destinationStartColumnLabel;
    private JLabel destinationStartColumnText;
    private JLabel destinationStartColumnValue;
    private JLabel destinationStartRowLabel;
    private JLabel destinationStartRowText;
    private JLabel destinationStartRowValue;
    private JLabel overflowLabel;
    private JLabel overflowText;
    private JLabel overflowValue;
    private JLabel sourceArrayLabel;
    private JLabel sourceArrayText;
    private JLabel sourceArrayValue;
    private JLabel sourceEndColumnLabel;
    private JLabel sourceEndColumnText;
    private JLabel sourceEndColumnValue;
    private JLabel sourceEndRowLabel;
    private JLabel sourceEndRowText;
    private JLabel sourceEndRowValue;
    private JLabel sourceStartColumnLabel;
    private JLabel sourceStartColumnText;
    private JLabel sourceStartColumnValue;
    private JLabel sourceStartRowLabel;
    private JLabel sourceStartRowText;
    private JLabel sourceStartRowValue;
    // End of variables declaration
	
	/**
	 * Instancie un nouvel objet.
	 */
	public AdcInst_ACPY_Widget() {	
		super();
        // The name COPY ARRAY is stored in the inherited title field before initComponents runs.
        title = "COPY ARRAY";
		// Creates every label field. onStateChanged and refresh dereference these fields and would
		// fail on null without this call.
		initComponents();
	} 
	
	@Override
    protected final String[] getLabels() {
    	// Returns a single side label, Enable, in a new array on each call.
    	String[] labels = {"Enable"};  	
    	return labels;
    }
    
    @Override
    protected final boolean[] getArrowFlags() {
    	// Returns two flags, both false, in a new array on each call.
    	boolean[] arrowFlags = {false, false};    	
    	return arrowFlags;
    }

    @Override
    protected final void onStateChanged(final boolean state) {
        // This local variable shadows the inherited instruction field, hence this.instruction on
        // the right. The instruction8 field is left untouched here.
        AdcInst_ACPY instruction = (AdcInst_ACPY) this.instruction;

    	// Display texts for all nine parameters are written whatever the state, so present
    	// parameters keep their names and texts readable while the state is off.
    	sourceArrayText.setText(toDisplayText(instruction.getSourceArray()));
    	sourceStartRowText.setText(toDisplayText(instruction.getSourceStartRow()));
    	sourceEndRowText.setText(toDisplayText(instruction.getSourceEndRow()));
    	sourceStartColumnText.setText(toDisplayText(instruction.getSourceStartColumn()));
    	sourceEndColumnText.setText(toDisplayText(instruction.getSourceEndColumn()));
    	destinationArrayText.setText(toDisplayText(instruction.getDestinationArray()));
    	destinationStartRowText.setText(toDisplayText(instruction.getDestinationStartRow()));
        destinationStartColumnText.setText(toDisplayText(instruction.getDestinationStartColumn()));
        overflowText.setText(toDisplayText(instruction.getOverFlow()));
        
        // clearSourceText shows one of two fixed phrases chosen by getClearSource. The phrase
        // overwrites the placeholder set in initComponents, and this label is never hidden.
        if (instruction.getClearSource()) clearSourceText.setText("Clear Source");
        else clearSourceText.setText("Don't Clear Source");
        
        // The flags are recomputed on every call whatever the state. Presence needs both a
        // non-null getter result and a non-empty display text.
        hasSourceArray = (instruction.getSourceArray() != null && !toDisplayText(instruction.getSourceArray()).isEmpty());
        hasSourceStartColumn = (instruction.getSourceStartColumn() != null && !toDisplayText(instruction.getSourceStartColumn()).isEmpty());
        hasSourceEndColumn = (instruction.getSourceEndColumn() != null && !toDisplayText(instruction.getSourceEndColumn()).isEmpty());
        hasDestinationArray = (instruction.getDestinationArray() != null && !toDisplayText(instruction.getDestinationArray()).isEmpty());
        hasDestinationStartColumn = (instruction.getDestinationStartColumn() != null && !toDisplayText(instruction.getDestinationStartColumn()).isEmpty());
        hasSourceStartRow = (instruction.getSourceStartRow() != null && !toDisplayText(instruction.getSourceStartRow()).isEmpty());
        hasSourceEndRow = (instruction.getSourceEndRow() != null && !toDisplayText(instruction.getSourceEndRow()).isEmpty());
        hasDestinationStartRow = (instruction.getDestinationStartRow() != null && !toDisplayText(instruction.getDestinationStartRow()).isEmpty());        
        // Example: with no overflow parameter, hasOverflow is false. Below, the overflow label,
        // text and value are all hidden, and refresh skips overflow.
        hasOverflow = (instruction.getOverFlow() != null && !toDisplayText(instruction.getOverFlow()).isEmpty());  
        
        // Value labels are rebuilt only when the state is on, from the result of
        // TagUtils.getFormattedWidth for each present parameter's tag. Each returned label is
        // stored back in its field, so refresh and the visibility calls below act on it.
        if (state) {
        	// Les champs de valeur des paramètres renseignés sont remplacés selon leur tag
        	if (hasSourceArray)  sourceArrayValue = replaceLabel(sourceArrayValue, TagUtils.getFormattedWidth(instruction.getSourceArray().getTag()));
        	// Only present parameters are rebuilt. An absent one keeps its previous label, which
        	// the visibility calls then hide because its flag is false.
        	if (hasSourceStartColumn) sourceStartColumnValue = replaceLabel(sourceStartColumnValue, TagUtils.getFormattedWidth(instruction.getSourceStartColumn().getTag()));
        	if (hasSourceEndColumn) sourceEndColumnValue = replaceLabel(sourceEndColumnValue, TagUtils.getFormattedWidth(instruction.getSourceEndColumn().getTag()));
        	if (hasSourceStartRow) sourceStartRowValue = replaceLabel(sourceStartRowValue, TagUtils.getFormattedWidth(instruction.getSourceStartRow().getTag()));
            if (hasSourceEndRow) sourceEndRowValue = replaceLabel(sourceEndRowValue, TagUtils.getFormattedWidth(instruction.getSourceEndRow().getTag()));
            
         	if (hasDestinationArray) destinationArrayValue = replaceLabel(destinationArrayValue, TagUtils.getFormattedWidth(instruction.getDestinationArray().getTag()));
        	if (hasDestinationStartColumn) destinationStartColumnValue = replaceLabel(destinationStartColumnValue, TagUtils.getFormattedWidth(instruction.getDestinationStartColumn().getTag()));
        	if (hasDestinationStartRow) destinationStartRowValue = replaceLabel(destinationStartRowValue, TagUtils.getFormattedWidth(instruction.getDestinationStartRow().getTag()));
        	// Overflow is rebuilt under the same rule as the array, row and column parameters,
        	// although its name labels follow the row rule for visibility.
        	if (hasOverflow) overflowValue = replaceLabel(overflowValue, TagUtils.getFormattedWidth(instruction.getOverFlow().getTag()));
        }
        
        // Les paramètres sont affichés ou non en fonction de l'état (ON/OFF) et de leur existence
        sourceArrayValue.setVisible(state && hasSourceArray);
        sourceStartColumnValue.setVisible(state && hasSourceStartColumn);
        sourceEndColumnValue.setVisible(state && hasSourceEndColumn);
        
        // Like the source array and columns, the destination array and start column hide only
        // their value field. Their name and text labels stay visible even when the parameter is
        // absent.
        destinationArrayValue    .setVisible(state && hasDestinationArray);
        destinationStartColumnValue.setVisible(state && hasDestinationStartColumn);
        
        // Row parameters and overflow follow another rule: when absent, the name and text labels
        // are hidden along with the value, whatever the state. When present with the state off,
        // only the value is hidden. GroupLayout by default leaves invisible components out, so
        // hiding all three drops that block's rows, while the fixed 1 px gaps remain.
        sourceStartRowValue.setVisible(state && hasSourceStartRow);
        sourceStartRowText.setVisible(hasSourceStartRow);
        sourceStartRowLabel.setVisible(hasSourceStartRow);
        sourceEndRowValue.setVisible(state && hasSourceEndRow);
        sourceEndRowText.setVisible(hasSourceEndRow);
        sourceEndRowLabel.setVisible(hasSourceEndRow);
        
        // Example: with the destination start row absent and the state on, its value, text and
        // label are all hidden. With it present and the state off, the value is hidden but the
        // text and label are shown.
        destinationStartRowValue.setVisible(state && hasDestinationStartRow);
        destinationStartRowText.setVisible(hasDestinationStartRow);
        destinationStartRowLabel.setVisible(hasDestinationStartRow);
    
        overflowValue.setVisible(state && hasOverflow);
        overflowText.setVisible(hasOverflow);
        overflowLabel.setVisible(hasOverflow);
    }
    
	@Override
    public final void refresh() {    	
    	// The cast is cached in instruction8 on every call. The presence flags used below come
    	// from the last onStateChanged call, not from this instruction.
    	instruction8 = (AdcInst_ACPY) instruction;
    	
    	// Each present parameter shows its tag's current value formatted by AdcDataType, and a
    	// null value yields four spaces. The blocks are independent, so their order here, which
    	// differs from onStateChanged, has no effect.
    	if (hasSourceArray) {
    		AdcDataType data = instruction8.getSourceArray().getTag().getCurnValue();
    		sourceArrayValue.setText(data == null ? "    " : data.toFormattedString());
    	}   
    	if (hasSourceStartRow)  {
    		AdcDataType data = instruction8.getSourceStartRow().getTag().getCurnValue();
    		sourceStartRowValue.setText(data == null ? "    " : data.toFormattedString());
    	}   	
    	if (hasSourceEndRow) {
    		AdcDataType data = instruction8.getSourceEndRow().getTag().getCurnValue();
    		sourceEndRowValue.setText(data == null ? "    " : data.toFormattedString());
    	}  
    	if (hasSourceStartColumn) {
    		AdcDataType data = instruction8.getSourceStartColumn().getTag().getCurnValue();
    		sourceStartColumnValue.setText(data == null ? "    " : data.toFormattedString());
    	}    	
    	if (hasSourceEndColumn) {
    		AdcDataType data = instruction8.getSourceEndColumn().getTag().getCurnValue();
    		sourceEndColumnValue.setText(data == null ? "    " : data.toFormattedString());
    	}   
    	if (hasDestinationArray) {
    		AdcDataType data = instruction8.getDestinationArray().getTag().getCurnValue();
    		destinationArrayValue.setText(data == null ? "    " : data.toFormattedString());
    	}  
    	if (hasDestinationStartRow) {
    		AdcDataType data = instruction8.getDestinationStartRow().getTag().getCurnValue();
    		destinationStartRowValue.setText(data == null ? "    " : data.toFormattedString());
    	}  
    	if (hasDestinationStartColumn) {
    		AdcDataType data = instruction8.getDestinationStartColumn().getTag().getCurnValue();
    		destinationStartColumnValue.setText(data == null ? "    " : data.toFormattedString());
    	}    	
    	// Values are written even when the state is off and the value label is hidden. Nothing in
    	// refresh changes visibility.
    	if (hasOverflow) {
    		AdcDataType data = instruction8.getOverFlow().getTag().getCurnValue();
    		overflowValue.setText(data == null ? "    " : data.toFormattedString());
    	}  
    }
	

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creation order has no effect on placement, which comes only from the GroupLayout groups
        // built below.
        sourceArrayLabel = new JLabel();
        sourceArrayText = new JLabel();
        destinationStartRowText = new JLabel();
        destinationStartColumnText = new JLabel();
        sourceArrayValue = new JLabel();
        sourceStartRowLabel = new JLabel();
        sourceEndRowLabel = new JLabel();
        destinationArrayLabel = new JLabel();
        sourceStartRowValue = new JLabel();
        sourceEndRowValue = new JLabel();
        destinationArrayValue = new JLabel();
        destinationArrayText = new JLabel();
        sourceStartColumnLabel = new JLabel();
        sourceEndColumnLabel = new JLabel();
        destinationStartRowLabel = new JLabel();
        destinationStartColumnLabel = new JLabel();
        overflowLabel = new JLabel();
        sourceStartRowText = new JLabel();
        sourceEndRowText = new JLabel();
        sourceStartColumnText = new JLabel();
        sourceEndColumnText = new JLabel();
        overflowText = new JLabel();
        sourceStartColumnValue = new JLabel();
        destinationStartRowValue = new JLabel();
        destinationStartColumnValue = new JLabel();
        overflowValue = new JLabel();
        sourceEndColumnValue = new JLabel();
        clearSourceText = new JLabel();

        // Because the panel is non-opaque, Swing does not paint its background and the container
        // behind shows through.
        setDoubleBuffered(false);
        setOpaque(false);

        // A null font makes each label take its parent's font. Blue marks parameter names and
        // brown marks value fields. The T and V texts are placeholders until onStateChanged and
        // refresh overwrite them.
        sourceArrayLabel.setFont(null);
        sourceArrayLabel.setForeground(Color.blue);
        sourceArrayLabel.setText("Source Array");

        sourceArrayText.setFont(null);
        sourceArrayText.setText("T");

        destinationStartRowText.setFont(null);
        destinationStartRowText.setText("T");

        destinationStartColumnText.setFont(null);
        destinationStartColumnText.setText("T");

        sourceArrayValue.setFont(null);
        sourceArrayValue.setForeground(ColorPalette.brown);
        sourceArrayValue.setText("V");
        sourceArrayValue.setVerifyInputWhenFocusTarget(false);

        sourceStartRowLabel.setFont(null);
        sourceStartRowLabel.setForeground(Color.blue);
        sourceStartRowLabel.setText("Source Start Row");

        sourceEndRowLabel.setFont(null);
        sourceEndRowLabel.setForeground(Color.blue);
        sourceEndRowLabel.setText("Source End Row");

        destinationArrayLabel.setFont(null);
        destinationArrayLabel.setForeground(Color.blue);
        destinationArrayLabel.setText("Destination Array");

        sourceStartRowValue.setFont(null);
        sourceStartRowValue.setForeground(ColorPalette.brown);
        sourceStartRowValue.setText("V");

        sourceEndRowValue.setFont(null);
        sourceEndRowValue.setForeground(ColorPalette.brown);
        sourceEndRowValue.setText("V");

        destinationArrayValue.setFont(null);
        destinationArrayValue.setForeground(ColorPalette.brown);
        destinationArrayValue.setText("V");

        destinationArrayText.setFont(null);
        destinationArrayText.setText("T");

        sourceStartColumnLabel.setFont(null);
        sourceStartColumnLabel.setForeground(Color.blue);
        sourceStartColumnLabel.setText("Source Start Column");

        sourceEndColumnLabel.setFont(null);
        sourceEndColumnLabel.setForeground(Color.blue);
        sourceEndColumnLabel.setText("Source End Column");

        destinationStartRowLabel.setFont(null);
        destinationStartRowLabel.setForeground(Color.blue);
        destinationStartRowLabel.setText("Destination Start Row");

        destinationStartColumnLabel.setFont(null);
        destinationStartColumnLabel.setForeground(Color.blue);
        destinationStartColumnLabel.setText("Destination Start Column");

        overflowLabel.setFont(null);
        overflowLabel.setForeground(Color.blue);
        overflowLabel.setText("Overflow");

        sourceStartRowText.setFont(null);
        sourceStartRowText.setText("T");

        sourceEndRowText.setFont(null);
        sourceEndRowText.setText("T");

        sourceStartColumnText.setFont(null);
        sourceStartColumnText.setText("T");

        sourceEndColumnText.setFont(null);
        sourceEndColumnText.setText("T");

        overflowText.setFont(null);
        overflowText.setText("T");

        sourceStartColumnValue.setFont(null);
        sourceStartColumnValue.setForeground(ColorPalette.brown);
        sourceStartColumnValue.setText("V");

        destinationStartRowValue.setFont(null);
        destinationStartRowValue.setForeground(ColorPalette.brown);
        destinationStartRowValue.setText("V");

        destinationStartColumnValue.setFont(null);
        destinationStartColumnValue.setForeground(ColorPalette.brown);
        destinationStartColumnValue.setText("V");

        overflowValue.setFont(null);
        overflowValue.setForeground(ColorPalette.brown);
        overflowValue.setText("V");

        sourceEndColumnValue.setFont(null);
        sourceEndColumnValue.setForeground(ColorPalette.brown);
        sourceEndColumnValue.setText("V");

        clearSourceText.setFont(null);
        clearSourceText.setForeground(Color.blue);
        // This is placeholder text only. onStateChanged overwrites it with one of the two
        // clear-source phrases.
        clearSourceText.setText("Source End Column");

        // GroupLayout needs each of the 28 label fields in both the horizontal and the vertical
        // group. Leaving a label out of either makes layout fail with an exception.
        GroupLayout layout = new GroupLayout(this);
        // The destination column is built as a non-resizable parallel group, and overflowText is
        // given an unbounded maximum width there, so it alone can stretch across that column.
        this.setLayout(layout);
        // Source column on the left, then 18 px, then the destination column. In the source
        // column, the end row and end column values are indented 10 px. The start row, array and
        // start column values are indented by the container's default gap instead. The 62 px after
        // the end column value and the 12 px after the clear source text widen the column's
        // minimum width. The trailing container gap can grow and takes any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(sourceArrayLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sourceArrayText))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(sourceStartColumnLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sourceStartColumnText))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(sourceStartRowLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sourceStartRowText))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(sourceEndRowValue))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(sourceEndRowLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sourceEndRowText))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(clearSourceText)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(sourceEndColumnLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sourceEndColumnText))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(sourceEndColumnValue)
                                .addGap(62, 62, 62)))
                        )
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(sourceStartRowValue))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(sourceArrayValue))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(sourceStartColumnValue)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(overflowLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(overflowText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(destinationArrayLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(destinationArrayText))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(destinationStartRowLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(destinationStartRowText))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(destinationStartRowValue))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(destinationStartColumnLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(destinationStartColumnText))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(destinationStartColumnValue))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(overflowValue))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(destinationArrayValue)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Both columns start at the top. Each block is a name row on a shared baseline with its
        // value directly below it (0 px gap), and blocks are 1 px apart. The order of rows is
        // fixed here, since row order inside the horizontal parallel groups does not affect
        // placement. The clear source text sits last under the source column. The trailing
        // container gap can grow and absorbs extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(sourceArrayLabel)
                            .addComponent(sourceArrayText))
                        .addGap(0, 0, 0)
                        .addComponent(sourceArrayValue)
                        .addGap(1, 1, 1)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(sourceStartRowLabel)
                            .addComponent(sourceStartRowText))
                        .addGap(0, 0, 0)
                        .addComponent(sourceStartRowValue)
                        .addGap(1, 1, 1)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(sourceEndRowLabel)
                            .addComponent(sourceEndRowText))
                        .addGap(0, 0, 0)
                        .addComponent(sourceEndRowValue)
                        .addGap(1, 1, 1)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(sourceStartColumnText)
                            .addComponent(sourceStartColumnLabel))
                        .addGap(0, 0, 0)
                        .addComponent(sourceStartColumnValue)
                        .addGap(1, 1, 1)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(sourceEndColumnText)
                            .addComponent(sourceEndColumnLabel))
                        .addGap(0, 0, 0)
                        .addComponent(sourceEndColumnValue)
                        .addGap(1, 1, 1)
                        .addComponent(clearSourceText))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(destinationArrayLabel)
                            .addComponent(destinationArrayText))
                        .addGap(0, 0, 0)
                        .addComponent(destinationArrayValue)
                        .addGap(1, 1, 1)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(destinationStartRowText)
                            .addComponent(destinationStartRowLabel))
                        .addGap(0, 0, 0)
                        .addComponent(destinationStartRowValue)
                        .addGap(1, 1, 1)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(destinationStartColumnText)
                            .addComponent(destinationStartColumnLabel))
                        .addGap(0, 0, 0)
                        .addComponent(destinationStartColumnValue)
                        .addGap(1, 1, 1)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(overflowLabel)
                            .addComponent(overflowText))
                        .addGap(0, 0, 0)
                        .addComponent(overflowValue)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
