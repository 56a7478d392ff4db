// Stand-in for the ad SDK's app event call: passes the event's name and data to a listener.
package ads.internal;

public final class AppEventCall implements ListenerAction {
    public final String name;
    public final String data;
    public final int kind;

    public AppEventCall(String name, String data, int kind) {
        this.name = name;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        ((AppEventTarget) listener).onAppEvent(name, data);
    }
}
