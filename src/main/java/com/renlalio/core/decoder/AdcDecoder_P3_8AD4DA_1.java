package com.renlalio.core.decoder;

import unnamed.PrintableTagView;

/**
 *  ModuleDecoder for P3_8AD4DA_1
 */	
public class AdcDecoder_P3_8AD4DA_1 extends PrintableTagView {
	        
}
