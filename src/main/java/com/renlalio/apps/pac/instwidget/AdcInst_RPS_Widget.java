/*
 * Shows a ramp/soak instruction as a panel with four fixed operand groups (current step, output,
 * elapsed time in step, complete), a time-units line, and a step table whose set point, ramp time
 * and soak time columns can each have a live value column beside them. onStateChanged reads the
 * instruction and rebuilds the table one label per kept row in seven parallel column panels. It
 * also records which value label shows which tag, and sets one flag per fixed operand. refresh
 * then only rewrites label text from current tag values, using those flags and that tag-to-label
 * map, so onStateChanged must have run first. Both methods synchronize on the map while they touch
 * it.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_RPS;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Plugs into InstructionPanel by supplying the control labels and their arrow flags, rebuilding
 * its content in onStateChanged and updating values in refresh.
 */
public class AdcInst_RPS_Widget extends InstructionPanel
{
   /**
    * Cast view of the inherited instruction field. It is reassigned at the start of both
    * onStateChanged and refresh, so it follows whichever instruction the base class holds at that
    * moment.
    */
   private AdcInst_RPS rpsInstruction    = null;
   /**
    * Raw map from each table tag that has a value label (AdcAbstractTag) to a List of the JLabels
    * showing it. A tag used in several rows or columns maps to several labels. It is cleared and
    * refilled in onStateChanged and read in refresh, always inside synchronized(tagLabels).
    */
   private HashMap     tagLabels         = null;
   /**
    * This flag and the three below record, from the last onStateChanged, whether each fixed
    * operand is non-null and has non-empty display text. refresh reads an operand's tag only when
    * its flag is true, so an absent operand is never dereferenced.
    */
   private boolean     hasCurrentStep    = false;
   private boolean     hasOutput         = false;
   private boolean     hasElapsedStep    = false;
   private boolean     hasCompleteBit    = false;

   /*
    * This is the default constructor
    */
   public AdcInst_RPS_Widget()
   {
      super();
      // Title text shown by the base panel for this instruction.
      this.title = "RAMP/SOAK";
      // Creates every child component and the layout; onStateChanged dereferences these fields, so
      // this must have run before it.
      this.initialize();
      // Created after initialize(), which never touches tagLabels, so this order is harmless; the
      // map exists before onStateChanged or refresh can run.
      this.tagLabels = new HashMap();
   }

   @Override
   protected final String[] getLabels()
   {
      // Four control captions. Their positions match the entries returned by getArrowFlags one for
      // one.
      return new String[]
      {
         "Enable", "Run/Pause", "Skip", "Reset"
      };
   }

   @Override
   protected final boolean[] getArrowFlags()
   {
      // Parallel to getLabels: the only true entry is index 2, the one paired with "Skip".
      return new boolean[]
      {
         false, false, true, false
      };
   }

