/*
 * Builds a Swing dialog for editing an instruction with one string input port, one numeric output
 * port labelled Length, and a comment panel. The constructor places the two ports on a single row
 * above the comment panel and packs the dialog. It then types the ports and registers them with
 * loadFields, where the length port is keyed as "OutputValue". getItems and createItems return the
 * same two ports in the same order, whether or not the ports hold values.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

public class AdcInst_SLEN_Editor extends InstructionDialog
{
    private CommentPanel instructionPanel;
    private ValueBrowserField inputPort;
    private JLabel lengthLabel;
    private JLabel inputLabel;
    private ValueBrowserField lengthPort;
    
    public AdcInst_SLEN_Editor(Frame owner, AdcInstruction instruction)
    {
        super(owner, instruction);
        
        instructionPanel = new CommentPanel();
        inputLabel = new JLabel();
        inputPort = new ValueBrowserField();
        lengthPort = new ValueBrowserField();
        lengthLabel = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        inputLabel.setText("Input");

        lengthLabel.setText("Length");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, Input and Length sit on one row separated by a fixed 53 px gap. The
        // comment panel below has a preferred width of 442 px, can grow without limit, and is
        // followed by an 11 px gap instead of a container gap.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(inputLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(inputPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(53, 53, 53).addComponent(lengthLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lengthPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()).addGroup(layout.createSequentialGroup().addComponent(instructionPanel, GroupLayout.DEFAULT_SIZE, 442, Short.MAX_VALUE).addGap(11, 11, 11)))));
        // Vertically, both labels and both ports share one baseline row, with the labels given
        // preferred heights of 23 and 24 px. A 19 px gap follows, then the comment panel at its
        // preferred height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lengthLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lengthPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(inputLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(inputPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(19, 19, 19).addComponent(instructionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        pack();
        
        instructionPanel.bindListeners(this);
        
        // The input takes STRING_IN values while the length port is NUMBER_OUT, so the two ports
        // accept different kinds of value.
        inputPort.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.STRING_IN));
        inputPort.setName("Input");
        
        lengthPort.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.NUMBER_OUT));
        lengthPort.setName("Length");
        
        // The keys use generic names and are matched by position, not by label text: "InputValue"
        // goes with inputPort and "OutputValue" with lengthPort.
        loadFields(new Object[][] {
                {
                    "Comment",
                    "InputValue",
                    "OutputValue",
                },
                {
                    instructionPanel,
                    inputPort,
                    lengthPort
                }});
        
        HelpManager.setToolTipForObject(instructionPanel.getHelpButton(),
                this.instruction);
    }
    
    /**
     * Nothing is filtered by value here, unlike the SELECT editor: both ports are always returned,
     * input first. Each call builds a new array, and Arrays.asList wraps it in a fixed-size list.
     */
    @Override
    protected final Collection getItems()
    {
        return Arrays.asList(
                new ModuleView[] {
                inputPort, lengthPort});
    }

    /**
     * Returns exactly what getItems returns, so both methods give the same two ports in the same
     * order; keeping them equal means editing both.
     */
    @Override
    protected final Collection createItems()
    {
        return Arrays.asList(
                new ModuleView[] {
                inputPort, lengthPort});
    }
}
