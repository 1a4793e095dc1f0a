package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 * Module Decoder for P3_ESCM
 */
public class AdcDecoder_P3_ESCM extends DefaultRung {}
