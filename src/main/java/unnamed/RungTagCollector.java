package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Collects the tags referenced by the status operands of a range of rungs
 * into the holder's tag list, following mapped local tags to their
 * referenced operand, and then starts a MonitorToggleTask for them.
 */

final class RungTagCollector implements Runnable
{
	// Constructor
	public RungTagCollector(RungTagMonitor holder, GuiRllProgram program, 
			TagListListener owner, int startRung, int endRung)
	{
		tagHolder = holder;
		this.program = program;
		this.owner = owner;
		this.startRung = startRung;
		this.endRung = endRung;
		
		return;
	}

	// Method: collectTags
	private void collectTags(AdcDataOperand port)
	{
		AdcLocalTag localTag = null;
		
		// bail if nothing to work with..
		if(port == null)  return;

		switch(port.getDataType())
			{
				// special cases
				case 7:
								// A local tag is followed only in map mode 2, by recursing into
								// the operand it references. Other map modes add nothing.
								localTag = (AdcLocalTag)(port.getData());
								
								if(localTag.getMapMode() == 2)
									collectTags(localTag.getTagRef()); break;

				// for all that have a 'AdcAbstractTag' to return just do as
				// follows..
				case 0:
				case 6:
				case 9:
				
								// Types 0, 6 and 9 add the operand's data only when it is an
								// AdcAbstractTag.
								if(port.getData() instanceof AdcAbstractTag) 
									this.tagHolder.tagList.addTag(
											(AdcAbstractTag)port.getData());

								break;

				default:
								break;
			}

		return;
	}

	// Runnable implementation

	@Override
	public final void run()
	{
		// Each run replaces the holder's list, so tags from an earlier run are dropped.
		this.tagHolder.tagList = new AdcTagList();

		// Both ends are inclusive; for example, rungs 2 to 4 visit three rungs.
		for(int rungIndex = startRung; rungIndex <= endRung; rungIndex++)
			{
				LadderRung rung = (LadderRung)program.getRung(rungIndex);
				List instructions = rung.getInstructions();

				Iterator iter = instructions.iterator();

				while(iter.hasNext())
					{
						AdcInstruction instruction = (AdcInstruction)iter.next();

						if(instruction == null) continue;
						
						AdcDataOperand[] operands = instruction.
														getStatusOperands();
							
						for(int i = 0; i < operands.length; i++)
							this.collectTags(operands[i]);
					}
			}
		
		// The monitor task is scheduled on the event thread only when at least one tag was found.
		if(this.tagHolder.tagList.sizeOfTags() > 0)
			{
				SwingUtilities.invokeLater(
					new MonitorToggleTask(
							WindowUtils.getMainFrame(), 
							this.tagHolder.tagList,
							true,
							this.owner));
			}

		return;
	}

	// Instance Variables

	private RungTagMonitor tagHolder;

	private GuiRllProgram program;
	
	private int startRung, endRung;
	
	private TagListListener owner;
};
