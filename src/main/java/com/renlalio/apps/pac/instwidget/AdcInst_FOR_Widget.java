/*
 * Displays a FOR instruction as a Swing panel with two operands, the loop count and the current
 * count. Each appears as a blue caption, a tag-name label and an indented live-value label. The
 * constructor creates the labels with placeholder text and arranges them in two side-by-side
 * columns with GroupLayout. onStateChanged reads the operands from the inherited instruction, sets
 * the name labels, records in two flags which operands are present, resizes the value labels
 * through replaceLabel when enabled and sets visibility. refresh then writes each present
 * operand's current tag value and does nothing until onStateChanged has set a flag.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_FOR;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * This widget is utilized if the instruction type is FOR
 */
public class AdcInst_FOR_Widget extends InstructionPanel
{
    /**
     * Live-value labels. refresh writes current tag values into them, and onStateChanged may
     * replace them with the label that replaceLabel returns, so the fields change after
     * construction.
     */
    private JLabel presentCountValue;
    private JLabel numberOfCyclesValue;
    /**
     * Tag-name labels, set from toDisplayText in onStateChanged.
     */
    private JLabel presentCountLabel;
    /**
     * Fixed blue captions "Number of Loops" and "Current Loop Count".
     */
    private JLabel numberOfLoopsCaption;
    private JLabel numberOfCyclesLabel;
    private JLabel currentLoopCountCaption;

    /**
     * Cached cast of the inherited instruction, redone at the start of both onStateChanged and
     * refresh.
     */
    private AdcInst_FOR instruction32 = null;

    /**
     * Presence flags: true only when the getter returned non-null and its display text was
     * non-empty. They start false, so refresh changes nothing before the first onStateChanged.
     */
    private boolean hasNumberOfCycles = false;
    private boolean hasPresentCount = false;



