/*
 * Builds a fixed catalogue of AppAuth `VersionedBrowserMatcher` constants, each keyed by an
 * Android package name and a set of signature strings. Six constants are taken directly from the
 * library's own predefined matchers. The rest are built in the outer static block from nested
 * holder classes, each of which exposes a package name and a one-element signature set through a
 * singleton `INSTANCE`. Every constant built here uses `VersionRange.ANY_VERSION`. Each holder
 * feeds either a custom-tab (`true`) and plain-browser (`false`) pair of matchers, or only the
 * plain-browser one.
 */
package com.jallenex.cxauthsdk.browsermatcher;

import java.util.Set;

import kotlin.collections.SetsKt;
import net.openid.appauth.browser.VersionedBrowserMatcher;
import net.openid.appauth.browser.VersionRange;

/**
 * 瀏覽器匹配工具
 *
 * 以套件名稱與簽章為各瀏覽器定義 VersionedBrowserMatcher（Custom Tab 與一般瀏覽器兩種模式）。
 */
public final class BrowserMatcher {

  /**
   * The first six constants are not built in this file; the static block copies the library's
   * predefined matcher objects into them unchanged, so they carry whatever package, signatures and
   * version range the library gives them.
   */
  public static final VersionedBrowserMatcher CHROME_CUSTOM_TAB;
  public static final VersionedBrowserMatcher CHROME_BROWSER;
  public static final VersionedBrowserMatcher FIREFOX_CUSTOM_TAB;
  public static final VersionedBrowserMatcher FIREFOX_BROWSER;
  public static final VersionedBrowserMatcher SAMSUNG_CUSTOM_TAB;
  public static final VersionedBrowserMatcher SAMSUNG_BROWSER;

  /**
   * From here on, each constant is constructed in the static block from a holder class. A
   * `*_CUSTOM_TAB` / `*_BROWSER` pair shares the same package name and signature set and differs
   * only in the custom-tab flag passed to the constructor.
   */
  public static final VersionedBrowserMatcher FIREFOX_FOCUS_CUSTOM_TAB;
  public static final VersionedBrowserMatcher FIREFOX_FOCUS_BROWSER;
  public static final VersionedBrowserMatcher FIREFOX_CHINA_CUSTOM_TAB;
  public static final VersionedBrowserMatcher FIREFOX_CHINA_BROWSER;
  /**
   * Only a plain-browser matcher exists for this holder; no custom-tab variant is built from it.
   */
  public static final VersionedBrowserMatcher FIREFOX_ROCKET_BROWSER;

  /**
   * All four of these are plain-browser matchers only, each built from its own holder with a
   * distinct package name.
   */
  public static final VersionedBrowserMatcher OPERA_BROWSER;
  public static final VersionedBrowserMatcher OPERA_MINI_BROWSER;
  public static final VersionedBrowserMatcher OPERA_TOUCH_BROWSER;
  public static final VersionedBrowserMatcher OPERA_AN_ZHI_BROWSER;

  public static final VersionedBrowserMatcher MAXTHON_BROWSER;
  public static final VersionedBrowserMatcher UC_BROWSER;
  public static final VersionedBrowserMatcher UC_BROWSER_MINI;
  public static final VersionedBrowserMatcher QQ_BROWSER;

  /**
   * `EDGE_CUSTOM_TAB` and `EDGE_BROWSER` are built from one holder, so both matchers hold the same
   * set object returned by `getSIGNATURE_SET()`.
   */
  public static final VersionedBrowserMatcher ANDROID_BROWSER;
  public static final VersionedBrowserMatcher EDGE_CUSTOM_TAB;
  public static final VersionedBrowserMatcher EDGE_BROWSER;

  /**
   * `CHROME_BETA_*` and `CHROME_BETA_OPPO_*` use the same package name with different signature
   * strings, and so do `CHROME_DEV_*` and `CHROME_DEV_MY_APP_*`. Because the library checks the
   * signature set as well as the package name, the two pairs for one package are told apart only
   * by signature.
   */
  public static final VersionedBrowserMatcher CHROME_BETA_CUSTOM_TAB;
  public static final VersionedBrowserMatcher CHROME_BETA_BROWSER;
  public static final VersionedBrowserMatcher CHROME_BETA_OPPO_CUSTOM_TAB;
  public static final VersionedBrowserMatcher CHROME_BETA_OPPO_BROWSER;
  public static final VersionedBrowserMatcher CHROME_DEV_CUSTOM_TAB;
  public static final VersionedBrowserMatcher CHROME_DEV_BROWSER;
  public static final VersionedBrowserMatcher CHROME_DEV_MY_APP_CUSTOM_TAB;
  public static final VersionedBrowserMatcher CHROME_DEV_MY_APP_BROWSER;

