/*
 * An operand that builds a packed data-type word from other operands, then emits it either as a
 * literal word or through a ConstTagOperand holder. Each applyOperand call resolves one operand's
 * type, through its getSize or a registered conversion method, and ORs it into operandIndex at the
 * given bit shift. When a holder exists it is kept in step with the packed value, and emit,
 * toString and getLastUpdate all branch on the public constant flag. scale claims four bytes at
 * the given address, which matches getWidth.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.HashMap;
import java.util.Map;

/**
 * Data type word operand.
 */

public final class DataTypeOperand extends AdcRllOperand
   implements TimeSource
{
   private int operandIndex;
   public boolean constant = false;
   private long constantValue;
   private ConstTagOperand dataTypeHolder = null;
   private AdcCompiler compiler;
   /**
    * Keys are boxed shift amounts and values are method names; the constructor swaps a null map
    * for an empty one, so lookups in resolveType can never hit null.
    */
   private Map typeConversions;

   public DataTypeOperand(AdcCompiler compiler, int index, Map typeConversions)
   {
      this.compiler = compiler;
      this.operandIndex = index;
      this.typeConversions = (typeConversions == null) ? new HashMap() : typeConversions;

      // With no subtask being compiled the holder is built at once; otherwise the operand is only
      // added to the current subtask's uniqueItems and no holder is made here.
      if (compiler.subtaskTable.currentSubtask == null)
      {
         createHolder();
      }
      else
      {
         compiler.subtaskTable.getCurrentSubtask().uniqueItems.add(this);
      }
   }

   public void applyOperand(AdcRllOperand operand, int shift)
   {
      int type = resolveType(operand, shift);
      // Bits are ORed and never cleared, so each shift should be applied once; for example type 2
      // at shift 8 on a starting index of 0x01 gives 0x201.
      operandIndex |= (type << shift);
      if (dataTypeHolder != null)
      {
         dataTypeHolder.value.setObjectValue(new Integer(operandIndex));
      }
   }

   /**
    * Resolve the type of a specified operand, invoking the method registered
    * for the shift if there is one.
    */
   private int resolveType(AdcRllOperand operand, int shift)
   {
     // A new Integer key finds the entry because HashMap lookups go by equals rather than by
     // identity.
     String member = (String) typeConversions.get(new Integer(shift));
     if (member == null)
     {
        return operand.getSize();
     }

     try
     {
        // The named member is called on the operand with no arguments and must return an Integer;
        // any exception, including a failed cast, becomes a GET_TYPE_ERR naming the operand's tag.
        return ((Integer)RllStatement.invokeMethod(member, operand, null)).intValue();
     }
     catch (Exception e)
     {
        // throw an exception if this member is not a valid method.
        AdcAbstractTag tag = operand.getTag();
        throw new CompilerException("GET_TYPE_ERR", tag.getTagName());
     }
   }

   public int getSize()
   {
      return 0;
   }

   public void createHolder()
   {
      if (!constant)
      {
         dataTypeHolder = new ConstTagOperand(compiler, operandIndex);
      }
   }

   public long scale(long address)
   {
      // The given address is kept as the literal value and four bytes are reserved; for example an
      // address of 0x100 returns 0x104.
      constantValue = address;
      address += 4;

      return address;
   }

   public String getName()
   {
      return "data_type";
   }

   public int getWidth()
   {
      return 4;
   }

   public long getLastUpdate()
   {
      if (constant)
      {
         return constantValue;
      }
      else
      {
         return dataTypeHolder.getLastUpdate();
      }
   }

   public void emit(IntWordList buffer)
   {
      if (constant)
      {
         buffer.appendWord(new Integer((int)constantValue));
      }
      else
      {
         dataTypeHolder.emit(buffer);
      }
   }


   public String toString()
   {
      if (constant)
      {
         // Only the low 32 bits are printed, in upper case; 255 prints as "0xFF".
         return "0x" + ( (Integer.toHexString( (int) constantValue).toUpperCase()));
      }
      else
      {
         return dataTypeHolder.toString();
      }
   }
}
