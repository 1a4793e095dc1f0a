package unnamed;

import com.renlalio.common.model.instruction.AdcInst_GSR;
import com.renlalio.common.model.instruction.AdcInst_GSW;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcGsDriveModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Implements common methods for managing ladder logic data. This class
 * should never be instantiated.
 */
public final class RungUtils {

	// Prevents instantiation of this type
	private RungUtils() {

	}

	/**
	 * Clears the enabled or the energized state of every rung in the specified program.
	 * @param program The program that owns the rung(s).
	 * @param pcmode true to clear the enabled state, false to clear the energized state.
	 */
	public static void setRungsMode(GuiRllProgram program, boolean pcmode) {

		// Enumerate rungs of the program
		for (Iterator i = program.getRungs().iterator(); i.hasNext();) {

			// Retrieve rung data
			LadderRung rung = (LadderRung)i.next();

			// Only one state is cleared per call; the other is left as it was.
			if (pcmode) {

				// Not enabled
				rung.setEnabled(false);

			}

			else {

				// Not energized
				rung.setEnergized(false);

			}

		}

	} // End of method

	/**
	 * Adds reference for each instruction element encountered in the rung collection.
	 * @param collection Iteration of rung objects to enumerate.
	 */
	public static void applyElements(List collection) {

		// Enumerate each rung in the program
		for (Iterator i = collection.iterator(); i.hasNext();) {

			// Fetch rung
            LadderRung rung = (LadderRung)i.next();

			// Enumerate elements within the rung
            for (Iterator j = rung.getElements().iterator(); j.hasNext(); ) {

                // Retrieve elements
                LadderElement element = (LadderElement)j.next();

                // Does it have an instruction?
				AdcInstruction instruction = null;
				// Null elements and elements without an instruction are skipped.
				if (((element != null) ? (instruction = element.getInstruction()) : null) != null) {

					// Add reference for instruction
                    TagUtils.addInstructionReferences(instruction);

                }

            }

        }

	}

	/**
	 * Removes references for each instruction element encountered in the rung collection.
	 * @param collection Iteration of rung objects to enumerate.
	 */
	public static void clearElements(List collection) {

		// Enumerate each rung in the program
		for (Iterator i = collection.iterator(); i.hasNext();) {

			// Fetch rung
            LadderRung rung = (LadderRung)i.next();

			// Enumerate elements within the rung
            for (Iterator j = rung.getElements().iterator(); j.hasNext(); ) {

                // Retrieve elements
                LadderElement element = (LadderElement)j.next();

				// Does it have an instruction?
				AdcInstruction instruction = null;
				// Null elements and elements without an instruction are skipped.
				if (((element != null) ? (instruction = element.getInstruction()) : null) != null) {

					// Remove references for instruction
                    TagUtils.removeInstructionReferences(instruction);

                }

            }

        }

	}

	/**
	 * Clears the read and write instruction flags of the drives used by drive instructions in a rung collection.
	 * @param collection Iteration of rung objects to enumerate.
	 */
	public static void clearDriveFlags(List collection) {

		// Enumerate each rung in the program
		for (Iterator i = collection.iterator(); i.hasNext();) {

			// Fetch rung
            LadderRung rung = (LadderRung)i.next();

			// Enumerate elements within the rung
            for (Iterator j = rung.getElements().iterator(); j.hasNext(); ) {

				// Retrieve elements
				LadderElement element = (LadderElement)j.next();

				// Does it have an instruction?
				AdcInstruction instruction = null;
				// Only drives that a read or write instruction in this collection refers to are
				// cleared; node numbers with no drive model are skipped.
				if (((element != null) ? (instruction = element.getInstruction()) : null) != null) {

					// Does it read from a drive?
					if (instruction instanceof AdcInst_GSR) {

						// Retrieve drive data
						AdcInst_GSR drive = (AdcInst_GSR)instruction;
						// The node number selects the drive model; getEdrive may find nothing,
						// which is checked below.
						int nodeIndex = drive.getDriveData().getNodeNumber();

						// Fetch drive model
						AdcGsDriveModule module = PlcManager.getPlc().getEdrive(nodeIndex);

						// Did we find it?
						if (module != null)
							module.setHasReadInstruction(false);

					}

					// Does it write to a drive?
					else if (instruction instanceof AdcInst_GSW) {

						// Retrieve drive data
						AdcInst_GSW drive = (AdcInst_GSW)instruction;
						int nodeIndex = drive.getDriveData().getNodeNumber();

						// Fetch drive model
						AdcGsDriveModule module = PlcManager.getPlc().getEdrive(nodeIndex);

						// Did we find it?
						if (module != null)
							module.setHasWriteInstruction(false);

					}

				}

			}

		}

	}

