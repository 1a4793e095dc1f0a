package com.renlalio.core.decoder;

import unnamed.ComponentBase;

/**
 *  Module Decoder for P3_08RTD
 */
public class AdcDecoder_P3_08RTD extends ComponentBase {
	           
}
