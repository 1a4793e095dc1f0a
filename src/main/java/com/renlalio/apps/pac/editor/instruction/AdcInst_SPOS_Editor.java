/*
 * Builds a dialog that edits one SPOS instruction. The user picks a high-speed output channel by
 * name; the dialog shows that channel's module and number and binds tag fields for the position to
 * set, the move status, the in-progress and complete bits, and the initial backlash direction. The
 * constructor creates and lays out every widget, packs the window, types each tag field and fills
 * both combo boxes, then hands a key-to-widget table to loadFields and derives the channel display
 * last. The shared highSpeedModule field links the steps: updateUnitLabels resolves it from the
 * selected channel name, and updateChannelInfo reads it to fill the resolved-channel label and to
 * enable the backlash controls only for an AdcModule_P3_HSO module.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_SPOS;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import unnamed.ChannelNameActionListener;
import unnamed.HelpManager;
import unnamed.HighSpeedIoInstructionPanel;
import unnamed.NamedTextField;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ModuleView;
import unnamed.NumberField;
import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.ProjectState;
import unnamed.ValuedButtonGroup;

/**
 * The base HighSpeedIoInstructionPanel gets its channel, value and units widgets through the three
 * getters at the end of this class.
 */
public class AdcInst_SPOS_Editor extends HighSpeedIoInstructionPanel {

	private AdcInst_SPOS sposInstruction;
	/**
	 * Module that owns the selected channel. It stays null until updateUnitLabels looks it up, and
	 * updateChannelInfo reads it to decide whether the backlash controls are enabled.
	 */
	private AdcHighSpeedIoModule highSpeedModule;
	/**
	 * One listener instance kept for the channel-name combo, which registers it only after its
	 * item list has been filled.
	 */
	private ActionListener channelChangeListener = new ChannelNameActionListener(this);

    /**
     * Holds the HSO channel names from the project registry, or one placeholder entry when the
     * registry has none.
     */
    private ValueComboBox channelNameCombo;
    private ValueComboBox backlashDirectionCombo;
    private CommentPanel commentPanel;
    private ValueBrowserField completeField;
    private ValueBrowserField inProgressField;

    private JLabel backlashDirectionLabel;
    private JLabel moduleNameLabel;
    private JLabel channelLabel;
    private JLabel channelNameLabel;
    private JLabel inProgressLabel;
    private JLabel completeLabel;
    private JLabel moveStatusLabel;
    private ValueBrowserField moveStatusField;
    private ValueBrowserField positionField;
    private JLabel positionLabel;
    private NumberField channelNumberField;
    private NamedTextField moduleNameField;
    private JLabel resolvedChannelLabel;

