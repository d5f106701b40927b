package com.quavira.waitmon.expectations;

import io.appium.java_client.functions.ExpectedCondition;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * {@link ExpectedCondition} to search for a list of elements and return when their number reaches at least the given desired one
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ListMatchesDesiredNumber implements ExpectedCondition<List<WebElement>> {
  private final By locator;
  private final int desiredNumber;

  /**
   * c'tor
   * @param locator         {@link By} locator for the elements we're looking for
   * @param desiredNumber   the number we want to wait for
   */
  public ListMatchesDesiredNumber(By locator, int desiredNumber) {
    this.locator = locator;
    this.desiredNumber = desiredNumber;
  }

  /**
   * Checks for desired # of elements found when we query by locator
   *
   * @param webDriver the {@link WebDriver} instance to use for the condition
   * @return a {@link List}{@code <}{@link WebElement}{@code >} or null for restarting.
   */
  @Override
  public List<WebElement> apply(WebDriver webDriver) {
    // findElements returns an empty list, not an exception, when nothing matches, so the wait
    // keeps polling.
    List<WebElement> elements = webDriver.findElements(locator);
    // so the query doesn't have to be done again before returning ...
    return (elements.size() >= desiredNumber) ? elements : null;
  }

  @Override
  public String toString() {
    // Shown in the timeout message, so it names both the count and the locator.
    return String.format("at least %d elements found: '%s'", desiredNumber, locator);
  }
}
