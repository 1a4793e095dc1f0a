package com.renlalio.core.decoder;

import unnamed.CommModuleDecoder;

/**
 * Module Decoder for P3_ESCM
 */
public class AdcDecoder_P3_ESCM extends CommModuleDecoder {}
