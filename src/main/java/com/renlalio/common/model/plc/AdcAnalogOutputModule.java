package com.renlalio.common.model.plc;

import com.renlalio.common.model.tag.AdcTagDefine;

/**
* AdcAnalogOutputModule
*/
public class AdcAnalogOutputModule 
  extends AdcModule 
  implements AdcIoModule {

  /**
   * Offset meant to give the first point a chosen number. initPoints does not read it; points are
   * numbered from 1.
   */
  private int pointNumber = 0;
  /**
   * This is the default count until one is set. initPoints also falls back to 8 when asked for a
   * non-positive count.
   */
  private int numPoints = 8;
  private java.util.Vector points = null;
  /**
   * Holds one byte per channel, and non-zero means the mode is set. It stays null until
   * setProgramMode, so the per-channel accessors need it set first.
   */
  private byte[] programMode = null;
  private byte[] faultMode = null;
  private Object moduleDiagFailedStatus = null;
  private Object moduleMissing24vStatus = null;
  /**
   * The default is 178, and the same type is shared by every point of the module.
   */
  private int channelDataType = 178;
  private int [] stopModeValue = null;

  /**
  * Constructs an instance of AdcAnalogOutputModule.
  * Points are created later by init().
  */
  public AdcAnalogOutputModule() {
    super();
    points = new java.util.Vector();
  }

  /**
  * Creates an instance of AdcAnalogOutputModule.
  */
  public AdcAnalogOutputModule(int numPoints) {
    this();
    setNumPoints(numPoints);
  }

  /**
  * Creates an instance of AdcAnalogOutputModule.
  */
  public AdcAnalogOutputModule(int pointNumber, int numPoints) {
    this();
    setNumPoints(numPoints);
    setPointNumber(pointNumber);
  }

   /**
    * Point number offset to give first point this assigned number.
    *
    * @return point number offset.
    */
  public int getPointNumber() {
    return this.pointNumber;
  }
   /**
    * Number of points in this module.
    *
    * @return number of points.
    */
  @Override
  public int getNumPoints() {
    return this.numPoints;
  }
    /**
     * Ordered list of points.
     *
     * @return ordered list of points.
     */
  @Override
  public java.util.Vector getPoints() {
    return this.points;
  }
   /**
    * Mode for setting value of each output channel when the CPU
    * goes from Run to Program mode.
    *
    * @return program mode of each output channel.
    */
  public byte[] getProgramMode() {
    return this.programMode;
  }
    /**
     * Mode for setting value of each output channel when a Comms Fail
     * occurs.
     *
     * @return fault mode of each output channel.
     */
  public byte[] getFaultMode() {
    return this.faultMode;
  }
   /**
    * Status indicating that this module has failed the diagnostic check.
    *
    * @return status indicating that this module has failed the diagnostic check.
    */
  public Object getModuleDiagFailedStatus() {
    return this.moduleDiagFailedStatus;
  }
   /**
    * Status indicating that this module has a loss of power in the 24vdc field bus.
    *
    * @return status indicating that this module has a loss of power in the 24vdc field bus.
    */
  public Object getModuleMissing24vStatus() {
    return this.moduleMissing24vStatus;
  }
   /**
    * Channel/point data type used for all points in this module.
    *
    * @return channel/point data type used for all points in this module.
    */
  @Override
  public int getChannelDataType() {
    return this.channelDataType;
  }
   /**
    * Value to write to each channel when the PLC is in program/idle mode.
    *
    * @return value to write to each channel when the PLC is in program/idle mode.
    */
  public int [] getStopModeValue() {
    return this.stopModeValue;
  }
/**
 * Setter for property pointNumber.
 *
 * @param pointNumber New value of property pointNumber.
 */
  public void setPointNumber(int pointNumber) {
    this.pointNumber = pointNumber;
  }

  /**
 * Setter for property numPoints.
 *
 * @param numPoints New value of property numPoints.
 */
  public void setNumPoints(int numPoints) {
    this.numPoints = numPoints;
  }
/**
 * Setter for property programMode.
 *
 * @param programMode New value of property programMode.
 */
  public void setProgramMode(byte[] programMode) {
    this.programMode = programMode;
  }

  /**
 * Setter for property faultMode.
 *
 * @param faultMode New value of property faultMode.
 */
  public void setFaultMode(byte[] faultMode) {
    this.faultMode = faultMode;
  }

  /**
 * Setter for property moduleDiagFailedStatus.
 *
 * @param moduleDiagFailedStatus New value of property moduleDiagFailedStatus.
 */
  public void setModuleDiagFailedStatus(Object moduleDiagFailedStatus) {
    this.moduleDiagFailedStatus = moduleDiagFailedStatus;
  }

  /**
 * Setter for property moduleMissing24vStatus.
 *
 * @param moduleMissing24vStatus New value of property moduleMissing24vStatus.
 */
  public void setModuleMissing24vStatus(Object moduleMissing24vStatus) {
    this.moduleMissing24vStatus = moduleMissing24vStatus;
  }

  /**
 * Setter for property channelDataType.
 *
 * @param channelDataType New value of property channelDataType.
 */
  public void setChannelDataType(int channelDataType) {
    this.channelDataType = channelDataType;
  }

  /**
 * Setter for property stopModeValue.
 *
 * @param stopModeValue New value of property stopModeValue.
 */
  public void setStopModeValue(int [] stopModeValue) {
    this.stopModeValue = stopModeValue;
  }

  @Override
  public java.util.Vector getStatusItems() {
    // Null status objects are skipped, so the result holds zero to two items, with the diagnostic
    // status first.
    java.util.Vector statusItems = new java.util.Vector();
    java.util.Iterator i = java.util.Arrays.asList(
                               moduleDiagFailedStatus,
                                   moduleMissing24vStatus
                               ).iterator();
    while (i.hasNext()) {
       Object o = i.next();
       if (o != null) {
          statusItems.add(o);
       }
    }
    return statusItems;
  }

  /**
  * Returns all points and status items managed by this class.
  * @return All points and status items in one Vector collection.
  */
  @Override
  public java.util.Vector getIoComponents() {
    // Points come first and status items follow, so indexes below the point count refer to points.
    java.util.Vector ioComps = new java.util.Vector();
    ioComps.addAll(getPoints());
    ioComps.addAll(getStatusItems());
    return ioComps;
  }

  @Override
  public AdcModule.IODataType getOutDataTypeOption() {
    IODataType outDataTypeOption = null;
    int dataType = getChannelDataType();
    // Only 178 maps to integral output; every other value is treated as floating.
    if (dataType == 178) {
      outDataTypeOption = IODataType.integral;
    } else {
      outDataTypeOption = IODataType.floating;
    }
    return outDataTypeOption;
  }

  /**
  * Getter for program modes for all channels/points.
  * @return Program mode for each channel/point.
  */
  public boolean[] getProgramModes() {
    // The length follows the programMode array, not numPoints. A null array gives an empty result
    // rather than an exception.
    int numModes=0;
    if (getProgramMode()!=null) {
      numModes = getProgramMode().length;
    }
    boolean buf[] = new boolean [numModes];
    for (int i=0; i<numModes; i++) {
      buf[i] = getChannelProgramMode(i);
    }
    return buf;
  }

  /**
  * Getter for fault modes for all channels/points.
  * @return Fault mode for each channel/point.
  */
  public boolean[] getFaultModes() {
    // Same rules as getProgramModes: sized by faultMode, and empty when it is null.
    int numModes=0;
    if (getFaultMode()!=null) {
      numModes = getFaultMode().length;
    }
    boolean buf[] = new boolean [numModes];
    for (int i=0; i<numModes; i++) {
      buf[i] = getChannelFaultMode(i);
    }
    return buf;
  }

  /**
   * Allocates a zero-filled array of numPoints entries on first use, so the result is never null.
   */
  public int [] getStopModeValues() {
    if (getStopModeValue()==null) {
      initStopModes();
    }
    return getStopModeValue();
  }

  /**
  * Setter for program modes of all channels/points.
  * @param programModes Program modes for each channel/point.
  */
  public void setProgramModes(boolean[] programModes) {
    // The stored mode array must already hold at least programModes.length entries. Stored entries
    // beyond the argument's length are left unchanged.
    int numModes = programModes.length;
    for (int i=0; i<numModes; i++) {
      setChannelProgramMode(i, programModes[i]);
    }
  }

  /**
  * Setter for fault modes of all channels/points.
  * @param faultModes Fault modes for all channels/points.
  */
  public void setFaultModes(boolean[] faultModes) {
    // Same precondition as setProgramModes, checked against the faultMode array.
    int numModes = faultModes.length;
    for (int i=0; i<numModes; i++) {
      setChannelFaultMode(i, faultModes[i]);
    }
  }

  /**
   * Any non-zero stored byte reads as true, while the setter writes only 1 or 0. This throws if
   * programMode is null or the index is out of range.
   */
  public boolean getChannelProgramMode(int index) {
    boolean isProgramMode = false;
    if (programMode[index]!=0) {
      isProgramMode=true;
    }
    return isProgramMode;
  }

  public boolean getChannelFaultMode(int index) {
    boolean isFaultMode = false;
    if (faultMode[index]!=0) {
      isFaultMode=true;
    }
    return isFaultMode;
  }

  public int getChannelStopModeValue(int index) {
    return stopModeValue[index];
  }

  public void setChannelProgramMode(int index, boolean setting) {
    if (setting) {
      programMode[index]=1;
    } else {
      programMode[index]=0;
    }
  }

  public void setChannelFaultMode(int index, boolean setting) {
    if (setting) {
      faultMode[index]=1;
    } else {
      faultMode[index]=0;
    }
  }

  public void setChannelStopModeValue(int index, int setting) {
    stopModeValue[index] = setting;
  }

  @Override
  public int numStatusBits() {
    return 0;
  }
  
  public int numModuleDiagFailedStatusBits() {
    return 0;
  }

  public int numModuleMissing24vStatusBits() {
    return 0;
  }

  @Override
  public void init() {
    // Points are created before stop modes so the stop-mode array is sized by the count initPoints
    // settles on, e.g. 8 after a request for 0.
    initPoints();
    initStopModes();
    initOptions();
  }

  public void initPoints() {
    initPoints(getNumPoints());
  }

  public void initPoints(int numPoints) {
    // a non-positive count resets the point count to 8 and adds that many points
    if (numPoints <= 0) {
        setNumPoints(8);
    } else {
        setNumPoints(numPoints);
    }
    int dataTypeInternal = AdcTagDefine.ConvertSysIdDataTypes(getChannelDataType());
    // The internal type is converted once and shared. Points are numbered from 1, so index 0 holds
    // point 1.
    for(int i=0; i< getNumPoints(); i++)
        getPoints().add(i, new AdcIoPoint(dataTypeInternal, i+1));
  }

  /**
   * Empty here; subclasses override it to set module options.
   */
  public void initOptions() {
  }

  public void initStopModes() {
    setStopModeValue(new int[this.getNumPoints()]);
  }
}
