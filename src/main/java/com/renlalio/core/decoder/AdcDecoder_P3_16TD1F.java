package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_16TD1F
 */
public class AdcDecoder_P3_16TD1F extends DefaultRung {}
