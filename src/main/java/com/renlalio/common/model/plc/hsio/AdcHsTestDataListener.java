package com.renlalio.common.model.plc.hsio;

import java.util.EventListener;

/**
 * Receives the data of a running high speed I/O test: the source of the test and an
 * AdcHsTestData.
 */
public interface AdcHsTestDataListener extends EventListener
{
	void handleTestData(Object source, Object testData);
}
