package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_08NAS
 */ 
public class AdcDecoder_P3_08NAS extends DefaultRung {
 }