   @Override
   protected final void onStateChanged(boolean hasData)
   {
      // Throws ClassCastException if the current instruction is not an AdcInst_RPS.
      rpsInstruction = (AdcInst_RPS) this.instruction;
      // Name labels take the operands' display text through toDisplayText, replacing the "T"
      // placeholders set in initialize.
      currentStepNameLabel.setText(toDisplayText(rpsInstruction.getCurrentStep()));
      elapsedStepNameLabel.setText(toDisplayText(rpsInstruction.getElapsedStep()));
      outputNameLabel     .setText(toDisplayText(rpsInstruction.getOutput      ()));
      completeNameLabel   .setText(toDisplayText(rpsInstruction.getCompleteBit ()));
      // Overwrites the caption text that initialize() gave this label.
      timeUnitsCaption   .setText("Time Units of Table");
      timeUnitsValueLabel.setText(rpsInstruction.getTimebaseDisplayText());
      // Each element is itself a Vector row: index 0 an Integer step number, then the set point,
      // ramp time and soak time operands, where ramp and soak may be null.
      final Vector table = rpsInstruction.getRampSoakTable();
      // Each of the seven column panels gets a vertical layout before rows are added, so labels
      // stack one per kept step and the n-th label of every panel sits on the same row.
      setVerticalLayout(stepNumbersPanel);
      setVerticalLayout(setPointNamesPanel);
      setVerticalLayout(rampTimeNamesPanel);
      setVerticalLayout(soakTimeNamesPanel);
      setVerticalLayout(setPointValuesPanel);
      setVerticalLayout(rampTimeValuesPanel);
      setVerticalLayout(soakTimeValuesPanel);
      // With hasData false only the name columns show; the value headers and value panels are
      // hidden and, below, no value labels are created for them.
      setPointValueHeader.setVisible(hasData);
      rampValueHeader    .setVisible(hasData);
      soakValueHeader    .setVisible(hasData);
      setPointValuesPanel.setVisible(hasData);
      rampTimeValuesPanel.setVisible(hasData);
      soakTimeValuesPanel.setVisible(hasData);
      // The lock covers the whole rebuild, so a refresh on another thread never iterates a cleared
      // or half-filled map.
      synchronized (tagLabels)
      {
         // Drops the previous build's entries; otherwise refresh would keep writing to labels from
         // an earlier table.
         tagLabels.clear();
         for (int i = 0; i < table.size(); ++i)
         {
            JLabel stepNumberLabel, setPointLabel, rampTimeLabel, soakTimeLabel;
            // The casts assume the row shape described above and throw ClassCastException if a row
            // differs.
            Vector row = (Vector) table.elementAt(i);
            Integer     stepNumber   = (Integer)             row.get(0);
            AdcDataOperand setPoint     = (AdcDataOperand) row.get(1);
            AdcDataOperand rampTime     = (AdcDataOperand) row.get(2);
            AdcDataOperand soakTime     = (AdcDataOperand) row.get(3);
            // A row whose set point is null or has an empty tag name is skipped in every column,
            // its step number included. Example: rows for steps 1, 2, 3 where step 2 has no set
            // point tag show step numbers 1 and 3 only.
            if (setPoint     != null
             && !"".equals(setPoint.getTagName()))
            {
               stepNumberLabel = new JLabel(stepNumber + "");
               Object data;
               // A constant operand shows its literal text; any other operand shows its tag name.
               if ((data = setPoint.getData()) instanceof AdcConstTag)
                   setPointLabel = new JLabel(((AdcConstTag) data).getConstText());
               else
                   setPointLabel = new JLabel(setPoint.getTagName());
               // A null ramp time still gets an empty label, so the ramp column keeps one label
               // per kept row and stays aligned with the step column.
               if (rampTime != null)
               {
                  if ((data = rampTime.getData()) instanceof AdcConstTag)
                      rampTimeLabel = new JLabel(((AdcConstTag) data).getConstText());
                  else
                      rampTimeLabel = new JLabel(rampTime.getTagName());
               }
               else
                   rampTimeLabel = new JLabel("");
               // Same rule as the ramp column: a null soak time gets an empty label to keep row
               // alignment.
               if (soakTime != null)
               {
                  if ((data = soakTime.getData()) instanceof AdcConstTag)
                      soakTimeLabel = new JLabel(((AdcConstTag) data).getConstText());
                  else
                      soakTimeLabel = new JLabel(soakTime.getTagName());
               }
               else
                   soakTimeLabel = new JLabel("");
               // Every table label goes through setupLabel; only the step number is right-aligned.
               setupLabel(stepNumberLabel);
               stepNumberLabel.setHorizontalAlignment(JLabel.RIGHT);
               setupLabel(setPointLabel);
               setupLabel(rampTimeLabel);
               setupLabel(soakTimeLabel);
               // Adds exactly one label to each of the four name panels per kept row, which is
               // what keeps the columns in step with each other.
               stepNumbersPanel.add(stepNumberLabel);
               setPointNamesPanel.add(setPointLabel);
               rampTimeNamesPanel.add(rampTimeLabel);
               soakTimeNamesPanel.add(soakTimeLabel);
               // Value labels are built only when there is data to show; their text is filled
               // later by refresh.
               if (hasData)
               {
                  // The placeholder is sized from TagUtils.getFormattedWidth of the tag, so the
                  // column is wide enough for the formatted value before any value arrives.
                  JLabel setPointValueLabel = this.createPlaceholderLabel(TagUtils.getFormattedWidth(setPoint.getTag()), true);
                  setPointValuesPanel.add(setPointValueLabel);
                  AdcAbstractTag tag = setPoint.getTag();
                  List list;
                  // Lookup-or-create: if the tag already has a list (from an earlier row or
                  // column), the new label is appended. Example: one tag used as the ramp time of
                  // steps 1 and 4 ends with a list of two labels, both set from a single
                  // getCurnValue read in refresh.
                  if ((list = (List) tagLabels.get(tag)) == null)
                     tagLabels.put(tag, list = new ArrayList());
                  list.add(setPointValueLabel);
                  if (rampTime != null)
                  {
                     JLabel rampTimeValueLabel = this.createPlaceholderLabel(TagUtils.getFormattedWidth(rampTime.getTag()), true);
                     rampTimeValuesPanel.add(rampTimeValueLabel);
                     tag = rampTime.getTag();
                     if ((list = (List) tagLabels.get(tag)) == null)
                        tagLabels.put(tag, list = new ArrayList());
                     list.add(rampTimeValueLabel);
                  }
                  else
                  {
                     // A blank value label keeps the ramp value column aligned for rows with no
                     // ramp operand. It is not put in tagLabels, so refresh leaves it blank.
                     JLabel emptyRampValueLabel = new JLabel("");
                     setupLabel(emptyRampValueLabel);
                     rampTimeValuesPanel.add(emptyRampValueLabel);
                  }
                  if (soakTime != null)
                  {
                     JLabel soakTimeValueLabel = this.createPlaceholderLabel(TagUtils.getFormattedWidth(soakTime.getTag()), true);
                     soakTimeValuesPanel.add(soakTimeValueLabel);
                     tag = soakTime.getTag();
                     if ((list = (List) tagLabels.get(tag)) == null)
                        tagLabels.put(tag, list = new ArrayList());
                     list.add(soakTimeValueLabel);
                  }
                  else
                  {
                     // Blank soak value label for alignment, likewise kept out of tagLabels.
                     JLabel emptySoakValueLabel = new JLabel("");
                     setupLabel(emptySoakValueLabel);
                     soakTimeValuesPanel.add(emptySoakValueLabel);
                  }
               }
            }
         }
      }
      // Flags are computed after the table. An operand counts as present only if it is non-null
      // and its display text is non-empty. Example: a non-null operand whose toDisplayText is ""
      // gives false, so its value label stays hidden and refresh skips it.
      hasCurrentStep = rpsInstruction.getCurrentStep() != null
         && !toDisplayText(rpsInstruction.getCurrentStep()).isEmpty();
      hasElapsedStep = rpsInstruction.getElapsedStep() != null
         && !toDisplayText(rpsInstruction.getElapsedStep()).isEmpty();
      hasOutput      = rpsInstruction.getOutput      () != null
         && !toDisplayText(rpsInstruction.getOutput      ()).isEmpty();
      hasCompleteBit = rpsInstruction.getCompleteBit () != null
         && !toDisplayText(rpsInstruction.getCompleteBit ()).isEmpty();
      if (hasData)
      {
         // replaceLabel returns a label sized from the operand tag's formatted width. The result
         // is stored back in the field so the setVisible calls below and later refresh calls act
         // on that label.
         if (hasCurrentStep) currentStepValueLabel = this.replaceLabel(currentStepValueLabel, TagUtils.getFormattedWidth(rpsInstruction.getCurrentStep().getTag()));
         if (hasElapsedStep) elapsedStepValueLabel = this.replaceLabel(   elapsedStepValueLabel, TagUtils.getFormattedWidth(rpsInstruction.getElapsedStep().getTag()));
         if (hasOutput     ) outputValueLabel      = this.replaceLabel(outputValueLabel     , TagUtils.getFormattedWidth(rpsInstruction.getOutput().getTag()));
         if (hasCompleteBit) completeValueLabel    = this.replaceLabel(completeValueLabel   , TagUtils.getFormattedWidth(rpsInstruction.getCompleteBit().getTag()));
      }
      // A fixed value label is visible only when data is shown and its operand is present. Hidden
      // ones keep whatever text they last had.
      currentStepValueLabel.setVisible(hasData && hasCurrentStep);
      outputValueLabel     .setVisible(hasData && hasOutput);
      elapsedStepValueLabel.setVisible(hasData && hasElapsedStep);
      completeValueLabel   .setVisible(hasData && hasCompleteBit);
   }

