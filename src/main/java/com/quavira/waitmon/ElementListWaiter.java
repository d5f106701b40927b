package com.quavira.waitmon;

import com.quavira.waitmon.expectations.ListMatchesDesiredNumberElement;

import java.util.List;

import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Perform explicit waits on a WebElement list
 */
@SuppressWarnings("WeakerAccess")
public class ElementListWaiter {
  private final WebDriverWait wait;
  private final List<WebElement> elementList;

  /**
   * c'tor
   *
   * @param wait            a {@link WebDriverWait} to use for waiting
   * @param elementList     a {@link List}{@code <}{@link WebElement}{@code >} to wait for in some way
   */
  public ElementListWaiter(WebDriverWait wait, List<WebElement> elementList) {
    this.wait = wait;
    this.elementList = elementList;
  }

  /**
   * Wait until the list has at least the given number of elements
   * @param expectedNumberOfElements      the number of elements at least
   */
  public void toHaveAtLeast(int expectedNumberOfElements) {
    // The list is only re-read, never re-queried, so it grows only if it is a live proxy, such as
    // a page-factory field; a plain list from findElements keeps its size and the wait times out.
    wait.until(new ListMatchesDesiredNumberElement(elementList, expectedNumberOfElements));
  }
}
