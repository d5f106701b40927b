package com.quavira.waitmon;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Class to build an explicit waitmon operation
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class WaitBuilder {
  final private WebDriver driver;

  /**
   * c'tor
   *
   * @param driver the {@link WebDriver} to use
   */
  public WaitBuilder(WebDriver driver) {
    this.driver = driver;
  }

  /**
   * Wait up to a given number of seconds for a condition
   *
   * @param seconds integer number of seconds to wait
   * @return the {@link GeneralWaiter} to use for the waitmon operation
   */
  public GeneralWaiter waitUpTo(int seconds) {
    // The timeout is in seconds; the wait uses its default polling interval.
    return new GeneralWaiter(new WebDriverWait(driver, seconds));
  }
}
