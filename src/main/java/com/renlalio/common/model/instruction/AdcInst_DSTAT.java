package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This is an implementation of a DSTAT instruction
 *
 */
public class AdcInst_DSTAT
   extends AdcFunctionBlock
{

   //------------------------------------------------
   // Attributes for DSTAT instruction.
   //------------------------------------------------
   private boolean         enable        = false ;
   private int             statType      = 0 ;
   private AdcDataOperand  output        = null ;

   /**
    * Empty despite the capacity of 16; init adds the sixteen slots that the table and tunable
    * methods index by position.
    */
   private Vector          inputValues   = new Vector( 16 );


   //------------------------------------------------
   // Constructors/Factory Methods
   //------------------------------------------------
   public AdcInst_DSTAT()
   {
      super( );
   }

   public AdcInst_DSTAT( String name )
   {
      super( name );
   }

   /**
    * This method should be the preferred method in which instances of DSTAT
    * are obtained AND &quot;pre-defined&quot; default values are deemed to be
    * good enough.
    * @return AdcInst_DSTAT
    */
   public static AdcInst_DSTAT DefaultInstance()
   {
      return new AdcInst_DSTAT( "Data Statistics" ) ;
   }

   //------------------------------------------------------------------------
   // Accessor Methods for DSTAT instruction.
   //------------------------------------------------------------------------
   public boolean getEnable()
   {
      return enable ;
   }

   public int getStatType()
   {
      return statType ;
   }

   public String getStatTypeText()
   {
      // Also the result for codes outside 0 to 6, so an unknown code reads as "Sum" rather than
      // null.
      String result = "Sum";

      int i = getStatType();
      switch ( i )
      {
      case 0: result = "Sum";                   break;
      case 1: result = "Min";                   break;
      case 2: result = "Max";                   break;
      case 3: result = "Average";               break;
      case 4: result = "Median";                break;
      case 5: result = "Standard Deviation";    break;
      case 6: result = "Mode";                  break;
      }

      return result;
   }
   
   public Vector getInputValues()
   {
      return inputValues ;
   }
   
   public Vector getInputTable()
   {
      // Builds 16 single-cell rows, the layout setInputTable reads back; inputValues needs at
      // least 16 entries or get throws.
      Vector t = new Vector();
      for( int i = 0; i < 16; ++i )
      {
        Vector v = new Vector();
        v.add( validateDataOperand( (AdcDataOperand )inputValues.get( i ) ) ) ;
        t.add( v ) ;
      }
   
      return t ;
   }
   
   public AdcDataOperand getOutput() 
   {
      return validateDataOperand( output ); 
   }


   //-------------------------------------------------------------------------
   // Mutator Methods for DSTAT instruction.
   //-------------------------------------------------------------------------
   public void setEnable( boolean value )
   {
      enable = value ;
   }

   public void setStatType( int value )
   {
      statType = value ;
   }

   public void setInputValues( Vector value )
   {
      this.inputValues = value;
   }

   public void setInputTable( Vector value )
   {
      // Replaces the vector rather than refilling it, so a Vector obtained earlier from
      // getInputValues stops tracking the instruction. The first 16 rows must each be a Vector
      // with an AdcDataOperand at element 0; extra rows are ignored.
      inputValues = new Vector();
      for( int i = 0; i < 16; ++i )
      {
         Vector v = (Vector )value.get( i );
         inputValues.add( i, (AdcDataOperand )v.get( 0 ) );
      }
   }

   public void setOutput ( AdcDataOperand value )
   {
      output = value;
   }
   
   
   //------------------------------------------------------------------------
   // Implementation of instruction specific methods for DSTAT Class.
   //------------------------------------------------------------------------
   public List getDataOperands()
   {
      List dataOperands = new ArrayList();
      dataOperands.add( getOutput() );

      Iterator itrInputValues  ;
      // A null inputValues yields only the output entry, and null slots are skipped, so the list
      // can be shorter than 17.
      itrInputValues    = (inputValues == null) ? null : inputValues.iterator();

      for ( Iterator i = itrInputValues; ((i!=null) &&(i.hasNext())); )
      {
         AdcDataOperand op;
         op = (AdcDataOperand )i.next();
         if ( op != null )
         {
            dataOperands.add( op );
         }
      }

      return dataOperands ;
   }
   
   public Object clone()
   {
      // The no-arg constructor skips init, so inputValues stays empty until copy overwrites it.
      AdcInst_DSTAT dstat = new AdcInst_DSTAT();

      return copy( dstat );
   }
   
   public Object copy( Object obj )
   {
      if ( obj instanceof AdcInst_DSTAT )
      {
         AdcInst_DSTAT dstat = (AdcInst_DSTAT )obj;

         dstat.enable = enable;
         dstat.statType = statType;
         // Vector.clone copies the list but not its elements, so each input operand is cloned
         // in turn; output is cloned deeply as well.
         dstat.inputValues = (Vector) ((inputValues==null) ? null : inputValues.clone());
         for ( int i = 0; (dstat.inputValues != null) && (i < dstat.inputValues.size()); ++i )
         {
            AdcDataOperand op = (AdcDataOperand )dstat.inputValues.get( i );
            dstat.inputValues.set( i, (op == null) ? null : op.clone() );
         }
   
         dstat.output = (AdcDataOperand) ((output==null) ? null : output.clone());
      }

      // Subclass fields are filled before the superclass copies its own state; the superclass
      // result is returned even when obj is not a DSTAT.
      return super.copy( obj );
   }
   

   //------------------------------------------------------------------------
   // Tunable operands of the DSTAT instruction.
   //------------------------------------------------------------------------
   public Vector getTunableOperands()
   {
      String[] inames =
         {
            "Input 1",   "Input 2",  "Input 3",  "Input 4",
           "Input 5",    "Input 6",  "Input 7",  "Input 8",
           "Input 9",   "Input 10", "Input 11", "Input 12",
          "Input 13",   "Input 14", "Input 15", "Input 16"
         };

      return pairConstTags( Arrays.asList( inames ),
         getInputValues().subList( 0, getInputValues().size() ));
   }
   
   //------------------------------------------------------------------------
   // Accessor to the Mnemonic of this instruction.
   //------------------------------------------------------------------------
   public String getInstructionName()
   {
      return "DSTAT";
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
      return "DSTAT";
   }

   //------------------------------------------------------------------------
   // Overrides from the object Class.
   //------------------------------------------------------------------------
   public final String toString()
   {
      StringBuffer sb = new StringBuffer();

      sb.append( "\nAdcInst_DSTAT::" );
      sb.append( super.toString() );
      sb.append( ", enable=" );
      sb.append( enable );

      sb.append( ", statType=" );
      sb.append( statType );

      sb.append( ", output=" );
      sb.append( output );

      sb.append( ", inputValues=" );
      sb.append( inputValues );

      return sb.toString();
   }


   //------------------------------------------------------------------------
   // Compute runtime status of all operands on the DSTAT instruction.
   //------------------------------------------------------------------------

   public AdcDataOperand[] getStatusOperands()
   {
     // The output takes index 0 and each input follows, e.g. 16 inputs give 17 slots.
     AdcDataOperand[] opnds = new AdcDataOperand[getInputValues().size()+1];
     
     opnds[0] = getOutput();
     for( int i = 0; i < getInputValues().size(); ++i )
     {
       AdcDataOperand op = (AdcDataOperand) getInputValues().elementAt(i);
       // An input without a tag, or with a deleted tag, leaves its slot null instead of shifting
       // later inputs, so index i+1 always matches input i.
       if( (op != null) && (op.getTag() != null) && (!op.getTag().isDeleted()) )
       {
         opnds[i+1] = op;
       }
     }
     
     return opnds;
   }
   
   
   /** 
    * This method performs initialization on the data members of this block.
    * This method should be called immediately after a block is initially
    * constructed. 
    */
   public void init() 
   {
      super.init();
      //
      // Initialize the input values.
      // 
      for (int i=0; i<16; i++)
      {
         inputValues.add(new AdcDataOperand("") );  
      }
   }      
}
