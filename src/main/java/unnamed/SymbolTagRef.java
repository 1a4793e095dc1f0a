/*
 * Compiler operand backed by a persistent symbol tag from the realArea registry of the compiler's
 * memory layout. Each constructor that resolves a tag either resolves a constant tag or an
 * instruction argument into that registry. bindTag then copies the symbol's name and type mask
 * into the underlying BasicTag. The data size and width read the symbol's data size. getLastUpdate
 * reads the symbol's value from the memory layout, and emit and toString both use that value.
 */
package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.BasicTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.statement.functionblock.programcontrol.AdcRllStatement_CALL;

public class SymbolTagRef extends TagOperand
{

   private AdcCompiler compiler;
   public SymbolAllocator symbolGen;
   public AdcPersistSymTag persTag;


   /**
    * Leaves persTag null. Size, width, value, emit and toString all need a later bindTag call.
    */
   public SymbolTagRef(AdcCompiler c) {
      super(c, new BasicTag());
      compiler = c;
   }

   public SymbolTagRef(AdcCompiler c, AdcConstTag ct,
                       boolean p)

   {
      this(c);
      ScanTagRegistry symGen = c.memoryLayout.realArea;

      // bindTag has to run before setIndex, because setIndex writes into persTag.
      bindTag(symGen.resolveConstTag(ct, p), symGen);

      // Records the constant's data size on the symbol.
      setIndex(ct.getConstValue().dataSize());
   }

   public SymbolTagRef(AdcCompiler c, AdcInstruction inst,
                       int argN, String prog)
   {
      this(c, inst, argN, prog, null, null);
   }

   public SymbolTagRef(AdcCompiler c, AdcInstruction inst,
                       int argN, String prog, String scope)
   {
      this(c, inst, argN, prog, scope, null);
   }

   public SymbolTagRef(AdcCompiler c, AdcInstruction inst, int argN, String prog,
                       AdcRllStatement_CALL callInstruction)
   {
      this(c, inst, argN, prog, null, callInstruction);
   }

   public SymbolTagRef(AdcCompiler c, AdcInstruction inst, int argN,
                       String prog, String scope, AdcRllStatement_CALL callInstruction)
   {
      this(c);
      ScanTagRegistry symGen = c.memoryLayout.realArea;

      // The scope and call instruction may be null when the shorter constructors are used.
      bindTag(symGen.resolveScanTag(inst, argN, prog, scope,  callInstruction), symGen);
   }

   /**
    * Stores the allocator and symbol, then names and types the base tag from them. The base class
    * must already hold its tag.
    */
   protected final void bindTag(AdcPersistSymTag t, SymbolAllocator symGen)
   {
      this.symbolGen = symGen;
      this.persTag = t;
      AdcAbstractTag tag = super.getTag();

      tag.setTagName(t.getName());
      tag.setDataType(symGen.computeTypeMask(t));
   }

   @Override
   public final void setIndex(int i)
   {
      // Sets the symbol's data size. No index is stored anywhere.
      persTag.setDataSize(i);
   }

   @Override
   public final int getDataSize2()
   {
      return persTag.getDataSize();
   }

   @Override
   public int getWidth()
   {
      return persTag.getDataSize();
   }

   /**
    * Read from the compiler's memory layout on each call, not cached.
    */
   @Override
   public long getLastUpdate()
   {
      return compiler.memoryLayout.getValueOf(persTag);
   }

   @Override
   public void emit(IntWordList out)
   {
      // The long value is cast to int before it is appended as one word.
      out.appendWord(new Integer((int) getLastUpdate()));
   }

   public String toString()
   {
      // A value of 255 prints as "0xFF".
      return "0x" + Long.toHexString(getLastUpdate()).toUpperCase();
   }

};
