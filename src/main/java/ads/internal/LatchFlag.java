/*
 * Carries a boolean flag and a kind. trySet latches the flag under the object's lock, and accept
 * pushes the current flag to a FlagListener, picking the call by kind.
 */
package ads.internal;

public final class LatchFlag implements ListenerAction {
    public final int kind;
    public boolean flag;

    public LatchFlag() {
        this.kind = 0;
    }

    // Sets the flag once and wakes waiting threads; returns false if it was already set.
    public synchronized boolean trySet() {
        if (this.flag) {
            return false;
        }
        this.flag = true;
        notifyAll();
        return true;
    }

    @Override
    public void accept(Object obj) {
        // Kind 1 goes to applySecondaryFlag; kinds 0, 2, 3 and any other value go to applyFlag.
        switch (this.kind) {
            case 1:
                ((FlagListener) obj).applySecondaryFlag(this.flag);
                return;
            default:
                ((FlagListener) obj).applyFlag(this.flag);
                return;
        }
    }

    public LatchFlag(boolean value, int kind) {
        this.kind = kind;
        // All three branches store the value the same way, so kind only matters later, in accept.
        switch (this.kind) {
            case 2:
                this.flag = value;
                return;
            case 3:
                this.flag = value;
                return;
            default:
                this.flag = value;
                return;
        }
    }
}
