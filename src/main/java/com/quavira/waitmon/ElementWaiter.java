package com.quavira.waitmon;

import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Perform explicit waits on a WebElement
 */
@SuppressWarnings("WeakerAccess")
public class ElementWaiter {
  private final WebElement webElement;
  private final WebDriverWait wait;

  /**
   * c'tor
   *
   * @param wait       a {@link WebDriverWait} to use for waiting
   * @param webElement a {@link WebElement} to wait for in some way
   */
  ElementWaiter(WebDriverWait wait, WebElement webElement) {
    this.wait = wait;
    this.webElement = webElement;
  }

  /**
   * Wait until this element is visible
   */
  public void toBeVisible() {
    // Throws TimeoutException from the wait if the element is not shown in time; a
    // StaleElementReferenceException while polling is not retried here.
    wait.until(ExpectedConditions.visibilityOf(webElement));
  }

  /**
   * Wait until this element's text contains the given substring
   *
   * @param subText the substring to look for
   */
  public void toContainText(String subText) {
    // Matches a substring of the visible text, so an empty subText matches any element once it is
    // found.
    wait.until(ExpectedConditions.textToBePresentInElement(webElement, subText));
  }

  /**
   * Wait until this element has an attribute value equal to the one given
   *
   * @param attribute the attribute
   * @param value     the expected value for the attribute
   */
  public void toHaveAnAttributeWithValue(String attribute, String value) {
    // Compares the whole attribute value for equality, unlike the containing variant below.
    wait.until(ExpectedConditions.attributeToBe(webElement, attribute, value));
  }

  /**
   * Wait until this element has an attribute containing a specific value
   *
   * @param attribute      the attribute
   * @param valueSubString the substring expected to be contained in the attribute
   */
  public void toHaveAnAttributeContainingValue(String attribute, String valueSubString) {
    wait.until(ExpectedConditions.attributeContains(webElement, attribute, valueSubString));
  }

  /**
   * Wait until this element is clickable
   */
  public void toBeClickable() {
    // Clickable means visible and enabled; an overlay covering the element is not checked.
    wait.until(ExpectedConditions.elementToBeClickable(webElement));
  }

  /**
   * Wait until this element has been removed from the DOM
   */
  public void toBeStale() {
    // Use with an element found before the page changed; once it leaves the DOM, the wait returns.
    wait.until(ExpectedConditions.stalenessOf(webElement));
  }
}
