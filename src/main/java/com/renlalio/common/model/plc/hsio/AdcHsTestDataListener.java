package com.renlalio.common.model.plc.hsio;

/**
 * Receives the data of a running high speed I/O test: the source of the test and an
 * AdcHsTestData.
 */
public interface AdcHsTestDataListener
{
	void handleTestData(Object source, Object testData);
}
