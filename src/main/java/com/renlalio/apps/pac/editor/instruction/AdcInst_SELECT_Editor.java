/*
 * Builds a Swing dialog for editing a SELECT instruction with eight boolean select ports, eight
 * numeric input ports, one numeric output port and a comment panel. The constructor creates every
 * component, lays them out with GroupLayout and packs the dialog. It then types and names each
 * port and registers all of them with loadFields under string keys. getItems and createItems both
 * return the ports as input/select pairs in number order, with the output last. getItems leaves
 * out pairs where both ports are empty, while createItems always returns all seventeen ports.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

/**
 * Keeps one field per port and per label. Row n of the dialog consists of selectnPort and
 * inputnPort, and both methods that build item lists treat those two ports as a unit.
 */
public class AdcInst_SELECT_Editor extends InstructionDialog
{
    /**
     * Comment panel shown below all ports; it also supplies the help button that gets its tooltip
     * at the end of the constructor.
     */
    private CommentPanel instructionPanel;
    /**
     * Input ports 1 to 8 are typed NUMBER_IN in the constructor.
     */
    private ValueBrowserField input1Port;
    private ValueBrowserField input2Port;
    private ValueBrowserField input3Port;
    private ValueBrowserField input4Port;
    private ValueBrowserField input5Port;
    private ValueBrowserField input6Port;
    private ValueBrowserField input7Port;
    private ValueBrowserField input8Port;
    private JLabel outputLabel;
    private JLabel select8Label;
    private JLabel input2Label;
    private JLabel input3Label;
    private JLabel input4Label;
    private JLabel input5Label;
    private JLabel input6Label;
    private JLabel input7Label;
    private JLabel input8Label;
    private JLabel select1Label;
    private JLabel select2Label;
    private JLabel input1Label;
    private JLabel select3Label;
    private JLabel select4Label;
    private JLabel select5Label;
    private JLabel select6Label;
    private JLabel select7Label;
    /**
     * The single result port, typed NUMBER_OUT and placed last in the lists from both item-list
     * methods.
     */
    private ValueBrowserField outputPort;
    /**
     * Select ports 1 to 8 are typed BOOLEAN_IN in the constructor.
     */
    private ValueBrowserField select1Port;
    private ValueBrowserField select2Port;
    private ValueBrowserField select3Port;
    private ValueBrowserField select4Port;
    private ValueBrowserField select5Port;
    private ValueBrowserField select6Port;
    private ValueBrowserField select7Port;
    private ValueBrowserField select8Port;
    