   /**
    * Rewrites label text only. It adds and removes no components and relies on the flags and map
    * left by the last onStateChanged.
    */
   @Override
   public final void refresh()
   {
      Object table = null;
      // Re-reads the cast instruction in case the base class now holds a different object.
      rpsInstruction = (AdcInst_RPS) this.instruction;
      // Guarded by the flag, so getCurrentStep() is dereferenced only when onStateChanged found it
      // present.
      if (hasCurrentStep)
      {
         AdcDataType value = rpsInstruction.getCurrentStep().getTag().getCurnValue();
         // A null current value shows four spaces rather than an empty string, so the label keeps
         // some width.
         currentStepValueLabel.setText(value == null ? "    " : value.toFormattedString());
      }
      if (hasOutput)
      {
         AdcDataType value = rpsInstruction.getOutput().getTag().getCurnValue();
         outputValueLabel.setText(value == null ? "    " : value.toFormattedString());
      }
      if (hasElapsedStep)
      {
         AdcDataType value = rpsInstruction.getElapsedStep().getTag().getCurnValue();
         elapsedStepValueLabel.setText(value == null ? "    " : value.toFormattedString());
      }
      if (hasCompleteBit)
      {
         AdcDataType value = rpsInstruction.getCompleteBit().getTag().getCurnValue();
         completeValueLabel.setText(value == null ? "    " : value.toFormattedString());
      }
      // Same lock as onStateChanged, so this loop never runs while the map is being rebuilt.
      synchronized (tagLabels)
      {
         // The casts are unchecked because the map is raw; they hold because onStateChanged only
         // stores AdcAbstractTag keys and ArrayLists of JLabels.
         for (AdcAbstractTag tag : (Set<AdcAbstractTag>) tagLabels.keySet())
         {
            // The value is read once per tag and written to every label in that tag's list, with
            // the same four-space text for null.
            AdcDataType value = tag.getCurnValue();
            for (JLabel valueLabel : (List<JLabel>) tagLabels.get(tag))
                        valueLabel.setText(value == null ? "    " : value.toFormattedString());
         }
      }
   }

