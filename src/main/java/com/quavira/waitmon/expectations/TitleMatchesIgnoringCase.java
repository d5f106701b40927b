package com.quavira.waitmon.expectations;

import io.appium.java_client.functions.ExpectedCondition;

import org.openqa.selenium.WebDriver;

/**
 * {@link ExpectedCondition} to ensure the title equals a string, ignoring case
 */
public class TitleMatchesIgnoringCase implements ExpectedCondition<Boolean> {

  private final String expectedTitle;
  /**
   * Remembers the last title seen, so a timeout message can show it; null before the first poll.
   */
  private String currentTitle;

  /**
   * c'tor
   *
   * @param expectedTitle    the title we want to compare to what we find
   */
  public TitleMatchesIgnoringCase(String expectedTitle) {
    this.expectedTitle = expectedTitle;
  }

  @Override
  public Boolean apply(WebDriver driver) {
    currentTitle = driver.getTitle();
    // A null title never matches; a null expectedTitle therefore never matches either.
    return (currentTitle != null) && currentTitle.equalsIgnoreCase(this.expectedTitle);
  }

  @Override
  public String toString() {
    return String.format("title to match ignoring case \"%s\". Current title: \"%s\"", expectedTitle, currentTitle);
  }
}
