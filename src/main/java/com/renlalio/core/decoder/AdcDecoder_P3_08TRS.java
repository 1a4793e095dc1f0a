package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_08TRS
 */
public class AdcDecoder_P3_08TRS extends DefaultRung {}
