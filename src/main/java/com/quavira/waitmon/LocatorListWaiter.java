package com.quavira.waitmon;

import com.quavira.waitmon.expectations.ListMatchesDesiredNumber;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Perform explicit waits that operate on a by locator
 */
public class LocatorListWaiter extends LocatorWaiter<List<WebElement>> {
  private final WebDriverWait wait;
  private final By locator;

  /**
   * c'tor
   *
   * @param wait         a {@link WebDriverWait} to use for waiting
   * @param locator      a {@link By} locator to use to find elements
   */
  LocatorListWaiter(WebDriverWait wait, By locator) {
    this.wait = wait;
    this.locator = locator;
  }

  /**
   * Expected condition for a list of elements being at least a certain size
   * @param numberOfEntries   the minimum expected size of the {@link List}
   * @return this {@link LocatorListWaiter} for method chaining
   */
  public LocatorListWaiter toHaveAtLeast(int numberOfEntries) {
    // The result is stored before returning so andReturn gives the list found at the poll that
    // passed.
    setResultOfWait(wait.until(new ListMatchesDesiredNumber(locator, numberOfEntries)));
    // Returns only after the wait succeeds; a timeout throws before this.
    return this;
  }
}
