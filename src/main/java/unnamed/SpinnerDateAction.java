/*
 * Steps a date spinner up or down by the calendar field under the caret, acting both as an action
 * and as a mouse listener. A left mouse press records the spinner and moves focus into it, and a
 * release clears that record. actionPerformed uses the recorded spinner when fired by a Timer;
 * otherwise it finds the spinner from the event source. After stepping, it reselects the same
 * field in the text, so repeated steps keep working on that field.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.AttributedCharacterIterator;
import java.text.CharacterIterator;
import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.text.InternationalFormatter;

/**
 * Action and mouse listener that increments or decrements the selected date field of a spinner.
 */
public final class SpinnerDateAction extends AbstractAction implements MouseListener {
    /**
     * Set by mousePressed and cleared by mouseReleased; read only when the action is fired by a
     * Timer.
     */
    private JSpinner spinner = null;
    /**
     * True steps to the next value, false to the previous one.
     */
    private boolean forward = false;

    public SpinnerDateAction(final String key, final boolean forward) {
        super(key);
        this.forward = forward;
    }

    /**
     * Returns the <code>JSpinner</code> containing the source of the event, or null if there is none.
     */
    private static JSpinner findSpinner(final AWTEvent e) {
        // Walks up the parent chain until it reaches a JSpinner, or until the value is not a
        // Component, such as null above the top container.
        Object component = e.getSource();
        while (component instanceof Component && !(component instanceof JSpinner)) {
            component = ((Component) component).getParent();
        }
        if (component instanceof JSpinner) {
            return (JSpinner) component;
        }
        return null;
    }

    /**
     * Increment or decrement value of a particular field
     */
    @Override
    public final void actionPerformed(final ActionEvent e) {
        JSpinner spinner = this.spinner;
        // Timer events have no spinner ancestor, so the spinner recorded on mouse press is used;
        // if none was recorded it is null and nothing happens.
        if (!(e.getSource() instanceof Timer)) {
            spinner = findSpinner(e);
        }
        if (spinner != null) {
            try {
                // Stays -1 when no calendar field is found at the caret; the model's current field
                // is then left unchanged.
                int calIndex = -1;

                final JSpinner spinnerFinal = spinner;
                final JComponent editor = spinner.getEditor();

                if (editor instanceof JSpinner.DateEditor) {
                    final JSpinner.DateEditor dateEditor = (JSpinner.DateEditor) editor;
                    final JFormattedTextField ftf = dateEditor.getTextField();
                    // The selection start serves as the caret position, and the formatter reports
                    // which format fields cover that character.
                    final int start = ftf.getSelectionStart();
                    final JFormattedTextField.AbstractFormatter formatter = ftf.getFormatter();

                    if (formatter instanceof InternationalFormatter) {
                        final Format.Field[] fFields = ((InternationalFormatter) formatter).getFields(start);
                        int index = 0;
                        int maxCounter = fFields.length;
                        while (index < maxCounter) {
                            if (fFields[index] instanceof DateFormat.Field) {
                                // HOUR1 reports no calendar field of its own, so it is mapped to
                                // Calendar.HOUR here.
                                if (fFields[index] == DateFormat.Field.HOUR1) {
                                    calIndex = Calendar.HOUR;
                                } else {
                                    calIndex = ((DateFormat.Field) fFields[index]).getCalendarField();
                                }
                                // Fields without a calendar mapping give -1, so the search moves
                                // on; the first field that maps wins.
                                if (calIndex != -1) {
                                    break;
                                }
                            }
                            index += 1;
                        }
                    }
                }

                // Commits typed text first so the step starts from what is shown; unparsable text
                // throws ParseException and gives error feedback instead of a step.
                spinnerFinal.commitEdit();
                if (calIndex != -1) {
                    // A DateEditor only works with a SpinnerDateModel, so this cast holds whenever
                    // calIndex was set.
                    final SpinnerDateModel model = (SpinnerDateModel) spinnerFinal.getModel();

                    model.setCalendarField(calIndex);
                }
                // Returns null past the model's minimum or maximum, in which case the value is
                // left as it is.
                Object value = forward ? spinnerFinal.getNextValue() : spinnerFinal.getPreviousValue();

                if (value != null) {
                    spinnerFinal.setValue(value);

                    /*
                     * Reset the selection if possible.  Do this here rather
                     * than right after setValue is invoked, otherwise the
                     * editor will push the value back.
                     */
                    final JSpinner finalSpinner = spinnerFinal;
                    final SpinnerDateAction spinnerAction = this;
                    final JComponent editor_ = finalSpinner.getEditor();

                    if (editor_ instanceof JSpinner.DateEditor) {
                        final JSpinner.DateEditor dateEditor = (JSpinner.DateEditor) editor_;
                        final JFormattedTextField ftf = dateEditor.getTextField();
                        final Format format = dateEditor.getFormat();
                        Object textValue = null;
                        SpinnerDateModel model = null;
                        DateFormat.Field field = null;

                        // Reselection needs a format, a current value and a DateFormat field for
                        // the model's calendar field; if any of these is missing, the selection
                        // stays as setValue left it.
                        if (format != null && (textValue = finalSpinner.getValue()) != null
                                && (field = DateFormat.Field.ofCalendarField((model = dateEditor.getModel()).getCalendarField())) != null) {
                            try {
                                final AttributedCharacterIterator iterator = format.formatToCharacterIterator(textValue);

                                // Calendar.HOUR maps back to HOUR0, but a 1 to 12 hour pattern is
                                // formatted as HOUR1, so HOUR1 is tried when HOUR0 is not in the
                                // text.
                                if (!selectFieldRange(ftf, iterator, field) && field == DateFormat.Field.HOUR0) {
                                    selectFieldRange(ftf, iterator, DateFormat.Field.HOUR1);
                                }
                            } catch (final IllegalArgumentException iae) {
                            }
                        }
                    }
                }
            } catch (final IllegalArgumentException iae) {
                // Setting a value or field the model rejects ends the step with look-and-feel
                // error feedback, as a failed commit does.
                UIManager.getLookAndFeel().provideErrorFeedback(spinner);
            } catch (final ParseException pe) {
                UIManager.getLookAndFeel().provideErrorFeedback(spinner);
            }
        }
    }

