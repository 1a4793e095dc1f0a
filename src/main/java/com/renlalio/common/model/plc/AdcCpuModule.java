package com.renlalio.common.model.plc;

/**
* AdcCpuModule
*/
public abstract class AdcCpuModule 
  extends AdcCommunicationModule 
  implements AdcConfigurableModule, AdcExternalCommModule, AdcHubModule {

   /**
    * Module verification option: 0 when enabled, 1 when disabled.
    */
  private int modVerifyOption = 0;
   /**
    * The battery alarm option: 0 when the alarm is enabled, 1 when suppressed.
    */
  private int batteryAlarmOption = 0;
   /**
    * The scan watchdog timer setting.
    */
  private int scanWatchdogTimer;
  private String sysErrFilename = null;
   /**
    * The exception option.
    */
  private boolean exceptionOption = true;

  public int getModVerifyOption() {
    return modVerifyOption;
  }

  public int getBatteryAlarmOption() {
    return batteryAlarmOption;
  }

  /**
   * Zero until set, since the field has no initializer.
   */
  public int getScanWatchdogTimer() {
    return scanWatchdogTimer;
  }

  public String getSysErrFilename() {
    return sysErrFilename;
  }

  public boolean getExceptionOption() {
    return exceptionOption;
  }

  /**
 * Setter for property modVerifyOption.
 *
 * @param modVerifyOption New value of property modVerifyOption.
 */
  public void setModVerifyOption(int modVerifyOption) {
    this.modVerifyOption = modVerifyOption;
  }

  /**
   * Setter for property modVerifyOption.
   *
   * @param enable True=0, False=1.
   */
  public void setModVerifyOption(boolean enable) {
    // Inverted encoding: enabled stores 0 and disabled stores 1.
    if (enable) {
      setModVerifyOption(0);
    } else {
      setModVerifyOption(1);
    }
  }

  /**
   * True only for exactly 0; any other stored value, not just 1, reads as disabled.
   */
  public boolean getBatteryAlarmEnable() {
    boolean enable = false;
    if (getBatteryAlarmOption() == 0) {
      enable = true;
    }
    return enable;
  }

  /**
 * Setter for property batteryAlarmOption.
 *
 * @param batteryAlarmOption New value of property batteryAlarmOption.
 */
  public void setBatteryAlarmOption(int batteryAlarmOption) {
    this.batteryAlarmOption = batteryAlarmOption;
  }

  /**
   * Setter for property batteryAlarmOption.
   *
   * @param enable True=ALLOW, False=SUPPRESS.
   */
  public void setBatteryAlarmOption(boolean enable) {
    // Allowed stores 0 and suppressed stores 1, matching getBatteryAlarmEnable.
    if (enable) {
      setBatteryAlarmOption(0);
    } else {
      setBatteryAlarmOption(1);
    }
  }

  /**
 * Setter for property scanWatchdogTimer.
 *
 * @param scanWatchdogTimer New value of property scanWatchdogTimer.
 */
  public void setScanWatchdogTimer(int scanWatchdogTimer) {
    this.scanWatchdogTimer = scanWatchdogTimer;
  }

  /**
 * Setter for property sysErrFilename.
 *
 * @param sysErrFilename New value of property sysErrFilename.
 */
  public void setSysErrFilename(String sysErrFilename) {
    this.sysErrFilename = sysErrFilename;
  }

  /**
 * Setter for property exceptionOption.
 *
 * @param exceptionOption New value of property exceptionOption.
 */
  public void setExceptionOption(boolean exceptionOption) {
    this.exceptionOption = exceptionOption;
  }

  /**
   * Each CPU model supplies its own port accessors. AdcBaseChassis reaches the Ethernet port
   * through these.
   */
  public abstract AdcEthernetPort getEnetPort();
  public abstract AdcSerialPort getRs232Port();
  public abstract AdcSerialPort getRs485Port();

  public abstract void setEnetPort(AdcEthernetPort enetPort);
  public abstract void setRs232Port(AdcSerialPort rs232Port);
  public abstract void setRs485Port(AdcSerialPort rs485Port);

  @Override
  public String toString() {
    // Returns an empty string, with no module fields or superclass text included.
    StringBuffer result = new StringBuffer();
    return result.toString();
  }
}
