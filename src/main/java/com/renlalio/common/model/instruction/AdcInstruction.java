package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import unnamed.BeanChangeNotifier;
import unnamed.TagUtils;
import unnamed.Initializable;
import unnamed.Copyable;
import unnamed.AppLogger;
import unnamed.ObservableModel;

public abstract class AdcInstruction extends ObservableModel implements Initializable, Copyable {
	private boolean inUse = false;
	private boolean valid = false;
	private String comment = "";
	private int [] rungPlacements;
   /**
    * Keys are Integer rung indexes. Values are Vectors of tag names, each name listed once.
    */
   private HashMap indexTagNameMap = new HashMap();
	private boolean dirty;
	private int numInpRungs;
   
   private BeanChangeNotifier propertySupport = new BeanChangeNotifier(this);

	public String getComment() {
		return comment;
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns the operand if it refers to a tag that exists and is not
	 * deleted, otherwise null.
	 *
	 * @param operand the operand to check
	 * @return the operand, or null if it is not valid
	 */
	public AdcDataOperand validateDataOperand(AdcDataOperand operand) {
		AdcDataOperand validOperand = null;
		// Rejects operands with no tag or whose tag is marked deleted.
		if (operand != null && operand.getTag() != null && !operand.getTag().isDeleted()) {
			validOperand = operand;
		}
		return validOperand;
	}

	/**
	 * Returns the number of rung placements, 0 if none are set.
	 * 
	 * @return
	 */
	public int getNumRungs() {
    if(rungPlacements == null) {
      return 0;
    }
     
		return rungPlacements.length;
	}

	/**
	 * Returns the rung placements array, which may be null.
	 *
	 * @return
	 */
	public int[] getRungPlacements() {
		return rungPlacements;
	}

   /**
    * Map between rung index numbers and the tag names used for the rungs
    * in an instruction.
    * 
    * @return
    */
   public HashMap getIndexTagNameMap() {
      return indexTagNameMap;
   }

	/**
	 * All instructions are terminal by default.
	 *
	 * @return
	 */
	public boolean isTerminal() {
		return true;
	}

	public int getNumInpRungs() {
		return numInpRungs;
	}
   
  /**
   * Determines an array of operands that are to be specifically monitored
   * for the operand that is passed. An array tag is expanded into operands
   * for its elements, limited to 20; any other operand is returned as is.
   *                                                                          
   * @param operand --the operand that a display is checking for on/off
   * @return an array of operands that are being monitored in each instruction
   */
  public AdcDataOperand[] getArrayStatusOperands(AdcDataOperand operand){
    
    AdcDataOperand[] operands = null;
    AdcTag tag = (AdcTag)operand.getTag();

    if(TagUtils.isArrayTag(tag)) {
      int rowCount = 0, colCount = 0, maxCount = 0;
      int index = 0;
      
      if (TagUtils.is1DTag(tag)) {
        colCount = tag.getNumCols();
        maxCount = colCount < 20 ? colCount : 20;
        // A 1D tag with 0 columns gives an empty array here, not the single-operand fallback
        // below.
        operands = new AdcDataOperand[maxCount];
        
        for (index=0; index < maxCount; index++) {
          // Indexes are 1-based, so the first element is 1. getCurrentStatus and getCurrentValue
          // subtract 1 to get back to 0-based.
          AdcConstTag indexTag = new AdcConstTag(index + 1);
          AdcArrayTag arrayTag = new AdcArrayTag(operand, new AdcDataOperand(indexTag.getDataType(), indexTag));
          operands[index] = new AdcDataOperand(6, arrayTag);
        }
      }
      else if (TagUtils.is2DTag(tag) && tag.getNumCols() > 0 && tag.getNumRows() > 0) {
        colCount = tag.getNumCols();
        rowCount = tag.getNumRows();
        // Total cells, or 20 when either dimension is 0, then capped at 20. The block picks whole
        // rows of the first columns. For 5 rows by 7 columns: 35 is capped to 20, rows = 20/7 = 2,
        // columns = 20/2 = 10 capped to 7, so 14 operands.
        maxCount = (colCount * rowCount) != 0 ? (colCount * rowCount) : 20;
        maxCount = maxCount < 20 ? maxCount : 20;
        int rowsToDisplay = maxCount / colCount < 1 ? 1 : maxCount / colCount;
        rowsToDisplay = rowsToDisplay <= rowCount ? rowsToDisplay : rowCount;
        int colsToDisplay = maxCount / rowsToDisplay < 1 ? 1 : maxCount / rowsToDisplay;
        colsToDisplay = colsToDisplay <= colCount ? colsToDisplay : colCount;
        operands = new AdcDataOperand[rowsToDisplay * colsToDisplay];

        for (int rowIndex=0; rowIndex < rowsToDisplay; rowIndex++) {
          AdcConstTag rowTag = new AdcConstTag(rowIndex + 1);
          // Rows are laid out one after another. With 7 columns shown, row 2 starts at slot 7.
          int operandRow = rowIndex * colsToDisplay;
          AdcDataOperand rowOperand = new AdcDataOperand(rowTag.getDataType(), rowTag);
          for (int colIndex=0; colIndex < colsToDisplay; colIndex++) {
            AdcConstTag colTag = new AdcConstTag(colIndex + 1);
            AdcArrayTag arrayTag = new AdcArrayTag(operand,rowOperand,new AdcDataOperand(colTag.getDataType(), colTag));
            operands[operandRow + colIndex] = new AdcDataOperand(6, arrayTag);
          }
        }
      }
    }
    // Operands that are not arrays, arrays that are neither 1D nor 2D, or 2D arrays with an empty
    // dimension, are monitored as themselves.
    if (operands == null) operands = new AdcDataOperand[] { operand };
    return operands;
  }

  /**
   * Gets the total elements to display,limits to 20 maximum.
   *
   * @param aTotal : the number of total array elements
   */
  public int getArrayDisplayElems(int aTotal) {
    // Values of 20 or below, including negatives, are returned unchanged.
    if(aTotal > 20) return 20;
    else return aTotal;
  }

  public int getArrayDisplayElems(AdcTag tag) {
    // Tags that are not arrays are treated as 20 elements.
    int total = 20;
    if (TagUtils.is1DTag(tag)) total = tag.getNumCols();
    else if (TagUtils.is2DTag(tag)) total = tag.getNumCols() * tag.getNumRows();
    return getArrayDisplayElems(total);
  }

  /**
   * Return array tag width which varies with the numbers of elements,
   * limited to 220.
   *
   * @param totalElems : total elements to display
   * @return array tag width
   */
  public int getArrayTagWidth(int totalElems) {
    // Each element takes 11 units, so 20 elements reach the 220 cap. For 19 elements the width is
    // 209.
    float width = totalElems * 11.0F;
    return width < 220.0F ?
    Math.round(width) : 220;
  }

	/**
	 * @param comment
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @param b
	 */
	public void setDirty(boolean b) {
		dirty = b;
	}

 /**
  * Initializes the rungPlacements array with the given number of rungs,
  * numbered from 1.
  * 
   * @param numRungs : number of rungs used with instruction
   */
  protected final void initRungPlacements(int numRungs) {

    // For 3 rungs this gives [1,2,3]. 0 gives an empty array.
    rungPlacements = new int[numRungs];

    for(int index = 0; index < rungPlacements.length; index++) {
      rungPlacements[index] = index + 1;
    }
  }

  /**
   * Set the rungPlacements field.
   *
   * @param rows : array of rungPlacements to use with this instruction
   */
  public void setRungPlacements(int[] rows) {
    rungPlacements = rows;
  }

 /**
  * Set the indexTagName map contents.
  * 
   * @param map
   */
  public void setIndexTagNameMap(HashMap map) {
     indexTagNameMap = map;
  }

	/**
	 * @param numberInpRungs
	 */
	public void setNumInpRungs(int numberInpRungs) {
		numInpRungs = numberInpRungs;
	}

	@Override
	public abstract Object clone();

	/**
	 * Creates a new copy of the data from this object and assigns it to
	 * the other object. The argument object is assumed to be of the
	 * same type, this is a convenience method. If it is not, it is
	 * returned unchanged.
	 *
	 * @param other The object to be copied into.
	 * @return The copied object.
	 */
	public Object copy(Object other){

		// inUse and indexTagNameMap are not copied, and no change events fire on the target.
		if(other instanceof AdcInstruction){
			AdcInstruction inst = (AdcInstruction)other;

			// strings
			inst.comment = (comment != null)? new String(comment) : null;

			// scalars
			inst.dirty = dirty;
			inst.numInpRungs = numInpRungs;
      inst.valid = valid;

			// arrays
			inst.rungPlacements = (rungPlacements != null)?
				rungPlacements.clone() : null;
		}

		return other;
	}

  /**
   * Performs initialization for this model object.
   */
  @Override
  public void init(){
		initNumRungs();
  }

	/**
	 * Init the value of rungPlacements array with a single rung.
	 */
	public void initNumRungs(){

		// The default placement is the single rung [1].
		initRungPlacements(1);
	}

	/**
	 * @return boolean
	 */
	public boolean isInUse() {
		return inUse;
	}

	/**
	 * @return boolean
	 */
	public boolean getIsValid() {
		return valid;
	}

	/**
	 * @param bool
	 */
	public void setIsValid(boolean bool) {
		valid = bool;
	}

   public boolean getInUse() {
     return inUse;
   }

//  The set calls must do simple initializations only! Things like synchonizing the
//  model and the views should be done external!!!
   
   public void setInUse(boolean val) {
     inUse=val;
   }

   /**
    * Unlike setInUse, this notifies listeners, and only while the instruction is valid.
    */
   public void inUse(boolean val) {
     boolean oldVal = inUse;
     inUse = val;
     if (valid) {
       firePropertyChange("inUse", oldVal, val);
      fireBooleanChange("inUse", oldVal, val);
     }
   }
	
	/**
	 * @param bool
	 */
	public void setValid(boolean bool) {
    boolean oldVal = valid;
    valid = bool;

    // Fires even when the value is unchanged, leaving it to the listeners to compare old and new.
    firePropertyChange("isValid", oldVal, bool);
   fireBooleanChange("isValid", oldVal, bool);
	}

  /**
   * Get the number of rungPlacements that are required.
   *
   * @return total number of rungPlacement.
   */
  public int numRungPlacements() {

    // Unlike getNumRungs, this expects rungPlacements to be set.
    return getRungPlacements().length;
  }

	/**
	 * Gets the operand of the Instruction
	 *
	 * @return the dataOperand.
	 */
	public AdcDataOperand getOperand() {
		return null;
	}

	public Vector getTunableOperands() {
		return null;
	}

	/**
	 * Pairs each operand text with its operand where that operand holds
	 * a constant tag.
	 */
	protected static Vector pairConstTags(List operandTexts,
		List operands) {

		Vector vector = new Vector();

		int operandCount = operandTexts.size();
		int operCount = operands.size();

		// Entries follow operandTexts order. Texts with no operand at the same position, or whose
		// operand is null, are skipped.
		for(int index = 0; index < operandCount; index++) {
			if((index < operCount) && (operands.get(index) != null)) {
				if(((AdcDataOperand)operands.get(index)).getData()
					instanceof AdcConstTag) {
			 		vector.add(new AbstractMap.SimpleEntry(operandTexts.get(index),
						operands.get(index)));
				}
			}
		}

		return vector;
	}

	/**
	 * Gets the operands whose status is monitored for the Instruction
	 *
	 * @return the status operands.
	 */
	public AdcDataOperand[] getStatusOperands() {
		return new AdcDataOperand[] { getOperand() };
	}

	/**
	 * Gets the value which is displayed with inline Monitor point Tags.
	 *
	 * @return the monitor value.
	 */
	public Object getMonitorDisplayValues() {
		return getCurrentStatus();
	}

	/**
	 * Gets the current status of the tag type operand
	 *
	 * @return Object
	 */
	public Object getCurrentStatus(){

		Object value = null;

		AdcDataOperand[] operands = getStatusOperands();
		// An empty status array gives a null status.
		AdcDataOperand operand = (operands.length > 0) ? operands[0] : null;

		if (operand != null) {
			Object data = operand.getData();
      AdcDataType dt = null;
      int row = -1, col = -1;
      // An element with constant indexes reads a single cell of the array tag's current value. row
      // stays -1 for a 1D array.
      if (data instanceof AdcArrayTag && ((AdcArrayTag)data).hasConstIndex()) {
        AdcDataOperand colOper = ((AdcArrayTag)data).getColTagRef();
        col = ((AdcConstTag)colOper.getData()).getIntValue() - 1;
        AdcDataOperand rowOper = ((AdcArrayTag)data).getRowTagRef();
        row = rowOper != null ? ((AdcConstTag)rowOper.getData()).getIntValue() - 1 : -1;
        data = (AdcTag)((AdcArrayTag)data).getArrayTagRef().getData();
      }
			if (data instanceof AdcTag) dt = ((AdcTag)data).getCurnValue();
      if (dt instanceof AdcArray1D) dt = ((AdcArray1D)dt).get(col);
      else if (dt instanceof AdcArray2D) dt = ((AdcArray2D)dt).get(row,col);
      if (dt != null) {
        // Any data type is reduced to its int value. Operand data that is a plain Number passes
        // through unchanged.
        value = new Integer(dt.intValue());
      }
      else if (data instanceof Number) value = data;
		}

		return value;
	}
  
  public Object getCurrentValue(AdcAbstractTag dOp) {
    return getCurrentValue(dOp,true);
  }

  /**
   * Gets the current value of the tag. Floats are returned as Double,
   * booleans as "On"/"Off", strings as is and other values as Integer.
   *
   * @param adcAbstractTag : the tag
   * @param number : currently unused
   * @return Object : the current value of the tag
   */
  public Object getCurrentValue(AdcAbstractTag adcAbstractTag, boolean number){
    Object value = null;
    // Constant tags return their number directly, with no type conversion.
    if (adcAbstractTag instanceof AdcConstTag) value = ((AdcConstTag)adcAbstractTag).getNumber();
    else {
      int row = -1, col = -1;
      AdcDataType dt = null;
      if (adcAbstractTag instanceof AdcArrayTag && ((AdcArrayTag)adcAbstractTag).hasConstIndex()) {
        AdcDataOperand colOper = ((AdcArrayTag)adcAbstractTag).getColTagRef();
        col = ((AdcConstTag)colOper.getData()).getIntValue() - 1;
        AdcDataOperand rowOper = ((AdcArrayTag)adcAbstractTag).getRowTagRef();
        row = rowOper != null ? ((AdcConstTag)rowOper.getData()).getIntValue() - 1 : -1;
        adcAbstractTag = (AdcTag)((AdcArrayTag)adcAbstractTag).getArrayTagRef().getData();
      }
      if (adcAbstractTag instanceof AdcTag)
        dt = ((AdcTag)adcAbstractTag).getCurnValue();
      if (dt instanceof AdcArray1D) dt = ((AdcArray1D)dt).get(col);
      else if (dt instanceof AdcArray2D) dt = ((AdcArray2D)dt).get(row,col);
      if (dt != null) {
        if (dt instanceof AdcFloat32)
          value = new Double(((AdcFloat32)dt).doubleValue());
        else if (dt instanceof AdcBoolean) {
          // These strings are what isValueOn recognises, case-insensitively, as on.
          if (((AdcBoolean)dt).booleanValue()) value = new String("On");
          else value = new String("Off");
        }
        else if (dt instanceof AdcString)
            value = ((AdcString)dt).getValue();
        else value = new Integer(dt.intValue());
      }
    }
    return value;
  }

	/**
	 * Return a boolean to show if the status value is on or off
	 *
	 * @param value Object to be tested
	 * @return boolean true if value is on
	 */
	public boolean isValueOn(Object value) {

		boolean isOn = false;

		if (value != null) {
			// Only positive numbers count as on, so 0 and negatives are off.
			if ((value instanceof Number) &&
				((Number)value).intValue() > 0)  {
					isOn = true;
			}
			else if((value instanceof String) &&
				 ((String)value).equalsIgnoreCase("on")) {
					isOn = true;
			}
		}

		return isOn;
	}

	public String getTagName() {
		return "";
	}

  /**
   * Return a vector containing all tag names used for the specified index value.
   * 
   * @return
   */
  public Vector getScanTagNames(int index) {
    // Returns null when no names were added for this index.
    return (Vector)indexTagNameMap.get(new Integer(index));
  }

	/**
	 * Collects the non-null dataOperands returned by the public methods
	 * of this instruction that return an AdcDataOperand.
	 *
	 * @return List list of dataOperands of the Instruction
	 *
	 */
	public List getDataOperands() {

		ArrayList arrList = new ArrayList();
		// getMethods includes inherited public methods and has no fixed order, so the list order
		// is not stable. Each matching method is called with no arguments. One that needs
		// arguments throws, gets logged and is skipped.
		Method[] methods = getClass().getMethods();

		AdcDataOperand operand = null;

		for(int index = 0; index < methods.length; index++) {
			try {
				// validateDataOperand returns an AdcDataOperand but takes a parameter, so calling
				// it with no arguments would only log an error.
				if((methods[index].getReturnType() == AdcDataOperand.class) &&
					(!methods[index].getName().equals("validateDataOperand"))) {
					operand = (AdcDataOperand)methods[index].invoke(this, null);

					if(operand != null) {
						arrList.add(operand);
					}
				}
			}
			catch(Exception e) {
				AppLogger.logError(e);
			}
		}

		return arrList;
	}

   public void insertRungGap(int index) {
     insertRungGap(index, 1);
   } 

   public void insertRungGap(int index, int total) {
     // Index 0 or below changes nothing. Only placements strictly after index move. For [1,2,3],
     // insertRungGap(1, 2) gives [1,4,5]. rungPlacements must not be null here.
     if(index > 0) {
       for(int i = 0; i < rungPlacements.length; i++) {
         if(rungPlacements[i] > index) {
           rungPlacements[i] += total;
         }
       }
     }
   }

   public void removeRungGap(int index) {
     removeRungGap(index, 1);
   }

   public void removeRungGap(int index, int total) {
     // This is the inverse of insertRungGap with the same index and total. For [1,4,5],
     // removeRungGap(1, 2) gives [1,2,3].
     if(index > 0) {
       for(int i = 0; i < rungPlacements.length; i++) {
         if(rungPlacements[i] > index) {
           rungPlacements[i] -= total;
         }
       }
     }
   }

	/**
	 * Sets the dataOperand for the given instruction. Does nothing by default.
	 *
	 * @param operand dataOperand value to be set
	 */
	public void setOperand(AdcDataOperand operand) {
	}

	/**
	 * Sets the Tag name. Does nothing by default.
	 *
	 * @param string Tag name
	 */
	public void setTagName(String string){
	}

   /**
    * Add an index and tag name to the index tag name map.
    * Map contains a key set that is the rung index and a value set that
    * is a vector of tag names that are used for the index
    * 
    * @param index
    * @param tagName
    */
   public void addScanTagName(int index, String tagName) {
     Integer indexInt = new Integer(index);
     Vector tagNames;
     // The vector for an index is created on first use.
     if((tagNames = (Vector)indexTagNameMap.get(indexInt)) == null) {
       tagNames = new Vector();
       indexTagNameMap.put(indexInt, tagNames);
     }

     // avoid duplications
     if(!tagNames.contains(tagName)) {
       tagNames.add(tagName);     
     }
   }

   /**
    * Removes all tag names from the map that match names in the
    * argument collection, dropping entries left empty.
    * 
    * @param tagNameList
    */
   public void removeTagNames(Collection tagNameList) {
     // Entries are removed through the iterator so the map can change while being traversed.
     Iterator mapIter = indexTagNameMap.values().iterator();
     while(mapIter.hasNext()) {
       Collection allTagNames = (Collection)mapIter.next();
       allTagNames.removeAll(tagNameList);
       if(allTagNames.isEmpty()) {
         mapIter.remove();
       }
     }
   }

   /**
    * Clear the map so that it is empty.
    */
   public void clearIndexTagNameMap() {
     indexTagNameMap.clear();
   }
	
  /**
   * Creates a clones of the given tags and returns the list of tags
   *
   * @param tags list of tags
   * @return List a list of Copied Tags
   */
  public List cloneTags(List tags){
    if(tags == null) return null;

    ArrayList clonedTags = new ArrayList();
    int size = tags.size();

    AdcDataOperand operand;
    for(int index = 0; index < size; index++) {
      operand = (AdcDataOperand)tags.get(index);
      // A null operand stays null, so positions match the input list.
      clonedTags.add(operand==null?null:operand.clone());
    }

    return clonedTags;
  }

	@Override
	public String toString() {

		StringBuffer strBuffer = new StringBuffer();

		// The output always starts with a comma. The closing bracket is added only when placements
		// exist.
		strBuffer.append(",rungPlacements=[");

		if(rungPlacements != null) {
			for(int index = 0; index < rungPlacements.length; index++) {
				strBuffer.append(rungPlacements[index] + ", ");
			}

			strBuffer.append("]");
		}

		return strBuffer.toString();
	}

	/**
	 * Equality for instructions is based on the Instruction name
	 * being the same.
	 *
	 * @param other
	 * @return
	 */
	@Override
	public final boolean equals(Object other) {

		// Equality depends only on getInstructionName, so any two instructions returning ""
		// compare equal.
		if (!(other instanceof AdcInstruction)) return false;

		return ((AdcInstruction)other).getInstructionName().equals(
			this.getInstructionName());
	}

	/**
	 * Implement this method to get the instruction/macro name.
	 * @return
	 */
	public String getInstructionName() {
		return "";
	}

	/**
	 * Returns whether this instruction needs pre-processing.
	 *
	 * @return boolean
	 */
	public boolean preProcessable() {
		return false;
	}

  public void classAddPropertyChangeListener(PropertyChangeListener pcl) {
    propertySupport.addListener(pcl);
  }

  public void classAddPropertyChangeListener(String pname, PropertyChangeListener pcl) {
    propertySupport.addNamedListener(pname, pcl);
  }

  protected final void fireBooleanChange(String pname, boolean oldVal, boolean newVal) {
    propertySupport.fireBooleanChange(pname, oldVal, newVal);
  }

  protected final void fireObjectChange(String pname, Object oldVal, Object newVal) {
   propertySupport.fireChange(pname, oldVal, newVal);
  }

  public PropertyChangeListener[] classGetPropertyChangeListeners() {
    return propertySupport.getListeners();
  }

  public PropertyChangeListener[] classGetPropertyChangeListeners(String pname) {
    return propertySupport.getNamedListeners(pname);
  }

  public boolean classHasListeners(String pname) {
    return propertySupport.hasListeners2(pname);
  }

  public void classRemovePropertyChangeListener(PropertyChangeListener pcl) {
    propertySupport.removeListener(pcl);
  }

  public void classRemovePropertyChangeListener(String pname, PropertyChangeListener pcl) {
   propertySupport.removeNamedListener(pname, pcl);
  }
}