    /**
     * Selects the range of characters for a DateFormat DateField, ie
     * <code>DateFormat.Field.YEAR</code>.  The selection is from the
     * start of the first occurance of the field to the end of the
     * first occurance of the first field.  If the field does not
     * exist, this returns false.
     */
    private static boolean selectFieldRange(final JFormattedTextField ftf, final AttributedCharacterIterator iterator, final DateFormat.Field field) {
        int start = -1;
        int end = -1;
        final int max = ftf.getDocument().getLength();

        // Scans run by run from the first character, and the first run carrying the field gives
        // the bounds, so only the first occurrence is selected.
        iterator.first();
        do {
            final Map map = iterator.getAttributes();

            if (map != null && map.containsKey(field)) {
                start = iterator.getRunStart(field);
                end = iterator.getRunLimit(field);
                if (start != -1 && end != -1) {
                    // Offsets past the document length are not selected, yet true is still
                    // returned because the field was found.
                    if (start <= max && end <= max) {
                        ftf.select(start, end);
                    }
                }
                return true;
            }
        } while (iterator.next() != CharacterIterator.DONE);
        return false;
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
        // Only left presses on enabled components record a spinner.
        if (SwingUtilities.isLeftMouseButton(e) && e.getComponent().isEnabled()) {
            spinner = findSpinner(e);

            final Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();

            // Focus moves only when the spinner accepts it and does not already hold it. The
            // component after the spinner in its focus cycle is focused only when it lies inside
            // the spinner.
            if (spinner.isRequestFocusEnabled() && (comp == null || !SwingUtilities.isDescendingFrom(comp, spinner))) {
                Container root = spinner.isFocusCycleRoot() ? spinner : spinner.getFocusCycleRootAncestor();
                FocusTraversalPolicy policy = null;
                Component next = null;

                if (root != null && (next = (policy = root.getFocusTraversalPolicy()).getComponentAfter(root, spinner)) != null) {
                    if (SwingUtilities.isDescendingFrom(next, spinner)) {
                        next.requestFocus();
                    }
                }
            }
        }
    }

    @Override
    public final void mouseReleased(final MouseEvent e) {
        // Clearing here stops later Timer events from stepping a spinner after the button is
        // released.
        spinner = null;
    }

    @Override
    public final void mouseClicked(final MouseEvent e) {
    }

    @Override
    public final void mouseEntered(final MouseEvent e) {
    }

    @Override
    public final void mouseExited(final MouseEvent e) {
    }

}
