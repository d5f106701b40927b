package com.quavira.waitmon;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Perform explicit waits that operate on a by locator
 */
public class SingleLocatorWaiter extends LocatorWaiter<WebElement> {
  private final WebDriverWait wait;
  private final By locator;

  /**
   * c'tor
   *
   * @param wait         a {@link WebDriverWait} to use for wait
   * @param locator      a {@link By} locator to use to find the element
   */
  SingleLocatorWaiter(WebDriverWait wait, By locator) {
    this.wait = wait;
    this.locator = locator;
  }

  /**
   * Expected condition for an element being visible
   *
   * @return this {@link SingleLocatorWaiter} for method chaining
   */
  public SingleLocatorWaiter toBeVisible() {
    // Stores the element located at the successful poll, which may differ from any found earlier.
    setResultOfWait(wait.until(ExpectedConditions.visibilityOfElementLocated(locator)));
    return this;
  }

  /**
   * Expected condition for an element simply existing in the DOM
   *
   * @return this {@link SingleLocatorWaiter} for method chaining
   */
  public SingleLocatorWaiter toExist() {
    // Presence only; the element may still be hidden.
    setResultOfWait(wait.until(ExpectedConditions.presenceOfElementLocated(locator)));
    return this;
  }
}
