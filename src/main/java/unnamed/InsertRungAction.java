package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Action which inserts relay ladder logic rungs.
 */
public final class InsertRungAction extends AbstractRungAction {

    /* Show dialog and perform insert. */
    private static int promptAndInsertRungs(GuiRllProgram rungs, int rungNo,
            int type) {
        /* Get amount of rungs from the user */
        String response = JOptionPane
                .showInputDialog(
                        WindowUtils.getMainFrame(),
                        ResourceUtil.getText(
                                "apps/uilabels/AdcActionMessages", //$NON-NLS-1$
                                "NUMOF_RUNGS_PROMPT"), //$NON-NLS-1$
                        new Integer(1));
        // Null means the user cancelled, so no rungs are inserted.
        if (response == null)
            return 0;

        /* Get rung count */
        int numRungs = 0;
        try {
            // Non-numeric or negative input shows an error and inserts nothing.
            numRungs = Integer.parseInt(response);
            if (numRungs < 0)
                throw new NumberFormatException();
        } catch (Exception e) {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    ResourceUtil.getText(
                            "apps/uilabels/AdcActionMessages", //$NON-NLS-1$
                            "WRONG_NUM_ERROR"), //$NON-NLS-1$
                    ResourceUtil.getText("apps/uilabels/AdcActionMessages", //$NON-NLS-1$
                            "ERROR")); //$NON-NLS-1$
            return 0;
        }

        /* Show error if max number of rungs exceeded */
        int maxRungs = SystemSettings.getMaxRungs();
        // Example: with a maximum of 1000, 995 existing rungs plus 10 requested is refused.
        if ((rungs.sizeOfRungs() + numRungs) > maxRungs) {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    "Resulting number of rungs exceeds " + maxRungs,
                    ResourceUtil.getText("apps/uilabels/AdcActionMessages", //$NON-NLS-1$
                            "ERROR")); //$NON-NLS-1$
            return 0;
        }

        /* Post edit */
        int selRung = -1;
        // selRung stays -1 when rungNo has no rung, e.g. when appending after the last rung.
        LadderRung rung = (LadderRung)rungs.getRung(rungNo);
        if (rung != null)
            selRung = rung.getRungNumber();
        InsertRungEdit edit = new InsertRungEdit(rungs, selRung, numRungs,
                type);
        // Zero inserts nothing and records no edit.
        if (numRungs > 0 && edit.apply())
            UndoRedoManager.postEdit(edit);
        else
            return 0;

        // Returns the requested count once the edit has been applied.
        return numRungs;
    }

    /**
     * Indicates whether this action can be invoked.
     * 
     * @return <code>true</code> if the action can be applied, otherwise
     *         <code>false</code>.
     */
    @Override
    public final boolean canApply() {
        // This also performs the insertion; the result reports whether it happened.
        boolean performed = true;

        /* Determine what kind of rung needs to be inserted */
        LadderRung rung = (LadderRung)rungs.getRung(row);
        if (rung != null) {

            /* Get a list of allowable choices */
            LadderElement nextElem = rung.getElement(column + 1);

            Vector<Integer> ruleIntegers = new Vector<Integer>();

            // 4 and 5 are always offered; the other codes depend on the rung kind and on terminal
            // instructions nearby.
            ruleIntegers.add(new Integer(4));
            ruleIntegers.add(new Integer(5));

            if (rung.isMainRung()) {
                ruleIntegers.add(new Integer(6));
            } else {
                ruleIntegers.add(new Integer(7));
                ruleIntegers.add(new Integer(8));
            }

            /* Instruction choices depend on whether the next element is a
             * terminal instruction */
            if ((nextElem != null) && (nextElem.isTerminalInstruction())) {
                ruleIntegers.add(new Integer(0));
            } else if (!RungUtils.hasTerminalBefore(rung, column)) {
                ruleIntegers.add(new Integer(1));
                ruleIntegers.add(new Integer(2));
            }

            int instructionType = -1;
            AdcInstruction newInstruction = null;
            // The dialog supplies both the chosen code and, for instruction codes, the
            // instruction.
            if (ruleIntegers.size() > 1) {

                /* Let the user choose what to insert */
                // The chooser takes the even slot in front of the instruction (its insNo + 1 is
                // the instruction), as CursorMoveAction's columns; the selection sits on the
                // instruction itself, so its element is rounded down to the pair.
                InstructionInsertDialog dlg = new InstructionInsertDialog(
                        WindowUtils.getMainFrame(), ruleIntegers, row, (column / 2) << 1);
                dlg.setVisible(true);
                instructionType = dlg.instructionType;
                newInstruction = dlg.instruction;
            } else if (ruleIntegers.size() == 1) {
                instructionType = ruleIntegers.get(0)
                        .intValue();
            }

            switch (instructionType) {
                case 0:
                case 1:
                case 2:
                    if (newInstruction != null) {
                        InstructionValidator validator = new InstructionValidator(
                                newInstruction.getClass());
                        performed = validator.validate();
                    } else {
                        // An instruction code without an instruction returns true without
                        // inserting anything.
                        return performed;
                    }
                    break;
                case 8:
                case 7:
                case 6:

                    if (instructionType == 7) {
                        GroupUndoAction edit = new GroupUndoAction(rungs, target, row, column);
                        if (edit.apply())
                            UndoRedoManager.postEdit(edit);
                    }
                    // The mouse handler is refreshed after a possible group edit so its selection
                    // matches the rungs.
                    target.getMouseHandler().refresh();

                    /* If the group was added below, make the mouse handler
                     * treat the new rung as selected. */
                    if (instructionType == 7)
                        target.getMouseHandler().selectAt(row + 1, column);
                // Codes 6, 7 and 8 fall through to here, so they also prompt for a rung count and
                // insert.
                case 4:
                case 5:
                    performed = promptAndInsertRungs(rungs, row,
                            instructionType) > 0;
                    break;
                default:
                    return performed;
            }
        } else {
            /* Not clicked on a rung */
            int counter = rungs.getRungs().size();
            // A click outside any rung appends at the end, using code 4.
            performed = promptAndInsertRungs(rungs, counter, 4) > 0;
        }

        return performed;
    }
}
