// Stand-in for the ad SDK's minified pair of values, d and e (a bitmap cache map, or an ad web view).
package androidx.appcompat.widget;

public class e0_2 {
    public Object d;
    public Object e;

    public e0_2(Object d, Object e) {
        this.d = d;
        this.e = e;
    }
}
