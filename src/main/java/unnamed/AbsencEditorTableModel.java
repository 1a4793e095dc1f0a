/*
 * Two-column Swing table model for the ABSENC editor: the first column is typed as Integer and is
 * read-only, while the second holds any object and can be edited.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_ABSENC_Editor;

import javax.swing.table.DefaultTableModel;

public final class AbsencEditorTableModel
		extends DefaultTableModel
	{  
	    	public AbsencEditorTableModel(AdcInst_ABSENC_Editor editor,
	    	    Object[][] defaultData, Object[] columnNames)
	    	{
	    	    super(defaultData, columnNames);
	    	}
	    	
	        
	        /**
	         * Both arrays assume exactly two columns, because getColumnClass and isCellEditable
	         * index them directly by the column number.
	         */
	        private Class[] columnClasses = {Integer.class, 
	            Object.class};
	        private boolean[] editableFlags = {false, true};
	    
	        @Override
	        public final Class getColumnClass(int columnIdx)
	        {
	            return(columnClasses[columnIdx]);
	        }    
	        
	        /* (non-Javadoc)
	         * @see javax.swing.table.TableModel#isCellEditable(int, int)
	         */
	        @Override
	        public final boolean isCellEditable(int rowIdx, int colIdx)
	        {
	            return editableFlags[colIdx];
	        }
    	}
