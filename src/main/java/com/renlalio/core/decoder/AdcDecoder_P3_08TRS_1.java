package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_08TRS_1
 */
public class AdcDecoder_P3_08TRS_1 extends DefaultRung {}