	/**
	 * Sets the read and write instruction flags of the drives used by drive instructions in a rung collection.
	 * @param collection Iteration of rung objects to enumerate.
	 */
	public static boolean markDriveFlags(List collection) {

		// A list of pending read and write operations
		ArrayList readList = new ArrayList();
		// Drives are collected first and flagged afterwards; a drive listed twice is simply set
		// twice.
		ArrayList writeList = new ArrayList();

		// Enumerate each rung in the program
		for (Iterator i = collection.iterator(); i.hasNext();) {

			// Fetch rung
            LadderRung rung = (LadderRung)i.next();

			// Enumerate elements within the rung
            for (Iterator j = rung.getElements().iterator(); j.hasNext(); ) {

				// Retrieve elements
				LadderElement element = (LadderElement)j.next();

				// Does it have an instruction?
				AdcInstruction instruction = null;
				// Null elements and elements without an instruction are skipped.
				if (((element != null) ? (instruction = element.getInstruction()) : null) != null) {

					// Does it read from a drive?
					if (instruction instanceof AdcInst_GSR) {

						// Retrieve drive data
						AdcInst_GSR drive = (AdcInst_GSR)instruction;
						int nodeIndex = drive.getDriveData().getNodeNumber();

						// Fetch drive model
						AdcGsDriveModule module = PlcManager.getPlc().getEdrive(nodeIndex);

						// Did we find it?
						if (module != null)						
							readList.add(module);

					}

					// Does it write to a drive?
					else if (instruction instanceof AdcInst_GSW) {

						// Retrieve drive data
						AdcInst_GSW drive = (AdcInst_GSW)instruction;
						int nodeIndex = drive.getDriveData().getNodeNumber();

						// Fetch drive model
						AdcGsDriveModule module = PlcManager.getPlc().getEdrive(nodeIndex);

						// Did we find it?
						if (module != null)
	   						writeList.add(module);

					}

				}

			}

		}

		// Set the read flag of each module found
		for (Iterator j = readList.iterator(); j.hasNext(); ) {

			// Fetch module and set the read flag
			AdcGsDriveModule module = (AdcGsDriveModule)j.next();
			// Flags are only ever set here, never cleared, so flags left from earlier calls
			// remain.
			module.setHasReadInstruction(true);

		}

		// Set the write flag of each module found
		for (Iterator j = writeList.iterator(); j.hasNext(); ) {

			// Fetch module and set the write flag
			AdcGsDriveModule module = (AdcGsDriveModule)j.next();
			module.setHasWriteInstruction(true);

		}

		// Always succeeds
		return true;

	}

	// Determines whether the specified position is allowed in the rung
	public static boolean isPositionAllowed(GuiRllProgram program, int arg, int pos) {

		// Find the furthest end position of the sub rungs
		Vector subRungList = program.getSubRungs(arg);
		// With no sub-rungs the furthest end stays 0.
		int rungEndPosition, maxRungEndPosition = 0;

		for (Iterator it = subRungList.iterator(); it.hasNext(); ) {

			LadderRung temp = (LadderRung)it.next();
			rungEndPosition = temp.getRungEndPosition();

			if (rungEndPosition > maxRungEndPosition)
				maxRungEndPosition = rungEndPosition;

		}

		// Look up the element at the end of the branch group
		LadderRung rung = (LadderRung)program.getRung(arg);
		rung.getInstruction(maxRungEndPosition);

		// A position is refused only when all three hold. If sub-rungs end at 3 and 5, position 6
		// is refused on rung 1 or later when it is below the initial last-instruction position.
		if ((pos < SystemSettings.getInitLastInstructionPosition())
		&& (rung.getRungNumber() >= 1)
		&& (pos > maxRungEndPosition))
	        return false;

		return true;

	}

	//////////////////////////////////////////////////////////

	// Determines if a rung has any terminal instructions to the left of the specified position.
	public static boolean hasTerminalBefore(Rung rung, int index) {

		// Search from the specified position back to the start of the rung
		for (int i = index - 1; i >= 0; i--) {

			// Get element and check if terminal
			LadderElement iltem = rung.getElement(i);
			if ((iltem != null) && iltem.isTerminalInstruction()) {

				// Signal to caller
				return true;

			}

		}

		// No terminal instruction found.
		return false;

	} // End of method

	// Searches for the input whose scaled value approaches the target value from below
	public static double solveValue(Measurable convertible) {

        // Save the floating point value
        double result = convertible.getValue();
        double current = 1.0;
		double evaluation;

        // Steps up by 1 until scale reaches the target. With scale(x) = 10x and value 25, this
        // stops at 3, which gives 30.
        while ((evaluation = convertible.scale(current)) < result)
            current += 1.0;

        double maximum = current;
        double minimum = 0.0;
        // The answer must land within 10 percent below the target. In the example, 0 to 3 bisects
        // to 1.5 (15) and then 2.25 (22.5), which is accepted.
        double accepted = result * 0.1;

        long startTime = System.currentTimeMillis();
        while ((evaluation > result)
        || ((result - evaluation) > accepted)) {

            // Give up if it takes too long
            long elapsedTime = System.currentTimeMillis() - startTime;
            // After one second the latest midpoint is returned even if it is outside tolerance.
            if (elapsedTime >= 1000L)
                break;

            // Use the current position to set the next range
            if (evaluation > result)
                maximum = current;
            else minimum = current;

            // Evaluate the position in the set
            current = (maximum + minimum) / 2.0;
            evaluation = convertible.scale(current);

        }

		return current;

	} // End of method

} // End of class RungUtils