  /**
   * `FIREFOX_LITE_BROWSER` and `FIREFOX_ROCKET_BROWSER` share a package name but not a signature.
   * `FIREFOX_MY_APP_*` reuses the signature string of `FIREFOX_CHINA_*` under a different package,
   * and `FIREFOX_LITE_HUAWEI_BROWSER` reuses that of `FIREFOX_ROCKET_BROWSER`.
   */
  public static final VersionedBrowserMatcher FIREFOX_BETA_CUSTOM_TAB;
  public static final VersionedBrowserMatcher FIREFOX_BETA_BROWSER;
  public static final VersionedBrowserMatcher FIREFOX_LITE_BROWSER;
  public static final VersionedBrowserMatcher FIREFOX_MY_APP_CUSTOM_TAB;
  public static final VersionedBrowserMatcher FIREFOX_MY_APP_BROWSER;
  public static final VersionedBrowserMatcher FIREFOX_LITE_HUAWEI_BROWSER;

  public static final VersionedBrowserMatcher SAMSUNG_INTERNET_BETA_CUSTOM_TAB;
  public static final VersionedBrowserMatcher SAMSUNG_INTERNET_BETA_BROWSER;

  static {
    new BrowserMatcher();
    // These six assignments only copy references to the library's constants. No new matcher is
    // constructed for them, and they are not tied to any holder class in this file.
    CHROME_CUSTOM_TAB = VersionedBrowserMatcher.CHROME_CUSTOM_TAB;
    CHROME_BROWSER = VersionedBrowserMatcher.CHROME_BROWSER;
    FIREFOX_CUSTOM_TAB = VersionedBrowserMatcher.FIREFOX_CUSTOM_TAB;
    FIREFOX_BROWSER = VersionedBrowserMatcher.FIREFOX_BROWSER;
    SAMSUNG_CUSTOM_TAB = VersionedBrowserMatcher.SAMSUNG_CUSTOM_TAB;
    SAMSUNG_BROWSER = VersionedBrowserMatcher.SAMSUNG_BROWSER;

    // The first read of a holder's `INSTANCE` triggers that nested class's initialization, which
    // runs its field initializers and static block before returning. Package name and signature
    // set are therefore already set when the getters are called here. Constructor arguments are,
    // in order: package name, signature set, custom-tab flag, and version range, where
    // `ANY_VERSION` places no bound on the installed version.
    FIREFOX_FOCUS_CUSTOM_TAB = new VersionedBrowserMatcher(FirefoxFocus.INSTANCE.getPACKAGE_NAME(), FirefoxFocus.INSTANCE.getSIGNATURE_SET(), true, VersionRange.ANY_VERSION);
    FIREFOX_FOCUS_BROWSER = new VersionedBrowserMatcher(FirefoxFocus.INSTANCE.getPACKAGE_NAME(), FirefoxFocus.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    FIREFOX_CHINA_CUSTOM_TAB = new VersionedBrowserMatcher(FirefoxChina.INSTANCE.getPACKAGE_NAME(), FirefoxChina.INSTANCE.getSIGNATURE_SET(), true, VersionRange.ANY_VERSION);
    FIREFOX_CHINA_BROWSER = new VersionedBrowserMatcher(FirefoxChina.INSTANCE.getPACKAGE_NAME(), FirefoxChina.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    // Built with the flag `false` only, so a descriptor for this package launched as a custom tab
    // will not match any constant defined here.
    FIREFOX_ROCKET_BROWSER = new VersionedBrowserMatcher(FirefoxRocket.INSTANCE.getPACKAGE_NAME(), FirefoxRocket.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    OPERA_BROWSER = new VersionedBrowserMatcher(Opera.INSTANCE.getPACKAGE_NAME(), Opera.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    OPERA_MINI_BROWSER = new VersionedBrowserMatcher(OperaMini.INSTANCE.getPACKAGE_NAME(), OperaMini.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    OPERA_TOUCH_BROWSER = new VersionedBrowserMatcher(OperaTouch.INSTANCE.getPACKAGE_NAME(), OperaTouch.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    OPERA_AN_ZHI_BROWSER = new VersionedBrowserMatcher(OperaAnZhi.INSTANCE.getPACKAGE_NAME(), OperaAnZhi.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    MAXTHON_BROWSER = new VersionedBrowserMatcher(Maxthon.INSTANCE.getPACKAGE_NAME(), Maxthon.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    UC_BROWSER = new VersionedBrowserMatcher(UCBrowser.INSTANCE.getPACKAGE_NAME(), UCBrowser.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    UC_BROWSER_MINI = new VersionedBrowserMatcher(UCBrowserMini.INSTANCE.getPACKAGE_NAME(), UCBrowserMini.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    QQ_BROWSER = new VersionedBrowserMatcher(QQBrowser.INSTANCE.getPACKAGE_NAME(), QQBrowser.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    ANDROID_BROWSER = new VersionedBrowserMatcher(AndroidBrowser.INSTANCE.getPACKAGE_NAME(), AndroidBrowser.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    // Both calls read the same holder's getters, so both matchers hold the same package string and
    // set object; only the third argument differs.
    EDGE_CUSTOM_TAB = new VersionedBrowserMatcher(Edge.INSTANCE.getPACKAGE_NAME(), Edge.INSTANCE.getSIGNATURE_SET(), true, VersionRange.ANY_VERSION);
    EDGE_BROWSER = new VersionedBrowserMatcher(Edge.INSTANCE.getPACKAGE_NAME(), Edge.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    CHROME_BETA_CUSTOM_TAB = new VersionedBrowserMatcher(ChromeBeta.INSTANCE.getPACKAGE_NAME(), ChromeBeta.INSTANCE.getSIGNATURE_SET(), true, VersionRange.ANY_VERSION);
    CHROME_BETA_BROWSER = new VersionedBrowserMatcher(ChromeBeta.INSTANCE.getPACKAGE_NAME(), ChromeBeta.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    // The package name passed here equals the one used for `CHROME_BETA_*` two lines up; the
    // signature set is what separates them.
    CHROME_BETA_OPPO_CUSTOM_TAB = new VersionedBrowserMatcher(ChromeBetaOppo.INSTANCE.getPACKAGE_NAME(), ChromeBetaOppo.INSTANCE.getSIGNATURE_SET(), true, VersionRange.ANY_VERSION);
    CHROME_BETA_OPPO_BROWSER = new VersionedBrowserMatcher(ChromeBetaOppo.INSTANCE.getPACKAGE_NAME(), ChromeBetaOppo.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    CHROME_DEV_CUSTOM_TAB = new VersionedBrowserMatcher(ChromeDev.INSTANCE.getPACKAGE_NAME(), ChromeDev.INSTANCE.getSIGNATURE_SET(), true, VersionRange.ANY_VERSION);
    CHROME_DEV_BROWSER = new VersionedBrowserMatcher(ChromeDev.INSTANCE.getPACKAGE_NAME(), ChromeDev.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    // Same package name as `CHROME_DEV_*` above, with the signature string also used by
    // `CHROME_BETA_OPPO_*`.
    CHROME_DEV_MY_APP_CUSTOM_TAB = new VersionedBrowserMatcher(ChromeDevMyApp.INSTANCE.getPACKAGE_NAME(), ChromeDevMyApp.INSTANCE.getSIGNATURE_SET(), true, VersionRange.ANY_VERSION);
    CHROME_DEV_MY_APP_BROWSER = new VersionedBrowserMatcher(ChromeDevMyApp.INSTANCE.getPACKAGE_NAME(), ChromeDevMyApp.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    FIREFOX_BETA_CUSTOM_TAB = new VersionedBrowserMatcher(FirefoxBeta.INSTANCE.getPACKAGE_NAME(), FirefoxBeta.INSTANCE.getSIGNATURE_SET(), true, VersionRange.ANY_VERSION);
    FIREFOX_BETA_BROWSER = new VersionedBrowserMatcher(FirefoxBeta.INSTANCE.getPACKAGE_NAME(), FirefoxBeta.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    FIREFOX_LITE_BROWSER = new VersionedBrowserMatcher(FirefoxLite.INSTANCE.getPACKAGE_NAME(), FirefoxLite.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    FIREFOX_MY_APP_CUSTOM_TAB = new VersionedBrowserMatcher(FirefoxMyApp.INSTANCE.getPACKAGE_NAME(), FirefoxMyApp.INSTANCE.getSIGNATURE_SET(), true, VersionRange.ANY_VERSION);
    FIREFOX_MY_APP_BROWSER = new VersionedBrowserMatcher(FirefoxMyApp.INSTANCE.getPACKAGE_NAME(), FirefoxMyApp.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    // Same signature string as `FIREFOX_ROCKET_BROWSER` but a different package name, so the two
    // constants never match the same descriptor.
    FIREFOX_LITE_HUAWEI_BROWSER = new VersionedBrowserMatcher(FirefoxLiteHuawei.INSTANCE.getPACKAGE_NAME(), FirefoxLiteHuawei.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
    // Last pair built; every custom-tab constant in this block has a plain-browser twin built from
    // the same holder.
    SAMSUNG_INTERNET_BETA_CUSTOM_TAB = new VersionedBrowserMatcher(SamsungInternetBeta.INSTANCE.getPACKAGE_NAME(), SamsungInternetBeta.INSTANCE.getSIGNATURE_SET(), true, VersionRange.ANY_VERSION);
    SAMSUNG_INTERNET_BETA_BROWSER = new VersionedBrowserMatcher(SamsungInternetBeta.INSTANCE.getPACKAGE_NAME(), SamsungInternetBeta.INSTANCE.getSIGNATURE_SET(), false, VersionRange.ANY_VERSION);
  }

  /**
   * Private and empty; every field is static, so no instance of the outer class carries any data.
   */
  private BrowserMatcher() {
  }

  /**
   * Every nested holder below repeats this shape. It has a private constructor and a singleton
   * `INSTANCE` created at the top of its static block. Instance getters return static fields, and
   * those fields are filled in that same block. This holder feeds only `OPERA_BROWSER`, in
   * plain-browser mode.
   */
  public static final class Opera {
    /**
     * Null until the static block runs, then set once. No setter exists, so the value is fixed for
     * the life of the class.
     */
    private static String PACKAGE_NAME;
    /**
     * The static block assigns this field again, so the value that lasts is the one written there.
     * Changing this initializer alone has no effect; the two literals must be kept equal or edited
     * together.
     */
    private static String SIGNATURE = "FIJ3IIeqB7V0qHpRNEpYNkhEGA_eJaf7ntca-Oa_6Feev3UkgnpguTNV31JdAmpEFPGNPo0RHqdlU0k-3jWJWw==";

    /**
     * Assigned once in the static block from `SIGNATURE`. Kotlin's one-argument `setOf` yields a
     * one-element immutable set whose `add` and `remove` throw `UnsupportedOperationException`.
     */
    private static final Set<String> SIGNATURE_SET;

    /**
     * Created before the other static fields are assigned. The private constructor is empty and
     * reads no static state, so creating it early has no visible effect on those fields.
     */
    public static final Opera INSTANCE;

    /**
     * An instance method that only returns a static field; callers reach it through `INSTANCE`, as
     * the outer static block does.
     */
    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    /**
     * Returns the single raw string. The matchers are built from the set form instead, so this
     * string affects matching only through `SIGNATURE_SET`.
     */
    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    /**
     * Returns the same set object on every call; every matcher built from this holder shares that
     * one instance.
     */
    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private Opera() {
    }
    static {
      // The holder's only instance is created here. The constructor is private, so no other code
      // can create a second one.
      Opera instance = new Opera();
      INSTANCE = instance;
      PACKAGE_NAME = "com.opera.browser";
      SIGNATURE = "FIJ3IIeqB7V0qHpRNEpYNkhEGA_eJaf7ntca-Oa_6Feev3UkgnpguTNV31JdAmpEFPGNPo0RHqdlU0k-3jWJWw==";
      // Must run after the `SIGNATURE` assignment above it, so the set holds the value the static
      // block just wrote.
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `UC_BROWSER`, in plain-browser mode.
   */
  public static final class UCBrowser {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "qKZyscMGGsrgs9NlOC9kvsNrYysxJc0i1qIiYZ76uORW67l3sJmKzidQD_fR3VUDhPqMc9pbgDsZEw6lLNdJiA==";

    private static final Set<String> SIGNATURE_SET;

    public static final UCBrowser INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private UCBrowser() {
    }

    static {
      UCBrowser instance = new UCBrowser();
      INSTANCE = instance;
      PACKAGE_NAME = "com.UCMobile.intl";
      SIGNATURE = "qKZyscMGGsrgs9NlOC9kvsNrYysxJc0i1qIiYZ76uORW67l3sJmKzidQD_fR3VUDhPqMc9pbgDsZEw6lLNdJiA==";
      // As in every holder, the set is built from the value just written to `SIGNATURE`.
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `UC_BROWSER_MINI`. Its package name differs from the `UCBrowser` holder's, so the
   * two constants match different installed packages.
   */
  public static final class UCBrowserMini {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "eB8pw5BnnvJq3E_31fmJufAEW3XV6fykkpz_4clFtm2pk1HHObasHpJyf07LfzrwEFy-u-Nv0ZYK-LSi_-kUPg==";

    private static final Set<String> SIGNATURE_SET;

    public static final UCBrowserMini INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private UCBrowserMini() {
    }

    static {
      UCBrowserMini instance = new UCBrowserMini();
      INSTANCE = instance;
      PACKAGE_NAME = "com.uc.browser.en";
      SIGNATURE = "eB8pw5BnnvJq3E_31fmJufAEW3XV6fykkpz_4clFtm2pk1HHObasHpJyf07LfzrwEFy-u-Nv0ZYK-LSi_-kUPg==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `OPERA_MINI_BROWSER`, in plain-browser mode.
   */
  public static final class OperaMini {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "TOTyHs086iGIEdxrX_24aAewTZxV7Wbi6niS2ZrpPhLkjuZPAh1c3NQ_U4Lx1KdgyhQE4BiS36MIfP6LbmmUYQ==";

    private static final Set<String> SIGNATURE_SET;

    public static final OperaMini INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private OperaMini() {
    }

    static {
      OperaMini instance = new OperaMini();
      INSTANCE = instance;
      PACKAGE_NAME = "com.opera.mini.native";
      SIGNATURE = "TOTyHs086iGIEdxrX_24aAewTZxV7Wbi6niS2ZrpPhLkjuZPAh1c3NQ_U4Lx1KdgyhQE4BiS36MIfP6LbmmUYQ==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `OPERA_TOUCH_BROWSER`, in plain-browser mode.
   */
  public static final class OperaTouch {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "_Vl1O-qgaNLRxuV7R2S7VgUkSmyy1inIAdHIP5JVLd03bhhfUr5FOZxzNnoEIPsN3mp0oHJvWUF9XJT3QPQhvQ==";

    private static final Set<String> SIGNATURE_SET;

    public static final OperaTouch INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private OperaTouch() {
    }

    static {
      OperaTouch instance = new OperaTouch();
      INSTANCE = instance;
      PACKAGE_NAME = "com.opera.touch";
      SIGNATURE = "_Vl1O-qgaNLRxuV7R2S7VgUkSmyy1inIAdHIP5JVLd03bhhfUr5FOZxzNnoEIPsN3mp0oHJvWUF9XJT3QPQhvQ==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `OPERA_AN_ZHI_BROWSER`. Its package name is distinct from the three other holders
   * for `OPERA_*` constants.
   */
  public static final class OperaAnZhi {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "sbiLHL4yNBWKVnjmfa0799TFK0NuGJ6kVLE12cvn6aWuNSsjBdLeTgHcFaq2FR5bIODbJY2qNvSm-XkabRLcZQ==";

    private static final Set<String> SIGNATURE_SET;

    public static final OperaAnZhi INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private OperaAnZhi() {
    }

    static {
      OperaAnZhi instance = new OperaAnZhi();
      INSTANCE = instance;
      PACKAGE_NAME = "com.opera.android.browser";
      SIGNATURE = "sbiLHL4yNBWKVnjmfa0799TFK0NuGJ6kVLE12cvn6aWuNSsjBdLeTgHcFaq2FR5bIODbJY2qNvSm-XkabRLcZQ==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `MAXTHON_BROWSER`, in plain-browser mode.
   */
  public static final class Maxthon {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "uxQo0clCExILXGv0DR6XE4ZBgn6iDEAAkrR0wWLReXMuW7hjLrL2htNxYyJFxltI_NyEdKWPzVj-wwkFoWEZ2A==";

    private static final Set<String> SIGNATURE_SET;

    public static final Maxthon INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private Maxthon() {
    }

    static {
      Maxthon instance = new Maxthon();
      INSTANCE = instance;
      PACKAGE_NAME = "com.mx.browser";
      SIGNATURE = "uxQo0clCExILXGv0DR6XE4ZBgn6iDEAAkrR0wWLReXMuW7hjLrL2htNxYyJFxltI_NyEdKWPzVj-wwkFoWEZ2A==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `QQ_BROWSER`, in plain-browser mode.
   */
  public static final class QQBrowser {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "2W_crfGshf9Jjpm_aS9gtUosisb-9FG25v0ubVUhH0ocQvdMBekdAqSMR-kOKlsIwUvpSR7qMmA03SZeFsxY0A==";

    private static final Set<String> SIGNATURE_SET;

    public static final QQBrowser INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private QQBrowser() {
    }

    static {
      QQBrowser instance = new QQBrowser();
      INSTANCE = instance;
      PACKAGE_NAME = "com.tencent.mtt";
      SIGNATURE = "2W_crfGshf9Jjpm_aS9gtUosisb-9FG25v0ubVUhH0ocQvdMBekdAqSMR-kOKlsIwUvpSR7qMmA03SZeFsxY0A==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `ANDROID_BROWSER`, in plain-browser mode.
   */
  public static final class AndroidBrowser {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "UhbMtiAExFNPNceArXxYL07lKDceJ9QVHwVTMl3pzL5rNOxCM_X2QHA1gQU6v-owOXcnLReVhwTYm3cRKSpFaQ==";

    private static final Set<String> SIGNATURE_SET;

    public static final AndroidBrowser INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private AndroidBrowser() {
    }

    static {
      AndroidBrowser instance = new AndroidBrowser();
      INSTANCE = instance;
      PACKAGE_NAME = "com.android.browser";
      SIGNATURE = "UhbMtiAExFNPNceArXxYL07lKDceJ9QVHwVTMl3pzL5rNOxCM_X2QHA1gQU6v-owOXcnLReVhwTYm3cRKSpFaQ==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds both `EDGE_CUSTOM_TAB` and `EDGE_BROWSER`, so a change here alters both matchers at
   * once.
   */
  public static final class Edge {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "Ivy-Rk6ztai_IudfbyUrSHugzRqAtHWslFvHT0PTvLMsEKLUIgv7ZZbVxygWy_M5mOPpfjZrd3vOx3t-cA6fVQ==";

    private static final Set<String> SIGNATURE_SET;

    public static final Edge INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private Edge() {
    }

    static {
      Edge instance = new Edge();
      INSTANCE = instance;
      PACKAGE_NAME = "com.microsoft.emmx";
      SIGNATURE = "Ivy-Rk6ztai_IudfbyUrSHugzRqAtHWslFvHT0PTvLMsEKLUIgv7ZZbVxygWy_M5mOPpfjZrd3vOx3t-cA6fVQ==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds `CHROME_BETA_CUSTOM_TAB` and `CHROME_BETA_BROWSER`. Its package name is identical to
   * `ChromeBetaOppo`'s, so only the signature differs between the two holders.
   */
  public static final class ChromeBeta {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "ZZTQrvpldI8bmSdc8TKK3KISErF8zy-nMp269KAuPxyvVz7BqgczKtS90pKGEPV8eVOIRqFDaRe4aDie4lCTpw==";

    private static final Set<String> SIGNATURE_SET;

    public static final ChromeBeta INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private ChromeBeta() {
    }

    static {
      ChromeBeta instance = new ChromeBeta();
      INSTANCE = instance;
      // Same literal as the package name set in `ChromeBetaOppo`; editing one does not update the
      // other.
      PACKAGE_NAME = "com.chrome.beta";
      SIGNATURE = "ZZTQrvpldI8bmSdc8TKK3KISErF8zy-nMp269KAuPxyvVz7BqgczKtS90pKGEPV8eVOIRqFDaRe4aDie4lCTpw==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds the `CHROME_BETA_OPPO_*` pair. Its signature string is identical to `ChromeDevMyApp`'s,
   * while its package name matches `ChromeBeta`'s.
   */
  public static final class ChromeBetaOppo {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "aWpp9heYDXEdo1zOH-a93y87dnFNUXWMXRzvjyjrMDM3FWHGk8CBmlfQc5GozeCMmckmiMliJS_6shKX4t-Ojg==";

    private static final Set<String> SIGNATURE_SET;

    public static final ChromeBetaOppo INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private ChromeBetaOppo() {
    }

    static {
      ChromeBetaOppo instance = new ChromeBetaOppo();
      INSTANCE = instance;
      // Shared with `ChromeBeta`; the matchers for the two holders are separated only by the
      // signature set below.
      PACKAGE_NAME = "com.chrome.beta";
      SIGNATURE = "aWpp9heYDXEdo1zOH-a93y87dnFNUXWMXRzvjyjrMDM3FWHGk8CBmlfQc5GozeCMmckmiMliJS_6shKX4t-Ojg==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds `CHROME_DEV_CUSTOM_TAB` and `CHROME_DEV_BROWSER`. Its package name is also used by
   * `ChromeDevMyApp`.
   */
  public static final class ChromeDev {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "JlOLOTFn6OFBFWuWQJYJ8h_aozEN7_zLFTfioXiXTrU6Yaft4cdEbdpkoJIvmB7Gv2HpHu6QOz-XIaXybtzL7A==";

    private static final Set<String> SIGNATURE_SET;

    public static final ChromeDev INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private ChromeDev() {
    }

    static {
      ChromeDev instance = new ChromeDev();
      INSTANCE = instance;
      PACKAGE_NAME = "com.chrome.dev";
      SIGNATURE = "JlOLOTFn6OFBFWuWQJYJ8h_aozEN7_zLFTfioXiXTrU6Yaft4cdEbdpkoJIvmB7Gv2HpHu6QOz-XIaXybtzL7A==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds the `CHROME_DEV_MY_APP_*` pair. Its package matches `ChromeDev` and its signature
   * matches `ChromeBetaOppo`, so it shares one key with each but both keys with neither.
   */
  public static final class ChromeDevMyApp {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "aWpp9heYDXEdo1zOH-a93y87dnFNUXWMXRzvjyjrMDM3FWHGk8CBmlfQc5GozeCMmckmiMliJS_6shKX4t-Ojg==";

    private static final Set<String> SIGNATURE_SET;

    public static final ChromeDevMyApp INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private ChromeDevMyApp() {
    }

    static {
      ChromeDevMyApp instance = new ChromeDevMyApp();
      INSTANCE = instance;
      // Same package literal as in `ChromeDev`; the two are kept in step by hand.
      PACKAGE_NAME = "com.chrome.dev";
      SIGNATURE = "aWpp9heYDXEdo1zOH-a93y87dnFNUXWMXRzvjyjrMDM3FWHGk8CBmlfQc5GozeCMmckmiMliJS_6shKX4t-Ojg==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds the `FIREFOX_FOCUS_*` pair, the first holder the outer static block touches. Its
   * initialization therefore runs before any other holder's.
   */
  public static final class FirefoxFocus {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "L72dT-stFqomSY7sYySrgBJ3VYKbipMZapmUXfTZNqOzN_dekT5wdBACJkpz0C6P0yx5EmZ5IciI93Q0hq0oYA==";

    private static final Set<String> SIGNATURE_SET;

    public static final FirefoxFocus INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private FirefoxFocus() {
    }

    static {
      FirefoxFocus instance = new FirefoxFocus();
      INSTANCE = instance;
      PACKAGE_NAME = "org.mozilla.focus";
      SIGNATURE = "L72dT-stFqomSY7sYySrgBJ3VYKbipMZapmUXfTZNqOzN_dekT5wdBACJkpz0C6P0yx5EmZ5IciI93Q0hq0oYA==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds the `FIREFOX_CHINA_*` pair. Its signature string reappears in `FirefoxMyApp` under a
   * different package name.
   */
  public static final class FirefoxChina {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "ECrcwU6-sSnKJRS611PxzUizZlK90vKZAvBBd9Lm0AlQjHGcY1pqIRZFnXjZoZI1I4JVEAsWza_oDRwrQMVEZA==";

    private static final Set<String> SIGNATURE_SET;

    public static final FirefoxChina INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private FirefoxChina() {
    }

    static {
      FirefoxChina instance = new FirefoxChina();
      INSTANCE = instance;
      PACKAGE_NAME = "cn.mozilla.firefox";
      SIGNATURE = "ECrcwU6-sSnKJRS611PxzUizZlK90vKZAvBBd9Lm0AlQjHGcY1pqIRZFnXjZoZI1I4JVEAsWza_oDRwrQMVEZA==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `FIREFOX_ROCKET_BROWSER`. Its package name is shared with `FirefoxLite`, and its
   * signature with `FirefoxLiteHuawei`.
   */
  public static final class FirefoxRocket {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "eNqFDxjcRQN64DFh3me8gHhLcv3GrQI9drqSiXlZJJiT7G2Zb123vFrMYUy7QbOZaJwGt_dEaAZjLhDwfVA3Cw==";

    private static final Set<String> SIGNATURE_SET;

    public static final FirefoxRocket INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private FirefoxRocket() {
    }

    static {
      FirefoxRocket instance = new FirefoxRocket();
      INSTANCE = instance;
      // Same package literal as in `FirefoxLite`, whose signature is different, so a given install
      // matches at most one of the two constants.
      PACKAGE_NAME = "org.mozilla.rocket";
      SIGNATURE = "eNqFDxjcRQN64DFh3me8gHhLcv3GrQI9drqSiXlZJJiT7G2Zb123vFrMYUy7QbOZaJwGt_dEaAZjLhDwfVA3Cw==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds the `FIREFOX_BETA_*` pair, with a package name and signature used by no other holder
   * here.
   */
  public static final class FirefoxBeta {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "2gCe6pR_AO_Q2Vu8Iep-4AsiKNnUHQxu0FaDHO_qa178GByKybdT_BuE8_dYk99G5Uvx_gdONXAOO2EaXidpVQ==";

    private static final Set<String> SIGNATURE_SET;

    public static final FirefoxBeta INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private FirefoxBeta() {
    }

    static {
      FirefoxBeta instance = new FirefoxBeta();
      INSTANCE = instance;
      PACKAGE_NAME = "org.mozilla.firefox_beta";
      SIGNATURE = "2gCe6pR_AO_Q2Vu8Iep-4AsiKNnUHQxu0FaDHO_qa178GByKybdT_BuE8_dYk99G5Uvx_gdONXAOO2EaXidpVQ==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `FIREFOX_LITE_BROWSER`, in plain-browser mode.
   */
  public static final class FirefoxLite {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "UxnCNxPiZUBokR5--N0CS9Vy1VEfOv74VfOidoRpC3_ahHYSjCkF2Zn0fSZTUQZ7tIa3fqwc-oILx03zjv5Ggw==";

    private static final Set<String> SIGNATURE_SET;

    public static final FirefoxLite INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private FirefoxLite() {
    }

    static {
      FirefoxLite instance = new FirefoxLite();
      INSTANCE = instance;
      // Identical to `FirefoxRocket`'s package name. The differing signature set is what keeps
      // `FIREFOX_LITE_BROWSER` and `FIREFOX_ROCKET_BROWSER` from matching the same descriptor.
      PACKAGE_NAME = "org.mozilla.rocket";
      SIGNATURE = "UxnCNxPiZUBokR5--N0CS9Vy1VEfOv74VfOidoRpC3_ahHYSjCkF2Zn0fSZTUQZ7tIa3fqwc-oILx03zjv5Ggw==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds the `FIREFOX_MY_APP_*` pair, reusing `FirefoxChina`'s signature string with its own
   * package name.
   */
  public static final class FirefoxMyApp {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "ECrcwU6-sSnKJRS611PxzUizZlK90vKZAvBBd9Lm0AlQjHGcY1pqIRZFnXjZoZI1I4JVEAsWza_oDRwrQMVEZA==";

    private static final Set<String> SIGNATURE_SET;

    public static final FirefoxMyApp INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private FirefoxMyApp() {
    }

    static {
      FirefoxMyApp instance = new FirefoxMyApp();
      INSTANCE = instance;
      PACKAGE_NAME = "org.mozilla.firefox";
      // Same literal as in `FirefoxChina`; each holder builds its own one-element set, so the two
      // matchers hold equal but separate set objects.
      SIGNATURE = "ECrcwU6-sSnKJRS611PxzUizZlK90vKZAvBBd9Lm0AlQjHGcY1pqIRZFnXjZoZI1I4JVEAsWza_oDRwrQMVEZA==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds only `FIREFOX_LITE_HUAWEI_BROWSER`, reusing `FirefoxRocket`'s signature string with its
   * own package name.
   */
  public static final class FirefoxLiteHuawei {
    private static String PACKAGE_NAME ;
    private static String SIGNATURE = "eNqFDxjcRQN64DFh3me8gHhLcv3GrQI9drqSiXlZJJiT7G2Zb123vFrMYUy7QbOZaJwGt_dEaAZjLhDwfVA3Cw==";

    private static final Set<String> SIGNATURE_SET;

    public static final FirefoxLiteHuawei INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private FirefoxLiteHuawei() {
    }

    static {
      FirefoxLiteHuawei instance = new FirefoxLiteHuawei();
      INSTANCE = instance;
      PACKAGE_NAME = "cn.mozilla.rocket";
      SIGNATURE = "eNqFDxjcRQN64DFh3me8gHhLcv3GrQI9drqSiXlZJJiT7G2Zb123vFrMYUy7QbOZaJwGt_dEaAZjLhDwfVA3Cw==";
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }

  /**
   * Feeds the `SAMSUNG_INTERNET_BETA_*` pair, the last matchers built in the outer static block.
   * Its package name differs from that of the library-provided `SAMSUNG_*` constants.
   */
  public static final class SamsungInternetBeta {
    private static String PACKAGE_NAME;
    private static String SIGNATURE = "ABi2fbt8vkzj7SJ8aD5jc4xJFTDFntdkMrYXL3itsvqY1QIw-dZozdop5rgKNxjbrQAd5nntAGpgh9w84O1Xgg==";

    private static final Set<String> SIGNATURE_SET;

    public static final SamsungInternetBeta INSTANCE;

    public final String getPACKAGE_NAME() {
      return PACKAGE_NAME;
    }

    public final String getSIGNATURE() {
      return SIGNATURE;
    }

    public final Set<String> getSIGNATURE_SET() {
      return SIGNATURE_SET;
    }

    private SamsungInternetBeta() {
    }

    static {
      SamsungInternetBeta instance = new SamsungInternetBeta();
      INSTANCE = instance;
      PACKAGE_NAME = "com.sec.android.app.sbrowser.beta";
      SIGNATURE = "ABi2fbt8vkzj7SJ8aD5jc4xJFTDFntdkMrYXL3itsvqY1QIw-dZozdop5rgKNxjbrQAd5nntAGpgh9w84O1Xgg==";
      // Once this runs, every holder the outer static block reads has a non-null package name and
      // set. All the matcher constants are then assigned before the outer class finishes
      // initializing.
      SIGNATURE_SET = SetsKt.setOf(SIGNATURE);
    }
  }
}
