package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_08ND3S
 */
public class AdcDecoder_P3_08ND3S extends DefaultRung {}
