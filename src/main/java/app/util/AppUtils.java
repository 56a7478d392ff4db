/*
 * Static helpers for a Android app's ad code: building task wrappers, requesting runtime
 * permissions, argument and state checks, file and directory housekeeping, mapping user data into
 * a request profile, and loading a keyset into a primitive set that is cached for later calls.
 * Most methods stand alone. The exceptions are the task builders, which funnel into
 * createCallableTask; the directory helpers, which chain resolveFileInDirectory, getSubdirectory
 * and prepareDirectory; and loadKeysetHandle, which fills the shared primitiveSet field that lets
 * later calls return at once.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import adcore.DebugLoggingState;
import ads.internal.AdFlags;
import ads.internal.AdTask;
import ads.internal.AdsConfig;
import ads.internal.ClassLookup;
import ads.internal.Flags;
import ads.internal.KeyManager;
import ads.internal.KeyManagerRegistry;
import ads.internal.KeyTypeEntry;
import ads.internal.Keyset;
import ads.internal.Keysets;
import ads.internal.PrimitiveSet;
import ads.internal.PrimitiveSets;
import ads.internal.Registry;
import ads.internal.TaskExecutor;
import ads.internal.TaskImpl;
import ads.internal.TaskScope;
import ads.internal.UserInfo;
import ads.internal.WorkRunnable;

import adsdebug.AdDebugLogUpdater;

import adsutil.CallableAdapter;
import adsutil.Log;

import codec.Base64Codec;

import targeting.Gender;
import targeting.Status;

import request.UserProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppUtils {

  public static final <O> TaskImpl createFutureTask(AdTask<O> task, Object obj, TaskScope scope) {
    return new TaskImpl(scope, obj, TaskScope.DEFAULT, Collections.emptyList(), task);
  }

  /**
   * Below API level M the method returns without doing anything. If the fragment has no context,
   * the granted check is skipped and the method goes straight to the host check.
   */
  public static final void requestFragmentPermission(Fragment fragment, String permission, int requestCode) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }

    Context context = fragment.getContext();
    // A permission already held needs no request.
    if (context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
      return;
    }

    String[] permissions = new String[]{permission};
    // This must throw before the request is made, because the request needs an attached host.
    if (fragment.getHost() == null) {
      throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
    }

    fragment.requestPermissions(permissions, requestCode);
  }

  /**
   * The runnable is wrapped as a Callable and passed to createCallableTask, so it is submitted to
   * the executor when this method is called.
   */
  public static final TaskImpl createDeferredTask(
      WorkRunnable runnable, TaskExecutor taskExecutor, Object obj, TaskScope scope) {
    return createCallableTask(new CallableAdapter(runnable), taskExecutor, obj, scope);
  }

  /**
   * Returns true at once once primitiveSet is set. Otherwise the keyset string comes from the
   * config flag, or, if that is null or empty, from a static method found through handleLookup.
   * Bad Base64, a missing field in any registry entry, or a GeneralSecurityException all end in
   * false with the cache still null, so a later call tries again. Exceptions thrown by the
   * reflective invoke reach the caller.
   */
  public static boolean loadKeysetHandle(ClassLookup handleLookup)
      throws IllegalAccessException, InvocationTargetException {
    if (primitiveSet != null) {
      return true;
    }

    String keysetString = AdsConfig.settings.store.get(Flags.KEYSET_FLAG);
    if (keysetString == null || keysetString.length() == 0) {
      keysetString = null;
      if (handleLookup != null) {
        Method method = handleLookup.findMethod(
            "wC9I8kYd+RKAHfQkBEAJYQw7avQUH+U9s6BQ/SJiEcKjDl2sT+FDEb6J3VYVY+ui",
            "FSkZmgTbP/gL1jHU7M+TcfgVpePk57vWMdHk6knGCa4=");
        if (method != null) {
          // The null receiver means the method is invoked as a static method, and its result is
          // cast to String.
          keysetString = (String) method.invoke(null);
        }
      }
      if (keysetString == null) {
        return false;
      }
    }

    byte[] handleBytes;
    try {
      handleBytes = Base64Codec.decode(keysetString, true);
    } catch (IllegalArgumentException ignored) {
      return false;
    }

    try {
      Keyset keyset = Keysets.parse(handleBytes);
      for (KeyTypeEntry entry : Registry.INSTANCE.entries()) {
        if (entry.typeUrl().isEmpty()) {
          throw new GeneralSecurityException("Missing type_url.");
        }
        if (entry.primitiveName().isEmpty()) {
          throw new GeneralSecurityException("Missing primitive_name.");
        }
        if (entry.catalogueName().isEmpty()) {
          throw new GeneralSecurityException("Missing catalogue_name.");
        }

        // Catalogues other than the built-in Tink ones get their key manager registered here.
        if (!entry.catalogueName().equals("TinkAead")
            && !entry.catalogueName().equals("TinkMac")
            && !entry.catalogueName().equals("TinkHybridDecrypt")
            && !entry.catalogueName().equals("TinkHybridEncrypt")
            && !entry.catalogueName().equals("TinkPublicKeySign")
            && !entry.catalogueName().equals("TinkPublicKeyVerify")
            && !entry.catalogueName().equals("TinkStreamingAead")
            && !entry.catalogueName().equals("TinkDeterministicAead")) {
          KeyManager<?> keyManager = KeyManagerRegistry.getKeyManager(entry.catalogueName());
          KeyManagerRegistry.checkFipsCompatible(keyManager.keyFactory());
          KeyManagerRegistry.registerTemplate(keyManager.keyClass(), entry.keyTemplate());
        }
      }

      PrimitiveSet primitiveSetObj = PrimitiveSets.buildFrom(keyset);
      // A null result is not cached, so the method returns false and a later call rebuilds the
      // set.
      if (primitiveSetObj != null) {
        primitiveSet = primitiveSetObj;
        return true;
      }
    } catch (GeneralSecurityException ignored) {
    }

    return false;
  }

  /**
   * Returns false only when opening or writing the file fails. A failure while closing is ignored
   * and still gives true.
   */
  public static boolean writeBytesToFile(File file, byte[] data) {
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
      fos.write(data);
      fos.flush();
    } catch (IOException ignored) {
      return false;
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException ignored) {
        }
      }
    }
    return true;
  }

  /**
   * The callable is submitted immediately, and the future returned by submit is what the TaskImpl
   * wraps.
   */
  public static final <O> TaskImpl createCallableTask(
      Callable<O> callable, TaskExecutor taskExecutor, Object obj, TaskScope scope) {
    return new TaskImpl(scope, obj, TaskScope.DEFAULT, Collections.emptyList(), taskExecutor.submit(callable));
  }

  /**
   * String.valueOf turns a null message into the text "null" instead of failing.
   */
  public static void checkArgument(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  public static int requireNonNegative(int value) {
    if (value < 0) {
      throw new IllegalArgumentException();
    }
    return value;
  }

  public static int requireNonNegativeNamed(int value, String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }

    return value;
  }

  public static int requireNonNegativeMessage(int value, String message) {
    if (value < 0) {
      throw new IllegalArgumentException(message);
    }

    return value;
  }

  public static boolean isMediaStoreUri(Uri uri) {
    if (uri == null) {
      return false;
    }

    String scheme = uri.getScheme();
    if (!"content".equals(scheme)) {
      return false;
    }

    String authority = uri.getAuthority();
    return "media".equals(authority);
  }

  /**
   * Both the flag default and the system developer-settings switch must be true before the shared
   * state is checked. If reading the setting throws, the error is logged and the setting counts as
   * off.
   */
  public static void updateAdDebugLogging(Context context) {
    boolean isAppEnabled = (Boolean) AdFlags.DEFAULT.value();
    if (isAppEnabled) {
      boolean isDebugEnabled = false;
      try {
        isDebugEnabled =
            Settings.Global.getInt(
                    context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
                != 0;
      } catch (Exception e) {
        Log.error("Fail to determine debug setting.", e);
      }

      if (isDebugEnabled) {
        boolean enabled;
        // The flag is read under DebugLoggingState.lock but then released, so two callers can both
        // see false and both launch an update.
        synchronized (DebugLoggingState.lock) {
          enabled = DebugLoggingState.enabled;
        }

        if (!enabled) {
          AdTask task = new AdDebugLogUpdater(context).build();
          Log.info("Updating ad debug logging enablement.");
          Keysets.launch(task, "AdDebugLogUpdater.updateEnablement");
        }
      }
    }
  }

  public static <T> T requireNonNullMessage(T value, Object errorMessage) {
    if (value == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    } else {
      return value;
    }
  }

  /**
   * Throws for the key first, so if both key and value are null the message names the null key.
   */
  public static void requireEntryNotNull(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=" + value);
    } else if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }

  /**
   * Returns null if either name is empty. As a side effect it creates the subdirectory, but it
   * never creates the file itself.
   */
  public static File resolveFileInDirectory(String subdirName, String fileName, File parentDir) {
    if (TextUtils.isEmpty(subdirName) || TextUtils.isEmpty(fileName)) {
      return null;
    }

    File subdir = getSubdirectory(subdirName, parentDir);
    return new File(subdir, fileName);
  }

  public static void checkState(boolean stateValid, String errorMessage) {
    if (!stateValid) {
      throw new IllegalStateException(errorMessage);
    }
  }

  /**
   * Integer.MIN_VALUE in either dimension marks that size as undefined, which makes the result
   * false. For example, 512x384 gives true, while 513x100 and 100x385 give false.
   */
  public static boolean isSmallSize(int width, int height) {
    boolean hasDefinedSize =
        width != Integer.MIN_VALUE && height != Integer.MIN_VALUE;
    return hasDefinedSize && width <= 512 && height <= 384;
  }

  public static UserProfile buildUserProfile(UserInfo userInfo, boolean transparencyEnabled) {
    // A null keyword list stays null rather than becoming an empty set. Duplicate keywords
    // collapse into one entry.
    HashSet<String> keywordSet = null;
    List<String> keywords = userInfo.keywords;
    if (keywords != null) {
      keywordSet = new HashSet<>(keywords);
    }

    Gender gender;
    // Gender code 1 maps to MALE and 2 to FEMALE. Any other code, including 0, maps to UNKNOWN.
    switch (userInfo.gender) {
      case 1:
        gender = Gender.MALE;
        break;
      case 2:
        gender = Gender.FEMALE;
        break;
      default:
        gender = Gender.UNKNOWN;
        break;
    }

    // birthdayMillis is taken as milliseconds since the epoch.
    Date date = new Date(userInfo.birthdayMillis);
    return new UserProfile(date, gender, keywordSet, transparencyEnabled, userInfo.restricted);
  }

  /**
   * Set only by loadKeysetHandle, and only after a non-null build succeeds. Once set, it
   * short-circuits every later load.
   */
  public static PrimitiveSet primitiveSet;

  /**
   * The mapping goes by the enum's position, not its name: ordinal 0 gives 1, ordinal 1 gives 3,
   * ordinal 2 gives 2, and any later constant gives 0. Reordering the Status constants changes
   * these results.
   */
  public static int toStatusCode(Status status) {
    switch (status.ordinal()) {
      case 0:
        return 1;

      case 1:
        return 3;

      case 2:
        return 2;

      default:
        return 0;
    }
  }

  public static File getSubdirectory(String subdirName, File parentDir) {
    if (TextUtils.isEmpty(subdirName)) {
      return null;
    }

    File subdir = new File(parentDir, subdirName);
    // With false, a plain file already at this path is kept, and the returned File may then not be
    // a directory.
    prepareDirectory(subdir, false);
    return subdir;
  }

  /**
   * The result of delete and mkdirs is not checked, so the same File object is returned whether or
   * not the directory exists afterwards.
   */
  public static File prepareDirectory(File directory, boolean removeIfFile) {
    if (removeIfFile && directory.exists() && !directory.isDirectory()) {
      directory.delete();
    }
    if (!directory.exists()) {
      directory.mkdirs();
    }
    return directory;
  }

  /**
   * A path that does not exist counts as deleted. A plain file has a null listFiles result, so it
   * skips the loop and is deleted directly.
   */
  public static boolean deleteRecursively(File directory) {
    if (!directory.exists()) {
      return true;
    }

    File[] files = directory.listFiles();
    boolean result = true;
    if (files != null) {
      for (File file : files) {
        // The recursive call comes before the check of result, so every child is still attempted
        // after an earlier failure. Any single failure makes the overall result false.
        if (file != null && deleteRecursively(file) && result) {
          result = true;
        } else {
          result = false;
        }
      }
    }

    // The directory is always asked to delete itself, even when some child failed. In that case
    // the delete fails on the non-empty directory, and the result is false.
    if (directory.delete() && result) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }
}