   /**
    * Components created in initialize(). The NameLabel fields show operand names, the ValueLabel
    * fields live values (the fixed ones are swapped by replaceLabel in onStateChanged), the
    * Caption and Header fields blue fixed text, and the Panel fields one label per kept table row.
    */
   private JLabel completeNameLabel;
   private JLabel completeValueLabel;
   private JLabel currentStepNameLabel;
   private JLabel currentStepCaption;
   private JLabel currentStepValueLabel;
   private JLabel elapsedStepNameLabel;
   private JLabel elapsedStepValueLabel;
   private JLabel timeUnitsValueLabel;
   private JLabel outputNameLabel;
   private JLabel outputValueLabel;
   private JPanel rampTimeNamesPanel;
   private JLabel rampTimeHeader;
   private JPanel rampTimeValuesPanel;
   private JLabel rampValueHeader;
   private JLabel outputCaption;
   private JPanel setPointNamesPanel;
   private JLabel setPointHeader;
   private JPanel setPointValuesPanel;
   private JLabel setPointValueHeader;
   private JPanel soakTimeNamesPanel;
   private JLabel soakTimeHeader;
   private JPanel soakTimeValuesPanel;
   private JLabel soakValueHeader;
   private JPanel stepNumbersPanel;
   private JLabel stepHeader;
   private JLabel completeCaption;
   private JLabel elapsedStepCaption;
   private JLabel timeUnitsCaption;

