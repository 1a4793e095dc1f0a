package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* AdcCpuEventData
*/
public class AdcCpuEventData 
    implements Copyable {

   /**
    * The name of the project that made the entry.
    */
  private String projName;
   /**
    * The user who made the entry.
    */
  private String userName;
   /**
    * The text of the message.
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
  public AdcCpuEventData() {
  }

  /**
   * Project and user names stay null with this form. The order date, time, text differs from the
   * AdcCpuErrorData constructor.
   */
  public AdcCpuEventData(String date,
                         String time,
                         String text) {
     this.date = date;
     this.time = time;
     this.text = text;
  }

  /**
   * Text comes last, after the project and user names. Date and time are stored as given, without
   * parsing.
   */
  public AdcCpuEventData(String date,
                         String time,
                         String projName,
                         String userName,
                         String text) {
     this.date = date;
     this.time = time;
     this.projName = projName;
     this.userName = userName;
     this.text = text;
  }

/**
 * Getter for property projName.
 *
 * @return Value of property projName.
 */
  public String getProjName() {
    return this.projName;
  }


  /**
 * Getter for property userName.
 *
 * @return Value of property userName.
 */
  public String getUserName() {
    return this.userName;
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
 * Setter for property projName.
 *
 * @param projName New value of property projName.
 */
  public void setProjName(String projName) {
    this.projName = projName;
  }


  /**
 * Setter for property userName.
 *
 * @param userName New value of property userName.
 */
  public void setUserName(String userName) {
    this.userName = userName;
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
    // Only text, date and time are printed; the project and user names are left out.
    StringBuffer result = new StringBuffer();
    result.append("text="); result.append(this.text);
    result.append(", date="); result.append(this.date);
    result.append(", time="); result.append(this.time);
    return result.toString();
   }
}
