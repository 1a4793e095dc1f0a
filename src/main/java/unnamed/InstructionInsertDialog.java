/*
 * A modal dialog in which the user picks what to insert (rung, branch, instruction or space) and
 * where to put it (before or after), limited to the insertion codes the caller passes in. The
 * constructor adds only the type and location radio buttons that some code allows, and selects the
 * first type and first location it adds. Afterwards the type buttons turn BEFORE/AFTER and the
 * instruction selector on or off as the user switches between them. OK turns the selection back
 * into a code in instructionType and hides the dialog. Cancel disposes it and leaves
 * instructionType at -1.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.InstructionCatalog;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public final class InstructionInsertDialog extends BaseDialog implements ActionListener
{
    /**
     * Read by the caller once the dialog closes. It stays -1 unless OK finds a match, for example
     * space with neither location both selected and enabled leaves it unchanged.
     */
    int instructionType;
    /**
     * Starts as an AdcInst_NO and is replaced only when the selector returns a non-null
     * instruction.
     */
    AdcInstruction instruction;

    private JRadioButton rungButton;
    private JRadioButton branchButton;
    private JRadioButton instructionButton;
    private JRadioButton spaceButton;
    private JRadioButton beforeButton;
    private JRadioButton afterButton;
    private JLabel instructionLabel;
    private JButton selectButton;
    private JButton okButton;
    private JButton cancelButton;
    /**
     * Allowed codes, held as Integer objects; each test uses indexOf with a new Integer, so
     * matching depends on Integer.equals.
     */
    private Vector typeCodes;
    private JPanel typePanel;
    private JPanel locationPanel;
    private JPanel instructionPanel;
    /**
     * Slot and module are passed on to the instruction selector, which takes the module first.
     */
    private int slotIndex;
    private int moduleIndex;
    /**
     * Created the first time select is pressed and reused on later presses; torn down in dispose.
     */
    private InstructionSelectDialog instructionChooser = null;

    /**
        Creates a new InstructionInsertDialog offering the insertion
        types listed in typeCodes.  The codes are: 4/5 rung before/after,
        6 branch, 7/8 branch before/after, 0 instruction, 1/2 instruction
        before/after, 10/11 space before/after.
    */

    public InstructionInsertDialog(final JFrame frame, final Vector typeCodes, final int slotIndex, final int moduleIndex)
    {
        super(frame);

        this.instruction = new AdcInst_NO();
        this.slotIndex = slotIndex;
        this.moduleIndex = moduleIndex;
        this.typeCodes = typeCodes;
        this.instructionType = -1;
        setTitle(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "INSERT_TITLE"));
        // Modal, so showing the dialog blocks the caller until OK hides it or Cancel disposes it.
        setModal(true);

        // Build the Insertion Type Panel

        this.typePanel = new JPanel(new GridLayout(1, 0, 5, 0));
        this.typePanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "INSERT_TYPE")));

        final ButtonGroup typeGroup = new ButtonGroup();

        this.rungButton = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "RUNG"));
        // The type buttons report to actionPerformed so it can re-enable locations; the location
        // buttons have no listener and are only read on OK.
        this.rungButton.addActionListener(this);

        typeGroup.add(this.rungButton);

        this.branchButton = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "BRANCH"));
        this.branchButton.addActionListener(this);
        typeGroup.add(branchButton);

        this.instructionButton = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "INSTRUCTION"));
        this.instructionButton.addActionListener(this);
        typeGroup.add(this.instructionButton);

        this.spaceButton = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "SPACE"));
        this.spaceButton.addActionListener(this);
        typeGroup.add(this.spaceButton);

        // Build the Insertion Location Panel

        this.locationPanel = new JPanel(new GridLayout(1, 0, 5, 0));
        this.locationPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "INSERT_LOC")));

        final ButtonGroup locationGroup = new ButtonGroup();

        this.beforeButton = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "BEFORE"));
        locationGroup.add(this.beforeButton);

        this.afterButton = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "AFTER"));
        locationGroup.add(this.afterButton);

        // Build the Instruction Selection Panel

        this.instructionPanel = new JPanel(new BorderLayout());
        this.instructionPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "INSTRUCTION")));

        // The label starts with the catalog name of the default AdcInst_NO and stays greyed out
        // until the instruction type button is pressed.
        this.instructionLabel = new JLabel(InstructionCatalog$Instruction.getInstruction(this.instruction.getClass()).getName());
        this.instructionLabel.setEnabled(false);
        this.instructionPanel.add(this.instructionLabel, BorderLayout.CENTER);

        this.selectButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "SELECT"));
        this.selectButton.addActionListener(this);
        // setSelected fires no action event, so even when the constructor preselects the
        // instruction type, the selector and label stay disabled until that button is clicked, and
        // both location buttons stay enabled.
        this.selectButton.setEnabled(false);
        this.instructionPanel.add(this.selectButton, BorderLayout.AFTER_LINE_ENDS);

        // Each code block adds a button only while getParent() is null and selects one only while
        // its group has no selection. The first code checked in the order rung, branch,
        // instruction, space therefore supplies the defaults. Example: codes {5, 1} add rung and
        // instruction with rung and after preselected; before is added afterwards but stays
        // unselected.
        if (typeCodes.indexOf(new Integer(4)) > -1)
        {
            if (this.rungButton.getParent() == null)
            {
                this.typePanel.add(this.rungButton);
                this.rungButton.setSelected(true);
            }

            this.locationPanel.add(this.beforeButton);
            this.beforeButton.setSelected(true);
        }

        if (typeCodes.indexOf(new Integer(5)) > -1)
        {
            if (this.rungButton.getParent() == null)
            {
                this.typePanel.add(this.rungButton);
                this.rungButton.setSelected(true);
            }

            this.locationPanel.add(this.afterButton);

            if (locationGroup.getSelection() == null)
            {
                this.afterButton.setSelected(true);
            }
        }

        // Code 6 is a branch with no location, so it adds no location button.
        if (typeCodes.indexOf(new Integer(6)) > -1)
        {
            this.typePanel.add(this.branchButton);
            if (typeGroup.getSelection() == null)
            {
                this.branchButton.setSelected(true);
            }
        }

        if (typeCodes.indexOf(new Integer(7)) > -1)
        {
            if (this.branchButton.getParent() == null)
            {
                this.typePanel.add(this.branchButton);
            }
            if (typeGroup.getSelection() == null)
            {
                this.branchButton.setSelected(true);
            }
            if (this.beforeButton.getParent() == null)
            {
                this.locationPanel.add(this.beforeButton);
            }
            if (locationGroup.getSelection() == null)
            {
                this.beforeButton.setSelected(true);
            }
        }

        if (typeCodes.indexOf(new Integer(8)) > -1)
        {
            if (this.branchButton.getParent() == null)
            {
                this.typePanel.add(this.branchButton);
            }

            if (typeGroup.getSelection() == null)
            {
                this.branchButton.setSelected(true);
            }

            if (this.afterButton.getParent() == null)
            {
                this.locationPanel.add(this.afterButton);
            }

            if (locationGroup.getSelection() == null)
            {
                this.afterButton.setSelected(true);
            }
        }

        // Code 0 is an instruction with no location, so it adds no location button.
        if (typeCodes.indexOf(new Integer(0)) > -1)
        {
            this.typePanel.add(this.instructionButton);

            if (typeGroup.getSelection() == null)
            {
                this.instructionButton.setSelected(true);
            }
        }

        if (typeCodes.indexOf(new Integer(1)) > -1)
        {
            if (this.instructionButton.getParent() == null)
            {
                this.typePanel.add(this.instructionButton);
            }

            if (typeGroup.getSelection() == null)
            {
                this.instructionButton.setSelected(true);
            }

            if (this.beforeButton.getParent() == null)
            {
                this.locationPanel.add(this.beforeButton);
            }

            if (locationGroup.getSelection() == null)
            {
                this.beforeButton.setSelected(true);
            }
        }

        if (typeCodes.indexOf(new Integer(2)) > -1)
        {
            if (this.instructionButton.getParent() == null)
            {
                this.typePanel.add(this.instructionButton);
            }

            if (typeGroup.getSelection() == null)
            {
                this.instructionButton.setSelected(true);
            }

            if (this.afterButton.getParent() == null)
            {
                this.locationPanel.add(this.afterButton);
            }

            if (locationGroup.getSelection() == null)
            {
                this.afterButton.setSelected(true);
            }
        }

        if (typeCodes.indexOf(new Integer(10)) > -1)
        {
            if (this.spaceButton.getParent() == null)
            {
                this.typePanel.add(this.spaceButton);
            }

            if (typeGroup.getSelection() == null)
            {
                this.spaceButton.setSelected(true);
            }

            if (this.beforeButton.getParent() == null)
            {
                this.locationPanel.add(this.beforeButton);
            }

            if (locationGroup.getSelection() == null)
            {
                this.beforeButton.setSelected(true);
            }
        }

        if (typeCodes.indexOf(new Integer(11)) > -1)
        {
            if (this.spaceButton.getParent() == null)
            {
                this.typePanel.add(this.spaceButton);
            }

            if (typeGroup.getSelection() == null)
            {
                this.spaceButton.setSelected(true);
            }

            if (this.afterButton.getParent() == null)
            {
                this.locationPanel.add(this.afterButton);
            }

            if (locationGroup.getSelection() == null)
            {
                this.afterButton.setSelected(true);
            }
        }

        final JPanel panel = new JPanel(new GridLayout(0, 1, 5, 5));
        panel.add(this.typePanel);
        // The location panel is shown only when some code added a location button, and the
        // instruction panel only when the instruction type is offered.
        if (this.locationPanel.getComponentCount() > 0)
        {
            panel.add(this.locationPanel);
        }
        if (this.instructionButton.getParent() != null)
        {
            panel.add(this.instructionPanel);
        }
        getContentPane().add(panel, BorderLayout.CENTER);

        // Build the OK and Cancel Buttons.

        this.okButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "OK"));
        this.cancelButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "CANCEL"));

        // OK and Cancel both report to actionPerformed, which tells them apart by event source.
        this.okButton.addActionListener(this);
        this.cancelButton.addActionListener(this);
        showWithButtons(this.okButton);
        showWithButtons(this.cancelButton);
        configureDefaultButton(this.okButton);
        bindEscapeToClose(this.cancelButton);

        // pack must come after every panel and button is added, because it sizes the dialog to
        // them.
        pack();
    }

    /**
        Cleans up resources for deletion.
    */

    @Override
    public final void dispose()
    {
        // Removes this dialog from every button it registered on, including select, which is only
        // registered in the constructor.
        this.okButton.removeActionListener(this);
        this.cancelButton.removeActionListener(this);
        this.selectButton.removeActionListener(this);

        this.rungButton.removeActionListener(this);
        this.branchButton.removeActionListener(this);
        this.instructionButton.removeActionListener(this);
        this.spaceButton.removeActionListener(this);

        // The reused selector is taken down here: its listeners are removed, its lists reset and
        // its own dialog disposed.
        if (this.instructionChooser != null)
        {
            final InstructionSelectDialog chooser = this.instructionChooser;
            chooser.selectButton.removeActionListener(chooser);
            chooser.cancelButton.removeActionListener(chooser);
            chooser.categoryList.reset();
            chooser.instructionList.reset();
            chooser.dialog.dispose();
        }

        super.dispose();
    }

    /**
        Process Events encountered by the Dialog.
    */

    @Override
    public final void actionPerformed(final ActionEvent event)
    {
        // Only the four type buttons, select, OK and Cancel are registered, so the source is one
        // of those seven.
        final Object source = event.getSource();

        if (source == this.rungButton)
        {
            // Enable the BEFORE and AFTER buttons and disable the instruction selection.

            this.beforeButton.setEnabled(true);
            // Rung enables both locations; only the buttons the constructor placed in the location
            // panel are visible either way.
            this.afterButton.setEnabled(true);
            this.selectButton.setEnabled(false);
            this.instructionLabel.setEnabled(false);
        }
        else if (source == this.branchButton)
        {
            // Enable BEFORE and AFTER only where allowed; disable the instruction selection.

            this.selectButton.setEnabled(false);
            this.instructionLabel.setEnabled(false);

            // Before is enabled only if branch-before (7) was offered, and after only if 8 was;
            // with just 6, both end up disabled and OK records 6.
            if (typeCodes.indexOf(new Integer(7)) > -1)
            {
                this.beforeButton.setEnabled(true);
            }
            else
            {
                this.beforeButton.setEnabled(false);
            }

            if (typeCodes.indexOf(new Integer(8)) > -1)
            {
                this.afterButton.setEnabled(true);
            }
            else
            {
                this.afterButton.setEnabled(false);
            }
        }
        else if (source == this.instructionButton)
        {
            // Enable the instruction selection, and BEFORE and AFTER only where allowed.

            this.selectButton.setEnabled(true);
            this.instructionLabel.setEnabled(true);

            // With only code 0, both locations end up disabled and OK records 0 whatever location
            // is still selected.
            if (typeCodes.indexOf(new Integer(1)) > -1)
            {
                this.beforeButton.setEnabled(true);
            }
            else
            {
                this.beforeButton.setEnabled(false);
            }

            if (typeCodes.indexOf(new Integer(2)) > -1)
            {
                this.afterButton.setEnabled(true);
            }
            else
            {
                this.afterButton.setEnabled(false);
            }
        }
        else if (source == this.spaceButton)
        {
            // Enable BEFORE and AFTER only where allowed; disable the instruction selection.

            this.selectButton.setEnabled(false);
            this.instructionLabel.setEnabled(false);

            if (typeCodes.indexOf(new Integer(10)) > -1)
            {
                this.beforeButton.setEnabled(true);
            }
            else
            {
                this.beforeButton.setEnabled(false);
            }

            if (typeCodes.indexOf(new Integer(11)) > -1)
            {
                this.afterButton.setEnabled(true);
            }
            else
            {
                this.afterButton.setEnabled(false);
            }
        }
        else if (source == this.selectButton)
        {
            // The chooser is built once and then reused for every later press.
            if (this.instructionChooser == null)
            {
                this.instructionChooser = new InstructionSelectDialog();
            }

            // The module index goes first and the slot second; selectedInstruction is read as soon
            // as show returns.
            this.instructionChooser.show(this.moduleIndex, this.slotIndex);

            final AdcInstruction selectedInstruction = this.instructionChooser.selectedInstruction;

            // A null result, as when nothing was picked, keeps the current instruction and label.
            if (selectedInstruction != null)
            {
                this.instruction = selectedInstruction;
                this.instructionLabel.setText(InstructionCatalog$Instruction.getInstruction(selectedInstruction.getClass()).getName());
            }
        }
        else if (source == this.okButton)
        {
            // Record the chosen insertion type in instructionType.

            if (this.rungButton.isSelected())
            {
                // Rung tests only selection and not enabled state, because picking rung enables
                // both; with neither selected, instructionType keeps its value.
                if (this.beforeButton.isSelected())
                {
                    this.instructionType = 4;
                }
                else if (this.afterButton.isSelected())
                {
                    this.instructionType = 5;
                }
            }
            else if (this.branchButton.isSelected())
            {
                // The enabled test matters because the location selection is shared across types.
                // If the user picked after for an instruction and then switched to a branch
                // offered only as 6, after stays selected but disabled, and this falls through to
                // 6.
                if (this.beforeButton.isSelected() && this.beforeButton.isEnabled())
                {
                    this.instructionType = 7;
                }
                else if ((this.afterButton.isSelected() && this.afterButton.isEnabled()))
                {
                    this.instructionType = 8;
                }
                else
                {
                    this.instructionType = 6;
                }
            }
            else if (this.instructionButton.isSelected())
            {
                if (this.beforeButton.isSelected() && this.beforeButton.isEnabled())
                {
                    this.instructionType = 1;
                }
                else if ((this.afterButton.isSelected() && this.afterButton.isEnabled()))
                {
                    this.instructionType = 2;
                }
                else
                {
                    this.instructionType = 0;
                }
            }
            else if (this.spaceButton.isSelected())
            {
                // Space has no plain code, so with no location both selected and enabled,
                // instructionType keeps its earlier value, -1 if nothing set it.
                if (this.beforeButton.isSelected() && this.beforeButton.isEnabled())
                {
                    this.instructionType = 10;
                }
                else if ((this.afterButton.isSelected() && this.afterButton.isEnabled()))
                {
                    this.instructionType = 11;
                }
            }

            // Finally remove the blocking dialog.

            setVisible(false);
        }
        else if (source == this.cancelButton)
        {
            // Just exit.  The instructionType is left unchanged, so -1
            // marks a cancelled request.

            dispose();
        }
    }
}
