package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.internal.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import request.UserProfile;
import targeting.Gender;
import targeting.Status;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
  @Rule public TemporaryFolder temp = new TemporaryFolder();

  private static String message(Class<? extends Throwable> type, ThrowingRunnable call) {
    return assertThrows(type, call).getMessage();
  }

  @Test
  public void fileHelpersWorkOnRealFiles() throws Exception {
    File root = temp.newFolder();
    File file = AppUtils.resolveFileInDirectory("sub", "a.bin", root);
    assertEquals(new File(root, "sub/a.bin"), file);
    assertTrue(AppUtils.writeBytesToFile(file, new byte[] {1, 2}));
    assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(file.toPath()));
    assertFalse(AppUtils.writeBytesToFile(new File(root, "none/x"), new byte[1]));
    assertNull(AppUtils.resolveFileInDirectory("sub", "", root));
    assertNull(AppUtils.getSubdirectory("", root));
    File plain = new File(root, "plain");
    plain.createNewFile();
    assertTrue(AppUtils.prepareDirectory(plain, false).isFile());
    assertTrue(AppUtils.prepareDirectory(plain, true).isDirectory());
    assertTrue(AppUtils.deleteRecursively(root));
    assertFalse(root.exists());
    assertTrue(AppUtils.deleteRecursively(root));
  }

  @Test
  public void argumentAndStateChecksThrowWithTheirMessages() {
    assertEquals(3, AppUtils.requireNonNegative(3));
    assertThrows(IllegalArgumentException.class, () -> AppUtils.requireNonNegative(-1));
    assertEquals("n cannot be negative but was: -2",
        message(IllegalArgumentException.class, () -> AppUtils.requireNonNegativeNamed(-2, "n")));
    assertEquals("m", message(IllegalArgumentException.class, () -> AppUtils.requireNonNegativeMessage(-1, "m")));
    assertEquals(0, AppUtils.requireNonNegativeMessage(0, "m"));
    AppUtils.checkArgument(true, null);
    assertEquals("7", message(IllegalArgumentException.class, () -> AppUtils.checkArgument(false, 7)));
    assertEquals("x", AppUtils.requireNonNullMessage("x", "m"));
    assertEquals("m", message(NullPointerException.class, () -> AppUtils.requireNonNullMessage(null, "m")));
    AppUtils.requireEntryNotNull("k", "v");
    assertEquals("null key in entry: null=v",
        message(NullPointerException.class, () -> AppUtils.requireEntryNotNull(null, "v")));
    assertEquals("null value in entry: k=null",
        message(NullPointerException.class, () -> AppUtils.requireEntryNotNull("k", null)));
    AppUtils.checkState(true, "s");
    assertEquals("s", message(IllegalStateException.class, () -> AppUtils.checkState(false, "s")));
  }

  @Test
  public void mappings() {
    assertTrue(AppUtils.isMediaStoreUri(Uri.parse("content://media/external/images/1")));
    assertFalse(AppUtils.isMediaStoreUri(Uri.parse("content://other/1")));
    assertFalse(AppUtils.isMediaStoreUri(Uri.parse("file://media/1")));
    assertFalse(AppUtils.isMediaStoreUri(null));
    assertTrue(AppUtils.isSmallSize(512, 384));
    assertTrue(AppUtils.isSmallSize(-5, -5));
    assertFalse(AppUtils.isSmallSize(513, 384));
    assertFalse(AppUtils.isSmallSize(1, Integer.MIN_VALUE));
    UserInfo info = new UserInfo();
    info.gender = 2;
    info.keywords = Arrays.asList("a", "a", "b");
    info.restricted = true;
    UserProfile profile = AppUtils.buildUserProfile(info, true);
    assertEquals(Gender.FEMALE, profile.gender);
    assertEquals(2, profile.keywords.size());
    assertEquals(0, profile.birthday.getTime());
    assertTrue(profile.transparencyEnabled && profile.restricted);
    info.gender = 1;
    info.keywords = null;
    assertEquals(Gender.MALE, AppUtils.buildUserProfile(info, false).gender);
    assertNull(AppUtils.buildUserProfile(info, false).keywords);
    info.gender = 0;
    assertEquals(Gender.UNKNOWN, AppUtils.buildUserProfile(info, false).gender);
    int[] codes = new int[4];
    for (Status status : Status.values()) {
      codes[status.ordinal()] = AppUtils.toStatusCode(status);
    }
    assertArrayEquals(new int[] {1, 3, 2, 0}, codes);
  }

  @Test
  public void fragmentPermissionIsRequestedOnlyWhenMissing() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    Fragment fragment = new Fragment();
    activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
    shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    AppUtils.requestFragmentPermission(fragment, Manifest.permission.CAMERA, 1);
    assertNull(shadowOf(activity).getLastRequestedPermission());
    AppUtils.requestFragmentPermission(fragment, Manifest.permission.RECORD_AUDIO, 7);
    assertEquals(Manifest.permission.RECORD_AUDIO,
        shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    Fragment detached = new Fragment();
    assertTrue(message(IllegalStateException.class,
        () -> AppUtils.requestFragmentPermission(detached, Manifest.permission.CAMERA, 1))
        .endsWith(" not attached to Activity"));
  }

  @Test
  public void tasksWrapTheirWorkAndCallablesStartAtOnce() throws Exception {
    TaskExecutor executor = new TaskExecutor(Executors.newSingleThreadExecutor());
    AdTask<String> task = new AdTask<>(() -> "a");
    TaskImpl future = AppUtils.createFutureTask(task, "owner", null);
    assertSame(task, future.future);
    assertEquals("owner", future.owner);
    assertSame(TaskScope.DEFAULT, future.innerScope);
    assertEquals("b", AppUtils.createCallableTask(() -> "b", executor, null, null).future.get(5, TimeUnit.SECONDS));
    AtomicBoolean ran = new AtomicBoolean();
    AppUtils.createDeferredTask(() -> ran.set(true), executor, null, null).future.get(5, TimeUnit.SECONDS);
    assertTrue(ran.get());
  }

  @Test
  public void keysetLoadsOnlyWithValidEntriesAndIsCached() throws Exception {
    AppUtils.primitiveSet = null;
    AdsConfig.settings.store.clear();
    Registry.INSTANCE.entries().clear();
    assertFalse(AppUtils.loadKeysetHandle(null));
    assertFalse(AppUtils.loadKeysetHandle(new ClassLookup()));
    AdsConfig.settings.store.put(Flags.KEYSET_FLAG, "%%%");
    assertFalse(AppUtils.loadKeysetHandle(null));
    AdsConfig.settings.store.put(Flags.KEYSET_FLAG, "AAAA");
    String[][] bad = {{"", "p", "TinkAead"}, {"u", "", "TinkAead"}, {"u", "p", ""}, {"u", "p", "Other"}};
    for (String[] entry : bad) {
      Registry.INSTANCE.entries().add(new KeyTypeEntry(entry[0], entry[1], entry[2], null));
      assertFalse(AppUtils.loadKeysetHandle(null));
      Registry.INSTANCE.entries().clear();
    }
    Registry.INSTANCE.entries().add(new KeyTypeEntry("u", "p", "TinkMac", null));
    assertTrue(AppUtils.loadKeysetHandle(null));
    PrimitiveSet built = AppUtils.primitiveSet;
    AdsConfig.settings.store.clear();
    assertTrue(AppUtils.loadKeysetHandle(null));
    assertSame(built, AppUtils.primitiveSet);
    Registry.INSTANCE.entries().clear();
    AppUtils.primitiveSet = null;
  }

  @Test
  public void adDebugLoggingUpdateLaunchesOnlyWithFlagAndDeveloperSettings() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    Settings.Global.putInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
    AppUtils.updateAdDebugLogging(context);
    AdFlags.DEFAULT.current = true;
    AppUtils.updateAdDebugLogging(context);
    Settings.Global.putInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
    AppUtils.updateAdDebugLogging(context);
    AdFlags.DEFAULT.current = false;
    long launches = ShadowLog.getLogsForTag("Ads").stream()
        .filter(log -> log.type == Log.INFO && log.msg.equals("Updating ad debug logging enablement.")).count();
    assertEquals(1, launches);
  }
}
