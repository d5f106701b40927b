/*
 * Tests the waiters made by WaitBuilder against page.html, loaded from the test classpath into
 * HtmlUnit with JavaScript on. Before each test, startDriver makes a new driver and two waiters
 * that share it: one with a limit of 10 and one with a limit of 1. quitDriver closes that driver
 * after each test. Most tests open the page, wait on a condition, then check what the driver now
 * shows. Tests that expect failure use the short waiter, so a condition that never holds ends
 * quickly in a TimeoutException whose message is checked.
 */
package com.quavira.waitmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * Waits through {@link WaitBuilder} on a test page that changes about a second after it loads
 */
public class WaitBuilderTest {
  private static final String TITLE = "Waitmon Test Page";
  private static final By ITEMS = By.cssSelector("#items li");
  private static final By MESSAGE = By.id("message");

  private HtmlUnitDriver driver;
  private GeneralWaiter waiter;
  private GeneralWaiter quickWaiter;

  @FindBy(css = "#items li")
  private List<WebElement> items;

  @Before
  public void startDriver() {
    // Passing true turns on JavaScript in HtmlUnit; without it the page would never change, and
    // every wait that needs a change would time out.
    driver = new HtmlUnitDriver(true);
    waiter = new WaitBuilder(driver).waitUpTo(10);
    quickWaiter = new WaitBuilder(driver).waitUpTo(1);
    // Fills the @FindBy items field with a list proxy that runs its lookup again each time it is
    // used, so the list it returns can grow as the page adds items.
    PageFactory.initElements(driver, this);
  }

  @After
  public void quitDriver() {
    driver.quit();
  }

  private void open() {
    // getResource returns null when page.html is not on the test classpath, so toString would then
    // throw a NullPointerException.
    driver.get(getClass().getResource("/page.html").toString());
  }

  /**
   * Opens the page afresh, finds an element and waits on it
   */
  private WebElement waitOnFreshPage(By locator, Consumer<ElementWaiter> wait) {
    // Reopening gives each wait a page that has not changed yet, so every condition has to be
    // waited for rather than already holding.
    open();
    WebElement element = driver.findElement(locator);
    wait.accept(waiter.forElement(element));
    return element;
  }

  @Test
  public void waitsForThePageTitle() {
    open();
    waiter.forPageTitleToBe(TITLE);
    assertEquals(TITLE, driver.getTitle());
    open();
    waiter.forPageTitleToContain("Test");
    assertEquals(TITLE, driver.getTitle());
    open();
    waiter.forPageTitleToEqualIgnoringCase("WAITMON test page");
    assertEquals(TITLE, driver.getTitle());
  }

  @Test
  public void waitsOnAnElementAlreadyFound() {
    assertTrue(waitOnFreshPage(MESSAGE, ElementWaiter::toBeVisible).isDisplayed());
    assertEquals("Ready", waitOnFreshPage(MESSAGE, elementWaiter -> elementWaiter.toContainText("Rea")).getText());
    assertEquals("ready now", waitOnFreshPage(MESSAGE,
        elementWaiter -> elementWaiter.toHaveAnAttributeWithValue("data-state", "ready now")).getAttribute("data-state"));
    assertEquals("ready now", waitOnFreshPage(MESSAGE,
        elementWaiter -> elementWaiter.toHaveAnAttributeContainingValue("data-state", "ready")).getAttribute("data-state"));
    assertTrue(waitOnFreshPage(By.id("go"), ElementWaiter::toBeClickable).isEnabled());
    // The element with id old is found before it is removed; toBeStale returns once that reference
    // is detached, and the next line checks that no element with that id remains.
    waitOnFreshPage(By.id("old"), ElementWaiter::toBeStale);
    assertTrue(driver.findElements(By.id("old")).isEmpty());
  }

  @Test
  public void waitsForAPageFactoryListToGrow() {
    open();
    waiter.forElementList(items).toHaveAtLeast(3);
    assertEquals(3, items.size());
  }

  @Test
  public void waitsForAnElementFoundByLocatorAndReturnsIt() {
    open();
    assertEquals("Ready", waiter.forElementFoundBy(MESSAGE).toBeVisible().andReturn().getText());
    open();
    assertEquals("item 1", waiter.forElementFoundBy(ITEMS).toExist().andReturn().getText());
  }

  @Test
  public void waitsForAListFoundByLocatorAndReturnsIt() {
    open();
    List<WebElement> found = waiter.forElementListFoundBy(ITEMS).toHaveAtLeast(3).andReturn();
    assertEquals(3, found.size());
    assertEquals("item 3", found.get(2).getText());
  }

  @Test
  public void waitsForAnyExpectedCondition() {
    open();
    waiter.forExpectedCondition(ExpectedConditions.textToBe(MESSAGE, "Ready"));
    assertEquals("Ready", driver.findElement(MESSAGE).getText());
  }

  @Test
  public void timeoutsNameTheCondition() {
    open();
    // Waiting for the title first means the page is loaded, so the short title wait below times
    // out only because the title differs.
    waiter.forPageTitleToBe(TITLE);
    TimeoutException list = assertThrows(TimeoutException.class,
        () -> quickWaiter.forElementListFoundBy(ITEMS).toHaveAtLeast(4));
    assertTrue(list.getMessage(), list.getMessage().contains("at least 4 elements found: 'By.cssSelector: #items li'"));
    TimeoutException title = assertThrows(TimeoutException.class,
        () -> quickWaiter.forPageTitleToEqualIgnoringCase("Other"));
    assertTrue(title.getMessage(),
        title.getMessage().contains("title to match ignoring case \"Other\". Current title: \"" + TITLE + "\""));
  }

  @Test
  public void aPlainListFromFindElementsDoesNotGrow() {
    open();
    // findElements returns a fixed list, so even after the wait below finds 3 items, this list
    // never reaches 3 and the short waiter times out.
    List<WebElement> plain = driver.findElements(ITEMS);
    waiter.forElementListFoundBy(ITEMS).toHaveAtLeast(3);
    assertThrows(TimeoutException.class, () -> quickWaiter.forElementList(plain).toHaveAtLeast(3));
  }

  @Test
  public void aHiddenElementExistsButIsNotVisible() {
    open();
    SingleLocatorWaiter hidden = quickWaiter.forElementFoundBy(By.id("hidden"));
    // andReturn gives null until a wait succeeds, and a failed toBeVisible leaves it null; toExist
    // then succeeds because the element is in the page even though it is hidden.
    assertNull(hidden.andReturn());
    assertThrows(TimeoutException.class, hidden::toBeVisible);
    assertNull(hidden.andReturn());
    assertEquals("hidden", hidden.toExist().andReturn().getAttribute("id"));
  }
}
