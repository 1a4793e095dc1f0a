package com.renlalio.apps.pac.desktop.dataview2panel.table;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcDataType.DisplayFormat;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppLogger;
import unnamed.AppPreferences;
import unnamed.BeanChangeNotifier;
import unnamed.SystemSettings;

/**
 * A 'row' holds data read from a tag in the DataView table.
 */
public class DataViewRow implements Serializable
{
    /**
     * Listeners registered here receive "prop.row.edited" events with this row as source.
     */
    private BeanChangeNotifier changeSupport = new BeanChangeNotifier(this);
    
    // The tag, may be a scalar or an array tag
    private AdcAbstractTag tag = null;

    // Tag is really an array tag
    private int rowTagIndex = 0;

    // Not zero - indexes by one !
    private int colTagIndex = 0;

    // Display format with defaults
    private AdcDataType.DisplayFormat displayFormat = null;

    private AdcDataType cachedValue = null;
    
    // Whether the tag is forced
    private Boolean tagForced = false;
    private Boolean pending = false;
    private Boolean active = false;
    // Is a value present ?
    private HashMap valuePresent = new HashMap(); 
    // By cell edited flag
    private HashMap editFlags = new HashMap();
    // Tag refs by cell if an array tag
    private HashMap tagRefs = new HashMap();
    
    public static final Color highlightColor = Color.GREEN;
    
	/**
	 * Read once when the class loads, so later preference changes are not seen here.
	 */
	public static final Color firstPaletteColor = AppPreferences.getEditStatusColor();
	public static final Color secondPaletteColor = AppPreferences.getPropsDifferColor();
	public static final Color thirdPaletteColor = AppPreferences.getTagDeletedColor();
	public static final Color fourthPaletteColor = AppPreferences.getNewTagColor();
    
    public static final Color paletteColor = AppPreferences.okColor;
    public static final Color mintColor = new Color(204,255,230);
	public static final Color lightGrayColor = new Color(245,245,245);	
    
    public DataViewRow()
    {
        
    }

    /**
     * Creates a row for the specified tag.
     * 
     * @param tag
     *            tag. May be scalar or an array.
     */
    public DataViewRow(AdcAbstractTag tag)
    {
        this.tag = tag;
      
        // Records an explicit not-edited state for the row.
        editFlags.put("0",false);

        // If this is an array tag then set up the 1 offset values for the rows
        // and cols
        if (tag instanceof AdcArrayTag)
        {
            AdcDataOperand rowTagRef = ((AdcArrayTag) tag)
                    .getRowTagRef();
            AdcDataOperand colTagRef = ((AdcArrayTag) tag)
                    .getColTagRef();

            // Indices stored here have already been reduced by one in operandIndex.
            if (rowTagRef != null)
                rowTagIndex = operandIndex(rowTagRef);

            if (colTagRef != null)
                colTagIndex = operandIndex(colTagRef);
        }
    }

    /**
     * Resolves an index operand: a constant gives its int value, a tag gives its current value,
     * anything else gives 0. Any nonzero result is reduced by one, so 3 gives 2, and both 0 and 1
     * give 0.
     */
    private static int operandIndex(AdcDataOperand ado)
    {
        int idx = 0;

        if (ado != null)
        {
            // const ref
            if (ado.getData() instanceof AdcConstTag)
            {
                idx = ((AdcConstTag) ado.getData()).getIntValue();
            }
            // tag ref
            else if (ado.getData() instanceof AdcTag)
            {
                AdcTag tag = (AdcTag) ado.getData();

                if (tag.getCurnValue() != null)
                {
                    idx = tag.getCurnValue().intValue();
                }
            }

            // Offset by 1
            if (idx != 0)
            {
                idx -= 1;
            }
        }

        return idx;
    }

    /**
     * Returns the stored index, already reduced by one in operandIndex. A row operand of 3 is
     * returned as 2.
     */
    public final int getRowIndex()
    {
        return rowTagIndex;
    }

