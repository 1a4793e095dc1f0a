package com.renlalio.common.model.plc.hsio;
