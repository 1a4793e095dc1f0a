package com.renlalio.core.decoder;

import unnamed.DiscreteInputDecoder;

/**
 *  Module Decoder for P3_64ND3
 */
public class AdcDecoder_P3_64ND3 extends DiscreteInputDecoder {}
