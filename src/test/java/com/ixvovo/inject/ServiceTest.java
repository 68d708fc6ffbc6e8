/*
 * Checks that a call through a service made by Service.createService runs the implementation, and
 * that its IllegalStateException reaches the caller as that type.
 */
package com.ixvovo.inject;

import org.junit.Test;

public class ServiceTest {

	public interface Speaker {
		void speak();
	}

	public static class FailingSpeaker implements Speaker {
		public void speak() {
			throw new IllegalStateException("no voice");
		}
	}

	@Test(expected = IllegalStateException.class)
	public void aServiceCallerGetsTheImplementationsException() {
		Service.createService(Speaker.class, FailingSpeaker.class).speak();
	}
}
