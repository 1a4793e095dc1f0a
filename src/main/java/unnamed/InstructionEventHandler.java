/*
 * Runs validation for the instruction carried by a config event's InstructionAction source, but
 * only when a task editor is active and its second view is this handler's panel. The validator is
 * built from the instruction's class and run with a null action event.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.event.ActionEvent;

final class InstructionEventHandler implements ConfigEventListener {

    private ComponentPanel owner = null;

    InstructionEventHandler(ComponentPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(SimpleEvent data) {
        if (TaskEditorPanel.getActive() == null || TaskEditorPanel.getActive().getView2() != owner)
            return;

        InstructionAction action = (InstructionAction) data.getSource();
        AdcInstruction instruction = action.getInstruction();

        InstructionValidator validator = new InstructionValidator(instruction.getClass());
        validator.perform((ActionEvent) null);
    }
}
