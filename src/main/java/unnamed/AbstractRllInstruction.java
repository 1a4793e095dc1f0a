/*
 * Encodes operands into the instruction's word image through inherited writeValue calls. One
 * helper parses a text list of numbers and ranges between 1 and 512 with a small state machine and
 * writes it as a 16-word, 512-bit mask. The other writes a counted table of operand words and
 * packed length and offset words, checking each length against the size of the operand's data, and
 * then stores a value derived from the last word used into word 1.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcNumber;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Vector;

public abstract class AbstractRllInstruction extends PortInstruction
{
   public AbstractRllInstruction(AdcCompiler c, String i, AdcInstruction s, AdcRllOperand l)
   {
      super(c, i, s, l);
   }

   /**
    * Parses text such as "1-3,33" and writes it as 16 words from wordOffset, with number n setting
    * bit n-1, then returns the largest number in the text. For "1-3,33", word 0 gets 7, word 1
    * gets 1 and the result is 33. Null or empty text writes 16 zero words and returns 0.
    */
   protected final int encodeRangeBits(int wordOffset, String text)
   {
      int highestBit = 0;

      if (text == null)
         text = new String();

      int bits[] = new int[16];

      for (int k = 0; k < bits.length; k++)
         bits[k] = 0;

      // State 0 expects a number, 1 follows a lone number, 2 follows a '-', and 3 follows the end
      // of a range; start and end are 1-based.
      int     state   = 0;
      boolean done    = false;
      boolean error   = false;
      int     start   = 0;
      int     end     = 0;
      int     c;

      // Digits become word characters and '-' and '.' become ordinary, so "1-3" arrives as the
      // word "1", the char '-' and the word "3" rather than as signed numbers.
      StreamTokenizer tokenizer = new StreamTokenizer(new StringReader(text));
           
      tokenizer.ordinaryChars('0', '9');
      tokenizer.wordChars('0', '9');
      tokenizer.ordinaryChar('-');
      tokenizer.ordinaryChar('.');

      while (!done && !error)
      {
         // Each token starts as an error and only a token valid in the current state clears it. So
         // a letter, a 0, a number above 512, a non-integer word (its parse exception is swallowed
         // below) or a '-' after a range throws BYTE_RANGE_ERROR.
         error = true;

         try
         {
            c = tokenizer.nextToken();
         }
         catch (Exception x)
         {
            throw new CompilerException("INTERNAL_ERR_TOKEN", x);
         }

         switch (c)
         {
            // digits are word characters, so numbers arrive as words
            case StreamTokenizer.TT_WORD:
            {
               try
               {
                  int    value  = Integer.valueOf(tokenizer.sval).intValue();

                  if (value > 0 && value < 513)
                  {
                     switch (state)
                     {
                        case (0):      // first number

                           start = value;
                           end   = value;
                           state = 1;
                           error = false;
                           break;

                        case (2):      // end of range number

                           // A descending range such as "5-3" leaves error set and is rejected.
                           if (value >= start)
                           {
                              end   = value;
                              state = 3;
                              error = false;
                           }

                           break;
                     }

                     highestBit = Math.max(highestBit, value);
                  }
               }
               catch (Exception x)
               {
               }

               break;
            }

            case ',':
            {
               if (state == 1 || state == 3)
               {
                  // Bit k goes to word k/32 at position k%32, so 33 sets bit 0 of word 1;
                  // overlapping or repeated ranges just set the same bits again.
                  for (int k = start - 1; k < end; k++)
                     bits[k / 32] |= (1 << (k % 32));

                  state = 0;
                  error = false;
               }

               break;
            }

            case '-':
            {
               if (state == 1)
               {
                  state = 2;
                  error = false;
               }

               break;
            }

            case StreamTokenizer.TT_EOF:
            {
               done  = true;
               error = false;
               break;
            }
         }

         // The message carries the whole text and the offending token, shown as the word for a
         // word token and otherwise as the character.
         if (error)
            throw new CompilerException("BYTE_RANGE_ERROR", new Object[]
            {
               text, ((tokenizer.sval != null) ? tokenizer.sval : Character.valueOf((char) c))
            });
      }

      if (!error)
      {
         // The final number or range has no trailing comma, so it is flushed here.
         if (state == 1 || state == 3)
         {
            for (int k = start - 1; k < end; k++)
               bits[k / 32] |= (1 << (k % 32));
         }
         else if (text.length() > 0)
         {
            // Text that ends after a '-' or a comma, such as "1-" or "1,", is rejected, naming its
            // last character.
            throw new CompilerException("BYTE_RANGE_ERROR", text, text.substring(text.length() - 1));
         }
      }

      // All 16 words are written, so the mask always fills wordOffset through wordOffset+15.
      for (int k = 0; k < bits.length; k++)
         writeValue(wordOffset++, bits[k]);

      return highestBit;
   }

   /**
    * Writes a count word at wordOffset, then two words for each entry with a nonzero length and a
    * non-null operand: the operand, then (length << 16) | byte offset. Offsets accumulate, so
    * lengths 2 and 4 give the second pair 0x40002. Only indices present in both vectors are read.
    */
   protected final void encodeDataOperands(int wordOffset, Vector data, Vector length, DataTypeSet types)
   {
      int         sWordOffset = wordOffset;
      int         byteOffset  = 0;
      int         len;
      AdcDataOperand      o;
      
      // The count word is skipped here and filled in once the number of pairs is known.
      wordOffset++;

      for (int k = 0; k < data.size() && k < length.size(); k++)
      {
         len = ((Integer) length.get(k)).intValue();

         if (len != 0)
         {
            o = (AdcDataOperand) data.get(k);

            if (o != null)
            {
               int dataSize;
               Object obj = o.getData();

               if (obj != null)
               {
                  // An array is sized by its first initial element, or by the first element of the
                  // first row for two dimensions. A non-Boolean number counts nBits/8, so a 16-bit
                  // element gives 2, while a Boolean counts nBits itself.
                  if (obj instanceof AdcArrayTag)
                  {
                     AdcTag arrayTag  = (AdcTag) ((AdcArrayTag) obj).getArrayTagRef().getData();
                                                
                     AdcDataType   initialValue = arrayTag.getInitValue();
                     AdcDataType   dataElement  = null;
                     ArrayList init   = null;

                     if (initialValue instanceof AdcArray1D)
                     {
                        init = (ArrayList)initialValue.getValue();
                        dataElement = (AdcDataType)init.get(0);
                     }
                     else if (initialValue instanceof AdcArray2D)
                     {
                        init = (ArrayList)initialValue.getValue();
                        Object row = init.get(0);
                        dataElement = (AdcDataType)((ArrayList)row).get(0);
                     }

                     if (dataElement instanceof AdcNumber)
                     {
                        int nBits = ((AdcNumber)dataElement).getNumBits();

                        if (dataElement instanceof AdcBoolean)
                           dataSize = nBits;
                        else
                           dataSize = nBits / 8;
                     }
                     else if(arrayTag != null)
                     {
                        // An array whose first element is not a number falls back to the tag's
                        // element size.
                        dataSize = arrayTag.getElementSize();
                     }
                     else
                     {
                        dataSize = 4;
                     }
                  }
                  else if (obj instanceof AdcConstTag)
                  {
                     dataSize = ((AdcConstTag) obj).getConstValue().dataSize();
                  }
                  else
                  {
                     // Any other data is handled as a plain tag, sized by the same number rule or
                     // else by its data size.
                     AdcDataType   initialValue = ((AdcTag)obj).getInitValue();

                     if (initialValue instanceof AdcNumber)
                     {
                        int nBits = ((AdcNumber)initialValue).getNumBits();

                        if (initialValue instanceof AdcBoolean)
                           dataSize = nBits;
                        else
                           dataSize = nBits / 8;
                     }
                     else
                     {
                        dataSize = ((AdcTag) obj).getDataSize();
                     }
                  }
               }
               else
               {
                  // An operand with no data may be up to 4 long.
                  dataSize = 4;               
               }
               
               if (len > dataSize)
               {
                  Object errorName = null;

                  if (obj instanceof AdcArrayTag)
                  	errorName = ((AdcArrayTag) obj).getTagName();
                  else if (obj instanceof AdcConstTag)
                  	errorName = "Const " + ((AdcConstTag) obj).getConstText();
                  else if (obj != null)
                  	errorName = ((AdcTag) obj).getTagName();
                  
                  throw new CompilerException("LENGTH_ERR_DATA", new Object[] {len, dataSize, errorName});
               }

               writeValue(wordOffset++, o, types);
               writeValue(wordOffset++, (len << 16) | byteOffset);

               byteOffset += len;
            }
         }
      }

      // Steps back to the last word written, so the count is (last - start) / 2: two pairs written
      // from 10 end at 14, giving 2, and no pairs give 0.
      wordOffset--;

      writeValue(sWordOffset, (wordOffset - sWordOffset) / 2);
      // Word 1 gets the last written index times four, 56 in the example above.
      writeValue(1, wordOffset << 2);
   }
}