    public final int getColIndex()
    {
        return colTagIndex;
    }

    public AdcAbstractTag getTag()
    {
        return tag;
    }

	public Object getProjTag()
	{
		return tag;
	}

	public void setProjTag(Object tag)
	{
		if (tag instanceof AdcTag)
		{
			this.tag = (AdcAbstractTag) SystemSettings.getCache().get(((AdcTag)tag).getTagName());
		}
		else if (tag instanceof AdcArrayTag)
		{
			this.tag = (AdcArrayTag) tag;
		}
	}

	/**
	 * Returns null for a row with no tag or an unrecognised tag type.
	 */
	public final AdcTag getBaseTag()
	{
	    AdcTag baseTag = null;
	    
	    if (tag instanceof AdcTag)
	    {
	        baseTag = (AdcTag)tag;
	    }
	    else if (tag instanceof AdcArrayTag)
	    {
	        baseTag = (AdcTag)((AdcArrayTag)tag).getArrayTagRef().getTag();
	    }
	    
	    return baseTag;
	}
	
    /**
     * Only plain tags can be editable; array-tag rows always give false.
     */
    public final Boolean isEditable()
    {
        Boolean result = false;
        
        if (tag instanceof AdcTag)
        {
            AdcTag t = (AdcTag) tag;
            
            result = t.isValueEditable();
        }
        
        return result;
    }
    
    /**
     * True only for a plain tag whose initial value is an array; array-tag rows give false.
     */
    public final boolean isArray()
    {
         boolean result = false;
        
         if (tag != null && !(tag instanceof AdcArrayTag))
         {
	        AdcTag t = (AdcTag) tag;
	        
	    	result = t.getInitValue() instanceof AdcArray;
         }
        
        return result;
    }
    
    /**
     * For an array tag the dimensions come from the referenced base tag; with no tag the result is
     * 0.
     */
    public int getCols()
    {
        int result = 0;
        
        if (tag instanceof AdcTag)
        {
            AdcTag t = (AdcTag) tag;
            
	        result = t.getNumCols();
        }
        else if (tag instanceof AdcArrayTag)
        {
            AdcArrayTag t = (AdcArrayTag) tag;
            
            result = ((AdcTag)t.getArrayTagRef().getTag()).getNumCols();
        }
        
        return result;
    }

    public final int getRows()
    {
        int result = 0;
        
        if (tag instanceof AdcTag)
        {
            AdcTag t = (AdcTag) tag;
            
	        result = t.getNumRows();
        }
        else if (tag instanceof AdcArrayTag)
        {
            AdcArrayTag t = (AdcArrayTag) tag;
            
            result = ((AdcTag)t.getArrayTagRef().getTag()).getNumRows();
        }

        return result;
    }
    
    public final void setPending(final boolean pending)
    {
    	this.pending = pending;
    }

    public final boolean isPending()
    {
    	return pending;
    }
    
    public final void setActive()
    {
    	this.active = Boolean.TRUE;
    }
    
    public final void setInactive()
    {
    	this.active = Boolean.FALSE;
    }
    
    public final boolean isActive()
    {
    	return active;
    }

    /**
     * Marks the row as edited.
     */
    public final void markEdited()
    {
        editFlags.put("0",true);
    }
    
    /**
     * Marks a cell as edited.
     */
    public final void markCellEdited(final int colIndex)
    {
        editFlags.put(colIndex + "",true);
    }
    
    /**
     * Any cells edited ?
     */
    public final boolean isEdited()
    {
        boolean result = false;
        
        if (editFlags.get("0") != null)
        {
            result = ((Boolean)editFlags.get("0")).booleanValue();
        }
    
        return result;
    }
    
    /**
     * Is the cell edited ?
     */
    public final boolean isCellEdited(final int colIndex)
    {
        boolean result = false;
        
        if (editFlags.get(colIndex + "") != null)
        {
            result = ((Boolean)editFlags.get(colIndex + "")).booleanValue();
        }
    
        return result;
    }
    
