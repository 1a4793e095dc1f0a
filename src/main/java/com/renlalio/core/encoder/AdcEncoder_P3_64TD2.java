package com.renlalio.core.encoder;

import unnamed.MiPlaceholder;

public class AdcEncoder_P3_64TD2 extends MiPlaceholder {
	
}
