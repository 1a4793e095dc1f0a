/*
 * Models an analog module that has separate input and output point lists, separate data type
 * codes, channel and module status items, and one stop mode value per output. init runs
 * initPoints, then initStopModes, then initOptions, so the point counts must be set by the
 * constructor or the setters before it is called. getPoints, getStatusItems and getIoComponents
 * each build a new Vector: inputs, then outputs, then status items. The status bit count methods
 * all return 0 here.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.tag.AdcTagDefine;

import java.util.Vector;

/**
* AdcAnalogIoModule: a module with both analog input and analog output channels. The input
* points come first, then the output points.
*/
public class AdcAnalogIoModule 
  extends AdcModule 
  implements AdcIoModule {

  /**
   * These defaults apply unless they are changed before init; with them getNumPoints gives 8 + 4 =
   * 12.
   */
  private int numInPoints = 8;
  private int numOutPoints = 4;
  private Vector inPoints = new Vector();
  private Vector outPoints = new Vector();
  private Vector channelCurrentLoopLowStatus = new Vector();
  private Vector channelCurrentLoopHighStatus = new Vector();
  /**
   * The module-level status items are kept as plain Objects and added to the status list as they
   * are.
   */
  private Object moduleDiagFailedStatus = null;
  private Object moduleMissing24vStatus = null;
  /**
   * 177 integer input, 179 float input; 178 integer output, 180 float output.
   */
  private int inChannelDataType = 177;
  private int outChannelDataType = 178;
  /**
   * Value each output channel writes while the PLC is in program/idle mode.
   */
  private int [] stopModeValue = null;

  /**
   * No points or stop values exist yet; they are created when init runs.
   */
  public AdcAnalogIoModule() {
    super();
  }

  /**
   * The counts are set after this() and must be in place before init, because initPoints and
   * initStopModes read them.
   */
  public AdcAnalogIoModule(int numInPoints, int numOutPoints) {
    this();
    setNumInPoints(numInPoints);
    setNumOutPoints(numOutPoints);
  }

  public int getNumInPoints() { return this.numInPoints; }
  public int getNumOutPoints() { return this.numOutPoints; }
  public Vector getInPoints() { return this.inPoints; }
  public Vector getOutPoints() { return this.outPoints; }
  public int getInChannelDataType() { return this.inChannelDataType; }
  public int getOutChannelDataType() { return this.outChannelDataType; }
  public Vector getChannelCurrentLoopLowStatus() { return this.channelCurrentLoopLowStatus; }
  public Vector getChannelCurrentLoopHighStatus() { return this.channelCurrentLoopHighStatus; }
  public Object getModuleDiagFailedStatus() { return this.moduleDiagFailedStatus; }
  public Object getModuleMissing24vStatus() { return this.moduleMissing24vStatus; }

  public int [] getStopModeValue() { return this.stopModeValue; }
  /**
   * Throws NullPointerException until initStopModes or setStopModeValue has supplied an array, and
   * ArrayIndexOutOfBoundsException for an index at or past the output count.
   */
  public int getChannelStopModeValue(int index) { return this.stopModeValue[index]; }

  /**
   * Changing a count after init does not resize the existing point lists or the stop mode array.
   */
  public void setNumInPoints(int numInPoints) { this.numInPoints = numInPoints; }
  public void setNumOutPoints(int numOutPoints) { this.numOutPoints = numOutPoints; }
  public void setInPoints(Vector inPoints) { this.inPoints = inPoints; }
  public void setOutPoints(Vector outPoints) { this.outPoints = outPoints; }
  public void setInChannelDataType(int inChannelDataType) { this.inChannelDataType = inChannelDataType; }
  public void setOutChannelDataType(int outChannelDataType) { this.outChannelDataType = outChannelDataType; }
  public void setChannelCurrentLoopLowStatus(Vector status) { this.channelCurrentLoopLowStatus = status; }
  public void setChannelCurrentLoopHighStatus(Vector status) { this.channelCurrentLoopHighStatus = status; }
  public void setModuleDiagFailedStatus(Object status) { this.moduleDiagFailedStatus = status; }
  public void setModuleMissing24vStatus(Object status) { this.moduleMissing24vStatus = status; }
  public void setStopModeValue(int [] stopModeValue) { this.stopModeValue = stopModeValue; }

  @Override
  public int getNumPoints() {
    // The result is the sum of the configured counts, not the sizes of the point lists.
    return getNumInPoints() + getNumOutPoints();
  }

  /**
   * A new Vector with the input points followed by the output points.
   */
  @Override
  public Vector getPoints() {
    // Copying inPoints means that appending the outputs, or a caller changing the result, leaves
    // the module's own lists unchanged.
    Vector points = new Vector(inPoints);
    points.addAll(outPoints);
    return points;
  }

  @Override
  public int getChannelDataType() {
    // Only the input type is reported here; the output type is available through
    // getOutDataTypeOption.
    return getInChannelDataType();
  }

  /**
  * Status items in bit order: current loop low, current loop high, then the module diagnostic
  * and missing 24V items. Null items are skipped.
  */
  @Override
  public Vector getStatusItems() {
    Vector statusItems = new Vector();
    if (channelCurrentLoopLowStatus != null) statusItems.addAll(channelCurrentLoopLowStatus);
    if (channelCurrentLoopHighStatus != null) statusItems.addAll(channelCurrentLoopHighStatus);
    if (moduleDiagFailedStatus != null) statusItems.add(moduleDiagFailedStatus);
    if (moduleMissing24vStatus != null) statusItems.add(moduleMissing24vStatus);
    return statusItems;
  }

  @Override
  public Vector getIoComponents() {
    // This relies on getPoints returning a new Vector, so appending the status items does not
    // change inPoints.
    Vector ioComps = getPoints();
    ioComps.addAll(getStatusItems());
    return ioComps;
  }

  @Override
  public AdcModule.IODataType getInDataTypeOption() {
    // Only 177 counts as integral; 179 or any other code gives floating.
    return (getInChannelDataType() == 177) ? IODataType.integral : IODataType.floating;
  }

  @Override
  public AdcModule.IODataType getOutDataTypeOption() {
    // Only 178 counts as integral; 180 or any other code gives floating.
    return (getOutChannelDataType() == 178) ? IODataType.integral : IODataType.floating;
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

  public int numModuleDiagFailedStatusBits() {
    return 0;
  }

  public int numModuleMissing24vStatusBits() {
    return 0;
  }

  @Override
  public void init() {
    // initOptions runs last, so subclass overrides see the points and stop values that already
    // exist.
    initPoints();
    initStopModes();
    initOptions();
  }

  /**
   * Input points are numbered from 1, output points again from 1.
   */
  public void initPoints() {
    // Every input point shares one converted type, and the output points share another.
    int inType = AdcTagDefine.ConvertSysIdDataTypes(getInChannelDataType());
    for (int i = 0; i < getNumInPoints(); i++)
      inPoints.add(i, new AdcIoPoint(inType, i + 1));
    int outType = AdcTagDefine.ConvertSysIdDataTypes(getOutChannelDataType());
    // With 8 inputs and 4 outputs, the inputs are numbered 1 to 8 and the outputs 1 to 4. In
    // getPoints they sit at positions 0 to 7 and 8 to 11.
    for (int i = 0; i < getNumOutPoints(); i++)
      outPoints.add(i, new AdcIoPoint(outType, i + 1));
  }

  /**
   * One stop mode value, 0, per output channel.
   */
  public void initStopModes() {
    // A new int array of zeros, sized from the output count, replaces any earlier array.
    setStopModeValue(new int[getNumOutPoints()]);
  }

  /**
   * Empty here; subclasses override it to set module options and status items.
   */
  public void initOptions() {
  }
}