    public AdcArrayTag getTag(final int rowIndex, final int colIndex)
    {
    	AdcArrayTag theTag = null;
    	
    	// Key "row.col", e.g. row 2, column 5 gives "2.5". Returns null when nothing was stored
    	// for that cell.
    	if (tagRefs.get(rowIndex + "." + colIndex) != null)
    	{
    		theTag = (AdcArrayTag) tagRefs.get(rowIndex + "." + colIndex); 
    	}
    	
    	return theTag;
    }
    
    public final void putTag(final int rowIndex, final int colIndex, final AdcArrayTag tag)
    {
    	tagRefs.put(rowIndex + "." + colIndex, tag);
    }
    
    /**
     * Clears the edited flag.
     */
    public final void clearEdited()
    {
        editFlags.put("0",false);
    }
    
    /**
     * Clears the edited flag of a cell.
     */
    public final void clearCellEdited(final int colIndex)
    {
        editFlags.put(colIndex + "",false);
    }

    /**
     * Whether any values are present.
     */
    public final boolean hasValue()
    {
        // Reflects only the last getCurnValue call (isBoolean also calls it); false before any
        // call.
        boolean found = false;
        
        if (valuePresent.get("0") != null)
        {
            found = ((Boolean)valuePresent.get("0")).booleanValue();
        }

        return found;
    }
    
    /**
     * Does a particular cell have a valid value ?
     */
    public final boolean hasCellValue(final int rowIndex, final int colIndex)
    {
        // Reflects only the last getCurnCellValue call for that cell; false before any call.
        boolean found = false;
        
        if (valuePresent.get(rowIndex + "." + colIndex) != null)
        {
            found = ((Boolean)valuePresent.get(rowIndex + "." + colIndex)).booleanValue();
        }
      
        return found;
    }


    /**
     * Gets the tag name.
     */
    public String getTagName()
    {
        // Throws NullPointerException when no tag is set, as after the no-argument constructor.
        return tag.getTagName();
    }

    /**
     * Sets the tag name. The tag is found from the cache.
     * 
     * @param tagName
     */
    public void setTagName(String tagName)
    {
        // Cuts at the first "(", so "Pump(2),(3)" looks up "Pump". Row and column indices are not
        // recomputed.
        int pos = tagName.indexOf("(");
        
        // Strip of the indexing brackets if present.
        if (pos != -1)
        {
            tagName = tagName.substring(0, pos);
        }
        
        this.tag = (AdcAbstractTag) SystemSettings.getCache().get(tagName);
    }

    /**
     * Rename an element tag. Changes the name of the underlying tag.
     * 
     * @param newName
     */
    public void renameTag(final String newName)
    {
    	{
	        // Assumes an array tag; any other tag throws ClassCastException. The referenced
	        // element tag is renamed and written back into the operand.
	        AdcTag at = (AdcTag) ((AdcArrayTag)tag).getArrayTagRef().getData();
	
	        // Must set new name
	        at.setTagName(newName);
	        
	        ((AdcArrayTag)tag).getArrayTagRef().setData(at);
    	}
    }

    public void setEditValueFromXml(AdcDataType edit)
    {
        this.setEditValue(edit);
    }

    /**
     * Always returns null.
     */
    public AdcDataType getEditValueFromXml()
    {
    	return null;
    }

    /**
     * Splits a flat cell index by the column count. With 4 columns, index 6 gives row 1, column 2,
     * named "tag(2),(3)" when there is more than one row and "tag(3)" otherwise. Zero columns
     * throws ArithmeticException.
     */
    public final String getCellName(final int colIndex)
    {
        int i = colIndex/getCols();
        int j = colIndex%getCols();

        String name = this.tag.getTagName();
        
        if (this.getRows() > 1)
        {
            name += "(" + (i+1) + "),";
        }

        name += "(" + (j+1) + ")";

        return name;
    }
    
