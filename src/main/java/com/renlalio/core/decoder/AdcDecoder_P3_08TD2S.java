package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_08TD2S
 */
public class AdcDecoder_P3_08TD2S extends DefaultRung {}
