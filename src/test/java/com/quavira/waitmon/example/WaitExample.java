package com.quavira.waitmon.example;

import com.quavira.waitmon.GeneralWaiter;
import com.quavira.waitmon.WaitBuilder;

import java.io.File;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

/**
 * Example: opens a page in HtmlUnitDriver, waits for its title and for elements matching a CSS selector, and prints
 * them
 */
public class WaitExample {
  /**
   * @param args a page (URL or file path), the expected title, a CSS selector and the least number of elements
   */
  public static void main(String[] args) {
    // An argument without a scheme is taken as a file path and turned into a file URI for
    // driver.get.
    String page = args[0].contains("://") ? args[0] : new File(args[0]).toURI().toString();
    HtmlUnitDriver driver = new HtmlUnitDriver(true);
    int status = 0;
    try {
      driver.get(page);
      GeneralWaiter waiter = new WaitBuilder(driver).waitUpTo(10);
      waiter.forPageTitleToEqualIgnoringCase(args[1]);
      List<WebElement> elements = waiter.forElementListFoundBy(By.cssSelector(args[2]))
          .toHaveAtLeast(Integer.parseInt(args[3])).andReturn();
      System.out.println(driver.getTitle());
      for (WebElement element : elements) {
        System.out.println(element.getText());
      }
    } catch (TimeoutException e) {
      System.out.println(e.getMessage());
      // The timeout message names the unmet condition.
      status = 1;
    } finally {
      driver.quit();
    }
    // Reached only after finally has quit the driver; any other exception propagates instead.
    System.exit(status);
  }
}
