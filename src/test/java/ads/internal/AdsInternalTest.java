package ads.internal;

import static org.junit.Assert.*;

import android.os.Parcel;

import adcore.AdError;
import adlisteners.AdContentCallback;
import adlisteners.AdEventListener;

import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.z1_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalTest {
  private final StringBuilder log = new StringBuilder();

  @Test
  public void latchFlagSetsOnceAndAppliesByKind() {
    LatchFlag latch = new LatchFlag();
    assertTrue(latch.trySet());
    assertFalse(latch.trySet());
    FlagListener listener = new FlagListener() {
      public void applyFlag(boolean flag) { log.append("main ").append(flag).append(','); }
      public void applySecondaryFlag(boolean flag) { log.append("second ").append(flag).append(','); }
    };
    latch.accept(listener);
    new LatchFlag(false, 1).accept(listener);
    new LatchFlag(true, 2).accept(listener);
    assertEquals("main true,second false,main true,", log.toString());
  }

  @Test
  public void appEventsReachTheirHandlers() {
    AppEventListenerStub stub = new AppEventListenerStub((name, data) -> log.append(name).append(data));
    Parcel data = Parcel.obtain();
    data.writeString("n");
    data.writeString("d");
    data.setDataPosition(0);
    assertTrue(stub.handleTransaction(1, data, Parcel.obtain(), 0));
    assertFalse(stub.handleTransaction(2, data, Parcel.obtain(), 0));
    new EventDispatcher(Collections.singleton(new ExecutorBinding<AppEventTarget>(
        (name, value) -> log.append(name).append(value), AdExecutors.DEFAULT))).J("a", "b");
    assertEquals("ndab", log.toString());
  }

  @Test
  public void adaptersForwardToTheirListenersAndAllowNone() {
    AdListenerAdapter adapter = new AdListenerAdapter(new AdEventListener() {
      public void onAdClicked() { log.append("click,"); }
      public void onAdClosed() { log.append("close,"); }
      public void onAdLoaded() { log.append("load,"); }
      public void onAdOpened() { log.append("open,"); }
      public void onAdImpression() { log.append("impression,"); }
      public void onAdFailedToLoad(AdError error) { log.append(error.message).append(','); }
    });
    AdMetadataAdapter metadata = new AdMetadataAdapter(new AdContentCallback() {
      public void onDismissed() { log.append("dismiss,"); }
      public void onShown() { log.append("shown,"); }
      public void onShowFailed(AdError error) { log.append(error.message); }
    });
    for (AdListenerAdapter each : Arrays.asList(adapter, new AdListenerAdapter(null))) {
      each.onAdClicked();
      each.onAdClosed();
      each.onAdLoaded();
      each.onAdOpened();
      each.onAdImpression();
      each.onAdFailedToLoad(new AdErrorParcel("fail"));
    }
    for (AdMetadataAdapter each : Arrays.asList(metadata, new AdMetadataAdapter(null))) {
      each.onDismissed();
      each.onShown();
      each.onAdMetadataChanged(new AdErrorParcel("bad"));
    }
    assertEquals("click,close,load,open,impression,fail,dismiss,shown,bad", log.toString());
  }

  @Test
  public void changeListenerComparatorAndRegistries() {
    ChangeListenerAdapter change = new ChangeListenerAdapter(new s_2() {
      public void e() { log.append("e"); }
      public void d() { log.append("d"); }
    });
    change.onChanged(true);
    change.onChanged(false);
    assertEquals("ed", log.toString());
    List<Integer> scores = Arrays.asList(1, 3, 2);
    scores.sort(new ScoreComparator(item -> (Integer) item));
    assertEquals(Arrays.asList(3, 2, 1), scores);
    assertSame(RegistryHolder.EMPTY, RegistryHolder.getDefaultInstance());
    assertSame(RegistryHolder.getDefaultInstance(), RegistryHolder.getDefaultInstance());
    RegistryHolder generated = RegistryHolder.getGeneratedInstance();
    assertNotSame(RegistryHolder.EMPTY, generated);
    assertSame(generated, RegistryHolder.getGeneratedInstance());
  }

  @Test
  public void providersRejectNullAndFactoryBindsByKind() {
    ClockModule module = new ClockModule();
    assertEquals("Cannot return null from a non-@Nullable @Provides method",
        assertThrows(NullPointerException.class, () -> new ProviderFactory(module).get()).getMessage());
    module.clock = () -> 5;
    assertSame(module.clock, new ProviderFactory(module).provide());
    assertThrows(NullPointerException.class, () -> new RequestHandlerProvider(null, () -> null).get());
    DefaultRequestHandler handler = new DefaultRequestHandler();
    assertSame(handler, new RequestHandlerProvider(null, () -> handler).get());
    AdEventSink sink = new AdEventSink() {};
    ExecutorBinding<?> sinkBinding = (ExecutorBinding<?>) new FactoryDelegate(null, () -> sink, 0).get();
    assertSame(sink, sinkBinding.listener);
    assertSame(AdExecutors.DEFAULT, sinkBinding.executor);
    z1_2 webView = new z1_2(RuntimeEnvironment.getApplication());
    Executor executor = Runnable::run;
    ExecutorBinding<?> webBinding = (ExecutorBinding<?>) new FactoryDelegate(
        new androidx.appcompat.widget.e0_2(null, webView), () -> executor, 1).get();
    assertSame(webView, ((AdEventBridge) webBinding.listener).webView);
    assertSame(executor, webBinding.executor);
  }

  @Test
  public void messagesKeepSettersAndDefaults() {
    ConfigMessage config = new ConfigMessage();
    assertSame(ConfigPayload.defaultInstance(), config.getConfig());
    ConfigMessage.setCount(config, 4);
    assertEquals(4, config.getCount());
    assertEquals(0, ConfigMessage.getDefaultInstance().getCount());
    ConfigMessage parsed = ConfigMessage.parseFrom(new ByteData(new byte[0]), RegistryHolder.EMPTY);
    assertNotSame(ConfigMessage.defaultInstance(), parsed);
    IntValueMessage value = new IntValueMessage();
    IntValueMessage.setValueTo16(value);
    assertEquals(16, value.getValue());
    assertEquals(0, IntValueMessage.getDefaultInstance().getValue());
    assertSame(ConfigMessage.defaultInstance(), ConfigMessage.newBuilder().defaultInstance);
    assertSame(CounterMessage.defaultInstance(), CounterMessage.newBuilder().defaultInstance);
    assertSame(IntValueMessage.defaultInstance(), IntValueMessage.newBuilder().defaultInstance);
    assertSame(ServiceMessage.defaultInstance(), new ServiceMessage().createBuilder().defaultInstance);
  }
}
