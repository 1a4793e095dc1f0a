/*
 * Shows a math instruction as a result operand, with its type and a live value, followed by the
 * instruction's display formula. onStateChanged must run before refresh. It fills the result type
 * and records in hasOutput whether the output is present. When values are shown, it swaps in a
 * sized value label through replaceLabel, and it puts the formula text into formulaText inside
 * formulaPanel. refresh then writes only the output tag's current value, and getChildComponents
 * exposes formulaText to the inherited panel.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_MATH;
import com.renlalio.common.model.tag.AdcDataType;

import java.util.Arrays;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

/**
 * Math 
 */
public class AdcInst_MATH_Widget extends InstructionPanel
{
  /**
   * Set only by onStateChanged; false until then, so refresh writes nothing before the first mode
   * change.
   */
  private boolean hasOutput  = false;

  /** Creates new form */
  public AdcInst_MATH_Widget()
  {
    this.title = "MATH";
    initComponents();
  }

  /**
   * Handles changes in the display mode
   * @param e whether the current tag values are shown
   */
  @Override
  protected final void onStateChanged( final boolean e )
  {
    // This widget keeps no instruction field and recasts the inherited instruction in each method.
    final AdcInst_MATH inst = (AdcInst_MATH)this.instruction; 

    this.outputType.setText(toDisplayText( inst.getOutput() ));

    // Present means non-null with non-empty display text; the null test short-circuits before the
    // second toDisplayText call.
    this.hasOutput  = inst.getOutput() != null &&
                      !toDisplayText( inst.getOutput() ).isEmpty();

    // replaceLabel runs only when values are shown and the output is present, using the width from
    // TagUtils.getFormattedWidth for the output tag; its result replaces the field, so refresh
    // writes into the returned label.
    if ( e && this.hasOutput )
    {
      this.outputValue = 
        replaceLabel( this.outputValue,
          TagUtils.getFormattedWidth(inst.getOutput().getTag()));
    } // if

    this.outputValue.setVisible(e && this.hasOutput);

    // formulaText starts hidden from initComponents and is made visible here, after formulaPanel
    // is passed to setVerticalLayout. Swing gives a component only one parent, so adding
    // formulaText to formulaPanel takes it out of this panel's own children.
    this.formulaText.setText( inst.getDisplayFormula() );
    this.setVerticalLayout( this.formulaPanel );
    this.formulaText.setVisible(true);
    this.formulaPanel.add(this.formulaText);
  } // onStateChanged 

  /**
   * Handles real values updating
   */
  @Override
  public final void refresh()
  {
    // A null current value is written as a four-space blank rather than an empty string.
    AdcDataType value = null;

    final AdcInst_MATH inst = (AdcInst_MATH)this.instruction; 

    // Skipped when hasOutput is false, which also keeps getTag from being called on a missing
    // output.
    if (this.hasOutput)
    {
      value = inst.getOutput().getTag().getCurnValue();

      this.outputValue.setText(value == null ? "    " :
            value.toFormattedString());
    } // if
  } // refresh
    
  @Override
  protected final List getChildComponents()
  {
    // Returns a fixed-size list built from a one-element array holding only formulaText.
    return Arrays.asList(new JLabel[]{this.formulaText});
  } // getChildComponents
    
  private void initComponents()
  {
    this.spacerPanel = new JPanel();
    this.formulaLabel = new JLabel();
    this.resultLabel = new JLabel();
    this.outputType = new JLabel();
    this.outputValue = new JLabel();
    this.formulaPanel = new JPanel();
    this.formulaText = new JLabel();
    // formulaText stays hidden until onStateChanged shows it.
    this.formulaText.setVisible(false);
    final GroupLayout jPanel1Layout;

    GroupLayout spacerPanelLayout = new javax.swing.GroupLayout(this.spacerPanel);
    this.spacerPanel.setLayout(spacerPanelLayout);
    spacerPanelLayout.setHorizontalGroup(
      spacerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 100, Short.MAX_VALUE)
    );
    spacerPanelLayout.setVerticalGroup(
      spacerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 100, Short.MAX_VALUE)
    );
        
    this.setDoubleBuffered(false);
    this.setFont(null);
    this.setOpaque(false);
    this.formulaLabel.setFont(null);
    this.formulaLabel.setForeground(java.awt.Color.blue);
    this.formulaLabel.setText("Formula");
    this.resultLabel.setFont(null);
    this.resultLabel.setForeground(java.awt.Color.blue);
    this.resultLabel.setText("Result");
    this.outputType.setFont(null);
    this.outputType.setForeground(null);
    this.outputType.setText("T");
    this.outputValue.setFont(null);
    this.outputValue.setForeground(null);
    this.outputValue.setText("V");
   
    this.formulaPanel.setDoubleBuffered(false);
    this.formulaPanel.setFont(null);
    this.formulaPanel.setOpaque(false);


    // Placeholder layout for formulaPanel, with gaps of preferred size 70 by 14 that may stretch
    // to Short.MAX_VALUE; onStateChanged later passes the panel to setVerticalLayout.
    GroupLayout formulaPanelLayout = 
        new javax.swing.GroupLayout(this.formulaPanel);
    this.formulaPanel.setLayout(formulaPanelLayout);
    formulaPanelLayout.setHorizontalGroup(
      formulaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 70, Short.MAX_VALUE)
    );
    formulaPanelLayout.setVerticalGroup(
      formulaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 14, Short.MAX_VALUE)
    );
 
    this.formulaText.setFont(null);
    this.formulaText.setText("iV");
 
    jPanel1Layout = new javax.swing.GroupLayout(this);
    this.setLayout(jPanel1Layout);
    // Horizontally: result row, then outputValue after a container gap, then a non-resizable group
    // holding formulaPanel, free to stretch after a container gap, and the formula label row; a
    // trailing container gap closes it.
    jPanel1Layout.setHorizontalGroup(
      jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(jPanel1Layout.createSequentialGroup()
        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(this.resultLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.outputType))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.outputValue))
            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING,false)
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING,jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.formulaPanel,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE))
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING,jPanel1Layout.createSequentialGroup()
                .addComponent(this.formulaLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.formulaText))))
      .addContainerGap())
    );
    // Vertically: result row, outputValue, the formula label row aligned on leading edges, then
    // formulaPanel held at its preferred height, with gaps of 0 or 1 pixel.
    jPanel1Layout.setVerticalGroup(
      jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(jPanel1Layout.createSequentialGroup()
        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(this.resultLabel)
            .addComponent(this.outputType))
        .addGap(0, 0, 0)
        .addComponent(this.outputValue)
        .addGap(1, 1, 1)
        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(this.formulaLabel)
            .addComponent(this.formulaText))
        .addGap(0, 0, 0)
        .addComponent(this.formulaPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 
                     javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
    );
    
  } 

  private JLabel formulaLabel;
  private JLabel resultLabel;
  private JPanel spacerPanel;
  private JPanel formulaPanel;
  private JLabel formulaText;

  private JLabel outputType;
  /**
   * outputValue is reassigned in onStateChanged to whatever replaceLabel returns.
   */
  private JLabel outputValue;
}
