package com.renlalio.core.decoder;

import unnamed.DiscreteInputDecoder;

/**
 *  Module Decoder for P3_16NA
 */ 
public class AdcDecoder_P3_16NA extends DiscreteInputDecoder {}
