package com.ixvovo.ui.scheduler;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SchedulerTest {

	@Test
	public void aFailedItemLeavesTheSchedulerWorking() throws Exception {
		for (Scheduler scheduler : new Scheduler[] { Scheduler.Default(), Scheduler.Single(),
				Scheduler.Serial(), Scheduler.Last() }) {
			scheduler.add(() -> {
				throw new IllegalStateException("a failed item");
			});
			CountDownLatch ran = new CountDownLatch(1);
			// Single drops what is added while an item runs, so the next item is offered until one
			// runs.
			for (int i = 0; i < 30 && !ran.await(100, TimeUnit.MILLISECONDS); i++) {
				scheduler.add(ran::countDown);
			}
			assertEquals(scheduler.getClass().getSimpleName(), 0, ran.getCount());
		}
	}
}
