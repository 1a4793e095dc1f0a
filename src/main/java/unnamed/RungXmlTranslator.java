/*
 * Converts a LadderRung into an AdcXmlRllRung and writes one back, in a mode fixed at
 * construction. Mode 0 copies each instruction and branch control element with its cell position.
 * On write, mode 0 rebuilds the ladder and fills the gaps between elements with cell type 7 or
 * clears them, depending on the branch state. Any other mode packs a run of neighbouring control
 * cells with the same sub type into one element with a repeat count, and writeRungFlat unpacks it
 * again. The static block calls SystemSettings.initialize once, when the class loads.
 */
package unnamed;

import com.renlalio.common.model.rll.AdcXmlRllElement;
import com.renlalio.common.model.rll.AdcXmlRllRung;

public final class RungXmlTranslator
{
	// translation modes
	private int mode = 0;

	static
	{
		SystemSettings.initialize();
	}

	// constructor
	public RungXmlTranslator()
	{
	}

	// constructor with mode
	public RungXmlTranslator(int mode)
	{
		this.mode = mode;
	}

	//
	// ladder to xml translation
	//

	// create xml rung from ladder
	public final AdcXmlRllRung buildRung(LadderRung ladder)
	{
		if (mode == 0)
		{
			AdcXmlRllRung xmlRung = new AdcXmlRllRung();

			if (ladder != null)
			{
				int maxIndex = ladder.sizeOfRung();
				int lastUsed = ladder.getLastUsedIndex();

				// An empty or unused ladder gives an XML rung without the rung number, comment or
				// disabled attributes.
				if (maxIndex == 0 || lastUsed < 0)
				{
					return xmlRung;
				}

				// create xml rung with attributes
				xmlRung = new AdcXmlRllRung(ladder.getRungNumber(),ladder.getSubRungNumber(),ladder.getComment(),ladder.getDisabled());

				// The loop runs one cell past the last used index, so it also checks the cell at
				// lastUsed + 1.
				for (int currentIndex = 0; currentIndex <= lastUsed + 1; currentIndex++)
				{
					LadderElement element = ladder.getElement(currentIndex);

					// only instructions and branch control elements are copied
					if (element != null && (element.isInstructionElement() || element.isBranchControlElement()))
					{
						AdcXmlRllElement e = copyElement(element);
						e.setPosition(currentIndex);
						xmlRung.addElement(e);
					}
				}
			}

			return xmlRung;
		}

		AdcXmlRllRung xmlRung = new AdcXmlRllRung();
		int currentIndex = 0;
		LadderElement element = null;
		LadderElement contElement = null;
		int contIndex = 0;
		// contElement is the first cell of the open control run, contIndex is its position, and
		// contCount is the number of cells after it with the same sub type. Example: control sub
		// type A at 2, 3 and 4, then an instruction at 5, gives A at 2 with repeat 2, then the
		// instruction at 5.
		int contCount = 0;

		if (ladder != null)
		{
			int maxIndex = ladder.sizeOfRung();
			int lastUsed = ladder.getLastUsedIndex();

			if (maxIndex == 0 || lastUsed < 0)
			{
				return xmlRung;
			}

			// create xml rung with attributes
			xmlRung = new AdcXmlRllRung(ladder.getRungNumber(),ladder.getSubRungNumber(),ladder.getComment(),ladder.getDisabled());

			for (currentIndex = 0; currentIndex <= lastUsed + 1; currentIndex++)
			{
				if ((element = ladder.getElement(currentIndex)) != null)
				{
					if (element.isControlElement())
					{
						if (contElement != null)
						{
							// A control cell with a different sub type closes the open run and
							// starts a new one at the current cell.
							if (contElement.getSubType() == element.getSubType())
							{
								contCount++;
							}
							else
							{
								AdcXmlRllElement e = copyElement(contElement);
								e.setPosition(contIndex);
								e.setRepeat(contCount);
								xmlRung.addElement(e);
								contElement = element;
								contIndex = currentIndex;
								contCount = 0;
							}
						}
						else
						{
							contElement = element;
							contIndex = currentIndex;
						}
					}
					else if (element.isInstructionElement())
					{
						// An instruction closes any open run before it is added, so elements stay
						// in position order.
						if (contElement != null)
						{
							AdcXmlRllElement e = copyElement(contElement);
							e.setPosition(contIndex);
							e.setRepeat(contCount);
							xmlRung.addElement(e);
							contElement = null;
							contCount = 0;
						}

						// add instruction
						AdcXmlRllElement e = copyElement(element);
						e.setPosition(currentIndex);
						xmlRung.addElement(e);
					}
				}
				else
				{
					// An empty cell ends the open run. Elements that are neither control nor
					// instruction cells leave the run open.
					if (contElement != null)
					{
						AdcXmlRllElement e = copyElement(contElement);
						e.setPosition(contIndex);
						e.setRepeat(contCount);
						xmlRung.addElement(e);
						contElement = null;
						contCount = 0;
					}
				}
			}
		}

		return xmlRung;
	}

	// put xml rung into existing ladder
	public final int writeRung(LadderRung ladder, AdcXmlRllRung xmlRung)
	{
		// A plain write always passes hasEOR as true, so on a sub rung the cells before a first
		// instruction are filled.
		return writeRungChecked(ladder, xmlRung, true);
	}