    /**
     * Returns the modbus addr for this row. Only applies to element and scalar
     * tags.
     */
    public Integer getModbusStartAddr()
    {
        Integer addr = null;

        if (tag instanceof AdcTag)
        {
            addr = ((AdcTag)tag).getModbusStartAddr();
        }
        else if (tag instanceof AdcArrayTag)
        {
            // For an array tag, the address of the element addressed by the row and column
            // operands in the base tag.
            addr = ((AdcTag)((AdcArrayTag)tag).getArrayTagRef().getTag()).getModbusStartAddressForElement(
                    operandIndex(((AdcArrayTag)tag).getRowTagRef()),
                    operandIndex(((AdcArrayTag)tag).getColTagRef()));
        }

        return addr;
    }

    /**
     * Returns the curn value for a single cell. If the cell is outside the
     * bounds of the array nothing is returned.
     */
    public final AdcDataType getCurnCellValue(final int rowIndex, final int colIndex)
    {
        // Records under "row.col" whether a value was found; a null value or an out-of-range index
        // counts as absent.
        AdcDataType value = this.tag.getCurnValue();

        value = clipToBounds(value, rowIndex, colIndex);
                
        if (value != null)
        {
            AdcArray array = (AdcArray) value;
    
            value = array.getElement(rowIndex, colIndex);
        }
        
        valuePresent.put(rowIndex + "." + colIndex, value != null);
        
        return value;
    }

    /**
     * Validates whether an array index is still valid.
     */
    private static AdcDataType clipToBounds(AdcDataType value, final int rowIndex, final int colIndex)
    {
        if (value != null)
        {
            if (value instanceof AdcArray1D && colIndex >= ((AdcArray1D) value).getNumCols())
            {
                value = null;
            }
            else if (value instanceof AdcArray2D && 
                    (rowIndex >= ((AdcArray2D) value).getNumRows() ||  
                            colIndex >= ((AdcArray2D) value).getNumCols()))
            {
                value = null;
            }
        }
        
        return value;
    }

    /**
     * Returns the curn value for the tag. For an array tag the data from the
     * tag is interpreted.
     */
    public AdcDataType getCurnValue()
    {
    	// Get the raw value.
        AdcDataType value = this.tag.getCurnValue();

        // If an array tag reference then get the appropriate element from this
        // array for the row and column of this tag.
        if (this.tag instanceof AdcArrayTag)
        {
            // Uses operandIndex directly, so index tags are read at their current value.
            value = getArrayElement((AdcArrayTag)this.tag);
        }
        else if (value instanceof AdcArray && value != null)
        {
            AdcArray array = (AdcArray) value;
            
            // For a plain tag both indices stay 0, so element (0,0) is returned.
            value = array.getElement(this.getRowIndex(), this.getColIndex());
        }
        
        valuePresent.put("0", value != null);
        
        return value;
    }
    
    public final void clearCachedValue()
    {
        cachedValue = null;
    }

    /**
     * Sets the current edit value.
     * 
     * @param value
     */
    public void setEditValue(AdcDataType value)
    {
    	// The edit values in the tag need to be set.
    	AdcDataType editValue = null;
    	
    	// Set the edit value in the tag without further processing.
        if (this.tag instanceof AdcTag)
        {
        	editValue = ((AdcTag)this.tag).getEditValue();

        	((AdcTag)this.tag).setEditValue(value);
        }
        else
        {
        	// Get the array tag that the underlying element tag belongs to.
	        AdcDataOperand ado = ((AdcArrayTag)this.tag).getArrayTagRef();
	        AdcTag at = (AdcTag) ado.getData(); 
	        
	        // Get the whole array value for the tag
	        editValue = getEditValue();
	       
	        // Handle the case where the input data is an array 
	        if (value instanceof AdcArray)
	        {
		        at.setEditValue(value);
	        }
	        else
	        {
		        AdcArray array = (AdcArray) editValue;
		
		        // Set the value in the array
		        array.setElement(
		                operandIndex(((AdcArrayTag)this.tag).getRowTagRef()),
		                operandIndex(((AdcArrayTag)this.tag).getColTagRef()),
		                value);

		        // Set the edit value in the tag.
		        at.setEditValue(array);
	        }
        }
        
        // Fire the edit change and clear the edited flag
        if (AppPreferences.isEnableAutoEdits() && this.isEdited())
        {
			firePropertyChange(
					"prop.row.edited",
					this.getTag(), value);
			
        	this.clearEdited();
        }
    }
    