    /**
     * Creates the six labels with placeholder text, then lays them out. Names and values are
     * filled in later by onStateChanged and refresh.
     */
    public AdcInst_FOR_Widget()
    {
        this.title = "FOR LOOP";

        numberOfLoopsCaption = new JLabel();
        currentLoopCountCaption = new JLabel();
        numberOfCyclesLabel = new JLabel();
        presentCountLabel = new JLabel();
        numberOfCyclesValue = new JLabel();
        presentCountValue = new JLabel();

        // A non-opaque panel lets its background show through, and it does not use its own double
        // buffer.
        setDoubleBuffered(false);
        setOpaque(false);

        numberOfLoopsCaption.setFont(null);
        numberOfLoopsCaption.setForeground(Color.blue);
        numberOfLoopsCaption.setText("Number of Loops");

        currentLoopCountCaption.setFont(null);
        currentLoopCountCaption.setForeground(Color.blue);
        currentLoopCountCaption.setText("Current Loop Count");

        // A null font and foreground make these labels take both from their parent, unlike the
        // blue captions.
        numberOfCyclesLabel.setFont(null);
        numberOfCyclesLabel.setForeground(null);
        numberOfCyclesLabel.setText("T");

        presentCountLabel.setFont(null);
        presentCountLabel.setForeground(null);
        presentCountLabel.setText("T");

        // The "V" placeholders are replaced by formatted tag values in refresh.
        numberOfCyclesValue.setFont(null);
        numberOfCyclesValue.setForeground(null);
        numberOfCyclesValue.setText("V");

        presentCountValue.setFont(null);
        presentCountValue.setForeground(null);
        presentCountValue.setText("V");

        // GroupLayout adds the labels used in its groups to this panel itself.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the loop-count caption and name form a left column with the value indented
        // 10 pixels. After a related gap, the current-count caption, a 6-pixel gap and its name
        // label form the right column, with that value also indented 10 pixels.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(numberOfLoopsCaption)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(numberOfCyclesLabel))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(numberOfCyclesValue)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(currentLoopCountCaption)
                                                .addGap(6, 6, 6)
                                                .addComponent(presentCountLabel))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(presentCountValue))))
        );
        // Vertically, both columns start at the top. On the left, caption and name share a
        // baseline with the value directly below. On the right, the caption is followed by the
        // value with no gap, and presentCountLabel is aligned to the top of that column.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addComponent(currentLoopCountCaption)
                                                .addGap(0, 0, 0)
                                                .addComponent(presentCountValue))
                                        .addComponent(presentCountLabel, GroupLayout.Alignment.LEADING))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(numberOfLoopsCaption)
                                                .addComponent(numberOfCyclesLabel))
                                        .addGap(0, 0, 0)
                                        .addComponent(numberOfCyclesValue)))
        );

    }


    /**
     * Supplies the base panel with a single label text; a new array is built on every call.
     */
    @Override
    protected final String[] getLabels()
    {
        return new String[] {
                "Enable"
        };
    }

    /**
     * Supplies the base panel with two false flags, in a new array on every call.
     */
    @Override
    protected final boolean[] getArrowFlags()
    {
        return new boolean[] {
                false,
                false
        };
    }

    /**
     * This method handles what tags are shown to the user
     */
    @Override
    protected final void onStateChanged(boolean p_bEnable)
    {

        // The cast throws ClassCastException if the base panel holds an instruction that is not an
        // AdcInst_FOR.
        this.instruction32 = (AdcInst_FOR) this.instruction;
        // Name labels are written whatever the enable state, so they stay current while disabled.
        this.numberOfCyclesLabel.setText(toDisplayText(instruction32.getNumberOfCycles()));

        this.presentCountLabel.setText(toDisplayText(instruction32.getPresentCount()));

        // Example: a present-count reference whose display text is empty gives hasPresentCount
        // false, so its caption, name and value are hidden and refresh skips it.
        this.hasNumberOfCycles = instruction32.getNumberOfCycles() != null
                && !toDisplayText(instruction32.getNumberOfCycles()).isEmpty();
        this.hasPresentCount = instruction32.getPresentCount() != null
                && !toDisplayText(instruction32.getPresentCount()).isEmpty();


        // Replacement happens only when enabled. Each is guarded by its flag, so getTag() is
        // reached only when that getter returned non-null.
        if (p_bEnable) {
            if (hasNumberOfCycles) {
                this.numberOfCyclesValue = replaceLabel(this.numberOfCyclesValue
                        , TagUtils.getFormattedWidth(this.instruction32.getNumberOfCycles().getTag()));
            }
            if (hasPresentCount) {
                this.presentCountValue = replaceLabel(this.presentCountValue
                        , TagUtils.getFormattedWidth(this.instruction32.getPresentCount().getTag()));
            }
        }
        // Shown only when the panel is enabled and the loop-count operand is present.
        this.numberOfCyclesValue.setVisible(p_bEnable && hasNumberOfCycles);


        // The current-count value needs both enable and presence, while its name label and caption
        // need presence alone. With p_bEnable false and hasPresentCount true, only the value is
        // hidden.
        this.presentCountValue.setVisible(p_bEnable && hasPresentCount);
        this.presentCountLabel.setVisible(hasPresentCount);
        this.currentLoopCountCaption.setVisible(hasPresentCount);


    }

    /**
     * Refreshes the current value of each tag
     */
    @Override
    public final void refresh()
    {

        // The flags used below come from the last onStateChanged, which must run first for
        // anything to update.
        this.instruction32 = (AdcInst_FOR) this.instruction;
        // The flag guard means getNumberOfCycles() is dereferenced only when it was non-null at
        // the last state change.
        if (hasNumberOfCycles)
        {
            AdcDataType numberOfCycles = this.instruction32.getNumberOfCycles().getTag().getCurnValue();
            // A null current value writes four spaces rather than clearing the label. Otherwise
            // the formatted value goes into whichever label the field now holds.
            this.numberOfCyclesValue.setText(numberOfCycles == null ? "    " : numberOfCycles.toFormattedString());
        }
        if (hasPresentCount)
        {
            AdcDataType presentCount = this.instruction32.getPresentCount().getTag().getCurnValue();
            this.presentCountValue.setText(presentCount == null ? "    " : presentCount.toFormattedString());
        }
    }

}