	/**
	 * Order matters here: widgets are laid out before pack sizes the window, and the fields are
	 * typed and the combos filled before loadFields runs, so loadFields receives widgets that are
	 * already set up.
	 */
	public AdcInst_SPOS_Editor(Frame owner, AdcInstruction instruction) {
        super(owner, instruction);
        
        // Cast once from the constructor argument; any other instruction type makes this line
        // throw ClassCastException.
        sposInstruction = (AdcInst_SPOS)instruction;
    	AdcInst_SPOS_Editor editor;
    	// editor is simply this and serves as the prefix for the widget setup below.
    	editor = AdcInst_SPOS_Editor.this;
    	
    	// these instances are created but not kept
    	new ValuedButtonGroup();
    	new ValuedButtonGroup();
    	new ValuedButtonGroup();
    	
    	editor.commentPanel = new CommentPanel();
    	editor.positionField = new ValueBrowserField();
    	editor.positionLabel = new JLabel();
    	editor.resolvedChannelLabel = new JLabel();
    	editor.backlashDirectionLabel = new JLabel();
    	editor.backlashDirectionCombo = new ValueComboBox();
    	editor.moveStatusLabel = new JLabel();
    	editor.channelNameLabel = new JLabel();
    	editor.moveStatusField = new ValueBrowserField();
    	editor.moduleNameLabel = new JLabel();
    	editor.moduleNameField = new NamedTextField();
    	editor.channelNumberField = new NumberField();
    	editor.channelLabel = new JLabel();
    	editor.channelNameCombo = new ValueComboBox();
    	editor.inProgressField = new ValueBrowserField();
    	editor.completeField = new ValueBrowserField();
    	editor.inProgressLabel = new JLabel();
    	editor.completeLabel = new JLabel();

    	// Closing the dialog disposes of it instead of only hiding it, which frees its native
    	// window resources.
    	editor.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    	editor.positionLabel.setText("Set Position To");

    	editor.resolvedChannelLabel.setHorizontalAlignment(SwingConstants.LEFT);
    	// Starts with no text; updateChannelInfo later writes the resolved channel text here.
    	editor.resolvedChannelLabel.setText(null);
    	editor.resolvedChannelLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

    	editor.backlashDirectionLabel.setText("Init Backlash Direction");

    	editor.backlashDirectionCombo.setName("cbChannelName");

    	editor.moveStatusLabel.setText("Move Status");

    	editor.channelNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    	editor.channelNameLabel.setText("Channel Name:");

    	editor.moduleNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    	editor.moduleNameLabel.setText("Module Name:");

    	// Module name and channel number are display-only, so the user cannot type into either
    	// field.
    	editor.moduleNameField.setEditable(false);
    	editor.moduleNameField.setPreferredSize(new Dimension(70, 23));

    	editor.channelNumberField.setEditable(false);
    	editor.channelNumberField.setText("integerTextField1");
    	editor.channelNumberField.setPreferredSize(new Dimension(70, 23));

    	editor.channelLabel.setText("Channel:");

    	editor.channelNameCombo.setName("cbChannelName");
    	editor.channelNameCombo.setPreferredSize(new Dimension(28, 23));

    	editor.inProgressLabel.setText("In Progress");

    	editor.completeLabel.setText("Complete");

        // Layout for this class
    	GroupLayout layout = new GroupLayout(editor.getContentPane());
    	// GroupLayout needs every component in both the horizontal and the vertical group; a
    	// component placed in only one of them makes layout fail when pack runs.
    	editor.getContentPane().setLayout(layout);

    	// Horizontally there is a top block of right-aligned labels, the module and channel-number
    	// fields and the channel combo, with a column of three status fields 10 px to its right.
    	// Below it come the position and backlash rows, then the comment panel across the full
    	// width at a preferred 596 px, free to grow without limit.
    	layout.setHorizontalGroup(
    			layout.createParallelGroup(Alignment.LEADING)
    			.addGroup(layout.createSequentialGroup()
    					.addGroup(layout.createParallelGroup(Alignment.TRAILING)
    							.addComponent(moveStatusLabel)
    							.addGroup(layout.createSequentialGroup()
    									.addGroup(layout.createParallelGroup(Alignment.TRAILING)
    											.addComponent(moduleNameLabel)
    											.addComponent(channelNameLabel))
    									    .addPreferredGap(ComponentPlacement.RELATED)
    									    .addGroup(layout.createParallelGroup(Alignment.LEADING)
    									    		.addGroup(layout.createSequentialGroup()
    									    				.addComponent(moduleNameField, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
    									    					.addPreferredGap(ComponentPlacement.UNRELATED)
    									    					.addComponent(channelLabel)
    									    					.addPreferredGap(ComponentPlacement.RELATED)
    									    					.addComponent(channelNumberField, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
    									    			.addComponent(channelNameCombo, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE))
                                          			.addPreferredGap(ComponentPlacement.UNRELATED)
    									    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
    											.addComponent(completeLabel)
    											.addComponent(inProgressLabel)
    										))
    							)
    						.addGap(10, 10, 10)
    						    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
    							.addComponent(inProgressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    							.addComponent(completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    							.addComponent(moveStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
    					)
    						.addGroup(layout.createSequentialGroup()
    							.addGroup(layout.createParallelGroup(Alignment.TRAILING)
    							.addComponent(positionLabel)
    							.addComponent(backlashDirectionLabel))
    							  .addPreferredGap(ComponentPlacement.RELATED)
    							.addGroup(layout.createParallelGroup(Alignment.LEADING)
    									.addComponent(backlashDirectionCombo, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE)
    									.addGroup(layout.createSequentialGroup()
    											.addComponent(positionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    											.addPreferredGap(ComponentPlacement.RELATED)
    											.addComponent(resolvedChannelLabel)))
    							)
    						.addComponent(commentPanel, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
    			);

    	// Vertically, the channel-name row and the module row sit on the left beside three stacked
    	// status rows on the right. The position row, the backlash row and the comment panel
    	// follow, each after an unrelated gap.
    	layout.setVerticalGroup(
    			layout.createParallelGroup(Alignment.LEADING)
    			.addGroup(layout.createSequentialGroup()
    					.addGroup(layout.createParallelGroup(Alignment.LEADING)
    							.addGroup(layout.createSequentialGroup()
    									.addGroup(layout.createParallelGroup(Alignment.BASELINE)
    											.addComponent(channelNameLabel)
    											.addComponent(channelNameCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    									)
                                            .addPreferredGap(ComponentPlacement.UNRELATED)
    											.addGroup(layout.createParallelGroup(Alignment.BASELINE)
    													.addComponent(moduleNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    													.addComponent(moduleNameLabel)
    													.addComponent(channelNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    													.addComponent(channelLabel))
    									)
    								.addGroup(layout.createSequentialGroup()
    										.addGroup(layout.createParallelGroup(Alignment.BASELINE)
    												.addComponent(inProgressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    												.addComponent(inProgressLabel))
    									.addPreferredGap(ComponentPlacement.UNRELATED)
    									.addGroup(layout.createParallelGroup(Alignment.BASELINE)
    											.addComponent(completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    											.addComponent(completeLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
    									.addPreferredGap(ComponentPlacement.UNRELATED)
    									.addGroup(layout.createParallelGroup(Alignment.BASELINE)
												.addComponent(moveStatusLabel)
												.addComponent(moveStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									)
						)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(Alignment.BASELINE)
							.addComponent(positionLabel)
							.addComponent(positionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(resolvedChannelLabel))
							.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(Alignment.BASELINE)
							.addComponent(backlashDirectionLabel)
							.addComponent(backlashDirectionCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			);

    	// Gives the backlash combo and the position field the same height so that their rows line
    	// up.
    	layout.linkSize(SwingConstants.VERTICAL, new Component[] {backlashDirectionCombo, positionField});

    	// pack sizes the window from the preferred sizes set above; the later steps change the
    	// widgets' contents but do not re-pack.
    	editor.pack();
    	
    	// Wires the comment panel's listeners to this dialog.
    	this.commentPanel.bindListeners(this);
    	
    	// The position is typed as a numeric input. The move status is a numeric output, and the
    	// two status bits are boolean outputs; each field gets its display name right after its
    	// type.
    	this.positionField.setTypedValue(tagLookup,
                new TagDataTypeMap(
                    TagDataType.NUMBER_IN
                )
            );
        this.positionField.setName("Position");

        this.moveStatusField.setTypedValue(tagLookup,
                new TagDataTypeMap(
                    TagDataType.NUMBER_OUT
                )
            );
        this.moveStatusField.setName("Move Status");

        this.inProgressField.setTypedValue(tagLookup,
                new TagDataTypeMap(
                    TagDataType.BOOLEAN_OUT
                )
            );
        this.inProgressField.setName("In Progress");

        this.completeField.setTypedValue(tagLookup,
                new TagDataTypeMap(
                    TagDataType.BOOLEAN_OUT
                )
            );
        this.completeField.setName("Complete");
        
        List<String> vsForProject;
        // If the registry has no HSO channels, the combo shows a single placeholder text and
        // updateUnitLabels is skipped, so highSpeedModule stays null for now. Otherwise the same
        // list is passed as both label and value lists, so each entry's label and value are the
        // same string.
        if ((vsForProject = ProjectState.getHighSpeedChannelRegistry().getHsoChannels()).size() == 0) {
            final List<String> values;
            (values = new ArrayList<String>()).add("No HS Channels Configured");
            this.channelNameCombo.setItems(null, values, values);
        }
        else {
            this.channelNameCombo.setItems(null, vsForProject, vsForProject);
            // With real channels, this resolves the module for whichever entry the combo now shows
            // as selected.
            this.updateUnitLabels();
        }

        // Registered after setItems, so filling the list cannot reach this listener.
        this.channelNameCombo.addActionListener(this.channelChangeListener);
        
        // Backlash Direction data and data types
        this.backlashDirectionCombo.setItems(null, 
        		Arrays.asList(
        				"Negative",
        				"Positive",
        				"No Change"),
        				Arrays.asList(
        				0,
        				1,
        				2)
        				);

        // Row one holds the keys and row two the widgets at matching indexes, so Position pairs
        // with positionField and InitBacklashDir with backlashDirectionCombo. A new field needs an
        // entry at the same index in both rows.
        this.loadFields(new Object[][] {
                { "Comment", "ModuleName", "ChannelNbr", "ChannelName", "Position", "MoveStatus", "InitBacklashDir", "InProgressBit", "CompleteBit" },
                { this.commentPanel, this.moduleNameField, this.channelNumberField, this.channelNameCombo, this.positionField, this.moveStatusField, this.backlashDirectionCombo, this.inProgressField, this.completeField } });
        // Recomputes the resolved-channel label and the backlash enablement after loading, using
        // whatever highSpeedModule holds at that point.
        this.updateChannelInfo();
        // Sets the tooltip of the comment panel's help button from the edited instruction.
        HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), instruction);
    }
	
	@Override
    protected final Collection createItems() {
        return Arrays.asList(new ModuleView[] {this.positionField, this.moveStatusField, this.inProgressField, this.completeField});
    }
    
    @Override
    protected final Collection getItems() {
        return Arrays.asList(new ModuleView[] {this.positionField});
    }
    
    /**
     * Parses the text of channelNumberField as a decimal integer; Integer.valueOf throws
     * NumberFormatException on any other text. It builds the unit labels for that channel of
     * highSpeedModule and shows the third entry (index 2) in resolvedChannelLabel. The backlash
     * label and combo are enabled only when the module is an AdcModule_P3_HSO; for a null module
     * instanceof is false, so both are disabled.
     */
    private void updateChannelInfo() {
        final int channelNumber = Integer.valueOf(this.channelNumberField.getText());
        final Vector<String> unitLabels = this.buildUnitLabels(highSpeedModule, channelNumber);
        this.resolvedChannelLabel.setText(unitLabels.get(2));
        final boolean stepperChannel = this.highSpeedModule instanceof AdcModule_P3_HSO;
        this.backlashDirectionLabel.setEnabled(stepperChannel);
        this.backlashDirectionCombo.setEnabled(stepperChannel);
    }
    
    @Override
    public final void updateUnitLabels() {
        super.updateUnitLabels();
        
        String name = (String) this.channelNameCombo.getSelectedItem();
        highSpeedModule = ProjectState.getHighSpeedIoRegistry().getModuleForChannel(name);
        this.updateChannelInfo();
    }
    
    @Override
    protected final Component getChannelComponent() {
        return this.channelNameCombo;
    }
    
    @Override
    protected final Component getValueComponent() {
        return this.channelNumberField;
    }
    
    @Override
    protected final Component getUnitsComponent() {
        return this.moduleNameField;
    }
}
