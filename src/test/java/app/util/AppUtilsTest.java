/*
 * Robolectric tests of AppUtils static helpers: file and folder handling in a temporary folder,
 * argument and state checks with their exact messages, URI and size tests, mapping user info to a
 * request profile and status codes, permission requests from a fragment, task wrappers on an
 * executor, keyset loading from ads settings and the registry, and the ad debug-logging switch.
 * Several tests change shared static state such as AdsConfig settings, the registry,
 * AppUtils.primitiveSet and AdFlags.DEFAULT.
 */
package app.util;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.internal.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import request.UserProfile;
import targeting.Gender;
import targeting.Status;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
  /**
   * JUnit's TemporaryFolder rule makes a fresh folder for each test and deletes it afterwards.
   */
  @Rule public TemporaryFolder temp = new TemporaryFolder();

  /**
   * Asserts that the call throws the given type and returns its message, which may be null.
   */
  private static String message(Class<? extends Throwable> type, ThrowingRunnable call) {
    return assertThrows(type, call).getMessage();
  }

  @Test
  public void fileHelpers() throws Exception {
    File root = temp.newFolder();
    File file = AppUtils.resolveFileInDirectory("sub", "a.bin", root);
    assertEquals(new File(root, "sub/a.bin"), file);
    assertTrue(AppUtils.writeBytesToFile(file, new byte[] {1, 2}));
    assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(file.toPath()));
    // Writing under a missing folder is expected to return false rather than throw.
    assertFalse(AppUtils.writeBytesToFile(new File(root, "none/x"), new byte[1]));
    // An empty file name gives null.
    assertNull(AppUtils.resolveFileInDirectory("sub", "", root));
    File plain = new File(root, "plain");
    plain.createNewFile();
    assertTrue(AppUtils.prepareDirectory(plain, false).isFile());
    // With the flag false, prepareDirectory leaves a plain file alone; with it true, the file is
    // replaced by a folder.
    assertTrue(AppUtils.prepareDirectory(plain, true).isDirectory());
    assertTrue(AppUtils.deleteRecursively(root));
    // A second delete of a folder that is already gone still returns true.
    assertTrue(AppUtils.deleteRecursively(root));
  }

  @Test
  public void checks() {
    Class<IllegalArgumentException> argument = IllegalArgumentException.class;
    // The plain check throws with no message.
    assertNull(message(argument, () -> AppUtils.requireNonNegative(-1)));
    assertEquals("n cannot be negative but was: -2", message(argument, () -> AppUtils.requireNonNegativeNamed(-2, "n")));
    assertEquals("m", message(argument, () -> AppUtils.requireNonNegativeMessage(-1, "m")));
    assertEquals("7", message(argument, () -> AppUtils.checkArgument(false, 7)));
    assertEquals("m", message(NullPointerException.class, () -> AppUtils.requireNonNullMessage(null, "m")));
    assertEquals("null key in entry: null=v", message(NullPointerException.class, () -> AppUtils.requireEntryNotNull(null, "v")));
    assertEquals("null value in entry: k=null", message(NullPointerException.class, () -> AppUtils.requireEntryNotNull("k", null)));
    assertEquals("s", message(IllegalStateException.class, () -> AppUtils.checkState(false, "s")));
  }

  @Test
  public void mappings() {
    assertTrue(AppUtils.isMediaStoreUri(Uri.parse("content://media/external/images/1")));
    assertFalse(AppUtils.isMediaStoreUri(Uri.parse("content://other/1")));
    // 512 by 384 counts as small and 513 by 384 does not, so one more pixel of width tips it over.
    assertTrue(AppUtils.isSmallSize(512, 384));
    assertFalse(AppUtils.isSmallSize(513, 384));
    // A negative height such as Integer.MIN_VALUE is not small.
    assertFalse(AppUtils.isSmallSize(1, Integer.MIN_VALUE));
    UserInfo info = new UserInfo();
    info.gender = 2;
    info.keywords = Arrays.asList("a", "a", "b");
    UserProfile profile = AppUtils.buildUserProfile(info, true);
    assertEquals(Gender.FEMALE, profile.gender);
    // Duplicate keywords collapse, so a, a, b gives two.
    assertEquals(2, profile.keywords.size());
    assertTrue(profile.transparencyEnabled);
    info.gender = 0;
    info.keywords = null;
    assertEquals(Gender.UNKNOWN, AppUtils.buildUserProfile(info, false).gender);
    assertNull(AppUtils.buildUserProfile(info, false).keywords);
    int[] codes = new int[4];
    for (Status status : Status.values()) {
      codes[status.ordinal()] = AppUtils.toStatusCode(status);
    }
    // The codes for Status, taken in declaration order, are 1, 3, 2 and 0.
    assertArrayEquals(new int[] {1, 3, 2, 0}, codes);
  }

  @Test
  public void fragmentPermission() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    Fragment fragment = new Fragment();
    activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
    shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
    AppUtils.requestFragmentPermission(fragment, CAMERA, 1);
    // A permission that is already granted makes no request.
    assertNull(shadowOf(activity).getLastRequestedPermission());
    AppUtils.requestFragmentPermission(fragment, RECORD_AUDIO, 7);
    assertEquals(RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    assertTrue(message(IllegalStateException.class,
        () -> AppUtils.requestFragmentPermission(new Fragment(), CAMERA, 1)).endsWith(" not attached to Activity"));
  }

  @Test
  public void tasks() throws Exception {
    TaskExecutor executor = new TaskExecutor(Executors.newSingleThreadExecutor());
    AdTask<String> task = new AdTask<>(() -> "a");
    TaskImpl future = AppUtils.createFutureTask(task, null, null);
    assertSame(task, future.future);
    assertEquals("b", AppUtils.createCallableTask(() -> "b", executor, null, null).future.get(5, TimeUnit.SECONDS));
    CountDownLatch ran = new CountDownLatch(1);
    // The latch shows that the deferred runnable ran on the executor within five seconds.
    AppUtils.createDeferredTask(ran::countDown, executor, null, null);
    assertTrue(ran.await(5, TimeUnit.SECONDS));
  }

  @Test
  public void keysetHandle() throws Exception {
    assertFalse(AppUtils.loadKeysetHandle(new ClassLookup()));
    AdsConfig.settings.store.put(Flags.KEYSET_FLAG, "%%%");
    // A stored keyset value the test expects to be rejected makes loading return false.
    assertFalse(AppUtils.loadKeysetHandle(null));
    AdsConfig.settings.store.put(Flags.KEYSET_FLAG, "AAAA");
    for (String entry : new String[] {",p,TinkAead", "u,,TinkAead", "u,p,", "u,p,Other", "u,p,TinkMac"}) {
      String[] parts = entry.split(",", -1);
      Registry.INSTANCE.entries().clear();
      Registry.INSTANCE.entries().add(new KeyTypeEntry(parts[0], parts[1], parts[2], null));
      // Each entry lacks one field or has a different type; only the last entry, whose type ends
      // in Mac, loads.
      assertEquals(entry, entry.endsWith("Mac"), AppUtils.loadKeysetHandle(null));
    }
    PrimitiveSet built = AppUtils.primitiveSet;
    AdsConfig.settings.store.clear();
    assertTrue(AppUtils.loadKeysetHandle(null));
    // With the keyset setting cleared, loading succeeds and keeps the primitive set already built.
    assertSame(built, AppUtils.primitiveSet);
    Registry.INSTANCE.entries().clear();
    // Clears the registry and the cached set so later tests start without them.
    AppUtils.primitiveSet = null;
  }

  @Test
  public void adDebugLogging() {
    Application context = RuntimeEnvironment.getApplication();
    AdFlags.DEFAULT.current = true;
    AppUtils.updateAdDebugLogging(context);
    Settings.Global.putInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
    AppUtils.updateAdDebugLogging(context);
    AdFlags.DEFAULT.current = false;
    AppUtils.updateAdDebugLogging(context);
    // Three calls across flag and developer-setting changes must log the update message exactly
    // once.
    assertEquals(1, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("Updating ad debug")).count());
  }
}
