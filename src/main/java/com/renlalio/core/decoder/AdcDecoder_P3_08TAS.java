package com.renlalio.core.decoder;

import unnamed.DefaultRung;

/**
 *  Module Decoder for P3_08TAS
 */
public class AdcDecoder_P3_08TAS extends DefaultRung {}
