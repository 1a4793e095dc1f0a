package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* Container for the Gs drive communication parameters of one drive.
* The settings are written to the drive by parameter number; values that the drive
* stores in tenths are kept here as floats.
*/
public
class AdcGsCommData implements Copyable {
  private int driveType = 0;

  /**
  * Default constuctor
  */
  public
  AdcGsCommData () {
  }

  /**
  * Construct the communication data for the specified type of drive.
  *
  * @param driveType The drive type that this object will represent.
  */
  public
  AdcGsCommData (int driveType) {
    this.driveType = driveType;
  }

  public int getDriveType() { return driveType; }
  public void setDriveType(int driveType) { this.driveType = driveType; }
}