    /**
     * Sets the current edit value of a cell.
     * 
     * @param value
     */
    public final void setCellEditValue(final AdcDataType value,
    								   final int rowIndex, 
    								   final int colIndex)
    {
        // Get the entire array currently in the tag.
        AdcArray array = (AdcArray) this.getEditValue();
        
        // Set the edit value in the array.
        array.setElement(rowIndex, colIndex, value);
        
        // Set the array
        ((AdcTag)this.tag).setEditValue(array);

        // Fire the edit change and clear the cell's edited flag
        if (AppPreferences.isEnableAutoEdits() && this.isCellEdited(colIndex))
        {
			firePropertyChange(
					"prop.row.edited",
					this.getTag(rowIndex, colIndex), value);
			
            this.clearCellEdited(colIndex);    
        }
    }

    public final void setTagForced(final Boolean tagForced)
    {
        this.tagForced = tagForced;
    }
    
    public Boolean isTagForced()
    {
        return tagForced;
    }
    
    /**
     * Is the value a boolean.
     */
    public final Boolean isBoolean()
    {
        AdcDataType curnValue = getCurnValue();
        
        return curnValue != null && curnValue instanceof AdcBoolean;
    }

    /**
     * The current edit value for a tag. May be a scalar or an array.
     */
    public AdcDataType getEditValue()
    {
        AdcDataType editValue = null;
    	
    	// Get the edit value from the tag.
        if (this.tag instanceof AdcTag)
        {
        	editValue = ((AdcTag)this.tag).getEditValue();
        }
        else
        {
	        AdcDataOperand ado = ((AdcArrayTag)this.tag).getArrayTagRef();
	        AdcTag at = (AdcTag) ado.getData(); 
	        
	        editValue = at.getEditValue();
        }
        

        // With no edit value yet, the tag's initial value is used instead.
        if (editValue == null)
        {
            if (this.tag instanceof AdcTag)
            {
                editValue = ((AdcTag)this.tag).getInitValue();
            }
            else if (this.tag instanceof AdcArrayTag)
            {
                AdcTag baseTag = (AdcTag)((AdcArrayTag)this.tag).getArrayTagRef().getTag();
                
                editValue = (AdcArray) baseTag.getInitValue();
            }
        }
        
        return editValue;
    }

    public final AdcDataType getEditCell(final int rowIndex, final int colIndex)
    {
    	AdcDataType editValue = getEditValue();
    	        
        editValue = clipToBounds(editValue, rowIndex, colIndex);
    	
        if (editValue != null)
        {
	    	AdcArray array = (AdcArray) editValue;
	    	
	    	editValue = array.getElement(rowIndex, colIndex);
        }
    	
        return editValue;
    }

    /**
     * Is this tag forceable ?
     */
    public final Boolean isForceable()
    {
        boolean forceable = false;
        
        if (tag != null && !(tag instanceof AdcArrayTag))
        {
	        AdcTag t = (AdcTag) tag;
	        
	        if (t.getForceable() != null)
	        {
	            forceable = t.getForceable().booleanValue();
	        }
    	}
        
        return forceable;
    }
    
