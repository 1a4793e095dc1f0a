package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 * Module Decoder for P3_32TD2
 */
public class AdcDecoder_P3_32TD2 extends DefaultRung {}
