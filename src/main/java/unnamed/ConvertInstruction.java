/*
 * Builds a three-operand ladder instruction (source, destination and an extra operand) and emits
 * it as words. The constructor may swap a constant destination for a combined operand. When only
 * one of the destination and the extra operand is a constant tag, it rewrites that constant's
 * persisted initial value to suit the other operand's numeric type and notifies its symbol
 * generator. write() then emits the statement list, the name's code and the three operands in that
 * order.
 */
package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcInt32;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

public class ConvertInstruction extends RllStatement {

   private AdcRllOperand srcOperand;
   private AdcRllOperand dstOperand;
   AdcRllOperand extraOperand;

   public ConvertInstruction(AdcCompiler symbolResolver, String name,
         AdcRllOperand srcOperand, 
         AdcRllOperand dstOperand,
         AdcRllOperand extraOperand ) {
      super(symbolResolver, name);
      this.srcOperand = srcOperand;

      this.dstOperand = dstOperand;
      // A constant destination is replaced by the combination of itself and its data operand
      // resolved with 0; the constant-type checks below read the constructor parameter, not this
      // replacement.
      if( this.dstOperand instanceof ConstantOperand ) {
         this.dstOperand = this.combineOperands( this.dstOperand, this.resolveOperand( this.dstOperand.getDataOperand(), 0) );
      }
      this.extraOperand = extraOperand;

      // When exactly one of the two operands is a constant, the constant's
      // initial value is converted to the numeric type of the other operand.
      boolean extraIsConst = extraOperand instanceof ConstTagStatement;
      boolean extraIsInt = false;
      boolean extraIsFloat = false;
      // Time sources and compiled data operands are not inspected, so they count as neither
      // integral nor float.
      if (extraOperand instanceof TagOperand && !(extraOperand instanceof TimeSource) && !(extraOperand instanceof CompiledDataOperand)) {
         extraIsInt = TagUtils.isIntegralType(((TagOperand) extraOperand).getDataType2());
         extraIsFloat = TagUtils.isFloat32Type(((TagOperand) extraOperand).getDataType2());
      }
      boolean dstIsConst = dstOperand instanceof ConstTagStatement;
      boolean dstIsInt = false;
      boolean dstIsFloat = false;
      if (dstOperand instanceof TagOperand && !(dstOperand instanceof TimeSource) && !(dstOperand instanceof CompiledDataOperand)) {
         dstIsInt = TagUtils.isIntegralType(((TagOperand) dstOperand).getDataType2());
         dstIsFloat = TagUtils.isFloat32Type(((TagOperand) dstOperand).getDataType2());
      }
      if (extraIsConst ^ dstIsConst) {
         ConstTagStatement statement3 = (ConstTagStatement) (extraIsConst ? extraOperand : dstOperand);
         AdcPersistSymTag persistTag;
         AdcDataType type;
         // The other operand is integral: a float initial value becomes an AdcInt32 built from the
         // constant's intValue(), or the constant itself if that is not a float. The return skips
         // the float branch.
         if (extraIsConst ? dstIsInt : extraIsInt) {
            if ((type = (persistTag = statement3.persTag).getInitValue()) instanceof AdcFloat32) {
               AdcDataType constValue = ((AdcConstTag) statement3.operand3.getData()).getConstValue();
               persistTag.setInitValue(constValue instanceof AdcFloat32 ? new AdcInt32(constValue.intValue()) : constValue);
               statement3.symbolGen.onTagReleased(persistTag);
            }
            return;
         }
         // The other operand is float: Boolean, float and string initial values are left alone;
         // any other, e.g. an integer 3, becomes an AdcFloat32 built from 3 unless the constant
         // value is already a float.
         if (extraIsConst ? dstIsFloat : extraIsFloat) {
            if (!((type = (persistTag = statement3.persTag).getInitValue()) instanceof AdcBoolean)
                  && !(type instanceof AdcFloat32) && !(type instanceof AdcString)) {
               AdcDataType constValue = ((AdcConstTag) statement3.operand3.getData()).getConstValue();
               persistTag.setInitValue(constValue instanceof AdcFloat32 ? constValue : new AdcFloat32(constValue.intValue()));
               statement3.symbolGen.onTagReleased(persistTag);
            }
         }
      }
   }

   @Override
   public final int countSize() {
      return this.countWords() + 4;
   }

   @Override
   public final void write(IntWordList buffer) {
      this.writeStatementsList(buffer);
      buffer.appendWord(this.getTagRegistry().getCode(this.getName2()));
      this.srcOperand.emit(buffer);
      this.dstOperand.emit(buffer);
      this.extraOperand.emit(buffer);
   }

	@Override
	public final String toString() {
		StringBuffer stringBuffer = new StringBuffer(name);
		stringBuffer.append("\t");
		stringBuffer.append(this.srcOperand);
		stringBuffer.append(",      ");
		stringBuffer.append(this.dstOperand);
		stringBuffer.append(",      ");
		stringBuffer.append(this.extraOperand);
		stringBuffer.append("\n");
		return stringBuffer.toString();
	}

}
