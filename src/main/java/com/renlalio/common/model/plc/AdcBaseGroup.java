package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* AdcBaseGroup
*/
public class AdcBaseGroup 
    implements Copyable {

   /**
    * Number of redundant groups (that have identical configurations).
    */
  private int numDuplicates = 0;
   /**
    * Index of group.
    */
  private int groupNumber = 0;
   /**
    * Vector of PLC bases in this group.
    */
  private java.util.Vector chassis = new java.util.Vector();
   /**
    * Automatic base verification option.
    */
  private int autoVerifyOption = 1;

  public AdcBaseGroup() {
    setChassis(new java.util.Vector());
  }

/**
 * Getter for property numDuplicates.
 *
 * @return Value of property numDuplicates.
 */
  public int getNumDuplicates() {
    return this.numDuplicates;
  }

/**
 * Getter for property groupNumber.
 *
 * @return Value of property groupNumber.
 */
  public int getGroupNumber() {
    return this.groupNumber;
  }

/**
 * Getter for property chassis.
 *
 * @return Value of property chassis.
 */
  public java.util.Vector getChassis() {
    return this.chassis;
  }

/**
 * Getter for property autoVerifyOption.
 *
 * @return Value of property autoVerifyOption.
 */
  public int getAutoVerifyOption() {
    return this.autoVerifyOption;
  }

/**
 * Setter for property numDuplicates.
 *
 * @param numDuplicates New value of property numDuplicates.
 */
  public void setNumDuplicates(int numDuplicates) {
    this.numDuplicates = numDuplicates;
  }

  /**
 * Setter for property groupNumber.
 *
 * @param groupNumber New value of property groupNumber.
 */
  public void setGroupNumber(int groupNumber) {
    this.groupNumber = groupNumber;
  }

  /**
 * Setter for property chassis.
 *
 * @param chassis New value of property chassis.
 */
  public void setChassis(java.util.Vector chassis) {
    this.chassis = chassis;
  }

  /**
 * Setter for property autoVerifyOption.
 *
 * @param autoVerifyOption New value of property autoVerifyOption.
 */
  public void setAutoVerifyOption(int autoVerifyOption) {
    this.autoVerifyOption = autoVerifyOption;
  }

  public int getNumChassis() {
    return chassis.size();
  }

  /**
   * Always true; no field backs this option.
   */
  public boolean getCriticalOption() {
    return true;
  }

  public boolean hasDuplicates() {
    // Any non-zero count, negative included, counts as having duplicates.
    return (getNumDuplicates()==0)?false:true;
  }

  /**
  * Gets AdcBaseChassis for a given base number.
  * @param baseNumber The number of the base to get.
  */
  public AdcBaseChassis getBaseChassis(int baseNumber) {
    // baseNumber is matched against each chassis's base number, not used as an index. Returns null
    // when nothing matches.
    for (int i=0; i<getChassis().size(); i++) {
      AdcBaseChassis baseChassis = (AdcBaseChassis)getChassis().get(i);
      if (baseChassis.getBaseNumber()==baseNumber) {
         return baseChassis;
      }
    }
    return null;
  }

  /**
  * Sets the AdcBaseChassis associated with a PLC base number.
  * Overwrites an existing AdcBaseChassis with the same base number.
  * @param baseNumber The number of the base to set.
  * @param baseChassis The AdcBaseChassis to insert.
  */
  public void setBaseChassis(int baseNumber, AdcBaseChassis baseChassis) {
    addBaseChassis(baseNumber, baseChassis);
  }

  public java.util.Vector getFullChassis() {
    //fixed size of 5, indexed by base number - 1
    java.util.Vector nulls = new java.util.Vector();
    // Only base numbers 1 to 5 fit. For example, base 3 lands at index 2, while 0 or 6 throws
    // ArrayIndexOutOfBoundsException.
    nulls.setSize(5);
    AdcBaseChassis c;
    for (int i=0; i<getChassis().size(); i++) {
      c = (AdcBaseChassis)getChassis().get(i);
      nulls.setElementAt(c, c.getBaseNumber()-1);
    }
    return nulls;
  }

  /**
  * This method accepts a fully sized vector of bases
  * and compresses the vector so only non-null
  * elements remain.
  * @param v A sparse base vector.
  */
  public void setFullChassis(java.util.Vector v) {
    java.util.Vector nulls = new java.util.Vector();
    AdcBaseChassis c;
    // Order is kept and nulls are dropped. Base numbers are not reassigned from positions, so each
    // chassis keeps the number it already has.
    for (int i=0; i< v.size(); i++) {
      c = (AdcBaseChassis)v.get(i);
      if (c!=null) {
         nulls.add(c);
      }
    }
    setChassis(nulls);
  }

  /**
  * Adds an AdcBaseChassis to a redundant base group.
  * @param baseNumber The number of the base to add.
  * @param baseChassis The AdcBaseChassis to insert.
  */
  public void addBaseChassis(int baseNumber, AdcBaseChassis baseChassis) {
    //first check if one has already been added
    for (int i=0; i<getChassis().size(); i++) {
      AdcBaseChassis another = (AdcBaseChassis)getChassis().get(i);
      if (another.getBaseNumber()==baseNumber) {
         //replace this one
         getChassis().remove(i);
         break;
      }
    }
    // The chassis takes the requested number and its derived base type, then is appended at the
    // end. The vector is therefore in insertion order, not base-number order, and at most one
    // chassis per base number remains.
    baseChassis.setBaseNumber(baseNumber);
    getChassis().add(baseChassis);
  }

  /**
  * Removes an AdcBaseChassis from a redundant base group.
  * @param baseNumber The number of the base to remove.
  */
  public void removeBaseChassis(int baseNumber) {
    for (int i=0; i<getChassis().size(); i++) {
      AdcBaseChassis another = (AdcBaseChassis)getChassis().get(i);
      if (another.getBaseNumber()==baseNumber) {
         getChassis().remove(i);
         return;
      }
    }
  }

  /**
  * Removes an AdcBaseChassis from a redundant base group.
  * @param baseChassis The base whose base number is removed.
  */
  public void removeBaseChassis(AdcBaseChassis baseChassis) {
    for (int i=0; i<getChassis().size(); i++) {
      AdcBaseChassis another = (AdcBaseChassis)getChassis().get(i);
      // Matches by base number, not identity, so a different object with the same number is
      // removed.
      if (another.getBaseNumber() == baseChassis.getBaseNumber()) {
         getChassis().remove(i);
         return;
      }
    }
  }

  /**
  * Gets an administrative module Id in the base slot position.
  * @param baseOffset base number
  * @param slotOffset 0=left to right
  */
  public int getAdminModuleId(int baseOffset, int slotOffset) {
    // Reads the ID from the module object itself. An empty slot or a missing base gives 0.
    AdcModule module = this.getAdminModule(baseOffset, slotOffset);
    if (module != null) {
       return module.getModuleId();
    } else {
       return 0;
    }
  }

  /**
  * Gets an administrative module in the base slot position.
  * @param baseOffset base number
  * @param slotOffset 0=left to right
  */
  public AdcModule getAdminModule(int baseOffset, int slotOffset) {
    AdcBaseChassis baseChassis = getBaseChassis(baseOffset);
    if (baseChassis != null) {
       return baseChassis.getAdminModule(slotOffset);
    } else {
       return null;
    }
  }

  /**
  * Gets an operable module Id in the base slot position.
  * @param baseOffset base number
  * @param slotOffset 0=left to right
  */
  public int getOperModuleId(int baseOffset, int slotOffset) {
    // baseOffset is a base number looked up through getBaseChassis, not a vector index.
    AdcBaseChassis baseChassis = getBaseChassis(baseOffset);
    if (baseChassis != null) {
       return baseChassis.getOperModuleId(slotOffset);
    } else {
       return 0;
    }
  }

  /**
  * Gets an operable module in the base slot position.
  * @param baseOffset base number
  * @param slotOffset 0=left to right
  */
  public AdcModule getOperModule(int baseOffset, int slotOffset) {
    AdcBaseChassis baseChassis = getBaseChassis(baseOffset);
    if (baseChassis != null) {
       return baseChassis.getOperModule(slotOffset);
    } else {
       return null;
    }
  }

  /**
  * Sets an administrative module in the base slot position.
  * @param baseOffset base number
  * @param slotOffset 0=left to right
  * @param module the administrative module
  */
  public void setAdminModule(int baseOffset, int slotOffset, AdcModule module) {
    AdcBaseChassis baseChassis = getBaseChassis(baseOffset);
    if (baseChassis != null) {
       baseChassis.setAdminModule(slotOffset, module);
    }
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append("groupNumber="); result.append(this.groupNumber);
    result.append("autoVerifyOption="); result.append(this.autoVerifyOption);
    result.append(", numChassis="); result.append(this.chassis.size());
    result.append("\nChassis="); result.append(this.chassis);
    return result.toString();
  }

}
