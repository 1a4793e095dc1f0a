/*
 * Holds a pair of data-operand nodes that back two table columns, reading and writing by column
 * index 0 or 1. Rows are made either blank, in a given count, or from a flat tag vector taken two
 * tags at a time. Each non-null tag becomes the default operand of its node, typed by the tag's
 * class. Both node labels come from static resource text loaded once at class initialization.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Vector;

public final class LoggerTagPair implements ValueStore {
   DataOperandNode first;
   DataOperandNode second;
   /**
    * getTagNames returns this array itself, so a caller that changes it alters the labels of every
    * pair built afterward.
    */
   private static String[] tagNames;

   /**
    * Private, so pairs come only from createPairs or fromTagVector; both nodes start with a null
    * operand.
    */
   private LoggerTagPair(TagNameDictionary dictionary, TagDataTypeMap typeMap) {
      this.first = new DataOperandNode((AdcDataOperand)null, tagNames[0], dictionary, typeMap);
      this.second = new DataOperandNode((AdcDataOperand)null, tagNames[1], dictionary, typeMap);
   }

   public final DataOperandNode getFirst() {
      return this.first;
   }

   public final DataOperandNode getSecond() {
      return this.second;
   }

   /**
    * Columns other than 0 and 1 give null here, and setValue2 ignores them.
    */
   @Override
   public final Object getValue2(int column) {
      Object value = null;
      switch(column) {
      case 0:
         value = this.first.getValue();
         break;
      case 1:
         value = this.second.getValue();
      }

      return value;
   }

   @Override
   public final void setValue2(Object value, int column) {
      switch(column) {
      case 0:
         this.first.setValue(value);
         break;
      case 1:
         this.second.setValue(value);
      }

   }

   public static String[] getTagNames() {
      return tagNames;
   }

   /**
    * Each pair is a fresh instance; a count of zero or less returns an empty vector.
    */
   public static Vector createPairs(int count, TagNameDictionary dictionary, TagDataTypeMap typeMap) {
      Vector pairs = new Vector();

      for(int i = 0; i < count; ++i) {
         pairs.add(new LoggerTagPair(dictionary, typeMap));
      }

      return pairs;
   }

   /**
    * A null tag vector returns an empty vector.
    */
   public static Vector fromTagVector(Vector tags, TagNameDictionary dictionary, TagDataTypeMap typeMap) {
      Vector pairs = new Vector();
      if(tags != null) {
         int size = tags.size();

         // The bound size - 1 drops an odd trailing tag; five tags give two pairs, from indexes
         // 0-1 and 2-3.
         for(int i = 0; i < size - 1; i += 2) {
            AdcAbstractTag firstTag = (AdcAbstractTag)tags.get(i);
            AdcAbstractTag secondTag = (AdcAbstractTag)tags.get(i + 1);
            TagDataTypeMap pairTypeMap = typeMap;
            TagNameDictionary pairDictionary = dictionary;
            AdcAbstractTag secondPairTag = secondTag;
            AdcAbstractTag firstPairTag = firstTag;
            LoggerTagPair pair = new LoggerTagPair(pairDictionary, pairTypeMap);
            // A null tag yields a null default operand instead of skipping the pair, so pair
            // positions stay aligned with the vector.
            AdcDataOperand firstOperand = firstPairTag == null?null:new AdcDataOperand(typeOf(firstPairTag), firstPairTag);
            AdcDataOperand secondOperand = secondPairTag == null?null:new AdcDataOperand(typeOf(secondPairTag), secondPairTag);
            pair.first.setDefaultValue(firstOperand);
            pair.second.setDefaultValue(secondOperand);
            pairs.add(pair);
         }
      }

      return pairs;
   }

   /**
    * Every column counts as set, whatever the nodes contain.
    */
   @Override
   public final boolean isSet(int column) {
      return true;
   }

   /**
    * Checks run in order, so a tag matching several types gets the first code, and any tag of no
    * listed type falls back to 0.
    */
   private static int typeOf(AdcAbstractTag tag) {
      if(tag instanceof AdcTag) {
         return 0;
      } else if(tag instanceof AdcLocalTag) {
         return 7;
      } else if(tag instanceof AdcConstTag) {
         return 9;
      } else {
         return tag instanceof AdcArrayTag?6:0;
      }
   }

   static {
      (tagNames = new String[2])[0] = ResourceUtil.getText("apps/uilabels/AdcDataLogger", "TAG_NAMES_TO_LOG");
      // Both entries use the same resource key, so both nodes get the same label.
      tagNames[1] = ResourceUtil.getText("apps/uilabels/AdcDataLogger", "TAG_NAMES_TO_LOG");
   }
}
