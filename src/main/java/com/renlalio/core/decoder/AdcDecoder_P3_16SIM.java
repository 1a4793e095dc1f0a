package com.renlalio.core.decoder;

import unnamed.DiscreteInputDecoder;

/**
 *  Module Decoder for P3_16SIM
 */
public class AdcDecoder_P3_16SIM extends DiscreteInputDecoder {
   
    
}
