package com.renlalio.common.model.plc;

import com.renlalio.common.model.tag.AdcTagDefine;

import java.util.Vector;

/**
* AdcAnalogInputModule
*/
public class AdcAnalogInputModule 
  extends AdcModule 
  implements AdcIoModule {

  /**
   * This is the default count until one is set. initPoints also falls back to 8 when asked for a
   * non-positive count.
   */
  private int numPoints = 8;
  private java.util.Vector points = null;
  /**
   * Status items, set by the subclass's initOptions. Current loop low and high are the under and
   * over range errors of the channels.
   */
  private Vector channelCurrentLoopLowStatus = new Vector();
  private Vector channelCurrentLoopHighStatus = new Vector();
  private Vector channelBurnOutErrorStatus = new Vector();
  private AdcIoStatusItem moduleDiagFailedStatus = null;
  private AdcIoStatusItem moduleMissing24vStatus = null;
  private AdcIoStatusItem moduleNotReadyStatus = null;
  /**
   * The default is 177 (integer input); float input modules set 179. The same type is shared by
   * every point of the module.
   */
  private int channelDataType = 177;

  /**
  * Constructs an instance of AdcAnalogInputModule.
  * Points are created later by init().
  */
  public AdcAnalogInputModule() {
    super();
    points = new java.util.Vector();
  }

  /**
  * Creates an instance of AdcAnalogInputModule.
  */
  public AdcAnalogInputModule(int numPoints) {
    this();
    setNumPoints(numPoints);
  }

  @Override
  public int getNumPoints() {
    return this.numPoints;
  }

  @Override
  public java.util.Vector getPoints() {
    return this.points;
  }

  @Override
  public int getChannelDataType() {
    return this.channelDataType;
  }

  public Vector getUnderRangeErrorStatus() {
    return this.channelCurrentLoopLowStatus;
  }

  public Vector getOverRangeErrorStatus() {
    return this.channelCurrentLoopHighStatus;
  }

  public Vector getBurnoutErrorStatus() {
    return this.channelBurnOutErrorStatus;
  }

  public AdcIoStatusItem getFailedStatus() {
    return this.moduleDiagFailedStatus;
  }

  public AdcIoStatusItem getModuleMissing24vStatus() {
    return this.moduleMissing24vStatus;
  }

  public AdcIoStatusItem getNotReadyStatus() {
    return this.moduleNotReadyStatus;
  }

  public void setNumPoints(int numPoints) {
    this.numPoints = numPoints;
  }

  public void setPoints(java.util.Vector points) {
    this.points = points;
  }

  public void setChannelDataType(int channelDataType) {
    this.channelDataType = channelDataType;
  }

  public void setChannelCurrentLoopLowStatus(Vector channelCurrentLoopLowStatus) {
    this.channelCurrentLoopLowStatus = channelCurrentLoopLowStatus;
  }

  public void setChannelCurrentLoopHighStatus(Vector channelCurrentLoopHighStatus) {
    this.channelCurrentLoopHighStatus = channelCurrentLoopHighStatus;
  }

  public void setChannelBurnOutErrorStatus(Vector channelBurnOutErrorStatus) {
    this.channelBurnOutErrorStatus = channelBurnOutErrorStatus;
  }

  public void setModuleDiagFailedStatus(AdcIoStatusItem moduleDiagFailedStatus) {
    this.moduleDiagFailedStatus = moduleDiagFailedStatus;
  }

  public void setModuleMissing24vStatus(AdcIoStatusItem moduleMissing24vStatus) {
    this.moduleMissing24vStatus = moduleMissing24vStatus;
  }

  public void setModuleNotReadyStatus(AdcIoStatusItem moduleNotReadyStatus) {
    this.moduleNotReadyStatus = moduleNotReadyStatus;
  }

  /**
  * Returns the status items in bit order: current loop low, current loop high, burn out error,
  * then the module diagnostic, missing 24V and not ready items. Null items are skipped.
  */
  @Override
  public java.util.Vector getStatusItems() {
    java.util.Vector statusItems = new java.util.Vector();
    java.util.Vector[] lists = { channelCurrentLoopLowStatus, channelCurrentLoopHighStatus, channelBurnOutErrorStatus };
    for (int n = 0; n < lists.length; n++) {
      if (lists[n] != null) {
        statusItems.addAll(lists[n]);
      }
    }
    java.util.Iterator i = java.util.Arrays.asList(
                               moduleDiagFailedStatus,
                                   moduleMissing24vStatus,
                                   moduleNotReadyStatus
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
  public AdcModule.IODataType getInDataTypeOption() {
    // Only 177 maps to integral input; every other value is treated as floating.
    if (getChannelDataType() == 177) {
      return IODataType.integral;
    }
    return IODataType.floating;
  }

  @Override
  public int numStatusBits() {
    return 0;
  }

  public int numChannelCurrentLoopLowStatusBits() {
    return 0;
  }

  public int numChannelCurrentLoopHighStatusBits() {
    return 0;
  }

  public int numChannelBurnOutErrorStatuss() {
    return 0;
  }

  public int numModuleDiagFailedStatusBits() {
    return 0;
  }

  public int numModuleMissing24vStatusBits() {
    return 0;
  }

  public int numModuleNotReadyStatusBits() {
    return 0;
  }

  @Override
  public void init() {
    initPoints();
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
    // Points are numbered from 1, so index 0 holds point 1.
    for(int i=0; i< getNumPoints(); i++)
        getPoints().add(i, new AdcIoPoint(dataTypeInternal, i+1));
  }

  /**
   * Empty here; subclasses override it to set module options and status items.
   */
  public void initOptions() {
  }
}
