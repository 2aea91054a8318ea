/*
 * Wraps a one-count latch so a thread can block until a callback signals; reset must run first,
 * since latch starts null.
 */
package com.zaltero.sdk.rights;

import java.util.concurrent.CountDownLatch;

public class LatchWaiter {
  
  public CountDownLatch latch;
  public void await(){
    try {
      latch.await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      e.printStackTrace();
    }
  }
  
  public void countDown(){
    latch.countDown();
  }
  
  public void reset(){
    latch = new CountDownLatch(1);
  }

}
