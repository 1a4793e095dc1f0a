package com.renlalio.core.decoder;

import unnamed.PrintableTagView;

/**
 *  ModuleDecoder for P3_8AD4DA_2
 */
public class AdcDecoder_P3_8AD4DA_2 extends PrintableTagView {
   
}