    /**
     * The steps run in a fixed order. Components must exist before the layout refers to them, the
     * layout must be complete before pack() measures it, and the ports must exist before they are
     * typed and passed to loadFields.
     */
    public AdcInst_SELECT_Editor(Frame owner, AdcInstruction instruction)
    {
        super(owner, instruction);
        
        // Every field is assigned here before any of them is used; a field left unassigned would
        // still be null when the layout or loadFields reaches it.
        select1Port = new ValueBrowserField();
        instructionPanel = new CommentPanel();
        select1Label = new JLabel();
        select2Label = new JLabel();
        select2Port = new ValueBrowserField();
        outputLabel = new JLabel();
        outputPort = new ValueBrowserField();
        input1Port = new ValueBrowserField();
        input1Label = new JLabel();
        input2Port = new ValueBrowserField();
        select3Port = new ValueBrowserField();
        select4Port = new ValueBrowserField();
        select5Port = new ValueBrowserField();
        select6Port = new ValueBrowserField();
        select7Port = new ValueBrowserField();
        select8Port = new ValueBrowserField();
        input3Port = new ValueBrowserField();
        input4Port = new ValueBrowserField();
        input5Port = new ValueBrowserField();
        input6Port = new ValueBrowserField();
        input7Port = new ValueBrowserField();
        input8Port = new ValueBrowserField();
        select3Label = new JLabel();
        select4Label = new JLabel();
        select5Label = new JLabel();
        select6Label = new JLabel();
        select7Label = new JLabel();
        select8Label = new JLabel();
        input2Label = new JLabel();
        input3Label = new JLabel();
        input4Label = new JLabel();
        input5Label = new JLabel();
        input6Label = new JLabel();
        input7Label = new JLabel();
        input8Label = new JLabel();

        // Closing the window disposes of the dialog rather than only hiding it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Label texts contain a space ("Select 1"), as do the names set on the ports further down;
        // the keys given to loadFields have no space ("Select1").
        select1Label.setText("Select 1");

        select2Label.setText("Select 2");

        outputLabel.setText("Output");

        input1Label.setText("Input 1");

        select3Label.setText("Select 3");

        select4Label.setText("Select 4");

        select5Label.setText("Select 5");

        select6Label.setText("Select 6");

        select7Label.setText("Select 7");

        select8Label.setText("Select 8");

        input2Label.setText("Input 2");

        input3Label.setText("Input 3");

        input4Label.setText("Input 4");

        input5Label.setText("Input 5");

        input6Label.setText("Input 6");

        input7Label.setText("Input 7");

        input8Label.setText("Input 8");

        // The layout is attached to the content pane, so every component added through it becomes
        // a child of that pane.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the comment panel spans the full width, with a preferred width of 669 px
        // and no upper limit. Parallel to it runs a row of three blocks: the select labels and
        // ports, a fixed 37 px gap, then the input labels and ports. After that comes a gap that
        // prefers 17 px but can grow, and finally the output label and port at the right edge.
        // Input 2 and Input 4 are trailing-aligned and followed by a 13 px gap, so they end 13 px
        // short of their group's right edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(instructionPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 669, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(select1Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(select1Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(select4Label).addComponent(select3Label).addComponent(select2Label)).addComponent(select5Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(select3Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(select5Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(select4Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(select2Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(select7Label).addComponent(select6Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(select6Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(select7Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(layout.createSequentialGroup().addComponent(select8Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(select8Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(37, 37, 37).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(input1Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(input1Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(input2Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(input2Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)).addGroup(layout.createSequentialGroup().addComponent(input3Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(input3Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(input4Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(input4Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(input8Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(input8Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addComponent(input6Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(input6Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addComponent(input7Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(input7Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(layout.createSequentialGroup().addComponent(input5Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(input5Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE).addComponent(outputLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(outputPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        // Vertically, the select column and the input column run side by side, and each row aligns
        // its label and port on a shared baseline. The output label and port share the baseline
        // row of Input 1, so the output lines up with the first input. A fixed 37 px gap then
        // separates both columns from the comment panel, which stays at its preferred height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(select1Label).addComponent(select1Port, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(select2Label, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(select2Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(select3Label).addComponent(select3Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(select4Label).addComponent(select4Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(select5Port, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(select5Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(select6Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(select6Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(select7Label).addComponent(select7Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(select8Label).addComponent(select8Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(input1Label).addComponent(input1Port, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(outputLabel).addComponent(outputPort, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(input2Label).addComponent(input2Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(input3Label).addComponent(input3Port, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(input4Label).addComponent(input4Port, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(input5Label).addComponent(input5Port, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(input6Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(input6Label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(input7Label).addComponent(input7Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(input8Label).addComponent(input8Port, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))).addGap(37, 37, 37).addComponent(instructionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        // Sizes the dialog from the preferred sizes that the layout just defined. Called before
        // the groups were set, it would size a pane with no components in it.
        pack();
        
        instructionPanel.bindListeners(this);
        
        // Each select port is given the shared tagLookup and a BOOLEAN_IN type map. setName gives
        // the component a name equal to its label text.
        select1Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.BOOLEAN_IN));
        select1Port.setName("Select 1");

        select2Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.BOOLEAN_IN));
        select2Port.setName("Select 2");

        select3Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.BOOLEAN_IN));
        select3Port.setName("Select 3");

        select4Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.BOOLEAN_IN));
        select4Port.setName("Select 4");

        select5Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.BOOLEAN_IN));
        select5Port.setName("Select 5");

        select6Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.BOOLEAN_IN));
        select6Port.setName("Select 6");

        select7Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.BOOLEAN_IN));
        select7Port.setName("Select 7");

        select8Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.BOOLEAN_IN));
        select8Port.setName("Select 8");
        
        // The eight data inputs use NUMBER_IN rather than the BOOLEAN_IN type used by the select
        // ports.
        input1Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.NUMBER_IN));
        input1Port.setName("Input 1");
        
        input2Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.NUMBER_IN));
        input2Port.setName("Input 2");
        
        input3Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.NUMBER_IN));
        input3Port.setName("Input 3");
        
        input4Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.NUMBER_IN));
        input4Port.setName("Input 4");
        
        input5Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.NUMBER_IN));
        input5Port.setName("Input 5");
        
        input6Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.NUMBER_IN));
        input6Port.setName("Input 6");
        
        input7Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.NUMBER_IN));
        input7Port.setName("Input 7");
        
        input8Port.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.NUMBER_IN));
        input8Port.setName("Input 8");
        
        // The output is the only port in this dialog with an OUT type.
        outputPort.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.NUMBER_OUT));
        outputPort.setName("Output");
        
        // The two rows are parallel: the key at each position belongs to the component at the same
        // position, so adding or removing a port means changing both rows at the same index. For
        // example, index 9 pairs "Input1" with input1Port, and index 17 pairs "Output" with
        // outputPort. The trailing comma after "Output" in the first row is legal Java and adds no
        // element, so both rows hold 18 entries.
        loadFields(new Object[][] {
                {
                    "Comment",
                    "Select1",
                    "Select2",
                    "Select3",
                    "Select4",
                    "Select5",
                    "Select6",
                    "Select7",
                    "Select8",
                    "Input1",
                    "Input2",
                    "Input3",
                    "Input4",
                    "Input5",
                    "Input6",
                    "Input7",
                    "Input8",
                    "Output",
                },
                {
                    instructionPanel,
                    select1Port,
                    select2Port,
                    select3Port,
                    select4Port,
                    select5Port,
                    select6Port,
                    select7Port,
                    select8Port,
                    input1Port,
                    input2Port,
                    input3Port,
                    input4Port,
                    input5Port,
                    input6Port,
                    input7Port,
                    input8Port,
                    outputPort
                }});
        
        // Attaches a help tooltip, built from the instruction being edited, to the comment panel's
        // help button.
        HelpManager.setToolTipForObject(instructionPanel.getHelpButton(),
                this.instruction);
    }
    
    /** Lists every input/select pair that has a value (or the first pair if none has), then the output. */
    @Override
    protected final Collection getItems()
    {
        // A raw ArrayList, matching the raw Collection return type.
        ArrayList itemList = new ArrayList();
        // Becomes true as soon as any pair is listed. Its only use is to decide whether the
        // fallback pair below is needed.
        boolean mustShow = false;
        
        // A pair is listed when either of its two ports has a non-null value, and then both ports
        // are added, input first. For example, with only select3Port set the result is
        // [input3Port, select3Port, outputPort]. With input1Port and select5Port set it is
        // [input1Port, select1Port, input5Port, select5Port, outputPort].
        if (input1Port.getValue() != null || select1Port.getValue() != null) {
            itemList.add(input1Port);
            itemList.add(select1Port);
            mustShow = true;
        }
        // The eight checks are independent of each other, so empty pairs between used ones are
        // skipped while the numeric order is kept.
        if (input2Port.getValue() != null || select2Port.getValue() != null) {
            itemList.add(input2Port);
            itemList.add(select2Port);
            mustShow = true;
        }
        if (input3Port.getValue() != null || select3Port.getValue() != null) {
            itemList.add(input3Port);
            itemList.add(select3Port);
            mustShow = true;
        }
        if (input4Port.getValue() != null || select4Port.getValue() != null) {
            itemList.add(input4Port);
            itemList.add(select4Port);
            mustShow = true;
        }
        if (input5Port.getValue() != null || select5Port.getValue() != null) {
            itemList.add(input5Port);
            itemList.add(select5Port);
            mustShow = true;
        }
        if (input6Port.getValue() != null || select6Port.getValue() != null) {
            itemList.add(input6Port);
            itemList.add(select6Port);
            mustShow = true;
        }
        if (input7Port.getValue() != null || select7Port.getValue() != null) {
            itemList.add(input7Port);
            itemList.add(select7Port);
            mustShow = true;
        }
        if (input8Port.getValue() != null || select8Port.getValue() != null) {
            itemList.add(input8Port);
            itemList.add(select8Port);
            mustShow = true;
        }
        
        // With every input and select port empty, the list would otherwise hold only the output.
        // The first pair is therefore added as a default, giving [input1Port, select1Port,
        // outputPort].
        if (!mustShow) {
            itemList.add(input1Port);
            itemList.add(select1Port);
        }
        // The output port is appended whatever its value, and it always ends the list.
        itemList.add(outputPort);
        return itemList;
    }
    
    /**
     * Returns all seventeen ports whatever their values, in the same input-then-select order per
     * pair that getItems uses, with the output last. Unlike getItems, it never skips a pair.
     */
    @Override
    protected final Collection createItems()
    {
        ArrayList itemList = new ArrayList();
        itemList.add(input1Port);
        itemList.add(select1Port);
        itemList.add(input2Port);
        itemList.add(select2Port);
        itemList.add(input3Port);
        itemList.add(select3Port);
        itemList.add(input4Port);
        itemList.add(select4Port);
        itemList.add(input5Port);
        itemList.add(select5Port);
        itemList.add(input6Port);
        itemList.add(select6Port);
        itemList.add(input7Port);
        itemList.add(select7Port);
        itemList.add(input8Port);
        itemList.add(select8Port);
        itemList.add(outputPort);
        return itemList;
    }
}
