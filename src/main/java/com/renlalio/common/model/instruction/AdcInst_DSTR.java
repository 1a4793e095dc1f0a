/*
 * Holds the settings of a data-to-string instruction: per-position arrays of source options,
 * digits, delimiters and precisions, a list of source operands, a destination string operand, and
 * single-valued delimiter, character-count, index-offset and precision settings. The
 * position-indexed accessors read and write those arrays and the list directly, so the matching
 * whole-array or whole-list setter must run first. copy fills another instance field by field,
 * cloning arrays and operands, then passes it to the superclass copy; clone applies this to a
 * fresh instance. The operand and monitor methods expose the destination, and in one case the
 * sources, for listing and runtime display.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.List;

/**
 * This is an implementation of a DSTR instruction
 *
 */
public class AdcInst_DSTR
   extends AdcFunctionBlock
{

   //------------------------------------------------
   // Attributes for DSTR instruction.
   //------------------------------------------------
   private boolean          enable         = false ;
   /**
    * The four per-position containers start null, so any indexed getter or setter on them throws
    * NullPointerException until a whole array or list has been set.
    */
   private boolean          srcTagOptions[] = null ;
   private ArrayList        srcTags        = null ;
   private int              digits[]       = null ;
   private int              delimiters[]   = null ;
   private int              precisions[]   = null ;
   private AdcDataOperand   destString     = null ;

   /**
    * These single-valued settings have non-null defaults (delimiter option on, delimiter 1, one
    * character per tag, precision option off, precision 0), unlike the arrays above.
    */
   private boolean          delimOption    = true ;
   private int              delimiter      = 1 ;
   private int              numCharsPerTag = 1 ;
   /**
    * indexOffset is copied by copy but is returned by neither getDataOperands nor
    * getStatusOperands.
    */
   private AdcDataOperand   indexOffset    = null ;

   private boolean          precisionOption = false ;
   private int              precision      = 0 ;


   //------------------------------------------------
   // Constructors/Factory Methods
   //------------------------------------------------
   public AdcInst_DSTR()
   {
      super( );
   }

   public AdcInst_DSTR( String name )
   {
      super( name );
   }

   /**
    * This method should be the preferred method in which instances of DSTR
    * are obtained AND &quot;pre-defined&quot; default values are deemed to be
    * good enough.
    * @return AdcInst_DSTR
    */
   public static AdcInst_DSTR DefaultInstance()
   {
      return new AdcInst_DSTR( "Data to String" ) ;
   }

   //------------------------------------------------------------------------
   // Accessor Methods for DSTR instruction.
   //------------------------------------------------------------------------
   public boolean getEnable()
   {
      return enable ;
   }

   public boolean[] getSrcTagOptions()
   {
      return srcTagOptions ;
   }

   public ArrayList getSrcTags()
   {
      return srcTags ;
   }

   public int[] getDigits()
   {
      return digits ;
   }

   public int[] getDelimiters()
   {
      return delimiters ;
   }

   public int[] getPrecisions()
   {
      return precisions ;
   }

   public AdcDataOperand getDestString()
   {
      return destString ;
   }


   //-------------------------------------------------------------------------
   // Mutator Methods for DSTR instruction.
   //-------------------------------------------------------------------------
   public void setEnable( boolean value )
   {
      enable = value ;
   }

   public void setSrcTagOptions( boolean[] values )
   {
      srcTagOptions = values ;
   }

   public void setSrcTags( ArrayList value )
   {
      srcTags = value ;
   }

   public void setDigits( int[] values )
   {
      digits = values ;
   }

   public void setDelimiters( int[] values )
   {
      delimiters = values ;
   }

   public void setPrecisions( int[] values )
   {
      precisions = values ;
   }

   public void setDestString( AdcDataOperand value )
   {
      destString = value ;
   }

   //------------------------------------------------------------------------
   // Implementation of DSTR specific methods for AdcInst_DSTR Class.
   //------------------------------------------------------------------------
   public List getDataOperands()
   {
      List dataOperands = new ArrayList();
      // The destination is always the first entry, even when it is null; the source list is then
      // appended as stored, so any null elements in it are kept.
      dataOperands.add( destString );
      if (srcTags != null)
      {
         dataOperands.addAll( srcTags );
      }

      return dataOperands ;
   }

   public Object clone()
   {
      AdcInst_DSTR dstr = new AdcInst_DSTR();
      return copy( dstr );
   }
   
   public Object copy( Object obj )
   {
      if ( obj instanceof AdcInst_DSTR )
      {
         AdcInst_DSTR dstr = (AdcInst_DSTR) obj;
         dstr.enable = enable;
         // Each array is cloned so that indexed setters on the copy, such as setDigit, leave this
         // instance's arrays unchanged; for boolean and int arrays the clone duplicates every
         // value.
         dstr.srcTagOptions = (srcTagOptions==null) ? null : (boolean[]) srcTagOptions.clone();
         dstr.srcTags = (ArrayList) cloneTags(srcTags);
         dstr.digits = (digits==null) ? null : (int[]) digits.clone();
         dstr.delimiters = (delimiters==null) ? null : (int[]) delimiters.clone();
         dstr.precisions = (precisions==null) ? null : (int[]) precisions.clone();
         dstr.delimOption = delimOption;
         dstr.delimiter = delimiter;
         dstr.numCharsPerTag = numCharsPerTag;
         dstr.indexOffset = (AdcDataOperand) ((indexOffset==null) ? null : indexOffset.clone() );
         dstr.precisionOption = precisionOption;
         dstr.precision = precision;
         dstr.destString = (AdcDataOperand) ((destString==null) ? null : destString.clone() );
      }
      // The subclass fields are filled before the superclass copy runs, and the result of that
      // call is what clone and copy return.
      return super.copy( obj );
   }
   
   public boolean getSrcTagOption( int i )
   {
      // An index outside the array throws ArrayIndexOutOfBoundsException; for example, with a
      // three-element array, index 3 fails.
      return getSrcTagOptions()[i] ;
   }

   public void setSrcTagOption( int i, boolean value )
   {
      // The write goes into the array passed to setSrcTagOptions, so the caller that supplied that
      // array sees the change.
      getSrcTagOptions()[i] = value ;
   }

   public AdcDataOperand getSrcTag( int i )
   {
      // The element is cast, so a stored entry that is not an AdcDataOperand throws
      // ClassCastException.
      return (AdcDataOperand) getSrcTags().get( i );
   }

   public void setSrcTag( int i, AdcDataOperand value )
   {
      // ArrayList.set only replaces an existing entry; the index must be below the list's current
      // size, so this cannot grow the list.
      getSrcTags().set( i, value ) ;
   }

   public int getDigit( int i )
   {
      return getDigits()[i] ;
   }

   public void setDigit( int i, int value )
   {
      getDigits()[i] = value ;
   }

   public int getDelimiter( int i )
   {
      return getDelimiters()[i] ;
   }

   public void setDelimiter( int i, int value )
   {
      getDelimiters()[i] = value ;
   }

   public int getPrecision( int i )
   {
      return getPrecisions()[i] ;
   }

   public void setPrecision( int i, int value )
   {
      getPrecisions()[i] = value ;
   }

   //------------------------------------------------------------------------
   // Accessor to the Mnemonic of this instruction.
   //------------------------------------------------------------------------
   public String getInstructionName()
   {
      return "DSTR";
   }

   /**
    * This method generates a portion of the IEC61131 Structured Text textual
    * representation of this instruction object. This output is useful as the
    * first part of what could be considered a &quot;mnemonic assembly
    * language.&quot; This part of the &quot;assembly language.&quot;
    * representation contains the mnemonic of the instruction.
    */
   public String generateCode()
   {
      return "DSTR";
   }

   //------------------------------------------------------------------------
   // Overrides from the object Class.
   //------------------------------------------------------------------------
   public final String toString()
   {
      StringBuffer sb = new StringBuffer();

      sb.append( "\nAdcInst_DSTR::" );
      // None of the DSTR settings appear in the text; only the superclass description follows the
      // prefix.
      sb.append( super.toString() );

      return sb.toString();
   }


   //------------------------------------------------------------------------
   // Compute runtime status of all operands on the DSTR instruction.
   //------------------------------------------------------------------------
   public Object getCurrentStatus()
   {
      return null;
   }

   public AdcDataOperand[] getStatusOperands()
   {
      // Only the destination is reported; source operands and the index offset get no runtime
      // status here.
      AdcDataOperand[] opnds = new AdcDataOperand[1];
      opnds[0] = getDestString() ;
      return opnds;
   }

   // Shows at most the first 5 characters of the destination string's current value.
   public Object getMonitorDisplayValues()
   {
      Object val = null;
      AdcDataOperand dataOperand = getDestString();
      if ( dataOperand != null )
      {
         Object obj = dataOperand.getData();
         // When the destination holds anything other than a tag, or the tag's current value is not
         // a String, the method returns null.
         if ( obj instanceof AdcAbstractTag )
         {
            Object value = getCurrentValue( (AdcAbstractTag)obj );
            if ( value instanceof String )
            {
               val = value;
               if ( ((String)val).length() > 5 )
               {
                  // The result is then a CharSequence rather than the original String; for
                  // example, "Temperature" becomes "Tempe", while "Temp" is returned whole.
                  val = ((String)val).subSequence( 0, 5 );
               }
            }
         }
      }
      return val;
   }
   public boolean getDelimOption()
   {
      return delimOption;
   }
   /**
    * This no-argument form reads the single delimiter field, whereas getDelimiter(int) reads an
    * entry of the delimiters array; the two values are stored separately.
    */
   public int getDelimiter()
   {
      return delimiter;
   }
   public int getNumCharsPerTag()
   {
      return numCharsPerTag;
   }
   public AdcDataOperand getIndexOffset()
   {
      return indexOffset;
   }
   public boolean getPrecisionOption()
   {
      return precisionOption;
   }
   /**
    * As with the delimiter, this reads the single precision field, separate from the per-position
    * precisions array read by getPrecision(int).
    */
   public int getPrecision()
   {
      return precision;
   }
   public void setDelimOption( boolean value )
   {
      delimOption = value;
   }
   public void setDelimiter( int value )
   {
      delimiter =value;
   }
   public void setNumCharsPerTag( int value )
   {
      numCharsPerTag =value;
   }
   public void setIndexOffset( AdcDataOperand value )
   {
      indexOffset = value;
   }
   public void setPrecisionOption( boolean value )
   {
      precisionOption = value;
   }
   public void setPrecision( int value )
   {
      precision =value;
   }
}
