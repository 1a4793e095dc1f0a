package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* AdcCpuErrorData
*/
public class AdcCpuErrorData 
    implements Copyable {

   /**
    * Text of CPU error.
    */
  private String text;
   /**
    * Date.
    */
  private String date;
   /**
    * Time of day.
    */
  private String time;

  /**
   * All fields stay null until set.
   */
  public AdcCpuErrorData() {
  }

  /**
   * Arguments run text, date, time, unlike AdcCpuEventData, which takes date and time first. Date
   * and time are kept as the given strings with no parsing or format check.
   */
  public AdcCpuErrorData(String text,
                         String date,
                         String time) {
     this.text = text;
     this.date = date;
     this.time = time;
  }

/**
 * Getter for property text.
 *
 * @return Value of property text.
 */
  public String getText() {
    return this.text;
  }


  /**
 * Getter for property date.
 *
 * @return Value of property date.
 */
  public String getDate() {
    return this.date;
  }


  /**
 * Getter for property time.
 *
 * @return Value of property time.
 */
  public String getTime() {
    return this.time;
  }


  /**
 * Setter for property text.
 *
 * @param text New value of property text.
 */
  public void setText(String text) {
    this.text = text;
  }


  /**
 * Setter for property date.
 *
 * @param date New value of property date.
 */
  public void setDate(String date) {
    this.date = date;
  }


  /**
 * Setter for property time.
 *
 * @param time New value of property time.
 */
  public void setTime(String time) {
    this.time = time;
  }

   @Override
   public final String toString() {
    StringBuffer result = new StringBuffer();
    result.append("text="); result.append(this.text);
    result.append(", date="); result.append(this.date);
    result.append(", time="); result.append(this.time);
    return result.toString();
   }
}
