/*
 * Turns the completion of a Parse background delete into one event on a coroutine producer
 * channel, so the coroutine side can wait on the delete.
 */
package app.workout.sync;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class DeleteResultCallback implements DeleteCallback {
    public final int index;
    public final ProducerScope target;

    /**
     * Success sends TRUE to target, and a failure closes it with the exception. Every index value
     * takes the same path.
     */
    @Override
    public final void done(ParseException parseException) {
        switch (this.index) {
            case 0:
                if (parseException == null) {
                    // trySendBlocking holds the callback thread until the channel takes TRUE or is
                    // closed. Success leaves the channel open.
                    ChannelsKt.trySendBlocking(this.target, Boolean.TRUE);
                    break;
                } else {
                    // Closing with the exception ends the producer with that error, so its
                    // collector gets the failure instead of waiting forever.
                    this.target.close(parseException);
                    break;
                }
            default:
                if (parseException == null) {
                    ChannelsKt.trySendBlocking(this.target, Boolean.TRUE);
                    break;
                } else {
                    this.target.close(parseException);
                    break;
                }
        }
    }

    public DeleteResultCallback(ProducerScope target, int index) {
        this.index = index;
        this.target = target;
    }
}
