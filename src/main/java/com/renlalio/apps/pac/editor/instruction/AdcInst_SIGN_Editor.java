/*
 * Builds a Swing dialog for an instruction with one signed-integer input port, one signed-integer
 * output port and a direction chosen by two radio buttons. The buttons read "Sign Magnitude to 2's
 * Complement" and "2's Complement to Sign Magnitude". They sit in a ValuedButtonGroup, and
 * setChoices ties them to the integers 1 and 2. The constructor lays out and packs the components,
 * types both ports, then registers the comment panel, the ports and the direction group with
 * loadFields. createItems lists only the two ports.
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
import javax.swing.WindowConstants;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValuedButtonGroup;

public class AdcInst_SIGN_Editor extends InstructionDialog
{
    private JLabel inputLabel;
    private CommentPanel instructionPanel;
    /**
     * Holds the two direction buttons and, after setChoices, the number that each button stands
     * for.
     */
    private ValuedButtonGroup convertDirGroup;
    private ValueBrowserField inputPort;
    private JLabel outputLabel;
    private JRadioButton signToTwosButton;
    private ValueBrowserField outputPort;
    private JRadioButton twosToSignButton;
    
    public AdcInst_SIGN_Editor(Frame owner, AdcInstruction instruction)
    {
        super(owner, instruction);
        
        convertDirGroup = new ValuedButtonGroup();
        inputPort = new ValueBrowserField();
        instructionPanel = new CommentPanel();
        inputLabel = new JLabel();
        outputLabel = new JLabel();
        outputPort = new ValueBrowserField();
        signToTwosButton = new JRadioButton();
        twosToSignButton = new JRadioButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        inputLabel.setText("Input");

        outputLabel.setText("Output");

        convertDirGroup.add(signToTwosButton);
        signToTwosButton.setText("Sign Magnitude to 2's Complement");
        // An empty border and a zero margin remove the button's default padding, so it starts
        // flush at the same leading edge as the Input label.
        signToTwosButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        signToTwosButton.setMargin(new Insets(0, 0, 0, 0));

        convertDirGroup.add(twosToSignButton);
        twosToSignButton.setText("2's Complement to Sign Magnitude");
        twosToSignButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        twosToSignButton.setMargin(new Insets(0, 0, 0, 0));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, everything shares one leading-aligned column whose parallel group is
        // created with resizable set to false. The column holds the sign-to-twos button, then the
        // Input/Output row with a fixed 30 px gap between the two, then the twos-to-sign button,
        // then the comment panel.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(signToTwosButton).addGroup(layout.createSequentialGroup().addComponent(inputLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(inputPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(outputLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(outputPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(twosToSignButton).addComponent(instructionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // Vertically, the Input and Output labels and ports share one baseline row at the top.
        // After 15 px come the two buttons, one above the other, and after a 30 px gap the comment
        // panel at its preferred height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(outputLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(outputPort, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(inputLabel, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE).addComponent(inputPort, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(15, 15, 15).addComponent(signToTwosButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(twosToSignButton).addGap(30, 30, 30).addComponent(instructionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        pack();
        
        instructionPanel.bindListeners(this);
        
        // Both ports are typed as signed integers: SIGNED_INTEGER_IN for the input and
        // SIGNED_INTEGER_OUT for the output.
        inputPort.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.SIGNED_INTEGER_IN));
        inputPort.setName("Input");

        outputPort.setTypedValue(tagLookup, 
                new TagDataTypeMap(TagDataType.SIGNED_INTEGER_OUT));
        outputPort.setName("Output");

        // Buttons and values are matched by position: signToTwosButton stands for 1 and
        // twosToSignButton for 2. Reordering one array without the other swaps what each number
        // means.
        JRadioButton[] choices = { signToTwosButton, twosToSignButton };
        Integer[] values = { 1, 2 };
        convertDirGroup.setChoices(Arrays.asList(choices), 
                Arrays.asList(values));
        
        // Four keys pair with four components by position; "ConvertDir" is bound to
        // convertDirGroup rather than to a port.
        loadFields(new Object[][] {
                {
                    "Comment",
                    "Input",
                    "Output",
                    "ConvertDir"
                },
                {
                    instructionPanel,
                    inputPort,
                    outputPort,
                    convertDirGroup
                }});
        
        HelpManager.setToolTipForObject(instructionPanel.getHelpButton(),
                this.instruction);

    }
    
    /**
     * Lists only the input and output ports; the direction group is not among the items.
     * Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or remove
     * entries.
     */
    @Override
    protected final Collection createItems()
    {
        return Arrays.asList(
                new ModuleView[] {
                inputPort, outputPort});
    }
}
