package unnamed;

import com.renlalio.common.model.plc.hsio.AdcHsTestConfig;
import com.renlalio.common.model.plc.hsio.AdcHsTestDataListener;
import com.renlalio.common.model.project.AdcProjectLink;

/**
 * Singleton that runs requests for an ADC HSIO Test
 * on their own threads.
 *
 */
public final class HsTestService extends ServerListenerRegistry {
    
    /**
     * Accessed only through the synchronized getInstance.
     */
    private static HsTestService instance = null;

    /**
     * Private constructor - use getInstance.
     */
    private HsTestService() {
    }

    /**
     * Return the one and only instance of the class.
     * @param portCache the global message queue manager
     * @return the single instance of this class
     */
    public static synchronized HsTestService getInstance(TagPortCache portCache) {
        if (instance == null) {
            instance = new HsTestService();
        }
        // Every call replaces context, even on an existing instance, so the most recent caller's
        // cache is used by all later tests.
        instance.context = portCache;
        return instance;
    }

    /**
     * Start an ADC HSIO Test. This request is executed asynchronously.
     * @param link the project link of the controller.
     * @param config the test configuration.
     * @param testDataListener the object that will be invoked to report the status and
     * data of this operation.
     */
    public synchronized void startTest(AdcProjectLink link, AdcHsTestConfig config, AdcHsTestDataListener testDataListener) {

        // The lock covers only creating and starting the thread. The test itself runs unlocked, so
        // several tests can run at once.
        HsTestDataTask request = new HsTestDataTask(context, link, config, testDataListener);
        new Thread(request).start();
    }

    /**
     * Start an ADC HSIO Test on the runner's own thread and return the runner.
     * @param link the project link of the controller.
     * @param config the test configuration.
     * @param testDataListener the object that will be invoked to report the status and data of this operation.
     * @return the started runner.
     */
    public synchronized PollCycleThread runTestAndWait(AdcProjectLink link, AdcHsTestConfig config, AdcHsTestDataListener testDataListener) {

        // Uses MessageMonitor.getInstance() rather than the stored context. The method returns
        // right after start(), while the test is still running.
        HsTestRunner request = new HsTestRunner(MessageMonitor.getInstance(), link, config, testDataListener);

        request.thread.start();
        return request;
    }

    /**
     * Start an ADC HSIO Test in mode 2. This request is executed asynchronously.
     * @param link the project link of the controller.
     * @param config the test configuration.
     * @param testDataListener the object that will be invoked to report the status and data of this operation.
     */
    public synchronized void startContinuousTest(AdcProjectLink link, AdcHsTestConfig config, AdcHsTestDataListener testDataListener) {

        // Continuous and repeated tests differ only in the mode passed: 2 here, 3 below.
        HsTestRequest request = new HsTestRequest(context, link, config, 2, testDataListener);
        new Thread(request).start();
    }

    /**
     * Start an ADC HSIO Test in mode 3. This request is executed asynchronously.
     * @param link the project link of the controller.
     * @param config the test configuration.
     * @param testDataListener the object that will be invoked to report the status and data of this operation.
     */
    public synchronized void startRepeatedTest(AdcProjectLink link, AdcHsTestConfig config, AdcHsTestDataListener testDataListener) {

        HsTestRequest request = new HsTestRequest(context, link, config, 3, testDataListener);
        new Thread(request).start();
    }
}
