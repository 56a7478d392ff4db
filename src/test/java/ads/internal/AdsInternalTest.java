/*
 * Robolectric unit tests that check ad support classes by what they do. Most tests append to a
 * shared log from listener stubs and then compare it with one expected string, so the order of the
 * appended pieces is part of the check. Other checks use assertSame for singletons and defaults,
 * and assertThrows where a dependency is missing.
 */
package ads.internal;

import static org.junit.Assert.*;

import android.os.Parcel;

import adcore.AdError;
import adlisteners.*;
import com.google.android.gms.internal.ads.*;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalTest {
  /**
   * Starts empty in each test, since JUnit makes a new instance for each test method.
   */
  private final StringBuilder log = new StringBuilder();

  @Test
  public void latchFlag() {
    LatchFlag latch = new LatchFlag();
    // The first trySet succeeds and the second fails, so the flag can be set only once.
    assertTrue(latch.trySet());
    assertFalse(latch.trySet());
    FlagListener listener = new FlagListener() {
      public void applyFlag(boolean flag) { log.append("A").append(flag); }
      public void applySecondaryFlag(boolean flag) { log.append("B").append(flag); }
    };
    latch.accept(listener);
    // Together the two accept calls must log exactly Atrue and then Bfalse.
    new LatchFlag(false, 1).accept(listener);
    assertEquals("AtrueBfalse", log.toString());
  }

  @Test
  public void appEventsReachTheirHandlers() {
    AppEventListenerStub stub = new AppEventListenerStub((name, data) -> log.append(name).append(data));
    Parcel data = Parcel.obtain();
    data.writeString("n");
    data.writeString("d");
    // Rewinds the parcel so the stub reads the two strings from the start.
    data.setDataPosition(0);
    assertTrue(stub.handleTransaction(1, data, Parcel.obtain(), 0));
    // Code 2 is expected to be refused, and it adds nothing to the log.
    assertFalse(stub.handleTransaction(2, data, Parcel.obtain(), 0));
    new EventDispatcher(Collections.singleton(new ExecutorBinding<AppEventTarget>(
        (name, value) -> log.append(name).append(value), AdExecutors.DEFAULT))).J("a", "b");
    assertEquals("ndab", log.toString());
  }

  @Test
  public void adaptersForward() {
    AdListenerAdapter adapter = new AdListenerAdapter(new AdEventListener() {
      public void onAdClicked() { log.append("click,"); }
      public void onAdFailedToLoad(AdError error) { log.append(error.message).append(','); }
    });
    AdMetadataAdapter metadata = new AdMetadataAdapter(new AdContentCallback() {
      public void onShown() { log.append("shown,"); }
      public void onShowFailed(AdError error) { log.append(error.message); }
    });
    // Each adapter is also built with a null listener; those calls must add nothing, since the
    // expected string holds each event once.
    for (AdListenerAdapter each : Arrays.asList(adapter, new AdListenerAdapter(null))) {
      each.onAdClicked();
      each.onAdFailedToLoad(new AdErrorParcel("fail"));
    }
    for (AdMetadataAdapter each : Arrays.asList(metadata, new AdMetadataAdapter(null))) {
      each.onShown();
      // The metadata-changed event is expected to reach onShowFailed with the error's message,
      // which gives the final "bad".
      each.onAdMetadataChanged(new AdErrorParcel("bad"));
    }
    assertEquals("click,fail,shown,bad", log.toString());
  }

  @Test
  public void changeComparatorRegistries() {
    ChangeListenerAdapter change = new ChangeListenerAdapter(new s_2() {
      public void e() { log.append("e"); }
      public void d() { log.append("d"); }
    });
    change.onChanged(true);
    // true is expected to call e and false to call d.
    change.onChanged(false);
    assertEquals("ed", log.toString());
    List<Integer> scores = Arrays.asList(1, 3, 2);
    // Sorting 1, 3, 2 into 3, 2, 1 shows that the comparator orders by descending score.
    scores.sort(new ScoreComparator(item -> (Integer) item));
    assertEquals(Arrays.asList(3, 2, 1), scores);
    assertSame(RegistryHolder.EMPTY, RegistryHolder.getDefaultInstance());
    assertSame(RegistryHolder.getGeneratedInstance(), RegistryHolder.getGeneratedInstance());
  }

  @Test
  public void providersAndFactory() {
    ClockModule module = new ClockModule();
    // With no clock set, the factory is expected to throw NullPointerException.
    assertThrows(NullPointerException.class, () -> new ProviderFactory(module).get());
    module.clock = () -> 5;
    assertSame(module.clock, new ProviderFactory(module).provide());
    assertThrows(NullPointerException.class, () -> new RequestHandlerProvider(null, () -> null).get());
    AdEventSink sink = new AdEventSink() {};
    ExecutorBinding<?> sinkBinding = (ExecutorBinding<?>) new FactoryDelegate(null, () -> sink, 0).get();
    assertSame(sink, sinkBinding.listener);
    assertSame(AdExecutors.DEFAULT, sinkBinding.executor);
    z1_2 webView = new z1_2(RuntimeEnvironment.getApplication());
    ExecutorBinding<?> webBinding = (ExecutorBinding<?>) new FactoryDelegate(
        new androidx.appcompat.widget.e0_2(null, webView), () -> AdExecutors.DEFAULT, 1).get();
    assertSame(webView, ((AdEventBridge) webBinding.listener).webView);
  }

  @Test
  public void messages() {
    ConfigMessage config = new ConfigMessage();
    assertSame(ConfigPayload.defaultInstance(), config.getConfig());
    ConfigMessage.setCount(config, 4);
    assertEquals(4, config.getCount());
    IntValueMessage value = new IntValueMessage();
    IntValueMessage.setValueTo16(value);
    assertEquals(16, value.getValue());
    assertSame(ConfigMessage.defaultInstance(), ConfigMessage.newBuilder().defaultInstance);
  }
}
