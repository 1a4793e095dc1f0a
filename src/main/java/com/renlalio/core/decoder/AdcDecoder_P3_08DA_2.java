package com.renlalio.core.decoder;

import unnamed.LadderElementBase;

/**
 *  ModuleDecoder for P3_08DA_2
 */ 
public class AdcDecoder_P3_08DA_2 extends LadderElementBase {

}
