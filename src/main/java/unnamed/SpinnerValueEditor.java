package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Value editor that presents values through a {@link JSpinner} and
 * a unit label. Values outside of the model range are clamped back
 * into bounds after edits or programmatic assignments.
 */
public final class SpinnerValueEditor
    extends AbstractValueEditor
    implements ChangeListener {

    private JPanel panel;
    private JSpinner spinner;

    private Object lastValue;

    /**
     * Creates a new spinner-based editor with default layout.
     */
    public SpinnerValueEditor() {
        super();

        nameLabel = new JLabel("");
        valueLabel = new JLabel("");

        nameLabel.getFont();
        value = new Integer(0);

        panel = new JPanel(new GridBagLayout());
        panel.setOpaque(false);
        final EmptyBorder emptyBorder = new EmptyBorder(0, 0, 0, 0);
        panel.setBorder(emptyBorder);
        final GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        spinner = new JSpinner();
        spinner.addChangeListener(this);
        // Set the minimum of a number model to zero without firing change events
        spinner.removeChangeListener(this);
        // The default JSpinner model is a SpinnerNumberModel, so the zero minimum normally
        // applies; other models get no bound.
        final SpinnerModel spinnerModel = spinner.getModel();
        if (spinnerModel instanceof SpinnerNumberModel) {
            ((SpinnerNumberModel) spinnerModel).setMinimum(new Integer(0));
        }
        spinner.addChangeListener(this);
        final JComponent editor = spinner.getEditor();
        if (editor instanceof JSpinner.DefaultEditor) {
            final JSpinner.DefaultEditor spinnerEditor = (JSpinner.DefaultEditor) editor;
            // Limits the preferred text width to about four characters.
            spinnerEditor.getTextField().setColumns(4);
        }
        panel.add(spinner, gridBagConstraints);

        // The unit label takes the next column with fixed width and a 5-pixel gap.
        ++gridBagConstraints.gridx;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets.left = 5;
        panel.add(valueLabel, gridBagConstraints);
    }

    /**
     * Swaps the underlying spinner model.
     *
     * @param model the new spinner model
     */
    public final void setSpinnerModel(SpinnerModel model) {
        // The zero minimum from the constructor is lost with the old model, and the current value
        // is not clamped here.
        spinner.setModel(model);
    }

    // Superclass methods

    @Override
    public final JComponent getComponent() {
        return spinner;
    }

    @Override
    public final JComponent getPanel() {
        return panel;
    }

    @Override
    public final void setEditable(boolean flag) {
        spinner.setEnabled(flag);
        // The spinner is disabled before the superclass records the flag.
        super.setEditable(flag);
    }

    @Override
    public final Object getValue() {
        return spinner.getValue();
    }

    @Override
    public final void setValue(Object val) {
        if (val == null) val = new Integer(0);
        // Keeps the requested value unclamped; getValue reads the spinner, which may hold the
        // clamped value.
        value = val;
        applyValue(val);
    }

    /**
     * Updates the displayed value without notifying the parent
     * editor, then re-clamps against the model range.
     *
     * @param val candidate value to display
     */
    public final void applyValue(final Object val) {
        final Object tempVal = (val == null) ? new Integer(0) : val;
        // Set before setValue so the resulting change event sees no difference and the parent is
        // not told of this value. If clamping then changes it, the parent is told only the clamped
        // value: max 100 and value 150 report 100.
        lastValue = tempVal;
        spinner.setValue(tempVal);
        // Repeats the clamp for the case where setValue fired no event because the value was
        // already current.
        clampToModelRange();
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        clampToModelRange();

        final Object newVal = spinner.getValue();
        final Object oldVal = lastValue;
        lastValue = newVal;
        // The parent hears only real changes, never a repeat of the last value.
        if (parentEditor != null && !newVal.equals(oldVal)) {
            parentEditor.accept(this, newVal);
        }
    }

    // ---- implementation methods

    /**
     * Reads the current spinner value plus the model bounds and,
     * if the value lies outside of those bounds, rewrites the
     * spinner with the matching clamped boundary value.
     */
    private void clampToModelRange() {
        final Object value = spinner.getValue();
        final SpinnerModel model = spinner.getModel();

        // Bounds and value must share a type; comparing, for example, an Integer with a Long
        // throws ClassCastException.
        if (value instanceof Comparable && model instanceof SpinnerNumberModel) {
            final SpinnerNumberModel numModel = (SpinnerNumberModel) model;
            final Comparable max = numModel.getMaximum();
            final Comparable min = numModel.getMinimum();
            // The maximum is checked first; the minimum only when the value is not above it.
            // Bounds of other Number types leave the value unchanged.
            if (max != null && ((Comparable) value).compareTo(max) > 0) {
                if (max instanceof Number) {
                    if (max instanceof Integer) {
                        spinner.setValue(new Integer(((Number) max).intValue()));
                    } else if (max instanceof Long) {
                        spinner.setValue(new Long(((Number) max).longValue()));
                    } else if (max instanceof Float) {
                        spinner.setValue(new Float(((Number) max).floatValue()));
                    } else if (max instanceof Double) {
                        spinner.setValue(new Double(((Number) max).doubleValue()));
                    }
                }
            } else if (min != null && ((Comparable) value).compareTo(min) < 0) {
                if (min instanceof Number) {
                    if (min instanceof Integer) {
                        spinner.setValue(new Integer(((Number) min).intValue()));
                    } else if (min instanceof Long) {
                        spinner.setValue(new Long(((Number) min).longValue()));
                    } else if (min instanceof Float) {
                        spinner.setValue(new Float(((Number) min).floatValue()));
                    } else if (min instanceof Double) {
                        spinner.setValue(new Double(((Number) min).doubleValue()));
                    }
                }
            }
        }
    }

}
