package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;

import java.awt.Window;

/**
 * Dialog of one P3-16TD1F module, looked up by its model's name (BaseGroupPanel.showModuleView).
 */
public class AdcModule_P3_16TD1F_View extends FusedOutputModuleView {

   public AdcModule_P3_16TD1F_View(Window parent, AdcModule module) {
      super(parent, module);
   }
}