   /*
    * This method initializes this
    */
   private void initialize()
   {
      // Creates every component first, then styles each one and builds the layouts. onStateChanged
      // uses these fields, so this runs from the constructor.
      rampTimeHeader = new JLabel();
      rampValueHeader = new JLabel();
      setPointHeader = new JLabel();
      setPointValueHeader = new JLabel();
      soakTimeHeader = new JLabel();
      soakValueHeader = new JLabel();
      setPointValuesPanel = new JPanel();
      rampTimeNamesPanel = new JPanel();
      rampTimeValuesPanel = new JPanel();
      soakTimeNamesPanel = new JPanel();
      soakTimeValuesPanel = new JPanel();
      setPointNamesPanel = new JPanel();
      stepHeader = new JLabel();
      stepNumbersPanel = new JPanel();
      currentStepCaption = new JLabel();
      currentStepValueLabel = new JLabel();
      currentStepNameLabel = new JLabel();
      elapsedStepCaption = new JLabel();
      elapsedStepNameLabel = new JLabel();
      outputValueLabel = new JLabel();
      outputCaption = new JLabel();
      outputNameLabel = new JLabel();
      elapsedStepValueLabel = new JLabel();
      completeCaption = new JLabel();
      completeNameLabel = new JLabel();
      completeValueLabel = new JLabel();
      timeUnitsCaption = new JLabel();
      timeUnitsValueLabel = new JLabel();
      // One GroupLayout for each of the seven column panels, plus one for the widget itself.
      javax.swing.GroupLayout setPointValuesPanelLayout = new GroupLayout(setPointValuesPanel);
      javax.swing.GroupLayout rampTimeNamesPanelLayout = new GroupLayout(rampTimeNamesPanel);
      javax.swing.GroupLayout rampTimeValuesPanelLayout = new GroupLayout(rampTimeValuesPanel);
      javax.swing.GroupLayout soakTimeNamesPanelLayout = new GroupLayout(soakTimeNamesPanel);
      javax.swing.GroupLayout soakTimeValuesPanelLayout = new GroupLayout(soakTimeValuesPanel);
      javax.swing.GroupLayout setPointNamesPanelLayout = new GroupLayout(setPointNamesPanel);
      javax.swing.GroupLayout stepNumbersPanelLayout = new GroupLayout(stepNumbersPanel);
      javax.swing.GroupLayout thisLayout = new GroupLayout(this);

      // The widget is not opaque and not double-buffered, and its column panels are set up the
      // same way below.
      this.setDoubleBuffered(false);
      this.setOpaque(false);
      // In Swing a null font makes the component use its parent's font; the same call is made on
      // every component here.
      rampTimeHeader.setFont(null);
      // All column headers and captions are drawn in blue, while name and value labels use
      // setForeground(null) and so take their parent's colour.
      rampTimeHeader.setForeground(Color.blue);
      rampTimeHeader.setText("Ramp Time");
      rampValueHeader.setFont(null);
      rampValueHeader.setForeground(Color.blue);
      rampValueHeader.setText("Value");
      setPointHeader.setFont(null);
      setPointHeader.setForeground(Color.blue);
      setPointHeader.setText("Set Point");
      setPointValueHeader.setFont(null);
      setPointValueHeader.setForeground(Color.blue);
      setPointValueHeader.setText("Value");
      soakTimeHeader.setFont(null);
      soakTimeHeader.setForeground(Color.blue);
      soakTimeHeader.setText("Soak Time");
      soakValueHeader.setFont(null);
      soakValueHeader.setForeground(Color.blue);
      soakValueHeader.setText("Value");
      setPointValuesPanel.setDoubleBuffered(false);
      setPointValuesPanel.setFont(null);
      setPointValuesPanel.setOpaque(false);

      // addGap(0, 44, Short.MAX_VALUE) gives the empty panel a minimum of 0, a preferred width of
      // 44 and unbounded growth. The vertical gap gives it a preferred height of 9. The other
      // panels use the same pattern with preferred widths of 46, 38, 38, 40, 38 and 38.
      setPointValuesPanelLayout.setHorizontalGroup(
            setPointValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 44, Short.MAX_VALUE)
            );

