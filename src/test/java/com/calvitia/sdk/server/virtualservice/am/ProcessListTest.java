package com.calvitia.sdk.server.virtualservice.am;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ProcessList's stub id rule: an id that a running process holds is not handed out again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessListTest {

    @Test
    public void aStubIdHeldByARunningProcessIsNotHandedOutAgain() {
        ProcessList processes = new ProcessList();
        processes.addRecord(new ProcessRecord(1, "com.example.first"));

        assertEquals(2, processes.allocateStubId("com.example.second"));
    }
}
