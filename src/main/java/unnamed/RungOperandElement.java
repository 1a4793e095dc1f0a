/*
 * Rung action that sets an operand value on one element of a ladder rung. canApply finds the rung
 * directly or by index in the selected program. When asked, it derives the value from program
 * state through ControlCodes, choosing a resolver by operation code. If the element needs
 * changing, it applies an AddControlEdit, posts the edit to the undo manager and repaints the
 * target.
 */
package unnamed;

public final class RungOperandElement extends AbstractRungAction {
   /**
    * -1 means the rung was given directly, and canApply looks up its index in the program.
    */
   private int rungIndex = -1;
   private LadderRung rung;
   private int elementIndex;
   private int value;
   private int operation;
   private boolean computeValue = false;
   private boolean extendedMode = false;

   public RungOperandElement(LadderRung rung, int elementIndex, int operation, int value) {
      this.rung = rung;
      this.elementIndex = elementIndex;
      this.value = value;
      this.operation = operation;
   }

   public RungOperandElement(int rungIndex, int elementIndex, int operation, int value) {
      this.rungIndex = rungIndex;
      this.elementIndex = elementIndex;
      this.value = value;
      this.operation = operation;
   }

   /**
    * computeValue is set to true whatever the argument is, so this form always derives its value
    * in canApply.
    */
   public RungOperandElement(LadderRung rung, int elementIndex, int operation, boolean computeValue) {
      this.rung = rung;
      this.elementIndex = elementIndex;
      this.operation = operation;
      this.computeValue = true;
   }

   public RungOperandElement(int rungIndex, int elementIndex, int operation, boolean computeValue) {
      this.rungIndex = rungIndex;
      this.elementIndex = elementIndex;
      this.operation = operation;
      this.computeValue = computeValue;
   }

   /**
    * Both flags end up true whatever the arguments are: the chained constructor gets computeValue
    * true, and extendedMode is then forced on.
    */
   public RungOperandElement(int rungIndex, int elementIndex, int operation, boolean computeValue, boolean extendedMode) {
      this(rungIndex, elementIndex, operation, true);
      this.extendedMode = true;
   }

   @Override
   public final boolean canApply() {
      GuiRllProgram program = (GuiRllProgram)this.target.getModel().getSelection();
      // A negative rungIndex falls back to the rung object; for example, -1 with a given rung uses
      // program.indexOfRung(rung).
      int index = this.rungIndex < 0 ? program.indexOfRung(this.rung) : this.rungIndex;
      LadderRung targetRung = this.rung != null ? this.rung : (LadderRung)program.getRung(index);
      int code;
      // When requested, the value is derived from the program state for the chosen operation.
      if (this.extendedMode) {
         if (this.computeValue) {
            // Operation codes 37 to 40 each use their own resolver; any other code goes through
            // maskedDecode with 10 and 0.
            if (this.operation == 37) {
               code = ControlCodes.resolveFlag8(program, index, this.elementIndex);
            } else if (this.operation == 39) {
               code = ControlCodes.resolveFlag2Or10(program, index, this.elementIndex);
            } else if (this.operation == 38) {
               code = ControlCodes.resolveFlag1(program, index, this.elementIndex);
            } else if (this.operation == 40) {
               code = ControlCodes.resolveFlag4(program, index, this.elementIndex);
            } else {
               code = this.elementIndex;
               int rungPosition = index;
               GuiRllProgram programRef = program;
               code = ControlCodes.maskedDecode(program, index, code, 10, 0);
            }

            this.value = code;
         }
      } else if (this.computeValue) {
         // Outside extended mode, 38 and 40 use maskedCode. For 38 the last argument is 8 when
         // elementIndex is 0 and 0 otherwise, so elementIndex 0 gives maskedCode(program, index,
         // 0, 1, 8).
         if (this.operation == 37) {
            code = ControlCodes.resolveCodeDefault(program, index, this.elementIndex);
         } else if (this.operation == 39) {
            code = ControlCodes.resolveCodeAuto(program, index, this.elementIndex);
         } else if (this.operation == 38) {
            code = this.elementIndex;
            int rungPosition = index;
            GuiRllProgram programRef = program;
            code = ControlCodes.maskedCode(program, index, code, 1, code == 0 ? 8 : 0);
         } else if (this.operation == 40) {
            code = this.elementIndex;
            int rungPosition = index;
            GuiRllProgram programRef = program;
            code = ControlCodes.maskedCode(program, index, code, 4, 0);
         } else {
            code = this.elementIndex;
            int rungPosition = index;
            GuiRllProgram programRef = program;
            code = ControlCodes.resolveCode(program, index, code, 10);
         }

         this.value = code;
      }

      LadderElement element = targetRung.getElement(this.elementIndex);
      // An edit is attempted for a positive value on an empty slot, or for an existing element
      // that is an instruction element or whose subtype differs from the value. For example, value
      // 5 on a non-instruction element of subtype 5 changes nothing.
      if (this.value > 0 && element == null || element != null && (element.isInstructionElement() || this.value != element.getSubType())) {
         boolean applied = true;
         AddControlEdit edit;
         // A negative value skips the edit but leaves applied true, so the target still repaints;
         // if apply returns false, nothing is posted and no repaint happens.
         if (this.value >= 0 && (applied = (edit = new AddControlEdit(targetRung, this.elementIndex, this.operation, this.value)).apply())) {
            UndoRedoManager.postEdit(edit);
         }

         if (applied) {
            this.target.repaint();
         }
      }

      // Returns true in every case, whether or not an edit was made.
      return true;
   }
}