      setPointValuesPanelLayout.setVerticalGroup(
            setPointValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
            );

      // The layout is attached only after both its groups are set.
      setPointValuesPanel.setLayout(setPointValuesPanelLayout);
      rampTimeNamesPanel.setDoubleBuffered(false);
      rampTimeNamesPanel.setFont(null);
      rampTimeNamesPanel.setOpaque(false);

      rampTimeNamesPanelLayout.setHorizontalGroup(
            rampTimeNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 46, Short.MAX_VALUE)
            );

      rampTimeNamesPanelLayout.setVerticalGroup(
            rampTimeNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
            );

      rampTimeNamesPanel.setLayout(rampTimeNamesPanelLayout);
      rampTimeValuesPanel.setDoubleBuffered(false);
      rampTimeValuesPanel.setFont(null);
      rampTimeValuesPanel.setOpaque(false);

      rampTimeValuesPanelLayout.setHorizontalGroup(
            rampTimeValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
            );

      rampTimeValuesPanelLayout.setVerticalGroup(
            rampTimeValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
            );

      rampTimeValuesPanel.setLayout(rampTimeValuesPanelLayout);
      soakTimeNamesPanel.setDoubleBuffered(false);
      soakTimeNamesPanel.setFont(null);
      soakTimeNamesPanel.setOpaque(false);

      soakTimeNamesPanelLayout.setHorizontalGroup(
            soakTimeNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
            );

      soakTimeNamesPanelLayout.setVerticalGroup(
            soakTimeNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
            );

      soakTimeNamesPanel.setLayout(soakTimeNamesPanelLayout);
      soakTimeValuesPanel.setDoubleBuffered(false);
      soakTimeValuesPanel.setFont(null);
      soakTimeValuesPanel.setOpaque(false);

      soakTimeValuesPanelLayout.setHorizontalGroup(
            soakTimeValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 40, Short.MAX_VALUE)
            );

      soakTimeValuesPanelLayout.setVerticalGroup(
            soakTimeValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
            );

      soakTimeValuesPanel.setLayout(soakTimeValuesPanelLayout);
      setPointNamesPanel.setDoubleBuffered(false);
      setPointNamesPanel.setFont(null);
      setPointNamesPanel.setOpaque(false);

      setPointNamesPanelLayout.setHorizontalGroup(
            setPointNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
            );

      setPointNamesPanelLayout.setVerticalGroup(
            setPointNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
            );

      setPointNamesPanel.setLayout(setPointNamesPanelLayout);
      stepHeader.setFont(null);
      stepHeader.setForeground(Color.blue);
      stepHeader.setText("Step");
      stepNumbersPanel.setDoubleBuffered(false);
      stepNumbersPanel.setFont(null);
      stepNumbersPanel.setOpaque(false);

      stepNumbersPanelLayout.setHorizontalGroup(
            stepNumbersPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
            );

      stepNumbersPanelLayout.setVerticalGroup(
            stepNumbersPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
            );

      stepNumbersPanel.setLayout(stepNumbersPanelLayout);
      currentStepCaption.setFont(null);
      currentStepCaption.setForeground(Color.blue);
      currentStepCaption.setText("Current Step Number");
      // "V" and "T" are placeholder texts. Name labels are overwritten in onStateChanged, and
      // value labels by refresh once their flag is set.
      currentStepValueLabel.setFont(null);
      currentStepValueLabel.setForeground(null);
      currentStepValueLabel.setText("V");
      currentStepNameLabel.setFont(null);
      currentStepNameLabel.setForeground(null);
      currentStepNameLabel.setText("T");
      elapsedStepCaption.setFont(null);
      elapsedStepCaption.setForeground(Color.blue);
      elapsedStepCaption.setText("Elapsed Time in Step");
      elapsedStepNameLabel.setFont(null);
      elapsedStepNameLabel.setForeground(null);
      elapsedStepNameLabel.setText("T");
      outputValueLabel.setFont(null);
      outputValueLabel.setForeground(null);
      outputValueLabel.setText("V");
      outputCaption.setFont(null);
      outputCaption.setForeground(Color.blue);
      outputCaption.setText("Output");
      outputNameLabel.setFont(null);
      outputNameLabel.setForeground(null);
      outputNameLabel.setText("T");
      elapsedStepValueLabel.setFont(null);
      elapsedStepValueLabel.setForeground(null);
      elapsedStepValueLabel.setText("V");
      completeCaption.setFont(null);
      completeCaption.setForeground(Color.blue);
      completeCaption.setText("Complete");
      completeNameLabel.setFont(null);
      completeNameLabel.setForeground(null);
      completeNameLabel.setText("T");
      completeValueLabel.setFont(null);
      completeValueLabel.setForeground(null);
      completeValueLabel.setText("V");
      timeUnitsCaption.setFont(null);
      timeUnitsCaption.setForeground(Color.blue);
      // This text is replaced with "Time Units of Table" by onStateChanged.
      timeUnitsCaption.setText("Current Step Number");
      timeUnitsValueLabel.setFont(null);
      timeUnitsValueLabel.setForeground(null);
      timeUnitsValueLabel.setText("T");

      // Horizontally there are two blocks side by side. The left block holds the step, set point,
      // set point value, ramp time and ramp value columns, plus the current step row, its indented
      // value and the time-units row. The right block holds the soak time and soak value columns,
      // plus the output, elapsed time and complete rows with their indented values. Name panels
      // sit 10 px in from their headers, and each value header is trailing-aligned with its panel
      // so their right edges line up.
      thisLayout.setHorizontalGroup(
            thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(thisLayout.createSequentialGroup()
                  .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(thisLayout.createSequentialGroup()
                              .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(stepHeader)
                                    .addGroup(thisLayout.createSequentialGroup()
                                          .addGap(10, 10, 10)
                                          .addComponent(stepNumbersPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                          .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(setPointHeader)
                                                .addGroup(thisLayout.createSequentialGroup()
                                                      .addGap(10, 10, 10)
                                                      .addComponent(setPointNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                      .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                            .addComponent(setPointValueHeader)
                                                            .addComponent(setPointValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                  .addComponent(rampTimeHeader)
                                                                  .addGroup(thisLayout.createSequentialGroup()
                                                                        .addGap(10, 10, 10)
                                                                        .addComponent(rampTimeNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                              .addComponent(rampValueHeader)
                                                                              .addComponent(rampTimeValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                              )
                                                                              .addGroup(thisLayout.createSequentialGroup()
                                                                                    .addGap(10, 10, 10)
                                                                                    .addComponent(currentStepValueLabel))
                                                                                    .addGroup(thisLayout.createSequentialGroup()
                                                                                          .addComponent(timeUnitsCaption)
                                                                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                          .addComponent(timeUnitsValueLabel))
                                                                                          .addGroup(thisLayout.createSequentialGroup()
                                                                                                .addComponent(currentStepCaption)
                                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                .addComponent(currentStepNameLabel)))
                                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                                      .addGroup(thisLayout.createSequentialGroup()
                                                                                                            .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                                                  .addComponent(soakTimeHeader)
                                                                                                                  .addGroup(thisLayout.createSequentialGroup()
                                                                                                                        .addGap(10, 10, 10)
                                                                                                                        .addComponent(soakTimeNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                        .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                                                              .addComponent(soakValueHeader)
                                                                                                                              .addComponent(soakTimeValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                                                                                              .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                                                                    .addGroup(thisLayout.createSequentialGroup()
                                                                                                                                          .addComponent(completeCaption)
                                                                                                                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                          .addComponent(completeNameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                                                                                          .addGroup(thisLayout.createSequentialGroup()
                                                                                                                                                .addGap(10, 10, 10)
                                                                                                                                                .addComponent(elapsedStepValueLabel))
                                                                                                                                                .addGroup(thisLayout.createSequentialGroup()
                                                                                                                                                      .addGap(10, 10, 10)
                                                                                                                                                      .addComponent(outputValueLabel))
                                                                                                                                                      .addGroup(thisLayout.createSequentialGroup()
                                                                                                                                                            .addComponent(elapsedStepCaption)
                                                                                                                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                                            .addComponent(elapsedStepNameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                                                                                                            .addGroup(thisLayout.createSequentialGroup()
                                                                                                                                                                  .addComponent(outputCaption)
                                                                                                                                                                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                                                  .addComponent(outputNameLabel))
                                                                                                                                                                  .addGroup(thisLayout.createSequentialGroup()
                                                                                                                                                                        .addGap(10, 10, 10)
                                                                                                                                                                        .addComponent(completeValueLabel)))))
            );

      // Vertically the top band has two stacks side by side. On the left is the current step
      // caption and name on one baseline, its value directly below, then the time-units row. On
      // the right are the output, elapsed time and complete rows, each with its value beneath,
      // separated by 0 or 1 px gaps. Below the band, the six table headers share one baseline with
      // the column panels directly under them. The step header and its panel form their own stack
      // beside them, starting at the same top.
      thisLayout.setVerticalGroup(
            thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(thisLayout.createSequentialGroup()
                  .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(thisLayout.createSequentialGroup()
                              .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(currentStepNameLabel)
                                    .addComponent(currentStepCaption))
                                    .addGap(0, 0, 0)
                                    .addComponent(currentStepValueLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                          .addComponent(timeUnitsCaption)
                                          .addComponent(timeUnitsValueLabel)))
                                          .addGroup(thisLayout.createSequentialGroup()
                                                .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                      .addComponent(outputCaption)
                                                      .addComponent(outputNameLabel))
                                                      .addGap(0, 0, 0)
                                                      .addComponent(outputValueLabel)
                                                      .addGap(1, 1, 1)
                                                      .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                            .addComponent(elapsedStepCaption)
                                                            .addComponent(elapsedStepNameLabel))
                                                            .addGap(1, 1, 1)
                                                            .addComponent(elapsedStepValueLabel)
                                                            .addGap(1, 1, 1)
                                                            .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                  .addComponent(completeCaption)
                                                                  .addComponent(completeNameLabel))
                                                                  .addGap(0, 0, 0)
                                                                  .addComponent(completeValueLabel)))
                                                                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                  .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addGroup(thisLayout.createSequentialGroup()
                                                                              .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                                    .addComponent(rampTimeHeader)
                                                                                    .addComponent(rampValueHeader)
                                                                                    .addComponent(soakTimeHeader)
                                                                                    .addComponent(soakValueHeader)
                                                                                    .addComponent(setPointHeader)
                                                                                    .addComponent(setPointValueHeader))
                                                                                    .addGap(0, 0, 0)
                                                                                    .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                          .addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                                .addComponent(soakTimeNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                                .addComponent(setPointNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                                .addComponent(rampTimeNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                                                .addComponent(setPointValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                                .addComponent(rampTimeValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                                .addComponent(soakTimeValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                                                                .addGroup(thisLayout.createSequentialGroup()
                                                                                                      .addComponent(stepHeader)
                                                                                                      .addGap(0, 0, 0)
                                                                                                      .addComponent(stepNumbersPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                                                                                      );
   }

}
