/*
 * Holds one ladder rung as a vector of element slots, where null means an empty slot and type 7
 * elements pad the rung up to a terminal instruction. Instructions are stored wrapped in
 * LadderElement objects, and instructionCount is maintained by hand: insertInstruction raises it
 * and the two removal methods lower it, while direct setElement calls leave it unchanged. Writes
 * through setElement and setElementRange silently ignore any position that isValidPosition
 * rejects. The scanning methods start from getLastUsedIndex, the highest non-null slot.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_END;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class LadderRung extends Rung
{
	/**
	 * This is the distance used by shiftInstructionDown and the second range argument passed by
	 * truncateAt.
	 */
	private static final int PADDING = SystemSettings.getElementIncrement();
	private int instructionCount = 0;
	private boolean energized = false;
	private boolean enabled = false;

	public LadderRung()
	{
	}

	public LadderRung(int id, int paddingSize)
	{
		this(id, 0, paddingSize);
	}
	
	private LadderRung(int id, int padding, int paddingSize)
	{
		initElements();
		// Clamping keeps END inside the last slot even when paddingSize is larger than the rung.
		int endIndex = Math.min(paddingSize, MAX_POSITION - 1);
		setRungNumber(id);
		setSubRungNumber(0);
		instructionCount = 0;
		// pad the rung up to the END instruction
		fillRange(7, 0, endIndex);
		AdcInst_END end = new AdcInst_END();
		end.init();
		insertInstruction(end, endIndex);
	}

    /**
     * The method appends rather than sets, so it expects an empty element vector; a second call
     * would double its size with nulls.
     */
    public void initElements() {
        Vector vector = getElements();
        for(int i = 0; i < MAX_POSITION; i++) {
            vector.add(null);
        }
    }

	public int getInstructionCount()
	{
		return instructionCount;
	}

	public boolean isEnergized()
	{
		return energized;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setInstructionCount(int instructionCount)
	{
		this.instructionCount = instructionCount;
	}

	public void setEnergized(boolean energized)
	{
		this.energized = energized;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	@Override
	public Object clone()
	{
		return copy(new LadderRung());
	}

	@Override
	public Object copy(Object obj)
	{
		// Only instructionCount is copied at this level; everything else is handled by Rung.copy.
		if(obj instanceof LadderRung)
		{
			LadderRung ladderRung = (LadderRung)obj;
			ladderRung.instructionCount = instructionCount;
		}
		return super.copy(obj);
	}

	public List getInstructions()
	{
		ArrayList arrayList = new ArrayList();
		// Slots from 0 up to the last non-null one are returned in forward order, and padding or
		// empty slots are skipped.
		int i = getLastUsedIndex();
		for(int j = 0; j <= i; j++)
		{
			LadderElement el = getElement(j);
			if(el != null && el.containInstruction())
				arrayList.add(el.getInstruction());
		}
		return arrayList;
	}

	public List getInstructionsOfType(Class class1)
	{
		ArrayList arrayList = new ArrayList();
		int i;
		// The scan runs backwards, so matches come back last-position first.
		for(i = getLastUsedIndex(); i >= 0; i--)
		{
			LadderElement el = getElement(i);
			AdcInstruction inst = el != null ? el.getInstruction() : null;
			if(inst != null && class1.isInstance(inst))
				arrayList.add(inst);
		}
		return arrayList;
	}

	public List findInstructionsByMethod(String name, String regx1, String regx2)
	{
		ArrayList arrayList = new ArrayList();
        for(int i = getLastUsedIndex(); i >= 0; i--)
        {
            boolean flag = false;
            boolean flag1 = false;
            boolean flag2 = false;
            LadderElement el = getElement(i);
			AdcInstruction inst = el != null ? el.getInstruction() : null;
            Method[] methods = inst != null ? inst.getClass().getMethods() : new Method[0];
            for(int j = 0; j < methods.length; j++)
            {
                String name2;
                if((name2 = methods[j].getName()).equals(name))
                    flag = true;
                if(regx1 != null && name2.matches(regx1))
                    flag1 = true;
                if(regx2 != null && name2.matches(regx2))
                    flag2 = true;
            }
            // An instruction is kept when it has a public method named name and either some method
            // matches regx1 or none matches regx2; a null regex disables its test. For example,
            // with regx1 null and regx2 "set.*", an instruction is kept only if it has no setter.
            // Empty slots yield no methods and are never kept.
            if(flag && (flag1 || !flag2))
                arrayList.add(inst);
        }
        return arrayList;
	}

	public AdcInstruction getInstruction(int i)
	{
		LadderElement ladderElement = getElement(i);
		if(ladderElement != null && ladderElement.containInstruction())
			return ladderElement.getInstruction();
		else
			return null;
	}

	public boolean hasInstruction(int i)
	{
		return getInstruction(i) != null;
	}

	public int getLastIndex()
	{
		return getLastUsedIndex();
	}

	public int getLastUsedIndex()
	{
		int i = sizeOfRung() - 1;
		for(i = sizeOfRung() - 1; i >= 0; i--)
		{
			LadderElement ladderElement = getElement(i);
			if(ladderElement != null)
				return i;
		}

		// An all-empty rung also returns 0, the same result as a rung whose only used slot is 0.
		return 0;
	}

	public int getEndIndex()
	{
		int i = sizeOfRung() - 1;
		for(i = sizeOfRung() - 1; i >= 0; i--)
		{
			LadderElement ladderElement = getElement(i);
			// The result is the slot just before the last terminal element, so a terminal element
			// at slot 0 also yields -1, the same as when there is no terminal element.
			if(ladderElement != null && ladderElement.isTerminalInstruction())
				return i - 1;
		}

		return -1;
	}

	public final void clearElement(int index) {
        setElement(null, index);
    }

	public final void clearRange(int from, int to) {
        setElementRange(null, from, to);
    }

	public void setInstructionType(int type, int index) {
        setElement(LadderElement.createElement(type), index);
    }

	// the range is always filled with element type 7, whatever type is given
	public void fillRange(int type, int from, int to) {
        setElementRange(LadderElement.createElement(7), from, to);
    }

	public void insertInstruction(AdcInstruction inst, int index)
	{
		if(!isValidPosition(index))
		{
			return;
		} else
		{
			LadderElement ladderElement = new LadderElement(0, 0, inst);
			// Replacing an existing instruction does not raise the count; filling an empty or
			// padding slot does.
			if(!hasInstruction(index))
				instructionCount++;
			setElement(ladderElement, index);
			return;
		}
	}

	public boolean removeInstructionAt(int i)
	{
		if(!isValidPosition(i))
		{
			return false;
		} else
		{
			// The slot becomes a type 7 padding element rather than null, and the count drops for
			// any valid position, whether or not an instruction was there.
			setInstructionType(7, i);
			instructionCount--;
			return true;
		}
	}

	public void deleteInstruction(int index)
	{
		if(!isValidPosition(index))
		{
			return;
		} else
		{
			setInstructionType(7, index);
			instructionCount--;
			return;
		}
	}

	// moves the element at position PADDING places further, growing the rung if needed
	public void shiftInstructionDown(int position)
	{
		int index;
		if((index = position + PADDING) >= sizeOfRung())
        {
        	// Growing the vector with nulls makes the target index exist before it is written.
        	getElements().setSize(index + 1);
        }
		LadderElement source;
		// An instruction element with a non-null left neighbour is copied forward and its old
		// range is padded. A null-instruction element is instead moved, and its old slot is
		// emptied.
		if((source = getElement(position)) != null && source.isInstructionElement() && getElement(position - 1) != null)
		{
			setElement(source, index);
			fillRange(7, position, PADDING);
		} else
		if(source != null && source.isNullInstruction())
		{
			setElement(source, index);
			setElement(null, position);
		}
	}

	public void truncateAt(int i)
	{
		int j;
		// The last used element is pulled back to slot i when it lies beyond it, and the slots
		// after i are then cleared.
		if((j = getLastUsedIndex()) > i)
			setElement(getElement(j), i);
		clearRange(i + 1, PADDING);
	}

	@Override
	public String toString()
	{
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("\nAdcGuiRllRung::");
		stringBuffer.append("rungNumber=");
		stringBuffer.append(getRungNumber());
		stringBuffer.append(",subRungNumber=");
		stringBuffer.append(getSubRungNumber());
		stringBuffer.append(",numInstructions=");
		stringBuffer.append(instructionCount);
		stringBuffer.append(",numElements=");
		stringBuffer.append(sizeOfRung());
		stringBuffer.append(",comment=");
		stringBuffer.append(getComment());
		stringBuffer.append("\nprogrammedElements=");
		// The bound is capped at the vector size so that subList cannot overrun a shorter element
		// vector.
		stringBuffer.append(getElements().subList(0, Math.min(getLastUsedIndex() + 1, getElements().size())));
		return stringBuffer.toString();
	}

	public void setElement(LadderElement ladderElement, int i)
	{
		if(isValidPosition(i))
			getElements().set(i, ladderElement);
	}

	private void setElementRange(LadderElement ladderElement, int i, int j)
	{
		int k;
		// Nothing is written unless both ends of the trimmed range are valid positions; otherwise
		// the same element instance is stored in every slot of the range.
		if((k = trimSize(i, j)) > 0 && isValidPosition(i) && isValidPosition(i + k - 1))
        {
        	for(int l = 0; l < k; l++)
            {
        		getElements().set(i + l, ladderElement);
        	}
        }
	}
    
}
