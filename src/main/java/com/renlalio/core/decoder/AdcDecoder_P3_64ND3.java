package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_64ND3
 */
public class AdcDecoder_P3_64ND3 extends DefaultRung {}
