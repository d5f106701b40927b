package com.quavira.waitmon;

/**
 * Support class for returning results from waits
 */
public abstract class LocatorWaiter<T> {
  /**
   * Null until a wait method has completed.
   */
  private T resultOfWait;

  /**
   * Store the result of the wait for later return
   * @param resultOfWait  the result of wait condition
   */
  void setResultOfWait(T resultOfWait) {
    this.resultOfWait = resultOfWait;
  }

  /**
   * After the wait, this is to be used to return the result of the wait
   *
   * @return  the result when it satisfied the wait condition
   */
  public T andReturn() {
    // Gives null if called before any wait, or after a wait that threw.
    return resultOfWait;
  }
}
