package com.quavira.waitmon.expectations;

import io.appium.java_client.functions.ExpectedCondition;

import java.util.List;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * {@link ExpectedCondition} to check a list of elements and return it when its size reaches at least the given desired one
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ListMatchesDesiredNumberElement implements ExpectedCondition<List<WebElement>> {
  private final List<WebElement> elements;
  private final int desiredNumber;

  /**
   * c'tor
   * @param elements        {@link List}{@code <}{@link WebElement}{@code >} we're looking for
   * @param desiredNumber   the number we want to wait for
   */
  public ListMatchesDesiredNumberElement(List<WebElement> elements, int desiredNumber) {
    this.elements = elements;
    this.desiredNumber = desiredNumber;
  }

  /**
   * Checks for desired # of elements found in list
   *
   * @param webDriver the {@link WebDriver} instance to use for the condition
   * @return a {@link List}{@code <}{@link WebElement}{@code >} or null for restarting.
   */
  @Override
  public List<WebElement> apply(WebDriver webDriver) {
    // Returns the list and not true so the wait yields it to the caller; null tells the wait to
    // poll again. A desiredNumber of 0 or less passes on the first poll.
    return (elements.size() >= desiredNumber) ? elements : null;
  }

  @Override
  public String toString() {
    // Used in the timeout message; the list's contents are not included.
    return String.format("at least %d elements", desiredNumber);
  }
}
