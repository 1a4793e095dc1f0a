package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_08TD2SF
 */ 
public class AdcDecoder_P3_08TD2SF extends DefaultRung {}
