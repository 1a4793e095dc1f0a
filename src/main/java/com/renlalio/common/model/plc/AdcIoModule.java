package com.renlalio.common.model.plc;

import java.util.Vector;

/**
 *  Interface class implemented by plc modules that have either I/O registers or Bit strings:  Normal I/O, Digital I/O etc.
 */
public interface AdcIoModule {

  int     getNumPoints();

  Vector  getPoints();

  int     getChannelDataType();

  /**
   * Components may be I/O points or I/O status items.
   */
  Vector  getIoComponents ();

}
