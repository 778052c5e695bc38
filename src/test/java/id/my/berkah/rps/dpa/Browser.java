/*
 * Base class for browser tests. Each test gets a fresh headless Chromium that saves downloads to
 * target/downloads, and a screenshot named after the test is written under target before the
 * browser quits. Helpers locate ZK widgets by window id and widget id through zk.Widget in the
 * page. Every action that can send a ZK request ends with idle(), so the next step sees the
 * server's reply. All waits use a 15 second WebDriverWait.
 */
package id.my.berkah.rps.dpa;

import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Headless Chromium on the pages that Jetty serves. A widget is found by the id of its window and
 * its own id, through ZK's client API.
 */
public abstract class Browser {

	static final String BASE = "http://localhost:8080/rps_dpa/";

	/**
	 * The path is relative to the working directory. MonitoringIT polls this folder for the
	 * exported file.
	 */
	static final java.io.File DOWNLOADS = new java.io.File("target/downloads");

	ChromeDriver driver;
	WebDriverWait wait;

	@BeforeEach
	void startBrowser() {
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-quic", "--no-first-run",
				"--disable-background-networking", "--disable-component-update", "--disable-sync",
				"--disable-dev-shm-usage", "--window-size=1400,1000");
		// Chrome's download.default_directory preference sends downloaded files to DOWNLOADS, so
		// tests can find them on disk.
		options.setExperimentalOption("prefs", java.util.Map.of("download.default_directory", DOWNLOADS.getAbsolutePath()));
		ChromeDriverService service = new ChromeDriverService.Builder()
				.usingDriverExecutable(new java.io.File("/usr/bin/chromedriver")).build();
		driver = new ChromeDriver(service, options);
		wait = new WebDriverWait(driver, Duration.ofSeconds(15));
	}

	@AfterEach
	void stopBrowser(org.junit.jupiter.api.TestInfo info) throws java.io.IOException {
		// The screenshot must be taken before quit(), because the driver is unusable afterwards. A
		// method's default display name, such as rows(), becomes target/rows().png.
		java.nio.file.Files.write(java.nio.file.Paths.get("target", info.getDisplayName() + ".png"), driver.getScreenshotAs(org.openqa.selenium.OutputType.BYTES));
		driver.quit();
	}

	void open(String page) {
		driver.get(BASE + page);
		idle();
	}

	/** Waits until ZK has no request in flight. */
	void idle() {
		try {
			// The fixed pause gives a request started by the previous action time to register.
			// Without it, the check below could pass before zAu marks the request as in flight.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		// True only once zk and zAu are loaded and neither a request nor a loading phase is in
		// progress.
		wait.until(d -> (Boolean) ((JavascriptExecutor) d).executeScript(
				"return !!window.zk && !!window.zAu && !zk.processing && !zAu.processing() && !zk.loading"));
	}

	/** The DOM node of widget id inside the window win (the fellow of win's id space). */
	WebElement widget(String win, String id) {
		return widget(win, id, null);
	}

	/** part "real" is the input of a datebox or combobox. */
	WebElement widget(String win, String id, String part) {
		// jq('$' + win) finds the window widget. If the window itself carries the wanted id it is
		// used, otherwise $f looks up its fellow. $n(part) selects a sub-node, falling back to the
		// main node, and wait.until retries while the result is still null.
		return wait.until(d -> (WebElement) ((JavascriptExecutor) d).executeScript(
				"var w = zk.Widget.$(jq('$' + arguments[0])); var f = w && (w.id == arguments[1] ? w : w.$f(arguments[1]));"
						+ " return f ? f.$n(arguments[2]) || f.$n() : null;", win, id, part));
	}

	void click(String win, String id) {
		widget(win, id).click();
		idle();
	}

	void type(String win, String id, String text) {
		WebElement box = widget(win, id, "real");
		// The field is cleared, then the text and a TAB are sent, so the input loses focus and ZK
		// fires its change event.
		box.clear();
		box.sendKeys(text, Keys.TAB);
		idle();
	}

	String value(String win, String id) {
		// Returns '' for a null value. The '' + prefix turns non-string values into text.
		return (String) ((JavascriptExecutor) driver).executeScript(
				"var f = zk.Widget.$(jq('$' + arguments[0])).$f(arguments[1]); return '' + (f.getValue() == null ? '' : f.getValue());",
				win, id);
	}

	boolean disabled(String win, String id) {
		return (Boolean) ((JavascriptExecutor) driver).executeScript(
				"return !!zk.Widget.$(jq('$' + arguments[0])).$f(arguments[1]).isDisabled();", win, id);
	}

	/** Opens a combobox and picks the item with this label. */
	void choose(String win, String id, String label) {
		WebElement box = widget(win, id);
		// The dropdown opens from its button. The wait then takes the first displayed comboitem
		// whose text, with no-break spaces turned into spaces, equals the label. The label goes
		// into an XPath literal, so it must not contain a single quote.
		box.findElement(By.cssSelector(".z-combobox-button")).click();
		wait.until(d -> d.findElements(By.xpath("//li[contains(@class,'z-comboitem')][normalize-space(translate(., '\u00a0', ' '))='" + label + "']"))
				.stream().filter(WebElement::isDisplayed).findFirst().orElse(null)).click();
		idle();
	}

	/** The rows of a listbox, each as its cell texts joined by '|'. */
	@SuppressWarnings("unchecked")
	List<String> rows(String win, String id) {
		// Waiting first makes the rows reflect the last reply. A row with cells a, b and c is
		// returned as a|b|c.
		idle();
		return (List<String>) ((JavascriptExecutor) driver).executeScript(
				"var n = zk.Widget.$(jq('$' + arguments[0])).$f(arguments[1]).$n();"
						+ " return Array.from(n.querySelectorAll('tr.z-listitem')).map(function (r) {"
						+ " return Array.from(r.querySelectorAll('td')).map(function (c) { return c.textContent.trim(); }).join('|'); });",
				win, id);
	}

	void doubleClickRow(String win, String id, String text) {
		// Matches the first row that has a cell whose whitespace-normalized text equals `text`
		// exactly.
		WebElement row = widget(win, id).findElement(
				By.xpath(".//tr[contains(@class,'z-listitem')][.//td[normalize-space(.)='" + text + "']]"));
		new Actions(driver).doubleClick(row).perform();
		idle();
	}

	void clickRow(String win, String id, String text) {
		widget(win, id).findElement(
				By.xpath(".//tr[contains(@class,'z-listitem')][.//td[normalize-space(.)='" + text + "']]")).click();
		idle();
	}

	/** The text of the open message box; answers it with the button of this label. */
	String answer(String button) {
		// Takes the last displayed message box, in document order, that has a button with this
		// label. Its text is returned with all whitespace collapsed to single spaces.
		WebElement box = wait.until(d -> d.findElements(By.xpath("//div[contains(@class,'z-messagebox-window')]"
				+ "[.//button[normalize-space(.)='" + button + "']]")).stream().filter(WebElement::isDisplayed)
				.reduce((first, second) -> second).orElse(null));
		String text = box.findElement(By.cssSelector(".z-messagebox")).getText().replaceAll("\\s+", " ").trim();
		box.findElement(By.xpath(".//button[normalize-space(.)='" + button + "']")).click();
		idle();
		return text;
	}

	boolean opened(String win) {
		// True when a widget with this id exists on the page.
		return (Boolean) ((JavascriptExecutor) driver).executeScript("return !!zk.Widget.$(jq('$' + arguments[0]));", win);
	}
}
