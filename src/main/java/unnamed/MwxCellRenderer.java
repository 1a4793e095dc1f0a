package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MWX_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

//--------------------------------------------------------	
/**
 * <p>MWX table cell renderer subclass.</p>
 * <p>Also enables functionality for multi-row tables.</p>
 */
public final class MwxCellRenderer
	extends DefaultTableCellRenderer
{
   // private data -------------------------------------------------------

   /** reference to parent editor */
   private AdcInst_MWX_Editor editor;
	// constructor --------------------------------------------------------
	/** operation data cell renderer */
	public MwxCellRenderer( AdcInst_MWX_Editor editor )
	{
			super();
			// editor must be non-null. Every cell except the index column reads its single-row mode
			// and both mapping options.
			this.editor = editor;
	}
	//-----------------------------------------------------------------------
	/**
	 * Configures the renderer for a cell.
	 * @param table table to which the model is attached
	 * @param value Object the value assigned to the cell
	 * @param isSelected is the cell selected?
	 * @param hasFocus does the cell have the focus?
	 * @param row row containing the cell (zero offset)
	 * @param column column containing the cell (zero offset)
	 * @return the configured cell
	 */
	@Override
	public final Component getTableCellRendererComponent( JTable    table, 
																		    Object    value, 
																	       boolean   isSelected,
																	       boolean   hasFocus,
																	       int       row, 
																	       int       column)
   {
   	 // Use default table cell model
	   final JLabel cell = (JLabel) super.getTableCellRendererComponent( table, 
	        				                                               value, 
							                                               isSelected, 
							                                               hasFocus, 
							                                               row, 
							                                               column);
		// the row and column positions are relative to the containing exposed
		// table, so offset the column index by one
		AdcDataOperand operand;

      // if this is the index operand column, set color to light grey
	    if( column == 0 )
	    {
		     cell.setEnabled( true );
		     cell.setBackground( ColorPalette.lightGray );
	    }
	    
	    else
	    {
	       // non-first rows of a single-row write, or a table not in use (array mapping)
	       if( (editor.isSingleRowMode() && row != 0) || !editor.nonSeqButton.isSelected() )
	       {
	          // row 0 is greyed only while the Array option is selected
	          if( row != 0 || editor.seqButton.isSelected() )
	          {
	             // Worked case: in a single-row write with Non-Array selected, row 2 is greyed and
	             // disabled while row 0 stays white.
	             cell.setEnabled( false );
	            
	             // set the background
	             cell.setBackground( ColorPalette.lightGray );
	          }
	       }
	       else 
	       {
	          // This branch is reached only when Non-Array is selected and the cell is row 0 or
	          // the write takes several rows.
	          cell.setEnabled( true );
				
             // set the background
			    cell.setBackground( Color.WHITE );
			 }
				
	       // if the operand has been set
	       if( value != null && value instanceof AdcDataOperand )
	       {
              // get the operand
	           operand = (AdcDataOperand)value;
				
	           // display the name
	           value = operand.getTagNameData();
			 }
		}
   	 // The second pass uses the possibly replaced value, so an operand shows as its tag name. The
   	 // colour chosen above survives because DefaultTableCellRenderer.setBackground also stores it
   	 // as the unselected background.
   	 return super.getTableCellRendererComponent( table, 
   	         		                                   value, 
	        				                             isSelected, 
							                             hasFocus, 
							                             row, 
							                             column - 1 );
   }
}
