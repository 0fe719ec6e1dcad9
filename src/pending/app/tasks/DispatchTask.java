/*
 * Runnable that passes its stored Payload to the stored BankTransferPayout's handle method when
 * run; mode 0 and any other mode value lead to that same call.
 */
package app.tasks;

import app.payout.BankTransferPayout;
import app.tasks.model.Payload;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final BankTransferPayout target;
    public final Payload argument;

    public DispatchTask(BankTransferPayout payout, Payload payload, int mode) {
        this.mode = mode;
        this.target = payout;
        this.argument = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                target.handle(this.argument);
                return;
            default:
                target.handle(this.argument);
        }
    }
}