    /**
     * Display name of the tag's data type.
     */
    public String getDisplayDataType()
    {
        String displayDataType = null;
        
        if (tag instanceof AdcTag)
        {
            displayDataType = AdcTag.getDisplayDataType(((AdcTag)tag).getDataType());
        }
        else if (tag instanceof AdcArrayTag)
        {
            AdcTag baseTag = (AdcTag)((AdcArrayTag)tag).getArrayTagRef().getTag();
            
            displayDataType = AdcTag.getDisplayDataType(baseTag.getDataType());
        }
        
        return displayDataType;
    }

    public final AdcDataType.DisplayFormat getDefaultFormat2()
    {
        AdcDataType.DisplayFormat defaultFormat = null;
        
        if (tag instanceof AdcTag)
        {
            defaultFormat = ((AdcTag)tag).getDefaultFormat();
        }
        else if (tag instanceof AdcArrayTag)
        {
            AdcTag baseTag = (AdcTag)((AdcArrayTag)tag).getArrayTagRef().getTag();
            
            defaultFormat = baseTag.getDefaultFormat();
        }
        
        return defaultFormat;
    }
        
    /**
     * Returns the display format, falling back to the tag's default format.
     */
    public AdcDataType.DisplayFormat getCurnDisplayFormat()
    {
    	// The default format is cached on first use. Later changes to the tag's default are only
    	// picked up after setDisplayFormat(null).
    	if (displayFormat == null)
    	{
    		displayFormat = getDefaultFormat2();
    	}
    	
    	return displayFormat;
    }
    
    public final void setDisplayFormat(final AdcDataType.DisplayFormat displayFormat)
    {
        this.displayFormat = displayFormat;
    }

    /**
     * Gets the element of the referenced array addressed by the row and
     * column of the array tag.
     */
    private AdcDataType getArrayElement(final AdcArrayTag tag)
    {
        AdcDataType value = null;

        AdcTag at = (AdcTag)tag.getArrayTagRef().getData(); 
        
        if (at != null)
        {
            AdcDataType curnValue = at.getCurnValue();

            AdcDataOperand rowTag = tag.getRowTagRef();
            AdcDataOperand colTag = tag.getColTagRef();

            // Get the row
            int rowIdx = operandIndex(rowTag);

            // Get the column
            int colIdx = operandIndex(colTag);

            if (curnValue instanceof AdcArray1D)
            {
                ArrayList values = ((AdcArray1D) curnValue).getValue();

                try
                {
                    value = (AdcDataType) values.get(colIdx);
                }
                catch (IndexOutOfBoundsException ex)
                {
                    AppLogger.logError(ex);
                }
            }
            else if (curnValue instanceof AdcArray2D)
            {
                ArrayList values = ((AdcArray2D) curnValue).getValue();

                try
                {
                    ArrayList row = (ArrayList) values.get(rowIdx);

                    value = (AdcDataType) row.get(colIdx);
                }
                catch (IndexOutOfBoundsException ex)
                {
                    AppLogger.logError(ex);
                }
            }
        }

        return value;
    }
	
    public void classAddPropertyChangeListener(PropertyChangeListener listener)
	{
         changeSupport.addListener(listener);
	}
	
	public void classAddPropertyChangeListener(String name, PropertyChangeListener listener)
	{
        changeSupport.addNamedListener(name, listener);
	}
	
	private void firePropertyChange(String name, Object oldValue, Object newValue)
	{
        changeSupport.fireChange(name, oldValue, newValue);
	}

    public PropertyChangeListener[] classGetPropertyChangeListeners()
	{
        return changeSupport.getListeners();
	}

    public PropertyChangeListener[] classGetPropertyChangeListeners(String name)
	{
        return changeSupport.getNamedListeners(name);
	}

    public boolean classHasListeners(String name)
	{
        return changeSupport.hasListeners2(name);
	}

    public void classRemovePropertyChangeListener(PropertyChangeListener listener)
	{
        changeSupport.removeListener(listener);
	}

    public void classRemovePropertyChangeListener(String name, PropertyChangeListener listener)
	{
        changeSupport.removeNamedListener(name, listener);
	}
}
