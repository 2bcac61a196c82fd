/*
 * Exercises three behaviours of DispatchRunnable, chosen by which constructor builds it. One pipes
 * a byte payload to an output stream, one counts down pending flushes on a codec callback before
 * starting a thread task, and one times out a pending IPC request. Results are read back from the
 * stream, the callback's fields, the request's reply task and Robolectric's captured log.
 */
package app.gms.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.CodecCallback;
import com.google.android.gms.internal.ads.ThreadStartTask;
import com.google.firebase.iid.MessengerIpcClient;
import com.google.firebase.iid.MessengerIpcException;
import com.google.firebase.iid.MessengerIpcRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Keeps the written bytes and records close() instead of discarding the buffer, so the test
     * can check both.
     */
    private static class Target extends ByteArrayOutputStream {
        boolean closed;

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void pipeWritesLengthPrefixedBytesAndCloses() {
        byte[] payload = new byte[300];
        Arrays.fill(payload, (byte) 7);
        Target target = new Target();
        new DispatchRunnable(target, payload).run();
        byte[] written = target.toByteArray();
        // 300 payload bytes plus a 4-byte length prefix give 304.
        assertEquals(304, written.length);
        // The prefix is the length in big-endian order: 300 = 0x012C, so the bytes are 0, 0, 1,
        // 0x2C.
        assertArrayEquals(new byte[]{0, 0, 1, 0x2C}, Arrays.copyOf(written, 4));
        assertEquals(7, written[303]);
        assertTrue(target.closed);

        // Every write throws, so run() cannot send anything and must log the failure instead of
        // propagating it.
        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("pipe closed");
            }
        };
        new DispatchRunnable(broken, payload).run();
        // The failure is logged under two tags: a summary message under one and the exception
        // itself under the other.
        assertEquals("Error transporting the ad response", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals("pipe closed", ShadowLog.getLogsForTag("LargeParcelTeleporter.pipeData.1").get(0).throwable.getMessage());
    }

    @Test
    public void countdownStartsTheTaskAtZero() throws InterruptedException {
        CodecCallback callback = new CodecCallback();
        // With two flushes pending, the task should start only on the run that brings the count to
        // zero.
        callback.pendingFlushes = 2;
        callback.error = new IllegalStateException("old");
        Thread worker = new Thread(() -> { });
        DispatchRunnable run = new DispatchRunnable(callback, new ThreadStartTask(worker));
        // The count goes from 2 to 1, so the worker is not started yet.
        run.run();
        assertEquals(Thread.State.NEW, worker.getState());
        // The count goes from 1 to 0: the task starts the thread and the earlier error is cleared.
        run.run();
        worker.join();
        assertEquals(Thread.State.TERMINATED, worker.getState());
        assertNull(callback.error);

        // The count goes from 0 to -1; dropping below zero records a new IllegalStateException,
        // since the old one was cleared above.
        run.run();
        assertEquals(-1, callback.pendingFlushes);
        assertEquals(IllegalStateException.class, callback.error.getClass());

        // a start that fails is reported, and a stopped callback ignores runs
        callback.pendingFlushes = 1;
        // The count reaches 0 again and the same thread is started a second time; Thread.start on
        // a started thread throws IllegalThreadStateException, which becomes the cause of the
        // recorded error.
        run.run();
        assertTrue(callback.error.getCause() instanceof IllegalThreadStateException);
        callback.stopped = true;
        // With stopped set, run() leaves the count at 0.
        run.run();
        assertEquals(0, callback.pendingFlushes);
    }

    @Test
    public void timedOutRequestFailsOnlyWhileRegistered() {
        int[] ends = {0};
        MessengerIpcClient client = new MessengerIpcClient() {
            @Override
            public void onRequestEnded() {
                ends[0]++;
            }
        };
        // Request id 5 is registered under the same key that the timeout looks up.
        MessengerIpcRequest request = new MessengerIpcRequest(5);
        client.pendingRequests.put(5, request);
        DispatchRunnable timeout = new DispatchRunnable(client, request);
        // The second run finds the request already removed, so onRequestEnded is counted once and
        // the reply is not failed twice.
        timeout.run();
        timeout.run();
        assertNull(client.pendingRequests.get(5));
        MessengerIpcException error = (MessengerIpcException) request.reply.getTask().getException();
        // A timeout fails the reply with code 3 and a fixed message.
        assertEquals(3, error.code);
        assertEquals("Timed out waiting for response", error.getMessage());
        assertEquals(1, ends[0]);
        assertEquals("Timing out request: 5", ShadowLog.getLogsForTag("MessengerIpcClient").get(0).msg);
    }
}
