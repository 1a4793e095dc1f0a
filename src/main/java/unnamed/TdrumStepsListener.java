package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TDRUM_Editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class TdrumStepsListener implements ChangeListener
{
    /** the dialog this listener should perform against */
    private AdcInst_TDRUM_Editor editor;

    /**
     * Create a listener associated with the specified editor.
     *
     * @param editor the dialog this listener performs against
     */
    public TdrumStepsListener(AdcInst_TDRUM_Editor editor)
    {
        this.editor = editor;
    }

    /** {@inheritDoc} */
    @Override
    public final void stateChanged(ChangeEvent e)
    {
        // apply the new number of steps if it is set and no more than 200
        if (editor.stepsSpinner.getValue() != null && (Integer)editor.stepsSpinner.getValue() <= 200)
        {
            // save existing data
            editor.saveTableData();
            // Pending table edits are saved before the new step count is applied. A null value, or
            // one above 200, leaves the instruction untouched.
            editor.instruction.setNumberOfSteps((Integer)editor.stepsSpinner.getValue());
        }
    }
}
