/*
 * Edits an instruction whose only setting besides its comment is a serial port name. The name is
 * chosen from the RS-232 ports the project's port name registry lists. The combo's items are
 * filled from ProjectState after pack, and loadFields then binds the comment panel and combo to
 * the Comment and PortName keys. createItems returns no operands.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;

import org.jdesktop.layout.GroupLayout;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.ProjectState;
import unnamed.ValueComboBox;

public class AdcInst_ACRB_Editor extends InstructionDialog {
  private CommentPanel commentPanel;
  private ValueComboBox portCombo;
  private JLabel serialPortLabel;

  public AdcInst_ACRB_Editor(Frame f, final AdcInstruction inst) {
    super(f, inst);
    this.commentPanel = new CommentPanel();
    this.serialPortLabel = new javax.swing.JLabel();
    this.portCombo = new ValueComboBox();

    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    this.serialPortLabel.setText("Serial Port");
    // These four placeholder entries give the combo a model while the layout is built and packed;
    // setItems is called with the port names only after pack.
    this.portCombo.setModel(new DefaultComboBoxModel(
        new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    // Horizontally, the label and the 139-pixel combo share one row above the comment panel, which
    // prefers 242 pixels and may stretch.
    layout.setHorizontalGroup(layout
        .createParallelGroup(1).add(
            layout
                .createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(
                    1)
                    .add(layout.createSequentialGroup()
                        .add(this.serialPortLabel).addPreferredGap(0).add(
                            this.portCombo, GroupLayout.PREFERRED_SIZE,
                            139, GroupLayout.PREFERRED_SIZE)).add(
                        this.commentPanel, GroupLayout.DEFAULT_SIZE, 242,
                        Short.MAX_VALUE)).addContainerGap()));

    layout.setVerticalGroup(layout
        .createParallelGroup(1).add(
            layout
                .createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(
                    3).add(this.serialPortLabel)
                    .add(this.portCombo,  GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(31, 31, 31).add(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));

    pack();

    List projectPorts = ProjectState.getPortNameRegistry().getRs232Ports();

    // With no ports, a single "No Serial Port Configured" entry serves as both label and value, so
    // the combo still has one item. Otherwise each port name is its own label and value.
    if (projectPorts.size() == 0) {
      List noPortConfiguredList = new ArrayList();
      noPortConfiguredList.add("No Serial Port Configured");
      this.portCombo.setItems(null,
          noPortConfiguredList, noPortConfiguredList);
    } else {
      this.portCombo.setItems(null, projectPorts, projectPorts);
    }

    this.commentPanel.bindListeners(this);
    this.loadFields(new Object[][] { { "Comment",
        "PortName" }, new Object[] { this.commentPanel,
        this.portCombo }});
    HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
  }

  @Override
  protected final Collection createItems() {
    // Returns an empty list; the port combo appears only in the loadFields table, not as an
    // operand.
    return Arrays.asList(new ModuleView[0]);
  }
}
