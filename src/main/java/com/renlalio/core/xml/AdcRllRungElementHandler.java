/*
 * Castor field handler for a rung's ladder elements that upgrades instruction types as each
 * element is read. The six separate compare contacts become one AdcInst_COMP carrying a compare
 * type, the edge contacts become AdcInst_NOE or AdcInst_NCE carrying an edge type, and AdcInst_ONE
 * becomes an AdcInst_OUT flagged one-shot, with comment and operand copied across. getValue hands
 * out the rung's element list, resetValue sets an empty Vector, and setValue appends one element
 * per call.
 */
package com.renlalio.core.xml;

import com.renlalio.common.model.instruction.AdcCoil;
import com.renlalio.common.model.instruction.AdcCompareContact;
import com.renlalio.common.model.instruction.AdcContact;
import com.renlalio.common.model.instruction.AdcInst_COMP;
import com.renlalio.common.model.instruction.AdcInst_EQ;
import com.renlalio.common.model.instruction.AdcInst_GE;
import com.renlalio.common.model.instruction.AdcInst_GT;
import com.renlalio.common.model.instruction.AdcInst_LE;
import com.renlalio.common.model.instruction.AdcInst_LT;
import com.renlalio.common.model.instruction.AdcInst_NCE;
import com.renlalio.common.model.instruction.AdcInst_NCFE;
import com.renlalio.common.model.instruction.AdcInst_NCRE;
import com.renlalio.common.model.instruction.AdcInst_NE;
import com.renlalio.common.model.instruction.AdcInst_NOE;
import com.renlalio.common.model.instruction.AdcInst_NOFE;
import com.renlalio.common.model.instruction.AdcInst_NORE;
import com.renlalio.common.model.instruction.AdcInst_ONE;
import com.renlalio.common.model.instruction.AdcInst_OUT;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.util.Vector;

import org.exolab.castor.mapping.AbstractFieldHandler;

import unnamed.LadderElement;
import unnamed.Rung;

public class AdcRllRungElementHandler extends AbstractFieldHandler
{
	@Override
	public Object newInstance(Object arg0)
	{
		return null;
	}
	@Override
	public Object newInstance(Object arg0, Object[] arg1)
	{
		return null;
	}
	@Override
	public void resetValue(Object rung_obj)
	{
		Rung rung = (Rung) rung_obj;
		
		rung.setElements(new Vector <LadderElement> ());
	}
	
	@Override
	public Object getValue(Object rung_obj)
	{
		Rung rung = (Rung) rung_obj;
		return rung.getElements();
	}

	@Override
	public void setValue(Object rung_obj, Object element_obj)
	{		
		Rung rung = (Rung) rung_obj;
		LadderElement element = (LadderElement) element_obj;
		
		// The instruction may be null; no instanceof test matches null, so it reaches the final
		// check unchanged.
		AdcInstruction instruct = element.getInstruction();
		
		//if EQ, NE, GT, LT, GE, LE
		if(	(instruct instanceof AdcInst_EQ) ||
			(instruct instanceof AdcInst_NE) ||
			(instruct instanceof AdcInst_GT) ||
			(instruct instanceof AdcInst_LT) ||
			(instruct instanceof AdcInst_GE) ||
			(instruct instanceof AdcInst_LE)
				)
		{							
			int compareType = 0;
			
			AdcInst_COMP updatedInstruct = new AdcInst_COMP();
			updatedInstruct.init();
			updatedInstruct.setComment(instruct.getComment());
			// These casts assume each of the six compare types is both an AdcContact and an
			// AdcCompareContact.
			updatedInstruct.setOperand( ((AdcContact)instruct).getOperand());
			updatedInstruct.setCompareTarget( ((AdcCompareContact)instruct).getCompareTarget());					
			
			// The codes do not follow the test order: GT is 2, GE is 3 and LT is 4, so an LT
			// contact gets 4, and only LE can reach the final branch and get 5.
			if(instruct instanceof			AdcInst_EQ)		compareType =  0;
			else if(instruct instanceof	AdcInst_NE)		compareType =  1;					
			else if(instruct instanceof	AdcInst_GT)		compareType =  2;
			else if(instruct instanceof	AdcInst_LT)		compareType =  4;				
			else if(instruct instanceof	AdcInst_GE)		compareType =  3;					
			else											compareType =  5;
					
			updatedInstruct.setCompareType(compareType);							
			instruct = updatedInstruct;		
			
		}
		//else if NORE, NOFE
		else if(	(instruct instanceof AdcInst_NORE) ||
					(instruct instanceof AdcInst_NOFE) )
		{				
			AdcInst_NOE updatedInstruct = new AdcInst_NOE();
			updatedInstruct.init();
			updatedInstruct.setComment(instruct.getComment());
			updatedInstruct.setOperand( ((AdcContact)instruct).getOperand());
			// AdcInst_NORE gives edge type 0 and AdcInst_NOFE gives 1.
			updatedInstruct.setEdgeType(	(instruct instanceof AdcInst_NORE)? 0 : 1 );																		
			instruct = updatedInstruct;		
		}
		//else if NCRE, NCFE
		else if(	(instruct instanceof AdcInst_NCRE) ||
					(instruct instanceof AdcInst_NCFE) )
		{				
			AdcInst_NCE updatedInstruct = new AdcInst_NCE();
			updatedInstruct.init();
			updatedInstruct.setComment(instruct.getComment());
			updatedInstruct.setOperand( ((AdcContact)instruct).getOperand());
			// AdcInst_NCRE gives edge type 0 and AdcInst_NCFE gives 1.
			updatedInstruct.setEdgeType(	(instruct instanceof AdcInst_NCRE)? 0 : 1 );																		
			instruct = updatedInstruct;		
		}
		//else if ONE
		else if(    (instruct instanceof AdcInst_ONE) )
		{
			AdcInst_OUT updatedInstruct = new AdcInst_OUT();
			updatedInstruct.init();
			updatedInstruct.setComment(instruct.getComment());
			updatedInstruct.setOperand( ((AdcCoil)instruct).getOperand());
			// Apart from comment and operand, the one-shot flag is the only setting the new
			// instruction gets.
			updatedInstruct.setOneShot(true);																			
			instruct = updatedInstruct;					
		}
				
		//only add the element if its not type instruction or 
		//if its type instruction, it must have a valid instruction
		if  ((!element.isInstructionElement())	||
				 (instruct != null) )
		{
			//put the instruction back in the element
			element.setInstruction(instruct);		
			
			// Elements that fail the check are dropped silently, so an instruction element with a
			// null instruction never reaches the rung.
			rung.addElement(element);
		}					
	}

}
