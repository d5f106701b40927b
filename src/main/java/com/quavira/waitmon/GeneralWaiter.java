package com.quavira.waitmon;

import com.quavira.waitmon.expectations.TitleMatchesIgnoringCase;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Perform general explicit waits
 */
@SuppressWarnings("WeakerAccess")
public class GeneralWaiter {
  private final WebDriverWait wait;

  /**
   * c'tor
   *
   * @param webDriverWait a {@link WebDriverWait} to use for waits
   */
  GeneralWaiter(WebDriverWait webDriverWait) {
    wait = webDriverWait;
  }

  /**
   * Wait for the title of the page to be exactly the given string
   *
   * @param expectedTitle exactly the title expected
   */
  public void forPageTitleToBe(String expectedTitle) {
    // Exact, case-sensitive comparison with the current title.
    forExpectedCondition(ExpectedConditions.titleIs(expectedTitle));
  }

  /**
   * Wait for the title of the page to contain the given substring
   *
   * @param expectedSubString the string expected to be contained in the title
   */
  @SuppressWarnings("unused")
  public void forPageTitleToContain(String expectedSubString) {
    // Case-sensitive substring match, so an empty string is satisfied by any title.
    forExpectedCondition(ExpectedConditions.titleContains(expectedSubString));
  }

  /**
   * Wait for the title of the page and the string to be equal, ignoring case
   *
   * @param expectedPageTitle the title we expect, modulo case
   */
  public void forPageTitleToEqualIgnoringCase(String expectedPageTitle) {
    // A new condition instance per call, since it keeps the last title it saw for its failure
    // message.
    forExpectedCondition(new TitleMatchesIgnoringCase(expectedPageTitle));
  }

  /**
   * Wait on an already-found {@link WebElement}
   *
   * @param webElement an element we  have on hand
   * @return a {@link ElementWaiter} for the element
   */
  public ElementWaiter forElement(WebElement webElement) {
    // Shares this waiter's timeout; the element is not looked up again.
    return new ElementWaiter(wait, webElement);
  }

  /**
   * Wait on an already-found {@link List}<{@link WebElement}>
   *
   * @param webElements an {@link List}<{@link WebElement}> we  have on hand
   * @return a {@link ElementListWaiter} for the list
   */
  public ElementListWaiter forElementList(List<WebElement> webElements) {
    // The waiter checks only this list's size, so the list must reflect the page as it changes.
    return new ElementListWaiter(wait, webElements);
  }

  /**
   * Wait for a {@link WebElement} to be found by the given {@link By} locator
   *
   * @param locator a {@link By} locator for the element
   * @return a {@link SingleLocatorWaiter} to wait supporting method chaining
   */
  public SingleLocatorWaiter forElementFoundBy(By locator) {
    // The element is searched for afresh on each poll, so it may appear after this call.
    return new SingleLocatorWaiter(wait, locator);
  }

  /**
   * Wait for a {@link List}<{@link WebElement}> to be found by the given {@link By} locator
   *
   * @param locator a {@link By} locator for the element(s)
   * @return a {@link LocatorListWaiter} to wait supporting method chaining
   */
  public LocatorListWaiter forElementListFoundBy(By locator) {
    // Re-runs the locator on each poll, so the count can grow while waiting.
    return new LocatorListWaiter(wait, locator);
  }

  /**
   * Wait for an {@link ExpectedCondition} to return a non-false value
   *
   * @param expectedCondition an {@link ExpectedCondition}
   * @param <T>               the return type of the condition
   */
  public <T> void forExpectedCondition(ExpectedCondition<T> expectedCondition) {
    // Polls until the condition returns something other than null or false, or throws
    // TimeoutException once the wait's time is up.
    wait.until(expectedCondition);
  }
}
