package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_08TD1S
 */
public class AdcDecoder_P3_08TD1S extends DefaultRung {}