	public final int writeRungChecked(LadderRung ladder, AdcXmlRllRung xmlRung, boolean hasEOR)
	{
		if (mode == 0)
		{
			if (xmlRung == null)
			{
				return 0;
			}

			// The method returns 0 and leaves the ladder untouched when the XML rung is null or
			// has more elements than the ladder has cells.
			int maxRung = xmlRung.sizeOfRung();
			int ladderSize = ladder.sizeOfRung();

			if (maxRung > ladderSize)
			{
				return 0;
			}

			AdcXmlRllElement element = null;
			int index = 0;
			int previousIndex = 0;
			boolean branchStart = false;
			// The ladder is cleared and its instruction count reset before any element is placed.
			// An empty XML rung therefore leaves an empty ladder and returns 0.
			ladder.clearRange(0,ladderSize - 1);
			ladder.setInstructionCount(0);

			if (maxRung <= 0)
			{
				return index;
			}

			// if the first element doesn't start at column 0, fill the
			// cells leading up to it
			element = (AdcXmlRllElement) xmlRung.getElement(0);
			// Elements are read in list order and their positions are taken as ascending; the gap
			// logic below relies on that.
			index = previousIndex = element.getPosition();

			if (index > 0)
			{
				if (xmlRung.isMainRung())
				{
					if (element.isInstructionElement() || element.isElbowDownControlElement() || element.isOrOutLastElement())
					{
						ladder.fillRange(7,0,index);
					}
				}
				// otherwise only fill them before an instruction when requested
				else if (element.isInstructionElement() && hasEOR)
				{
					ladder.fillRange(7,0,index);
				}
			}

			// While branchStart is true, a gap before the next element is cleared instead of
			// filled with type 7 cells. Sub rungs start in that state, and main rungs do not.
			branchStart = (xmlRung.isMainRung() ? false : true);

			// After each element, previousIndex becomes its position plus one. Example: an element
			// at 3 followed by one at 6 leaves a two-cell gap at 4 to 5.
			for (int i = 0; i < maxRung; previousIndex = index + 1, i++)
			{
				element = (AdcXmlRllElement) xmlRung.getElement(i);
				index = element.getPosition();

				// If where element insert is about to occur is greater
				// than where the next insert was expected, fill in the "gap"
				if (index > previousIndex)
				{
					if (branchStart)
					{
						ladder.clearRange(previousIndex,index - previousIndex);
					}
					else
					{
						ladder.fillRange(7,previousIndex,index - previousIndex);
					}
				}

				if (element.isInstructionElement())
				{
					// add instruction
					ladder.insertInstruction(element.getInstruction(),index);
					branchStart = false;
				}
				else if (element.isBranchControlElement())
				{
					//add control element
					AppLogger.logAt(AppLogger.finestLevel, "position=" + index + "subType=" + element.getSubType());
					ladder.setInstructionType(element.getSubType(),index);

					// A branch end always sets branchStart. On a main rung an elbow-down element
					// also sets it. Every other element clears it.
					if (element.isBranchEndControlElement())
					{
						branchStart = true;
					}
					else if (xmlRung.isMainRung())
					{
						if (element.isElbowDownControlElement())
						{
							branchStart = true;
						}
						else
						{
							branchStart = false;
						}
					}
					else
					{
						branchStart = false;
					}
				}
				else
				{
					AppLogger.logAt(AppLogger.finestLevel, "Unknown Element Type");
					AppLogger.logAt(AppLogger.finestLevel, "rung=" + i + "position=" + index + "element=" + element);
					// An element of unknown type stops the write. Cells after it keep the state
					// left by the earlier clear.
					break;
				}

			}

			// Returns the position of the last element handled, not the number of elements
			// written.
			return index;
		}

		return writeRungFlat(ladder,xmlRung);
	}

	// copy a ladder element into a new xml element
	private static AdcXmlRllElement copyElement(LadderElement element)
	{
		AdcXmlRllElement e = null;

		if (element != null)
		{
			e = new AdcXmlRllElement(element.getElementType(),element.getSubType(),element.getInstruction());
		}

		return e;
	}

	private static int writeRungFlat(LadderRung ladder, AdcXmlRllRung xmlRung)
	{
		if (xmlRung == null)
		{
			return 0;
		}

		int maxRung = xmlRung.sizeOfRung();
		int ladderSize = ladder.sizeOfRung();

		if (maxRung > ladderSize)
		{
			return 0;
		}

		AdcXmlRllElement element = null;
		int index = 0;
		ladder.clearRange(0,ladderSize - 1);
		ladder.setInstructionCount(0);

		if (maxRung <= 0)
		{
			return index;
		}

		for (int i = 0; i < maxRung; i++)
		{
			element = (AdcXmlRllElement) xmlRung.getElement(i);
			index = element.getPosition();

			if (element.isInstructionElement())
			{
				// add instruction
				ladder.insertInstruction(element.getInstruction(),index);
			}
			else if (element.isControlElement())
			{
				// add control element and fill its repeated cells
				ladder.setInstructionType(element.getSubType(),index);
				int konst = element.getRepeat();
				if (konst > 0)
				{
					// The repeat count adds that many type 7 cells right after the control cell.
					// For example, position 2 with repeat 2 fills cells 3 and 4.
					ladder.fillRange(7,index + 1,konst);
				}
			}
			else
			{
				// unknown element type
				break;
			}
		}
		return index;
	}
}
