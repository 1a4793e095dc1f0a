package com.renlalio.common.model.plc;

import unnamed.Copyable;
import unnamed.Initializable;

/**
* AdcBaseChassis
*/
public abstract class AdcBaseChassis 
    implements Initializable, Copyable {

  private int baseNumber = 0;
  private int baseType = 0;
  /**
   * Zero until a subclass constructor or setter supplies it; init() creates this many slots.
   */
  private int numSlots = 0;
  /**
   * Null until init(), so the slot accessors return 0 or null before then.
   */
  private java.util.Vector slots = null;
  private int baseId = 0;

  public AdcBaseChassis() {
  }

  /**
  * Creates an instance of AdcBaseChassis.
  * @param baseId The chassis base Id.
  * @param numSlots The total number of slots.
  */
  protected AdcBaseChassis(int baseId, int numSlots) {
    this.baseId = baseId;
    this.numSlots = numSlots;
  }

   /**
    * Base/chassis number.
    *
    * @return Base/chassis number.
    */
  public int getBaseNumber() {
    return this.baseNumber;
  }
   /**
    * Type of base/chassis; 1 for base numbers above 1, else 0.
    *
    * @return type of base/chassis.
    */
  public int getBaseType() {
    return this.baseType;
  }
   /**
    * Number of slots in this base/chassis.
    *
    * @return number of slots in this base/chassis.
    */
  public int getNumSlots() {
    return this.numSlots;
  }
    /**
     * Vector of all slots in this base/chassis. The index in the vector
     * is the slot offset.
     *
     * @return vector of all slots in this base/chassis.
     */
  public java.util.Vector getSlots() {
    return this.slots;
  }
/**
 * Getter for property baseId.
 *
 * @return Value of property baseId.
 */
  public int getBaseId() {
    return this.baseId;
  }
  
/**
 * Setter for property baseNumber. Also updates the base type.
 *
 * @param baseNumber New value of property baseNumber.
 */
  public void setBaseNumber(int baseNumber) {
    this.baseNumber = baseNumber;
    // This overwrites any earlier setBaseType value, e.g. base 2 gives type 1 and base 1 gives 0.
    // Call setBaseType afterwards to override it.
    this.baseType = baseNumber>1?0x01:0x00;
  }

  /**
 * Setter for property baseType.
 *
 * @param baseType New value of property baseType.
 */
  public void setBaseType(int baseType) {
    this.baseType = baseType;
  }

  /**
 * Setter for property numSlots.
 *
 * @param numSlots New value of property numSlots.
 */
  public void setNumSlots(int numSlots) {
    this.numSlots = numSlots;
  }

  /**
 * Setter for property slots.
 *
 * @param slots New value of property slots.
 */
  public void setSlots(java.util.Vector slots) {
    this.slots = slots;
  }

  //sub-classes to determine number of slots
  @Override
  public void init() {
    // Replaces the whole slot list and drops any modules already placed. Slot i sits at vector
    // index i.
    setSlots(new java.util.Vector());
    for(int i=0; i< getNumSlots(); i++) {
      getSlots().add(i, new AdcSlot(i));
    }
  }

  /**
  * Gets ID of administrative module by position.
  * @param slotOffset Slot offset from 0 = left to right.
  * @return Administrative module ID.
  */
  public int getAdminModuleId(int slotOffset) {
    // Any failure is caught and reported as 0, including an offset outside 0..numSlots-1 or a call
    // before init(). The other slot accessors follow the same pattern.
    AdcSlot slot;
    try {
      slot = (AdcSlot)getSlots().elementAt(slotOffset);
      if (slot==null) {
         return 0;
      } else {
         return slot.getAdminModuleId();
      }
    } catch (Exception e) {
      //vector index error
      return 0;
    }
  }

  /**
  * Gets administrative module by position.
  * @param slotOffset Slot offset from 0 = left to right.
  * @return Administrative module.
  */
  public AdcModule getAdminModule(int slotOffset) {
    AdcSlot slot;
    try {
      slot = (AdcSlot)getSlots().elementAt(slotOffset);
      if (slot==null) {
         return null;
      } else {
         return slot.getAdminModule();
      }
    } catch (Exception e) {
      //vector index error
      return null;
    }
  }

  /**
  * Gets ID of operable module by position.
  * @param slotOffset Slot offset from 0 = left to right.
  * @return Operable module ID.
  */
  public int getOperModuleId(int slotOffset) {
    AdcSlot slot;
    try {
      slot = (AdcSlot)getSlots().elementAt(slotOffset);
      if (slot==null) {
         return 0;
      } else {
         return slot.getOperModuleId();
      }
    } catch (Exception e) {
      //vector index error
      return 0;
    }
  }

  /**
  * Gets operable module by position.
  * @param slotOffset Slot offset from 0 = left to right.
  * @return Operable module.
  */
  public AdcModule getOperModule(int slotOffset) {
    AdcSlot slot;
    try {
      slot = (AdcSlot)getSlots().elementAt(slotOffset);
      if (slot==null) {
         return null;
      } else {
         return slot.getOperModule();
      }
    } catch (Exception e) {
      //vector index error
      return null;
    }
  }

  /**
  * Sets ID of administrative module.
  * @param slotOffset Slot offset from 0 = left to right.
  * @param moduleId The module ID.
  */
  public void setAdminModuleId(int slotOffset, int moduleId) {
    // The setters silently do nothing when the offset is invalid or the slots do not exist yet.
    AdcSlot slot;
    try {
      slot = (AdcSlot)getSlots().elementAt(slotOffset);
      if (slot==null) {
         return;
      } else {
         slot.setAdminModuleId(moduleId);
         return;
      }
    } catch (Exception e) {
      //vector index error
      return;
    }
  }

  /**
  * Sets administrative module.
  * @param slotOffset Slot offset from 0 = left to right.
  * @param module The administrative module.
  */
  public void setAdminModule(int slotOffset, AdcModule module) {
    AdcSlot slot;
    try {
      slot = (AdcSlot)getSlots().elementAt(slotOffset);
      if (slot==null) {
         return;
      } else {
         slot.setAdminModule(module);
         return;
      }
    } catch (Exception e) {
      //vector index error
      return;
    }
  }

  public void setOperModuleId(int slotOffset, int moduleId) {
    AdcSlot slot;
    try {
      slot = (AdcSlot)getSlots().elementAt(slotOffset);
      if (slot==null) {
         return;
      } else {
         slot.setOperModuleId(moduleId);
         return;
      }
    } catch (Exception e) {
      //vector index error
      return;
    }
  }

  public void setOperModule(int slotOffset, AdcModule operModule) {
    AdcSlot slot;
    try {
      slot = (AdcSlot)getSlots().elementAt(slotOffset);
      if (slot==null) {
         return;
      } else {
         slot.setOperModule(operModule);
         return;
      }
    } catch (Exception e) {
      //vector index error
      return;
    }
  }

  public boolean isEmpty() {
    // A slot counts as occupied only when its admin module ID is non-zero. A chassis with no slots
    // is empty.
    for (int i=0; i<getNumSlots(); i++) {
      if (getAdminModuleId(i)!=0) {
        return false;
      }
    }
    return true;
  }

  public AdcCpuModule getCpuModule() {
    // Slot 0 is where the CPU is expected; a non-CPU module there throws ClassCastException.
    return (AdcCpuModule)getAdminModule(0);
  }

  public AdcEthernetPort getEnetPort() {
    AdcEthernetPort enetPort = null;
    // Null when slot 0 holds no CPU; setEnetPort likewise does nothing then.
    AdcCpuModule cpu = getCpuModule();
    if (cpu!=null) {
      enetPort = cpu.getEnetPort();
    }
    return enetPort;
  }

  public void setEnetPort(AdcEthernetPort enetPort) {
    AdcCpuModule cpu = getCpuModule();
    if (cpu!=null) {
      cpu.setEnetPort(enetPort);
    }
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append("baseNumber="); result.append(this.baseNumber);
    result.append(", numSlots="); result.append(this.numSlots);
    result.append("\nSlots="); result.append(this.slots);
    return result.toString();
  }

}
