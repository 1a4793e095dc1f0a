/*
 * Shows a panel for a GS drive write instruction. The left column holds the static configuration:
 * drive node and type, poll timing, and the run and jog frequency references. The right column
 * holds the busy, complete, success, error, timeout and exception status operands. The constructor
 * calls initComponents, which builds every label and a GroupLayout once. onStateChanged copies the
 * instruction's operands into the static value labels, records in the has* flags which operands
 * are present, swaps in fresh live labels and sets visibility. refresh then writes each present
 * operand's current tag value into its live label, so it depends on onStateChanged having run
 * first.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_GSW;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Supplies the title, button captions, arrow flags, state-change hook and refresh hook that this
 * InstructionPanel subclass overrides, for an AdcInst_GSW instruction.
 */
public class AdcInst_GSW_Widget
  extends InstructionPanel
{
  /**
   * Cast of the panel's instruction. It is assigned again at the start of both onStateChanged and
   * refresh, so neither method works from an instruction cached by an earlier call.
   */
  private AdcInst_GSW gswInstruction = null;
  /**
   * Presence flags. Each is true only when its operand is non-null and its display text is
   * non-empty. onStateChanged writes them and refresh reads them, so they stay false, and refresh
   * updates nothing, until onStateChanged has run once.
   */
  private boolean hasBusy = false;
  private boolean hasComplete = false;
  private boolean hasSuccess = false;
  private boolean hasError = false;
  private boolean hasTimeout = false;
  private boolean hasRunFreq = false;
  private boolean hasJogFreq = false;
  private boolean hasException = false;
  /**
   * Fields ending in Label hold fixed blue captions. Fields ending in Value hold the operand text
   * configured on the instruction. Fields ending in LiveValue hold current tag readings written by
   * refresh.
   */
  private JLabel busyValue;
  private JLabel runFreqLabel;
  private JLabel jogFreqLabel;
  private JLabel autoWriteLabel;
  private JLabel autoRunLabel;
  private JLabel autoJogLabel;
  private JLabel pollEveryLabel;
  private JLabel initPollDelayLabel;
  private JLabel completeValue;
  private JLabel busyLiveValue;
  private JLabel completeLiveValue;
  private JLabel errorLiveValue;
  private JLabel exceptionLiveValue;
  private JLabel driveNodeValue;
  private JLabel driveTypeValue;
  private JLabel initPollDelayValue;
  private JLabel jogFreqLiveValue;
  private JLabel pollEveryValue;
  private JLabel runFreqLiveValue;
  private JLabel successLiveValue;
  private JLabel timeoutLiveValue;
  private JLabel driveNodeLabel;
  private JLabel driveTypeLabel;
  
  public AdcInst_GSW_Widget()
  {
    this.title = "GS DRIVES WRITE";
    // Every label field is created in initComponents. onStateChanged and refresh dereference those
    // fields without null checks, so this call must stay in the constructor.
    initComponents();
  }
  
  /**
   * These label fields are declared after the constructor, but initComponents creates them along
   * with all the others.
   */
  private JLabel errorValue;
  private JLabel responseValue;
  private JLabel timeoutValue;
  private JLabel jogFreqValue;
  private JLabel runFreqValue;
  private JLabel successValue;
  private JLabel completeLabel;
  private JLabel errorLabel;
  private JLabel exceptionLabel;
  private JLabel responseLabel;
  private JLabel busyLabel;
  private JLabel successLabel;
  private JLabel timeoutLabel;
  
  @Override
  protected final String[] getLabels()
  {
    // Button captions in display order. getArrowFlags returns an array of the same length, matched
    // by index, so any caption added or removed here needs a matching flag there.
    return new String[] {"Auto Run", "Auto Jog", "RunModeData", "StopModeData" };
  }
  
  @Override
  protected final boolean[] getArrowFlags()
  {
    // One flag per caption from getLabels: "Auto Run" and "Auto Jog" get false, "RunModeData" and
    // "StopModeData" get true.
    return new boolean[] {false, false, true, true };
  }
  
  /**
   * Rebuilds the static text, the presence flags and the live labels whenever the panel's state
   * changes. liveIsVisible decides whether live readings are shown at all.
   */
  @Override
  protected final void onStateChanged(boolean liveIsVisible)
  {
    this.gswInstruction = ((AdcInst_GSW)this.instruction);
    // The five status-bit operands are shown as the text toDisplayText gives for each one. That
    // same text later decides each bit's presence flag.
    this.busyValue.setText(toDisplayText(this.gswInstruction.getBusyBit()));
    this.completeValue.setText(toDisplayText(this.gswInstruction.getCompleteBit()));
    this.successValue.setText(toDisplayText(this.gswInstruction.getSuccessBit()));
    this.errorValue.setText(toDisplayText(this.gswInstruction.getErrorBit()));
    this.timeoutValue.setText(toDisplayText(this.gswInstruction.getTimeoutBit()));
    


    // The response value row shows the exception-string operand. Its visibility below follows
    // hasException, not a flag of its own.
    this.responseValue.setText(toDisplayText(this.gswInstruction.getExceptionString()));
    this.runFreqValue.setText(toDisplayText(this.gswInstruction.getRunFreq()));
    this.jogFreqValue.setText(toDisplayText(this.gswInstruction.getJogFreq()));
    // Poll interval, initial poll delay and drive node become text by concatenation with an empty
    // string, so a poll interval of 250 shows as "250".
    String pollEveryText = this.gswInstruction.getPollEvery() + "";
    this.pollEveryValue.setText(pollEveryText == null ? "-" : pollEveryText);
    String initPollDelayText = this.gswInstruction.getInitPollDelay() + "";
    this.initPollDelayValue.setText(initPollDelayText == null ? "-" : initPollDelayText);
    String driveNodeText = this.gswInstruction.getDriveNode() + "";
    this.driveNodeValue.setText(driveNodeText == null ? "-" : driveNodeText);
    // Drive node 0 means no drive is set. The caption changes to "No Drive Configured", and the
    // node value and both drive-type labels are hidden. Any other node, for example 3, restores
    // the caption, shows all three labels and fills in the drive type. The else branch must reset
    // visibility because an earlier call may have hidden them.
    if (this.gswInstruction.getDriveNode() == 0)
    {
      this.driveNodeLabel.setText("No Drive Configured");
      this.driveTypeLabel.setVisible(false);
      this.driveTypeValue.setVisible(false);
      this.driveNodeValue.setVisible(false);
    }
    else
    {
      this.driveNodeLabel.setText("GS Drive Node");
      this.driveTypeLabel.setVisible(true);
      this.driveTypeValue.setVisible(true);
      this.driveNodeValue.setVisible(true);
      String driveTypeText = this.gswInstruction.getDriveType() + "";
      this.driveTypeValue.setText(driveTypeText == null ? "-" : driveTypeText);
    }
    // An operand counts as present only if it is non-null and its display text is non-empty. An
    // operand whose text is "" is treated as absent, and its rows are hidden below.
    this.hasRunFreq = ((this.gswInstruction.getRunFreq() != null) && (!toDisplayText(this.gswInstruction.getRunFreq()).isEmpty()));
    this.hasJogFreq = ((this.gswInstruction.getJogFreq() != null) && (!toDisplayText(this.gswInstruction.getJogFreq()).isEmpty()));
    this.hasBusy = ((this.gswInstruction.getBusyBit() != null) && (!toDisplayText(this.gswInstruction.getBusyBit()).isEmpty()));
    this.hasComplete = ((this.gswInstruction.getCompleteBit() != null) && (!toDisplayText(this.gswInstruction.getCompleteBit()).isEmpty()));
    this.hasSuccess = ((this.gswInstruction.getSuccessBit() != null) && (!toDisplayText(this.gswInstruction.getSuccessBit()).isEmpty()));
    this.hasError = ((this.gswInstruction.getErrorBit() != null) && (!toDisplayText(this.gswInstruction.getErrorBit()).isEmpty()));
    this.hasTimeout = ((this.gswInstruction.getTimeoutBit() != null) && (!toDisplayText(this.gswInstruction.getTimeoutBit()).isEmpty()));
    this.hasException = ((this.gswInstruction.getExceptionString() != null) && (!toDisplayText(this.gswInstruction.getExceptionString()).isEmpty()));
    // Live labels are swapped only when live display is on and the operand is present. The label
    // returned by replaceLabel, given the width TagUtils.getFormattedWidth computes for the tag,
    // is stored back into the field. Without that assignment, setVisible below and refresh would
    // address the old label.
    if (liveIsVisible)
    {
      if (this.hasRunFreq) {
        this.runFreqLiveValue = replaceLabel(this.runFreqLiveValue, TagUtils.getFormattedWidth(this.gswInstruction
          .getRunFreq().getTag()));
      }
      if (this.hasJogFreq) {
        this.jogFreqLiveValue = replaceLabel(this.jogFreqLiveValue, TagUtils.getFormattedWidth(this.gswInstruction
          .getJogFreq().getTag()));
      }
      if (this.hasBusy) {
        this.busyLiveValue = replaceLabel(this.busyLiveValue, TagUtils.getFormattedWidth(this.gswInstruction
          .getBusyBit().getTag()));
      }
      if (this.hasComplete) {
        this.completeLiveValue = replaceLabel(this.completeLiveValue, TagUtils.getFormattedWidth(this.gswInstruction
          .getCompleteBit().getTag()));
      }
      if (this.hasSuccess) {
        this.successLiveValue = replaceLabel(this.successLiveValue, TagUtils.getFormattedWidth(this.gswInstruction
          .getSuccessBit().getTag()));
      }
      if (this.hasError) {
        this.errorLiveValue = replaceLabel(this.errorLiveValue, TagUtils.getFormattedWidth(this.gswInstruction
          .getErrorBit().getTag()));
      }
      if (this.hasTimeout) {
        this.timeoutLiveValue = replaceLabel(this.timeoutLiveValue, TagUtils.getFormattedWidth(this.gswInstruction
          .getTimeoutBit().getTag()));
      }
      if (this.hasException) {
        this.exceptionLiveValue = replaceLabel(this.exceptionLiveValue, TagUtils.getFormattedWidth(this.gswInstruction
          .getExceptionString().getTag()));
      }
    }
    // A live label shows only when live display is on and its operand is present, while the
    // caption and static value follow the presence flag alone. For example, hasBusy true with
    // liveIsVisible false shows "In Progress" and its value but hides the live reading.
    this.busyLiveValue.setVisible((liveIsVisible) && (this.hasBusy));
    this.busyValue.setVisible(this.hasBusy);
    this.busyLabel.setVisible(this.hasBusy);
    this.completeLiveValue.setVisible((liveIsVisible) && (this.hasComplete));
    this.completeValue.setVisible(this.hasComplete);
    this.completeLabel.setVisible(this.hasComplete);
    this.successLiveValue.setVisible((liveIsVisible) && (this.hasSuccess));
    this.successValue.setVisible(this.hasSuccess);
    this.successLabel.setVisible(this.hasSuccess);
    this.errorLiveValue.setVisible((liveIsVisible) && (this.hasError));
    this.errorValue.setVisible(this.hasError);
    this.errorLabel.setVisible(this.hasError);
    this.timeoutLiveValue.setVisible((liveIsVisible) && (this.hasTimeout));
    this.timeoutValue.setVisible(this.hasTimeout);
    this.timeoutLabel.setVisible(this.hasTimeout);
    this.exceptionLiveValue.setVisible((liveIsVisible) && (this.hasException));
    // hasException controls four components at once: the response value, the "Exception" and
    // "Response String" captions, and the exception live value.
    this.responseValue.setVisible(this.hasException);
    this.exceptionLabel.setVisible(this.hasException);
    this.responseLabel.setVisible(this.hasException);
    



    // The run and jog frequency live labels follow the same rule. Their captions and static values
    // are not toggled in this method and keep whatever visibility they already have.
    this.runFreqLiveValue.setVisible((liveIsVisible) && (this.hasRunFreq));
    this.jogFreqLiveValue.setVisible((liveIsVisible) && (this.hasJogFreq));
  }
  
  /**
   * Writes each present operand's current tag value into its live label. Absent operands are
   * skipped, so their tags are never read. A null current value writes four spaces, which also
   * clears any earlier reading.
   */
  @Override
  public final void refresh()
  {
    AdcDataType adcDataType = null;
    this.gswInstruction = ((AdcInst_GSW)this.instruction);
    // Every branch follows one pattern. A new operand needs a flag set in onStateChanged, a live
    // label created in initComponents and placed in both layout groups, and a branch here.
    if (this.hasRunFreq)
    {
      adcDataType = this.gswInstruction.getRunFreq().getTag().getCurnValue();
      this.runFreqLiveValue.setText(adcDataType == null ? "    " : adcDataType
        .toFormattedString());
    }
    if (this.hasJogFreq)
    {
      adcDataType = this.gswInstruction.getJogFreq().getTag().getCurnValue();
      this.jogFreqLiveValue.setText(adcDataType == null ? "    " : adcDataType
        .toFormattedString());
    }
    if (this.hasBusy)
    {
      adcDataType = this.gswInstruction.getBusyBit().getTag().getCurnValue();
      this.busyLiveValue.setText(adcDataType == null ? "    " : adcDataType
        .toFormattedString());
    }
    if (this.hasComplete)
    {
      adcDataType = this.gswInstruction.getCompleteBit().getTag().getCurnValue();
      this.completeLiveValue.setText(adcDataType == null ? "    " : adcDataType
        .toFormattedString());
    }
    if (this.hasSuccess)
    {
      adcDataType = this.gswInstruction.getSuccessBit().getTag().getCurnValue();
      this.successLiveValue.setText(adcDataType == null ? "    " : adcDataType
        .toFormattedString());
    }
    if (this.hasError)
    {
      adcDataType = this.gswInstruction.getErrorBit().getTag().getCurnValue();
      this.errorLiveValue.setText(adcDataType == null ? "    " : adcDataType
        .toFormattedString());
    }
    if (this.hasTimeout)
    {
      adcDataType = this.gswInstruction.getTimeoutBit().getTag().getCurnValue();
      this.timeoutLiveValue.setText(adcDataType == null ? "    " : adcDataType
        .toFormattedString());
    }
    if (this.hasException)
    {
      adcDataType = this.gswInstruction.getExceptionString().getTag().getCurnValue();
      this.exceptionLiveValue.setText(adcDataType == null ? "    " : adcDataType
        .toFormattedString());
    }
  }
  
  /**
   * Creates every label and gives captions blue text. Value labels get placeholder text, "T" for
   * static values and "V" for live values, which onStateChanged and refresh overwrite. The labels
   * are then arranged with GroupLayout.
   */
  private void initComponents()
  {
    AdcInst_GSW_Widget thisWidget = this;
    
    this.driveNodeValue = new JLabel();
    this.driveNodeLabel = new JLabel();
    this.autoWriteLabel = new JLabel();
    this.driveTypeLabel = new JLabel();
    this.driveTypeValue = new JLabel();
    this.busyLabel = new JLabel();
    this.busyValue = new JLabel();
    this.busyLiveValue = new JLabel();
    this.completeLabel = new JLabel();
    this.completeLiveValue = new JLabel();
    this.completeValue = new JLabel();
    this.errorLabel = new JLabel();
    this.errorLiveValue = new JLabel();
    this.timeoutLabel = new JLabel();
    this.timeoutLiveValue = new JLabel();
    this.exceptionLabel = new JLabel();
    this.responseLabel = new JLabel();
    this.exceptionLiveValue = new JLabel();
    this.responseValue = new JLabel();
    this.timeoutValue = new JLabel();
    this.errorValue = new JLabel();
    this.successLabel = new JLabel();
    this.successLiveValue = new JLabel();
    this.successValue = new JLabel();
    this.jogFreqLiveValue = new JLabel();
    this.jogFreqLabel = new JLabel();
    this.autoJogLabel = new JLabel();
    this.jogFreqValue = new JLabel();
    this.runFreqLabel = new JLabel();
    this.runFreqValue = new JLabel();
    this.runFreqLiveValue = new JLabel();
    this.autoRunLabel = new JLabel();
    this.initPollDelayLabel = new JLabel();
    this.initPollDelayValue = new JLabel();
    this.pollEveryValue = new JLabel();
    this.pollEveryLabel = new JLabel();
    


    // The panel is made non-opaque so its parent's background shows through, and double buffering
    // is turned off for it.
    setDoubleBuffered(false);
    setOpaque(false);
    
    // A null font and null foreground make a Swing label take its parent's font and colour.
    // Captions below override only the colour, with blue.
    this.driveNodeValue.setFont(null);
    this.driveNodeValue.setForeground(null);
    // Placeholder only; onStateChanged replaces it with the drive node number.
    this.driveNodeValue.setText("V");
    
    this.driveNodeLabel.setFont(null);
    this.driveNodeLabel.setForeground(Color.blue);
    this.driveNodeLabel.setText("GS Drive Node");
    
    this.autoWriteLabel.setFont(null);
    this.autoWriteLabel.setForeground(Color.blue);
    this.autoWriteLabel.setText("Auto Write");
    
    this.driveTypeLabel.setFont(null);
    this.driveTypeLabel.setForeground(Color.blue);
    this.driveTypeLabel.setText("GS Drive Type");
    
    this.driveTypeValue.setFont(null);
    this.driveTypeValue.setForeground(null);
    this.driveTypeValue.setText("V");
    
    this.busyLabel.setFont(null);
    this.busyLabel.setForeground(Color.blue);
    this.busyLabel.setText("In Progress");
    
    this.busyValue.setFont(null);
    this.busyValue.setForeground(null);
    this.busyValue.setText("T");
    
    this.busyLiveValue.setFont(null);
    this.busyLiveValue.setForeground(null);
    this.busyLiveValue.setText("V");
    
    this.completeLabel.setFont(null);
    this.completeLabel.setForeground(Color.blue);
    this.completeLabel.setText("Complete");
    
    this.completeLiveValue.setFont(null);
    this.completeLiveValue.setForeground(null);
    this.completeLiveValue.setText("V");
    
    this.completeValue.setFont(null);
    this.completeValue.setForeground(null);
    this.completeValue.setText("T");
    
    this.errorLabel.setFont(null);
    this.errorLabel.setForeground(Color.blue);
    this.errorLabel.setText("Error");
    
    this.errorLiveValue.setFont(null);
    this.errorLiveValue.setForeground(null);
    this.errorLiveValue.setText("V");
    
    this.timeoutLabel.setFont(null);
    this.timeoutLabel.setForeground(Color.blue);
    this.timeoutLabel.setText("Timeout");
    
    this.timeoutLiveValue.setFont(null);
    this.timeoutLiveValue.setForeground(null);
    this.timeoutLiveValue.setText("V");
    
    this.exceptionLabel.setFont(null);
    this.exceptionLabel.setForeground(Color.blue);
    this.exceptionLabel.setText("Exception");
    
    this.responseLabel.setFont(null);
    this.responseLabel.setForeground(Color.blue);
    this.responseLabel.setText("Response String");
    
    this.exceptionLiveValue.setFont(null);
    this.exceptionLiveValue.setForeground(null);
    this.exceptionLiveValue.setText("V");
    
    this.responseValue.setFont(null);
    this.responseValue.setForeground(null);
    this.responseValue.setText("T");
    
    this.timeoutValue.setFont(null);
    this.timeoutValue.setForeground(null);
    this.timeoutValue.setText("T");
    
    this.errorValue.setFont(null);
    this.errorValue.setForeground(null);
    this.errorValue.setText("T");
    
    this.successLabel.setFont(null);
    this.successLabel.setForeground(Color.blue);
    this.successLabel.setText("Success");
    
    this.successLiveValue.setFont(null);
    this.successLiveValue.setForeground(null);
    this.successLiveValue.setText("V");
    
    this.successValue.setFont(null);
    this.successValue.setForeground(null);
    this.successValue.setText("T");
    
    this.jogFreqLiveValue.setFont(null);
    this.jogFreqLiveValue.setForeground(null);
    this.jogFreqLiveValue.setText("V");
    
    this.jogFreqLabel.setFont(null);
    this.jogFreqLabel.setForeground(Color.blue);
    this.jogFreqLabel.setText("Frequency Reference");
    
    this.autoJogLabel.setFont(null);
    this.autoJogLabel.setForeground(Color.blue);
    // autoJogLabel, autoRunLabel and autoWriteLabel all read "Auto Write". Only their positions in
    // the layout tell them apart.
    this.autoJogLabel.setText("Auto Write");
    
    this.jogFreqValue.setFont(null);
    this.jogFreqValue.setForeground(null);
    this.jogFreqValue.setText("T");
    
    this.runFreqLabel.setFont(null);
    this.runFreqLabel.setForeground(Color.blue);
    this.runFreqLabel.setText("Frequency Reference");
    
    this.runFreqValue.setFont(null);
    this.runFreqValue.setForeground(null);
    this.runFreqValue.setText("T");
    
    this.runFreqLiveValue.setFont(null);
    this.runFreqLiveValue.setForeground(null);
    this.runFreqLiveValue.setText("V");
    
    this.autoRunLabel.setFont(null);
    this.autoRunLabel.setForeground(Color.blue);
    this.autoRunLabel.setText("Auto Write");
    
    this.initPollDelayLabel.setFont(null);
    this.initPollDelayLabel.setForeground(Color.blue);
    this.initPollDelayLabel.setText("Initial Poll Delay");
    
    this.initPollDelayValue.setFont(null);
    this.initPollDelayValue.setForeground(null);
    this.initPollDelayValue.setText("V");
    
    this.pollEveryValue.setFont(null);
    this.pollEveryValue.setForeground(null);
    this.pollEveryValue.setText("V");
    
    this.pollEveryLabel.setFont(null);
    this.pollEveryLabel.setForeground(Color.blue);
    this.pollEveryLabel.setText("Poll Every");
    
    // Every component must appear in both the horizontal and the vertical group, or GroupLayout
    // throws when laying out. A new row therefore needs entries in both. driveTypeValue may
    // stretch, and runFreqLiveValue is held at 24 pixels wide.
    GroupLayout layout = new GroupLayout(thisWidget);
    thisWidget.setLayout(layout);
    // The horizontal layout has two leading-aligned columns separated by an 18-pixel gap. The left
    // column holds the drive, poll, run and jog rows; the right column holds the status rows. Each
    // live label sits 10 pixels further right than its caption.
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
      .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(thisWidget.driveTypeLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.driveTypeValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(thisWidget.driveNodeLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.driveNodeValue)))
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.autoWriteLabel).addGap(22, 22, 22))
      .addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.initPollDelayLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.initPollDelayValue))
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.pollEveryLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.pollEveryValue))).addGap(10, 10, 10))
      .addComponent(thisWidget.autoRunLabel)
      .addComponent(thisWidget.autoJogLabel)
      .addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(thisWidget.jogFreqLiveValue))
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.jogFreqLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.jogFreqValue))))
      .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(thisWidget.runFreqLiveValue, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
      .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(thisWidget.runFreqLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.runFreqValue))))).addGap(18, 18, 18)
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
      .addComponent(thisWidget.successLiveValue).addContainerGap(66, GroupLayout.PREFERRED_SIZE))
      .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
      .addComponent(thisWidget.timeoutLiveValue))
      .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
      .addComponent(thisWidget.errorLiveValue))
      .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
      .addComponent(thisWidget.completeLiveValue))
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.timeoutLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.timeoutValue))
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.errorLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.errorValue))
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.completeLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.completeValue))
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.busyLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.busyValue))
      .addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(thisWidget.busyLiveValue))
      .addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(thisWidget.exceptionLiveValue))
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.responseLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.responseValue))
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.exceptionLabel).addContainerGap(16, GroupLayout.PREFERRED_SIZE))
      .addGroup(layout.createSequentialGroup().addComponent(thisWidget.successLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.successValue)))));
    


    // Vertically, the two columns are independent stacks placed side by side. Each caption and
    // value pair shares a baseline, and the matching live label follows with a 0-pixel gap so it
    // reads as a second line of that entry. Other rows are mostly 1 pixel apart.
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.driveNodeLabel)
      .addComponent(thisWidget.driveNodeValue)).addGap(1, 1, 1).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.driveTypeLabel).addComponent(thisWidget.driveTypeValue)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thisWidget.autoWriteLabel).addGap(6, 6, 6).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.pollEveryLabel).addComponent(thisWidget.pollEveryValue)).addGap(1, 1, 1).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.initPollDelayLabel).addComponent(thisWidget.initPollDelayValue)).addGap(1, 1, 1).addComponent(thisWidget.autoRunLabel).addGap(1, 1, 1).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.runFreqLabel).addComponent(thisWidget.runFreqValue)).addGap(0, 0, 0).addComponent(thisWidget.runFreqLiveValue).addGap(1, 1, 1).addComponent(thisWidget.autoJogLabel).addGap(1, 1, 1).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.jogFreqLabel).addComponent(thisWidget.jogFreqValue)).addGap(0, 0, 0).addComponent(thisWidget.jogFreqLiveValue))
      .addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.busyLabel).addComponent(thisWidget.busyValue)).addGap(0, 0, 0).addComponent(thisWidget.busyLiveValue).addGap(1, 1, 1).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.completeLabel).addComponent(thisWidget.completeValue)).addGap(0, 0, 0).addComponent(thisWidget.completeLiveValue).addGap(1, 1, 1).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.successLabel).addComponent(thisWidget.successValue)).addGap(0, 0, 0).addComponent(thisWidget.successLiveValue).addGap(1, 1, 1).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.errorLabel).addComponent(thisWidget.errorValue)).addGap(0, 0, 0).addComponent(thisWidget.errorLiveValue).addGap(1, 1, 1).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.timeoutLabel).addComponent(thisWidget.timeoutValue)).addGap(0, 0, 0).addComponent(thisWidget.timeoutLiveValue).addGap(1, 1, 1).addComponent(thisWidget.exceptionLabel).addGap(0, 0, 0).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.responseLabel).addComponent(thisWidget.responseValue)).addGap(0, 0, 0).addComponent(thisWidget.exceptionLiveValue)));
  }
}
