package com.renlalio.common.model.plc;

/**
* Interface for Plc Hub modules.
*/
public interface AdcHubModule
{
  /**
  * Get the Lcd name assigned to this module.
  * @return String containing the Lcd name.
  */
  String getLcdName ();

  /**
  * Set the Lcd name for this module.
  * @param s is a String containing the Lcd name.
  */
  void setLcdName (String s);
}
