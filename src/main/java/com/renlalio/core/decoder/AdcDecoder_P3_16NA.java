package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_16NA
 */ 
public class AdcDecoder_P3_16NA extends DefaultRung {}
