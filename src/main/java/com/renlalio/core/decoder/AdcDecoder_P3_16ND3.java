package com.renlalio.core.decoder;

import unnamed.DiscreteInputDecoder;

/**
 *  Module Decoder for P3_16ND3
 */
public class AdcDecoder_P3_16ND3 extends DiscreteInputDecoder {}
