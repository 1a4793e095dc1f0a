/*
 * Contract for modules that a project can locate by base and slot offset arrays. Such modules
 * carry a configuration version and expose their tags as a list.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.project.AdcProject;

/**
* AdcConfigurableModule
*/
public interface AdcConfigurableModule {

  public abstract void setLocation(AdcProject tagValues,
      int [] baseOffset, int [] slotOffset);


    public abstract AdcVersionId getConfigVersion();
    public abstract void setConfigVersion(AdcVersionId configVersion);

    public abstract java.util.ArrayList getTags();

}
